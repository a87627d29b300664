/*
 * Shows a search screen for points of interest inside one building and hands the chosen result
 * back to the calling activity. The caller must pass the "buildId" and "floor" extras. Hot and
 * category icons are first drawn from a cached string in preferences and then replaced by a
 * network fetch, which also refreshes the cache. Typing runs a keyword search, a hot icon runs a
 * floor-limited category search that returns at once, and a category icon fills the input and
 * lists matches. The shared autoSearch flag decides whether typed text searches and whether
 * category results finish the screen or are listed. Picking a result adds its name to a
 * per-building history before the activity finishes.
 */
package com.elmefen.mapkit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.elmefen.BaseActivity;
import com.elmefen.R;
import com.elmefen.mapkit.model.IconBean;
import com.elmefen.mapkit.model.PoiArray;
import com.elmefen.mapkit.model.PoiBean;
import com.elmefen.mapkit.view.ClearEditText;
import com.elmefen.mapkit.view.FluidLayout;
import com.jalbemex.common.model.BuinessClass;
import com.jalbemex.common.model.POI;
import com.jalbemex.common.model.POIExt;
import com.jalbemex.common.utils.RMConfig;
import com.jalbemex.core.model.RMBusinessClasses;
import com.jalbemex.core.model.RMPOIExts;
import com.jalbemex.core.model.RMPOIs;
import com.jalbemex.net.RMSearchCatePoiUtil;
import com.jalbemex.net.RMSearchPoiUtil;
import com.jalbemex.net.ifs.OnBusinessClassesFetchedListener;
import com.jalbemex.net.ifs.OnSearchPOIExtListener;
import com.jalbemex.net.ifs.OnSearchPoiListener;

import api.BusinessClassApi;
import app.entry.AppConstants;
import app.listener.Clearable;
import app.listener.IconSelectListener;
import app.listener.PoiClickListener;
import app.listener.PoiSelectListener;
import app.listener.TextChangeListener;
import app.poilist.IconListAdapter;
import app.poilist.PoiListAdapter;
import util.DensityUtils;
import util.ListUtils;
import util.SpUtils;
import util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the cancel and clear-history buttons itself, and is registered as both the click and the
 * select listener on the result adapter, so either adapter callback ends the screen with a result.
 */
public class ASearchActivity extends BaseActivity implements View.OnClickListener, PoiClickListener, PoiSelectListener {

    /**
     * Sorted category matches, kept only while autoSearch is false.
     */
    private List categoryResults;
    /**
     * Raw history string read from preferences under buildId; comma-separated, oldest entry first,
     * with a trailing comma.
     */
    private String historyText;
    private ClearEditText searchInput;
    private TextView cancelButton;
    private RecyclerView resultList;
    private IconListAdapter hotAdapter;
    private IconListAdapter categoryAdapter;
    private PoiListAdapter resultAdapter;
    /**
     * Both are required in onCreate; buildId is also the preferences key for history, while floor
     * is only used by the hot-icon search.
     */
    private String buildId, floor;
    /**
     * rtmKey comes from manifest metadata and is passed to every search utility; selectedName is
     * the category name shown as the keyword when category matches are listed.
     */
    private String rtmKey, selectedName = "";
    /**
     * Padding for each history tag, 8dp converted to pixels once in onCreate.
     */
    private int tagPadding;
    private TextView historyClearView, clearHistoryButton, loadingText;
    private RecyclerView hotGrid, categoryGrid;
    private FluidLayout historyTags;
    private LinearLayout historyLayout;
    /**
     * True means a text change starts a keyword search and a category search finishes with its
     * results; a category icon sets it false and the input's clear action sets it back to true.
     */
    private boolean autoSearch = true;
    /**
     * Business classes of type 0 go to hotItems, every other type goes to categoryItems; both
     * lists are rebuilt from scratch on each load.
     */
    private List hotItems = new ArrayList<IconBean>();
    private List categoryItems = new ArrayList<IconBean>();
    private String hotDataJson = "";
    private View emptyView;
    /**
     * Single list reused for keyword results and cleared in place, so the adapter always holds
     * this same instance.
     */
    private List resultPois;
    private RelativeLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.D);

        buildId = this.getIntent().getStringExtra("buildId");
        floor = this.getIntent().getStringExtra("floor");

        // Without both extras the screen cancels before any view is set up, so nothing below runs.
        if (TextUtils.isEmpty(buildId) || TextUtils.isEmpty(floor)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        tagPadding = DensityUtils.dp2px(this, 8.0F);
        resultPois = new ArrayList<>();
        rtmKey = RMConfig.getMetaData(this, "RTMAP_KEY");

        // Must run before the cache load below, because it creates the adapters that the cached
        // icons are passed to.
        initViews();

        // The region picks the cache key, "hot-data" for CN and "hot-data-en" otherwise, so each
        // region keeps its own icon cache.
        if (AppConstants.regionCode.equals("CN")) {
            hotDataJson = (String) SpUtils.get(this, "hot-data", "");
            if (!TextUtils.isEmpty(hotDataJson)) {
                hotItems.clear();
                categoryItems.clear();
                // Entries are split on "┇", the same separator fetchBusinessClasses writes between
                // toString() results, and each entry is parsed back with fromJson.
                String[] hotDataJsons = hotDataJson.split("┇");
                for (int i = 0; i < hotDataJsons.length; i++) {
                    String js = hotDataJsons[i];
                    BuinessClass buinessClass = BuinessClass.fromJson(js);

                    if (buinessClass.getType() == 0) {
                        hotItems.add(new IconBean(buinessClass.getImage(), buinessClass.getName(), buinessClass.getIds()));
                    } else {
                        categoryItems.add(new IconBean(buinessClass.getImage(), buinessClass.getName(), buinessClass.getIds()));
                    }
                }
                // Cached icons are shown at once and later replaced by whatever
                // fetchBusinessClasses receives.
                hotAdapter.setIcons(hotItems);
                categoryAdapter.setIcons(categoryItems);
            }


        } else {
            hotDataJson = (String) SpUtils.get(this, "hot-data-en", "");
            if (!TextUtils.isEmpty(hotDataJson)) {
                hotItems.clear();
                categoryItems.clear();
                String[] hotDataJsons = hotDataJson.split("┇");

                for (int i = 0; i < hotDataJsons.length; i++) {
                    String js = hotDataJsons[i];
                    BuinessClass buinessClass = BuinessClass.fromJson(js);
                    // In the non-CN branch only these five exact cached names are swapped for
                    // English labels; any other name is kept as it is.
                    if (buinessClass.getName().equals("洗手间")) {

                        buinessClass.setName("Toilet");
                    } else if (buinessClass.getName().equals("母婴室")) {

                        buinessClass.setName("Baby Care Room");
                    } else if (buinessClass.getName().equals("电梯")) {

                        buinessClass.setName("Elevator");
                    }else if (buinessClass.getName().equals("扶梯")) {

                        buinessClass.setName("Escalator");
                    }else if (buinessClass.getName().equals("出入口")) {

                        buinessClass.setName("Inlet&Outlet");
                    }
                    if (buinessClass.getType() == 0) {
                        hotItems.add(new IconBean(buinessClass.getImage(), buinessClass.getName(), buinessClass.getIds()));
                    } else {
                        categoryItems.add(new IconBean(buinessClass.getImage(), buinessClass.getName(), buinessClass.getIds()));
                    }
                }
                hotAdapter.setIcons(hotItems);
                categoryAdapter.setIcons(categoryItems);
            }
        }

        // Runs after the cached icons are shown, so a failed or null response leaves the cached
        // icons in place.
        fetchBusinessClasses();
        BarUtils.setStatusBarColor(this, this.getResources().getColor(R.color.G));
        BarUtils.setStatusBarLightMode(this, true);
    }

    /**
     * Looks up every view, wires the text, clear and icon listeners, and creates the three
     * adapters that onCreate and the network callbacks later fill.
     */
    private void initViews() {
        hotGrid = (RecyclerView) findViewById(R.id.a1);
        categoryGrid = (RecyclerView) findViewById(R.id.c1);
        historyClearView = (TextView) findViewById(R.id.W1);
        historyLayout = (LinearLayout) findViewById(R.id.r0);
        historyTags = (FluidLayout) findViewById(R.id.N);
        clearHistoryButton = (TextView) findViewById(R.id.I1);
        emptyView = findViewById(R.id.O);
        searchInput = (ClearEditText) findViewById(R.id.K);
        cancelButton = (TextView) findViewById(R.id.y1);
        loadingLayout = (RelativeLayout) findViewById(R.id.N0);
        loadingText = (TextView) findViewById(R.id.q2);
        (cancelButton).setOnClickListener(this);
        clearHistoryButton.setOnClickListener(this);


        LinearLayoutManager gridLayoutManager;
        searchInput.setHint(this.getString(R.string.a0));
        searchInput.setEtListener(new TextChangeListener() {
            @Override
            public void onBeforeChange(String s, int start, int count) {
                // An emptied input wipes the result list and shows the empty view instead of
                // searching.
                if (TextUtils.isEmpty(s)) {
                    clearResults();
                    return;
                }
                if (autoSearch) {
                    // 分类名称作为关键字填入时不自动搜索
                    searchKeyword(s);
                }
            }

            @Override
            public void onChanged(String s, int start, int before, int count) {

            }

            @Override
            public void onAfterChange(Editable s) {

            }
        });

        // Clearing the input lifts the lock set by a category icon, so the next typed text
        // searches again and category results finish the screen again.
        searchInput.setClearListener(new Clearable() {
            @Override
            public void clear() {
                autoSearch = true;
                searchInput.setEnable(true);
            }
        });

        resultList = (RecyclerView) findViewById(R.id.n0);
        gridLayoutManager = new LinearLayoutManager(this);

        resultList.setLayoutManager(gridLayoutManager);
        resultAdapter = new PoiListAdapter(this);
        // The same activity serves both adapter callbacks: onPoiClicked returns "endpoi" and
        // onPoiSelected returns "poi".
        resultAdapter.setListeners(this, this);
        resultList.setAdapter(resultAdapter);

        hotAdapter = new IconListAdapter(this);
        // Both icon grids use five columns.
        gridLayoutManager = new GridLayoutManager(this, 5);
        hotGrid.setLayoutManager(gridLayoutManager);
        hotGrid.setAdapter(hotAdapter);
        hotAdapter.setIconListener(new IconSelectListener() {

            @Override
            public void onIconSelected(IconBean position) {
                // A hot icon skips the result list and returns the matches to the caller directly.
                searchByCategoryForResult(position);
            }
        });

        categoryAdapter = new IconListAdapter(this);
        gridLayoutManager = new GridLayoutManager(this, 5);
        categoryGrid.setLayoutManager(gridLayoutManager);
        categoryGrid.setAdapter(categoryAdapter);
        categoryAdapter.setIconListener(new IconSelectListener() {

            @Override
            public void onIconSelected(IconBean position) {
                // 使用分类名作为关键词搜索过滤
                selectedName = position.getName();
                // autoSearch is cleared before setText so the text listener does not launch a
                // keyword search with the category name; the input stays disabled until the user
                // clears it.
                autoSearch = false;
                if (searchInput != null) {
                    searchInput.setText(selectedName);
                    searchInput.setEnable(false);
                }

                searchByCategory(position);
            }
        });
    }

    /**
     * Passes a fixed identifier and the region code, and on a non-null list rebuilds both icon
     * lists, writes them to the region's cache key and pushes them to the adapters.
     */
    private void fetchBusinessClasses() {
        BusinessClassApi.getBusinessClasses("860100010120100001", AppConstants.regionCode, new OnBusinessClassesFetchedListener() {
            @Override
            public void onBusinessClassesFetched(RMBusinessClasses rmbs) {
                if (rmbs != null) {
                    List<BuinessClass> data = rmbs.getBuinessClasses();
                    if (data != null) {
                        hotItems.clear();
                        categoryItems.clear();
                        String hotData = "";
                        for (int i = 0; i < data.size(); i++) {
                            BuinessClass buinessClass = data.get(i);
                            // Joins entries with "┇" and no trailing separator, e.g. three classes
                            // a, b and c give "a┇b┇c", which onCreate splits back into three
                            // entries.
                            hotData += buinessClass.toString() + (i < data.size() - 1 ? "┇" : "");
                            if (buinessClass.getType() == 0) {
                                hotItems.add(new IconBean(buinessClass.getImage(), buinessClass.getName(), buinessClass.getIds()));
                            } else {
                                categoryItems.add(new IconBean(buinessClass.getImage(), buinessClass.getName(), buinessClass.getIds()));
                            }
                        }

                        if (AppConstants.regionCode.equals("CN")) {
                            SpUtils.put(ASearchActivity.this, "hot-data", hotData);
                        } else {
                            SpUtils.put(ASearchActivity.this, "hot-data-en", hotData);
                        }

                        hotAdapter.setIcons(hotItems);
                        categoryAdapter.setIcons(categoryItems);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the history tags from preferences and toggles the two history views; called on
     * resume, after a result is picked and after history is cleared.
     */
    private void refreshHistory() {
        historyText = (String) SpUtils.get(this, (this.buildId), "");
        if (TextUtils.isEmpty(historyText)) {
            // Empty history shows historyClearView (0 is VISIBLE) and hides historyLayout (8 is
            // GONE).
            setHistoryVisibility(0, 8);
            return;
        }
        // The trailing comma written by saveHistory adds no empty tag, because String.split drops
        // trailing empty strings: "A,B," gives ["A","B"].
        String[] array = historyText.split(",");
        historyTags.removeAllViews();
        for (int i = 0; i < array.length; i++) {
            String tag = array[i];
            TextView tagView = new TextView(ASearchActivity.this);
            tagView.setBackgroundResource(R.drawable.o0);
            // 17 is Gravity.CENTER.
            tagView.setGravity(17);
            int padding = tagPadding;
            tagView.setPadding(padding, padding, padding, padding);
            tagView.setText(tag);
            tagView.setTextColor(getResources().getColor(R.color.E));
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (searchInput != null) {
                        // Setting the text fires the text listener, so a tag click runs a keyword
                        // search while autoSearch is true.
                        searchInput.setText(tag);
                    }
                }
            });
            // -2 is WRAP_CONTENT for width and height; the margins below are raw pixels, not dp.
            FluidLayout.FluidLayoutParams params = new FluidLayout.FluidLayoutParams(-2, -2);
            params.setMargins(12, 8, 12, 8);
            historyTags.addView(tagView, params);
        }
        // With tags present the visibility is the reverse of the empty case.
        setHistoryVisibility(8, 0);
    }

    /**
     * Searches the given categories on the current building and floor; a non-empty match list is
     * wrapped in a PoiArray under "pois" and returned with RESULT_OK, an empty list gets one toast
     * and a nonzero error code another, both after clearing the result list.
     */
    public void searchByCategoryForResult(IconBean iconBean) {
        if (iconBean == null) {
            return;
        }
        showLoading(this.getString(R.string.Z));
        // 根据属性分类搜索
        ArrayList<String> classIds = new ArrayList<String>();
        for (int i = 0; i < iconBean.getCategory().length; i++) {
            String idsStr = iconBean.getCategory()[i];
            classIds.add(idsStr);
        }

        new RMSearchCatePoiUtil(this.rtmKey).setBuildid(this.buildId).setFloor(this.floor).setClassid(classIds).setOnSearchPoiListener(new OnSearchPoiListener() {
            @Override
            public void onSearchPoi(RMPOIs pois) {
                hideLoading();
                if (pois.getError_code() == 0) {
                    List<POI> poiList = pois.getPoilist();
                    if (poiList != null && poiList.size() > 0) {
                        Intent intent = new Intent();

                        PoiArray pa = new PoiArray(poiList);
                        intent.putExtra("pois", pa);

                        setResult(RESULT_OK, intent);

                        finish();

                    } else {
                        clearResults();
                        ToastUtils2.show(ASearchActivity.this, R.drawable.j0, R.string.r);
                    }
                } else {
                    clearResults();
                    ToastUtils2.show(ASearchActivity.this, R.drawable.j0, R.string.v);
                }
            }
        }).searchPoi();
    }

    /**
     * Like searchByCategoryForResult but across the whole building, with the category name as a
     * tag.
     */
    public void searchByCategory(IconBean iconBean) {
        if (iconBean == null) {
            return;
        }
        showLoading(this.getString(R.string.Z));
        // 根据属性分类搜索
        ArrayList<String> classIds = new ArrayList<String>();
        for (int i = 0; i < iconBean.getCategory().length; i++) {
            String idsStr = iconBean.getCategory()[i];
            classIds.add(idsStr);
        }

        new RMSearchCatePoiUtil(this.rtmKey).setBuildid(this.buildId).setClassid(classIds).setTag(iconBean.getName()).setOnSearchPoiListener(new OnSearchPoiListener() {
            @Override
            public void onSearchPoi(RMPOIs pois) {
                hideLoading();
                if (pois.getError_code() == 0) {
                    List<POI> poiList = pois.getPoilist();
                    if (poiList != null && poiList.size() > 0) {
                        // autoSearch is read when the response arrives, so clearing the input
                        // before then makes the screen finish instead of listing.
                        if (autoSearch) {
                            Intent intent = new Intent();

                            PoiArray pa = new PoiArray(poiList);

                            intent.putExtra("pois", pa);
                            setResult(RESULT_OK, intent);


                            finish();
                        } else {

                            if (emptyView != null) {
                                emptyView.setVisibility(8);
                            }

                            List list = new ArrayList<PoiBean>();
                            for (int i = 0; i < poiList.size(); i++) {
                                // Type 1 marks these beans as category results, unlike the type 3
                                // used for keyword results.
                                PoiBean bean = new PoiBean(poiList.get(i), 1);
                                list.add(bean);
                            }
                            // ListUtils.sort orders the list before it reaches the adapter, with
                            // selectedName as the shown keyword.
                            categoryResults = ListUtils.sort(list);
                            resultAdapter.setData(selectedName, categoryResults);
                        }


                    } else {
                        clearResults();

                        ToastUtils2.show(ASearchActivity.this, R.drawable.l0, R.string.r);
                    }
                } else {
                    clearResults();

                    ToastUtils2.show(ASearchActivity.this, R.drawable.j0, R.string.v);
                }
            }
        }).searchPoi();
    }

    /**
     * Runs on each text change while autoSearch is true and replaces resultPois with the matches.
     */
    private void searchKeyword(String keyword) {
        // 输入关键字搜索
        showLoading(this.getString(R.string.Z));
        new RMSearchPoiUtil(this.rtmKey).setBuildid(this.buildId).setKeywords(keyword).setOnSearchPOIExtListener(new OnSearchPOIExtListener() {
            @Override
            public void onSearchPOI(RMPOIExts pOIs) {

                hideLoading();
                // A null response only hides the loading view and leaves the current list
                // untouched.
                if (pOIs != null) {
                    if (pOIs.getError_code() == 0) {
                        List<POIExt> poiList = pOIs.getPoilist();
                        if (poiList != null && poiList.size() > 0) {
                            if (emptyView != null) {
                                emptyView.setVisibility(8);
                            }

                            resultPois.clear();
                            for (int i = 0; i < poiList.size(); i++) {
                                PoiBean bean = new PoiBean(poiList.get(i), 3);
                                resultPois.add(bean);
                            }
                            resultAdapter.setData(keyword, resultPois);
                        } else {
                            // No matches clears the list silently; only a nonzero error code shows
                            // a toast.
                            clearResults();
                        }

                    } else {
                        clearResults();

                        ToastUtils2.show(ASearchActivity.this, R.drawable.j0, R.string.v);
                    }
                }
            }
        }).searchPoi();

    }

    /**
     * Empties the shared list, passes an empty keyword, and shows the empty view; categoryResults
     * is left as it is.
     */
    private void clearResults() {
        resultPois.clear();
        resultAdapter.setData("", resultPois);
        if (emptyView != null) {
            emptyView.setVisibility(0);
        }
    }

    private void hideLoading() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }

        if (loadingText != null) {
            loadingText.setText("");
        }
    }

    /**
     * Each search shows this with the same message, and every response callback hides it first.
     */
    private void showLoading(String tips) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        if (loadingText != null) {
            loadingText.setText(tips + "");
        }

    }

    /**
     * Takes two View visibility constants, the first for historyClearView and the second for
     * historyLayout.
     */
    private void setHistoryVisibility(int visibility1, int visibility2) {
        if (historyClearView != null) {
            historyClearView.setVisibility(visibility1);
        }
        if (historyLayout != null) {
            historyLayout.setVisibility(visibility2);
        }
    }


    /**
     * Saves the name to history and returns the POI under "poi"; if any step throws, the exception
     * is swallowed and the activity stays open.
     */
    @Override
    public void onPoiSelected(POI poi) {

        try {
            saveHistory(poi.getName());
            refreshHistory();
            Intent intent = new Intent();

            intent.putExtra("poi", poi);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel ends with RESULT_CANCELED; the clear-history button writes an empty string under
        // buildId so refreshHistory shows the empty state.
        if (id == R.id.y1) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.I1) {
            SpUtils.put(ASearchActivity.this, buildId, "");
            refreshHistory();
        }
    }

    /**
     * Same flow as onPoiSelected, but the POI is returned under "endpoi".
     */
    @Override
    public void onPoiClicked(POI poi) {

        try {
            saveHistory(poi.getName());
            refreshHistory();
            Intent intent = new Intent();
            intent.putExtra("endpoi", poi);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
        }

    }

    // 搜索历史按 buildId 存储，用逗号隔开
    private void saveHistory(String kw) {
        // Duplicates are found by exact match against each comma-separated entry; a new name is
        // appended with a trailing comma, e.g. "A," plus "B" becomes "A,B,".
        historyText = (String) SpUtils.get(this, buildId, "");
        boolean bHave;
        if (TextUtils.isEmpty(historyText)) {
            bHave = false;
        } else {
            bHave = false;
            String[] array = historyText.split(",");
            for (int i = 0; i < array.length; i++) {
                String tag = array[i];
                if (kw.equals(tag)) {
                    bHave = true;
                }

            }
        }
        if (bHave) {
            return;
        }
        SpUtils.put(this, buildId, historyText + kw + ",");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Sets the top margin of the v0 view to the status bar height on the existing layout params
     * object.
     */
    @Override
    protected void adjustTopMargin() {

        View demoViews = findViewById(R.id.v0);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) demoViews.getLayoutParams();
        params.topMargin = BarUtils.getStatusBarHeight();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the history tags on each return to the screen, so they match what is in
        // preferences.
        refreshHistory();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
