/*
 * Shows one service tab as a non-draggable grid. The tab bean and the user's current selection
 * arrive as fragment arguments, the tab's items are fetched from the server, and each item is
 * flagged as added when its infoId appears in the selection. Two adapter callbacks append to or
 * remove from that selection, with a cap of eight, and post the whole list on the default EventBus
 * after every change. Tapping an item opens a web page, a WeChat mini program or a chat page, or
 * requests access info; routes that do not return early then post a TraceEvent. onCreate,
 * onCreateView and onViewCreated must run first, because later calls use the store, adapter and
 * arguments they set up.
 */
package app.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.entry.AppConstants;
import app.menu.adapter.MenuGridAdapter;
import app.util.FlightUtilsKt;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.TraceEvent;

import com.elmefen.MyApplication;
import com.elmefen.R;
import com.elmefen.WebViewActivity;
import com.elmefen.bean.MenuDetailBean;
import com.elmefen.bean.ServiceMenuBean;
import com.elmefen.model.TraceBO;
import com.elmefen.net.ProgressSubscriber;
import com.elmefen.net.RequestHelper;
import com.elmefen.net.SuccessListener;
import com.elmefen.view.DragGridView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import dialog.DialogBuilder;

public class MoreServiceFragment extends Fragment {

    private TextView titleView;
    private DragGridView gridView;
    private MenuGridAdapter adapter;
    /**
     * Items of the loaded tab. The list starts empty, is the list the adapter is built with, and
     * is later replaced by the response data in loadMenuDetails.
     */
    private List menuItems = new ArrayList();
    private ServiceMenuBean.DataBean tabBean;
    /**
     * Replaced by the argument list in onViewCreated and by refreshSelection. The same instance is
     * handed to EventBus.getDefault().post after every change.
     */
    private ArrayList selectedItems = new ArrayList();
    /**
     * Only stored and forwarded to the adapter; nothing else in this class reads it.
     */
    private boolean editable = false;
    /**
     * Created in onCreate and read for cid and phone when the special-title item is tapped.
     */
    private PrefsHelper cacheStore;
    /**
     * Filled from cacheStore on the special-title tap and sent by requestAccessInfo. A value from
     * an earlier tap stays if its key is absent later.
     */
    private String phone, cid;
    /**
     * Recreated on each mini-program launch with the app id passed in.
     */
    private IWXAPI wxApi;

    /**
     * Keys here must match those read back in onViewCreated. tabBean is stored as Serializable and
     * the selection as a parcelable list, so its items must be Parcelable.
     */
    public static MoreServiceFragment newInstance(ServiceMenuBean.DataBean tabBean, ArrayList menus) {
        MoreServiceFragment fragment = new MoreServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tabBean", tabBean);
        bundle.putParcelableArrayList("menuList", menus);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows a message from a string resource in a dialog, then sets the dialog window's width to
     * the display width after show().
     */
    private void showMessageDialog(int msgId) {
        DialogBuilder.Builder builder = new DialogBuilder.Builder(getActivity());
        String msg = getString(msgId);
        builder.setMessage(msg);
        Dialog dialog = builder.create();
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        dialog.show();
        Display dp = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Display.getWidth gives pixels, the same unit LayoutParams.width uses.
        lp.width = dp.getWidth() ;
        dialog.getWindow().setAttributes(lp);
    }

    private void launchMiniProgram(String appId, String userName, String path) {
        // The WeChat API object is built from appId on every call and kept in wxApi.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // userName receives the item's mini-program id; path is set only when non-empty, so an
        // empty link leaves it unset.
        req.userName = userName;
        if (!TextUtils.isEmpty(path)){
            req.path = path;
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

        wxApi.sendReq(req);
    }

    /**
     * Fetches the items for menuId, together with the process name, behind a progress subscriber.
     * Only a response whose code is the string "0" updates the grid; any other code leaves it
     * unchanged.
     */
    private void loadMenuDetails(String menuId) {
        RequestHelper.getServiceBrand(menuId, MyApplication.processName,
                new ProgressSubscriber(new SuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.INSTANCE.debug("TAG---", tabBean.getName() + response);
                        MenuDetailBean bean = (MenuDetailBean) JsonUtils.fromJson(response, MenuDetailBean.class);
                        if (bean.getCode().equals("0")) {
                            // clear empties the previous list instance, the one the adapter was
                            // built with, before the reference switches to the new data.
                            menuItems.clear();
                            menuItems = bean.getData();
                            // Resets each item and marks it added when any selected entry has the
                            // same infoId. For example, selection infoIds {7} and items {3, 7}
                            // give flags false, true.
                            for (int i = 0; i < bean.getData().size(); i++) {
                                MenuDetailBean.DataBean dataBean = (MenuDetailBean.DataBean) bean.getData().get(i);
                                dataBean.setAdd(false); //设置该服务是否已添加到“我的服务”
                                for (int j = 0; j < selectedItems.size(); j++) {
                                    MenuDetailBean.DataBean selected = (MenuDetailBean.DataBean) selectedItems.get(j);
                                    if (dataBean.getInfoId() == selected.getInfoId()) {
                                        dataBean.setAdd(true);
                                    }
                                }
                            }
                            adapter.setItems(menuItems);
                        }
                    }
                }));

    }

    /**
     * Exchanges cid and phone for an access value. On code 0, the data string is appended as a
     * query parameter to a fixed portal address and opened in WebViewActivity. A non-zero code
     * does nothing, and a parse error is only printed.
     */
    private void requestAccessInfo() {
        RequestHelper.getAccessInfo(cid, phone, new ProgressSubscriber(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    if (code == 0) {
                        String accessInfo = json.getString("data");
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("webUrl", "https://portal.example/h5uni/?accessInfo=" +accessInfo);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }


    /**
     * Adopts the caller's list as selectedItems, so later add and remove taps change that same
     * list. It then recomputes every flag the way loadMenuDetails does. Needs the adapter from
     * onCreateView.
     */
    public void refreshSelection(ArrayList selectedItems) {
        this.selectedItems = selectedItems;
        for (int i = 0; i < menuItems.size(); i++) {
            MenuDetailBean.DataBean dataBean = (MenuDetailBean.DataBean) menuItems.get(i);
            dataBean.setAdd(false); //设置该服务是否已添加到“我的服务”
            for (int j = 0; j < this.selectedItems.size(); j++) {
                MenuDetailBean.DataBean selected = (MenuDetailBean.DataBean) this.selectedItems.get(j);
                if (dataBean.getInfoId() == selected.getInfoId()) {
                    dataBean.setAdd(true);
                }
            }
        }
        adapter.setItems(menuItems);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences store is created here, before any listener set in onCreateView can read
        // it.
        cacheStore = new PrefsHelper(getActivity(), "bdia");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.p, container, false);
        titleView = view.findViewById(R.id.q1);
        gridView = view.findViewById(R.id.z0);
        gridView.setDrag(false); //设置gridView为不可拖动状态
        // The adapter starts with the empty menuItems; data arrives later through setItems.
        adapter = new MenuGridAdapter(getActivity(), menuItems);
        gridView.setAdapter(adapter);
        // This callback adds the tapped item to the selection.
        adapter.setRemoveListener(new MenuGridAdapter.RemoveClickListener() {
            @Override
            public void onRemoveClick(View v, MenuDetailBean.DataBean item) {
                // Cap of eight: with 8 selected, a dialog is shown and nothing is added; with 7,
                // the item is added and the count reaches 8. The item is appended without checking
                // whether it is already present.
                if (selectedItems.size() >= 8) {
                    showMessageDialog(R.string.G0);
                } else {
                    selectedItems.add(item);
                    // The added flag is set on the tapped item itself, and only if its infoId is
                    // among the loaded items.
                    for (int i = 0; i < menuItems.size(); i++) {
                        MenuDetailBean.DataBean bean = (MenuDetailBean.DataBean) menuItems.get(i);
                        if (item.getInfoId() == bean.getInfoId()) {
                            item.setAdd(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Posts the selectedItems list instance itself as the event.
                    EventBus.getDefault().post(selectedItems);
                }
            }
        });
        // This callback removes every selection entry that shares the tapped item's infoId.
        adapter.setAddListener(new MenuGridAdapter.AddClickListener() {
            @Override
            public void onAddClick(View v, MenuDetailBean.DataBean item) {
                for (int i = 0; i < selectedItems.size(); i++) {
                    MenuDetailBean.DataBean bean = (MenuDetailBean.DataBean) selectedItems.get(i);
                    if (item.getInfoId() == bean.getInfoId() ) {
                        selectedItems.remove(i);
                        // Steps back after a removal because later entries shift down by one. For
                        // example, with infoIds [5, 5, 9] and 5 removed: at i=0 the first 5 goes,
                        // i becomes -1 then 0, the second 5 goes, leaving [9].
                        i--;
                    }
                }
                //设置该服务已移除
                for (int i = 0; i < menuItems.size(); i++) {
                    MenuDetailBean.DataBean bean = (MenuDetailBean.DataBean) menuItems.get(i);
                    if (item.getInfoId() == bean.getInfoId() ) {
                        item.setAdd(false);
                    }
                }
                // Redraws from the flags changed above, then posts the same list instance.
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(selectedItems);
            }
        });
        adapter.setItemListener(new MenuGridAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, MenuDetailBean.DataBean item) {
                // Items with an empty title are ignored, and no trace is posted.
                if (TextUtils.isEmpty(item.getTitle())) return;
                if (item.getTitle().equals("兴先送")) {
                    // cid and phone keep any earlier value when a key is missing.
                    if (cacheStore.contains("cid")) {
                        cid = cacheStore.get("cid", "").toString().trim();
                    }
                    if (cacheStore.contains("phone")) {
                        phone = cacheStore.get("phone", "").toString().trim();
                    }
                    // Without both values, the login page opens and the method returns, so no
                    // trace event is posted.
                    if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(phone)) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("webUrl", "https://app.airport.example/#/login?pid=");
                        startActivity(intent);
                        return;
                    } else {
                        // The request is asynchronous, so the trace below is posted before the
                        // response arrives.
                        requestAccessInfo();
                    }
                } else {
                    // Matching links open a fixed chat page carrying the cid passed through
                    // FlightUtilsKt.encryptCid, then return early without a trace.
                    if (item.getLink().contains("wpa1.qq.com")) {
                        //qq在线客服
                        String url = "https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true&code=" + FlightUtilsKt.encryptCid(FlightUtilsKt.getCid());
                        FlightUtilsKt.openWebUrl(getContext(), url, true);
                        return;
                    }

                    // Items without a mini-program id open their link in WebViewActivity; others
                    // launch the mini program with the link as its path.
                    if (TextUtils.isEmpty(item.getAppId())){
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("webUrl", item.getLink());
                        startActivity(intent);
                    } else {
                        launchMiniProgram(AppConstants.appId, item.getAppId(), item.getLink());
                    }
                }

                // The trace records the title with a fixed suffix and the tap time.
                TraceBO trace = new TraceBO(item.getTitle() + "（服务板块入口）", System.currentTimeMillis());
                EventBus.getDefault().post(new TraceEvent(trace));
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the arguments set by newInstance; selectedItems is replaced by the argument
        // list here.
        tabBean = (ServiceMenuBean.DataBean) getArguments().getSerializable("tabBean");
        selectedItems = getArguments().getParcelableArrayList("menuList");
        titleView.setText(tabBean.getName());
        // The tab id is sent as a string.
        loadMenuDetails(String.valueOf(tabBean.getId()));
    }

    /**
     * Needs the adapter created in onCreateView.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        adapter.setEditMode(editable);
    }
}
