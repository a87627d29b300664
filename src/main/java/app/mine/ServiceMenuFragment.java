/*
 * Shows an editable grid of shortcuts and, below it, one section per service category with two tab
 * rows kept in sync. Shortcuts come from cached menu JSON, or a bundled asset, in onCreate;
 * categories come from the network once the view exists and are built by MenuLoadCallback. The
 * package-visible fields (sectionViews, sectionPositions, scrolling, tabSwitching, the tab rows)
 * are the state shared with TopTabListener, BottomTabListener and the scroll listener. As the
 * LayoutCallback for MenuDragHelper, the fragment decides where dragged items may land. Edits
 * reach the cache only when Done is pressed with at least maxShortcuts shortcuts.
 */
package app.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.entry.AppConstants;
import app.home.view.GridSpacingDecoration;
import app.menu.adapter.MenuAdapter;
import app.util.CommonExtKt;
import app.util.FlightUtilsKt;
import app.util.JsonUtils;
import app.util.LanguageChangeEvent;
import app.util.LocaleHelper;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.TraceEvent;
import app.util.UserInfoHelper;

import com.aicc.cloud9.ParentView;
import com.blankj.utilcode.util.BarUtils;
import com.elmefen.MyApplication;
import com.elmefen.R;
import com.elmefen.WebViewActivity;
import com.elmefen.bean.MenuDetailBean;
import com.elmefen.bean.ServiceMenuBean;
import com.elmefen.mapkit.HomeActivity;
import com.elmefen.model.ScrollPosition;
import com.elmefen.model.TraceBO;
import com.elmefen.net.ProgressSubscriber;
import com.elmefen.net.RequestHelper;
import com.elmefen.net.SuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import dialog.DialogBuilder;
import drag.LayoutCallback;
import drag.MenuDragHelper;

/**
 * Acts as MenuDragHelper's LayoutCallback through isAppendPosition, getItemCount and start;
 * EventBus delivers language changes and shortcut lists to it between onCreateView and
 * onDestroyView.
 */
public class ServiceMenuFragment extends Fragment implements View.OnClickListener, LayoutCallback {

    private RecyclerView recyclerView;

    /**
     * One MoreServiceFragment per category, in tab order; recreated in onCreateView and refilled
     * by MenuLoadCallback, and the edit-mode loops cast its items to MoreServiceFragment.
     */
    List fragments;

    private MenuDragHelper dragHelper;

    private TextView editButton;
    private TextView finishButton;

    /**
     * <p>
     * 编辑状态
     */
    private boolean editMode = false;
    private TextView titleView;
    private TextView tipView;

    /**
     * Holds a spacer plus one container per category; its y, less the top tab height, is the
     * offset used for section positions.
     */
    LinearLayout categoryContainer;
    private ParentView parentView;
    NestedScrollView scrollView;
    private LinearLayout statusBarContainer;

    /**
     * 服务菜单主体
     */
    private MenuDetailBean menuDetail;
    TabLayout topTabs;
    /**
     * The bottom row is shown only while scrollY has reached the top row's y, and it is hidden
     * otherwise.
     */
    TabLayout bottomTabs;

    /**
     * Recreated on each launchMiniProgram call.
     */
    private IWXAPI wxApi;
    //暴露在快捷方式上的item的数量上限
    private final int maxShortcuts = 8;

    /**
     * 服务菜单缓存
     */
    private PrefsHelper menuCache;

    /**
     * 菜单中的快捷方式list
     */
    ArrayList<MenuDetailBean.DataBean> shortcuts = new ArrayList<>();
    /**
     * Snapshot of shortcuts taken on load and again when Done succeeds.
     */
    private ArrayList<MenuDetailBean.DataBean> savedShortcuts = new ArrayList<>();
    private MenuAdapter menuAdapter;

    /**
     * Category beans from the latest accepted response; setupTabs reads names from it by index.
     */
    List services = new ArrayList<>();

    /**
     * Category containers in order, so index i matches tab i and sectionPositions i.
     */
    ArrayList<View> sectionViews = new ArrayList<>();
    /**
     * Start and end offsets per section; filled by MenuLoadCallback after its delay, or by the
     * scroll listener when still empty.
     */
    ArrayList<ScrollPosition> sectionPositions = new ArrayList<>();
    /**
     * True only while the scroll listener's body runs, so tab listeners can tell its selectTab
     * calls from taps.
     */
    Boolean scrolling = false;

    private String cid;
    private String phone;
    /**
     * Raised by a tab tap and cleared by a one-second timer, so the tap's smooth scroll does not
     * drive tab selection back through the sections it passes.
     */
    boolean tabSwitching = false;

    /**
     * Opens the release build of the given mini program through the IWXAPI SDK; path is set only
     * when non-empty, otherwise the request carries no path.
     */
    private void launchMiniProgram(String wechatAppId, String miniProgramId, String path) {
        wxApi = WXAPIFactory.createWXAPI(getActivity(), wechatAppId);
        WXLaunchMiniProgram.Req request = new WXLaunchMiniProgram.Req();

        request.userName = miniProgramId;
        if (!TextUtils.isEmpty(path)) {
            request.path = path;
        }
        request.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxApi.sendReq(request);
    }


    public static ServiceMenuFragment newInstance() {
        return new ServiceMenuFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuCache = new PrefsHelper(getActivity(), "bdia");
        dragHelper = new MenuDragHelper();
        // Loads the menu before any view exists, so shortcuts is already filled when onCreateView
        // hands it to the adapter and the drag helper.
        loadMenuData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView, so the subscriber methods below fire only while
        // views exist.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_service_menu, container, false);
        // editButton is the Done control (tv_done) and finishButton the Edit control (tv_edit);
        // enterEditMode shows the first and hides the second.
        editButton = view.findViewById(R.id.tv_done);
        editButton.setOnClickListener(this);
        finishButton = view.findViewById(R.id.tv_edit);
        finishButton.setOnClickListener(this);
        titleView = view.findViewById(R.id.tv_title);
        tipView = view.findViewById(R.id.tv_tip);
        statusBarContainer = view.findViewById(R.id.ll_status_bar);

        // A plain view as tall as the status bar is inserted at index 0 so the content sits below
        // the system bar.
        TextView textView = new TextView(getContext());
        textView.setBackground(getResources().getDrawable(R.color.status_bar_bg));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight());
        textView.setLayoutParams(layoutParams);
        statusBarContainer.addView(textView, 0);
        recyclerView = view.findViewById(R.id.rv_shortcuts);
        parentView = view.findViewById(R.id.parent_view);
        scrollView = view.findViewById(R.id.scroll_view);
        categoryContainer = view.findViewById(R.id.ll_category);
        // Four columns, with matching spacing passed to the decoration.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.addItemDecoration(new GridSpacingDecoration(4, CommonExtKt.getDimenPixelSize(R.dimen.shortcut_spacing, getActivity()), false));
        recyclerView.setLayoutManager(layoutManager);

        topTabs = view.findViewById(R.id.tab_top);
        bottomTabs = view.findViewById(R.id.tab_bottom);

        fragments = new ArrayList<>();
        menuAdapter = new MenuAdapter(getActivity(), dragHelper, shortcuts);
        recyclerView.setAdapter(menuAdapter);
        dragHelper.attach(parentView, getActivity(), recyclerView, shortcuts, this);

        menuAdapter.setAddClickListener(new MenuAdapter.AddClickListener() {
            @Override
            public void onAddClick(View v, MenuDetailBean.DataBean item) {
                // Removes the item from the grid, then sends a fresh copy of the remaining
                // shortcuts to each category fragment so it can refresh its selection.
                shortcuts.remove(item);
                menuAdapter.notifyDataSetChanged();

                ArrayList<MenuDetailBean.DataBean> data = new ArrayList<>();
                data.addAll(shortcuts);
                for (MoreServiceFragment fragment : (List<MoreServiceFragment>) fragments) {
                    fragment.refreshSelection(data);
                }
            }
        });

        menuAdapter.setItemClickListener(new MenuAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, MenuDetailBean.DataBean item) {

                // Items without a title are ignored, since the title selects the branch below.
                if (TextUtils.isEmpty(item.getTitle())) {
                    return;
                }

                // Posts a trace event made of the title, a fixed suffix and the current time.
                EventBus.getDefault().post(new TraceEvent(new TraceBO(item.getTitle() + "（服务板块入口）", System.currentTimeMillis())));

                // This one title needs cid and phone from the cache; if either is empty a login
                // page opens in WebViewActivity instead of requesting access info.
                if (item.getTitle().equals("兴先送")) {
                    if (menuCache.contains("cid")) {
                        cid = menuCache.get("cid", "").toString().trim();
                    }
                    if (menuCache.contains("phone")) {
                        phone = menuCache.get("phone", "").toString().trim();
                    }
                    if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(phone)) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("webUrl", "https://app.airport.example/#/login?pid=");
                        startActivity(intent);
                        return;
                    }
                    openMoreServices(item.getTitle());
                    return;
                }

                // The map entry matches either language's title; the item's language picks one of
                // two fixed building codes, passed with classCode to HomeActivity.
                if (item.getTitle().equals("地图导航") || item.getTitle().equals("Map")) {
                    if (item.getLanguages().equals("CN")) {
                        AppConstants.cityCode = "860100010120100001";
                    } else {
                        AppConstants.cityCode = "860100010120100003";
                    }
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    intent.putExtra("buildingId", AppConstants.cityCode);
                    intent.putExtra("floor", AppConstants.classCode);
                    getActivity().startActivity(intent);
                } else {
                    // Without an appId, the link opens in WebViewActivity, except links containing
                    // one customer-service host, which go to openCustomerService; with an appId,
                    // the link becomes the mini program path.
                    if (TextUtils.isEmpty(item.getAppId())) {
                        if (item.getLink().contains("wpa1.qq.com")) {
                            FlightUtilsKt.openCustomerService(getContext());
                        } else {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("webUrl", item.getLink());
                            startActivity(intent);
                        }
                    } else {
                        launchMiniProgram(AppConstants.appId, item.getAppId(), item.getLink());
                    }
                }
            }
        });


        // On each scroll event the bottom row is shown or hidden, sectionPositions is filled if
        // still empty, and then the tab whose span holds scrollY is selected in both rows.
        // Example: spans [500, 900) and [900, 1300) with scrollY 950 select tab 1; scrollY 400
        // matches no span and leaves the tabs as they are.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Raised before any selectTab call so the tab listeners skip their own scroll, and
                // lowered at the end of this method.
                scrolling = true;

                float topy = topTabs.getY();
                //滚动到tab处
                if (scrollY >= topy) {
                    bottomTabs.setVisibility(View.VISIBLE);
                } else {
                    bottomTabs.setVisibility(View.GONE);
                }

                if (sectionPositions.isEmpty()) {
                    float y = categoryContainer.getY() - topTabs.getHeight();
                    for (int i = 0; i < sectionViews.size(); i++) {
                        float s = sectionViews.get(i).getY() + y;
                        float e = sectionViews.get(i).getHeight() + s;
                        Log.e("1111", "s:" + s + "  e:" + e);
                        ScrollPosition scrollPosition = new ScrollPosition(s, e);
                        sectionPositions.add(scrollPosition);
                    }
                }

                // While a tap's animation runs, selection is left to the tap.
                if (!tabSwitching) {
                    for (int i = 0; i < sectionPositions.size(); i++) {
                        ScrollPosition scrollPosition = sectionPositions.get(i);
                        if (scrollY >= scrollPosition.getSY() && scrollY < scrollPosition.getEY()) {
                            if (bottomTabs.getSelectedTabPosition() != i) {
                                bottomTabs.selectTab(bottomTabs.getTabAt(i));
                            }

                            if (topTabs.getSelectedTabPosition() != i) {
                                topTabs.selectTab(topTabs.getTabAt(i));
                            }
                            break;
                        }
                    }
                }

                scrolling = false;
            }
        });

        return view;
    }

    /**
     * Tells the drag helper whether a drop at index end counts as an append: only when end equals
     * the current size and fewer than maxShortcuts (8) items exist. Example: 7 items and end 7
     * give true; 8 items give false. start is not consulted.
     */
    @Override
    public boolean isAppendPosition(int start, int end) {
        return end == shortcuts.size() && shortcuts.size() < maxShortcuts;
    }

    @Override
    public int getItemCount() {
        return shortcuts.size();
    }

    @Override
    public int start() {
        return 0;
    }

    /**
     * The drag helper is created in onCreate, attached in onCreateView and detached here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dragHelper.detach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requested here rather than in onCreate because MenuLoadCallback adds views and child
        // fragments to this view.
        fetchServiceMenu();
    }

    /**
     * Runs on the main thread: relabels the static texts through the locale context, reloads
     * shortcuts for the current regionCode key, and refetches categories, which rebuilds both tab
     * rows and the sections.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLanguage(LanguageChangeEvent event) {
        setTextResource(titleView, R.string.more_services);
        setTextResource(tipView, R.string.edit_hint);
        setTextResource(finishButton, R.string.edit);

        loadMenuData();
        menuAdapter.notifyDataSetChanged();
        fetchServiceMenu();
    }


    /**
     * Edit enters edit mode; Done saves only when at least maxShortcuts shortcuts are present,
     * otherwise a dialog explains the requirement and edit mode stays on.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_edit) {
            //编辑
            enterEditMode();
        } else if (id == R.id.tv_done) {
            //完成
            if (shortcuts != null && shortcuts.size() < maxShortcuts) {
                showMessageDialog(R.string.shortcuts_required);
            } else {
                exitEditMode();
                savedShortcuts.clear();
                savedShortcuts.addAll(shortcuts);
                List<MenuDetailBean.DataBean> data = new ArrayList<>();
                data.addAll(shortcuts);
                // The last entry of the stored data is kept after the shortcuts: with 8 shortcuts
                // the saved list has 9 entries, and loadMenuData later takes back only the first
                // 8. The stored data must be non-empty, since size - 1 is read.
                int size = menuDetail.getData().size();
                data.add(menuDetail.getData().get(size - 1));
                menuDetail.setData(data);
                String json = JsonUtils.toJson(menuDetail);
                // The cache key includes regionCode, so each region keeps its own saved layout.
                menuCache.put("menuData" + AppConstants.regionCode, json);
            }
        }
    }

    /**
     * EventBus matches on List alone, so any List posted reaches this handler; its contents
     * replace shortcuts in place, keeping the same list object given to the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveList(List<MenuDetailBean.DataBean> data) {
        List<MenuDetailBean.DataBean> list = new ArrayList<>();
        list.addAll(data);
        shortcuts.clear();
        shortcuts.addAll(list);
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * 拉取服务菜单数据
     */
    private void fetchServiceMenu() {
        // The reply goes to MenuLoadCallback, which rebuilds tabs and sections from it.
        RequestHelper.getBrandType(MyApplication.processName, 2, new ProgressSubscriber(new MenuLoadCallback(this)));
    }

    /**
     * Requests access info for cid and phone. On code 0 the returned data string is appended to
     * the web page address opened in WebViewActivity; other codes do nothing, and malformed JSON
     * is only printed.
     */
    private void openMoreServices(String title) {
        RequestHelper.getAccessInfo(cid, phone, new ProgressSubscriber(new SuccessListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 0) {

                        String data = object.getString("data");

                        Map<String, Object> params = new HashMap<>();
                        params.put("bhv_Type", "moreServiceClick");
                        params.put("page_Name", "更多服务点击");
                        params.put("page_Url", "https://h5.airport.example/h5uni/?accessInfo=" + data);
                        params.put("page_Info", title);
                        UserInfoHelper.fillUserInfo(getActivity(), params);
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("webUrl", "https://h5.airport.example/h5uni/?accessInfo=" + data);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }));
    }

    /**
     * Builds both rows from services, each tab inflating item_service_tab and showing the category
     * name. The listeners are attached only after all tabs exist, so adding tabs does not call
     * them or start a scroll.
     */
    void setupTabs() {

        // The rows are rebuilt (a reload on a language change appended to them), and tab 0 starts in the selected colour.
        topTabs.clearOnTabSelectedListeners();
        topTabs.removeAllTabs();
        bottomTabs.clearOnTabSelectedListeners();
        bottomTabs.removeAllTabs();
        for (int i = 0; i < services.size(); i++) {
            //顶
            topTabs.addTab(topTabs.newTab());
            TabLayout.Tab topTab = topTabs.getTabAt(i);
            if (topTab != null) {
                topTab.setCustomView(R.layout.item_service_tab);
                TextView topText = (TextView) topTab.getCustomView().findViewById(R.id.tv_tab_name);
                topText.setText(((ServiceMenuBean.DataBean) services.get(i)).getName());
                topText.setTextSize(16f);
                if (i == 0) {
                    topText.setTextSize(16f);
                    topText.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_selected));
                }
            }
        }

        // Tab counts in both rows match services, which TopTabListener and BottomTabListener rely
        // on when they copy an index from one row to the other.
        topTabs.addOnTabSelectedListener(new TopTabListener(this));


        for (int i = 0; i < services.size(); i++) {
            //底
            bottomTabs.addTab(bottomTabs.newTab());
            TabLayout.Tab bottomTab = bottomTabs.getTabAt(i);
            if (bottomTab != null) {
                bottomTab.setCustomView(R.layout.item_service_tab);
                TextView bottomText = (TextView) bottomTab.getCustomView().findViewById(R.id.tv_tab_name);
                bottomText.setText(((ServiceMenuBean.DataBean) services.get(i)).getName());
                bottomText.setTextSize(16f);
                if (i == 0) {
                    bottomText.setTextSize(16f);
                    bottomText.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_selected));
                }
            }
        }

        bottomTabs.addOnTabSelectedListener(new BottomTabListener(this));
    }


    /**
     * Reads the string through a context with the app's locale applied, so labels follow a
     * language change without recreating the fragment.
     */
    private void setTextResource(TextView view, int resId) {
        view.setText(LocaleHelper.applyLocaleToContext(getActivity()).getResources().getString(resId));
    }

    /**
     * Reads cached JSON under the key for the current regionCode; when it is empty, a bundled
     * asset is read instead, picked by whether regionCode is CN. The first maxShortcuts entries
     * fill both shortcuts and savedShortcuts. Example: 12 entries give 8 shortcuts, and 5 entries
     * give 5.
     */
    private void loadMenuData() {
        Logger.INSTANCE.error("TAG-->服务", "menuData" + AppConstants.regionCode);
        Object o = menuCache.get("menuData" + AppConstants.regionCode, "");
        String s = o.toString();
        menuDetail = (MenuDetailBean) JsonUtils.fromJson(TextUtils.isEmpty(s) ? JsonUtils.readAssetFile(getActivity(), AppConstants.regionCode.equals("CN") ? "home_menu.json" : "home_menu_en.json") : s, MenuDetailBean.class);

        shortcuts.clear();
        savedShortcuts.clear();
        for (int i = 0; i < menuDetail.getData().size(); i++) {
            if (i < maxShortcuts) {
                shortcuts.add(menuDetail.getData().get(i));
                savedShortcuts.add(menuDetail.getData().get(i));
            }
        }
    }

    /**
     * Shows Done and hides Edit, then switches the adapter and each category fragment into edit
     * mode; exitEditMode reverses each of these steps.
     */
    private void enterEditMode() {
        editMode = true;
        editButton.setVisibility(View.VISIBLE);
        finishButton.setVisibility(View.GONE);
        tipView.setText(R.string.editing_hint);
        menuAdapter.setEditMode(editMode);
        for (MoreServiceFragment fragment : (List<MoreServiceFragment>) fragments) {
            fragment.setEditable(editMode);
        }
    }

    private void exitEditMode() {
        editMode = false;
        editButton.setVisibility(View.GONE);
        finishButton.setVisibility(View.VISIBLE);
        tipView.setText(R.string.edit_hint);
        menuAdapter.setEditMode(editMode);
        for (MoreServiceFragment fragment : (List<MoreServiceFragment>) fragments) {
            fragment.setEditable(editMode);
        }
    }

    /**
     * Shows a dialog with one message, then sets its window width to the display width; the width
     * is set after show(), on the dialog's window attributes.
     */
    private void showMessageDialog(int msgId) {
        DialogBuilder.Builder builder = new DialogBuilder.Builder(getActivity());
        builder.setMessage(getString(msgId));
        Dialog dialog = builder.create();
        builder.setConfirmListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(params);
    }
}
