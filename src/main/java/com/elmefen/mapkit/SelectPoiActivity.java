/*
 * Lets the user search for points of interest in one building by keyword and hands the chosen
 * result back to the calling screen. onCreate reads the "buildId" and "selectmode" extras,
 * finishes at once with RESULT_CANCELED when no building id is given, and creates the shared
 * result list before initViews wires the views. Each change in the search box either clears the
 * list or starts a keyword search. The search callback hides the progress panel and then either
 * refills the list or empties it and shows a toast. Tapping a result returns it under "selectpoi";
 * the other clickable views return a cancel, a "mypoi" value of 302, or an "action" of "show_map".
 */
package com.elmefen.mapkit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.elmefen.BaseActivity;
import com.elmefen.R;
import com.elmefen.mapkit.view.ClearEditText;
import com.jalbemex.common.model.POI;
import com.jalbemex.common.utils.RMConfig;
import com.jalbemex.core.model.RMPOIExts;
import com.jalbemex.net.RMSearchPoiUtil;
import com.jalbemex.net.ifs.OnSearchPOIExtListener;

import app.listener.PoiClickListener;
import app.listener.TextChangeListener;
import app.poilist.PoiSimpleAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectPoiActivity
        extends BaseActivity
        implements View.OnClickListener {

    private ClearEditText searchEditText;
    private RecyclerView recyclerView;
    private TextView cancelView;
    private RelativeLayout mapLayout, poiLayout;
    private RelativeLayout progressLayout;
    private TextView progressText;
    private PoiSimpleAdapter adapter;
    /**
     * Raw list shared with the adapter and emptied and refilled in place, never replaced; it is
     * created in onCreate before initViews, so clearPoiList and the search callback rely on that
     * order.
     */
    private List pois;
    /**
     * Read from the "selectmode" extra, defaulting to 300, and passed to the adapter on every
     * setData call.
     */
    private int selectMode;

    private String buildId;
    /**
     * Read from the app metadata key "RTMAP_KEY" in onCreate and given to each new search request.
     */
    String apiKey;

    /**
     * The null checks cover calls made before initViews has looked up the progress views.
     */
    private void hideProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
        if (progressText != null) {
            progressText.setText("");
        }
    }

    private void initViews() {
        searchEditText = (ClearEditText) findViewById(R.id.K);
        cancelView = (TextView) findViewById(R.id.y1);
        poiLayout = (RelativeLayout) findViewById(R.id.O0);
        mapLayout = (RelativeLayout) findViewById(R.id.W0);
        progressLayout = (RelativeLayout) findViewById(R.id.N0);
        progressText = (TextView) findViewById(R.id.q2);
        cancelView.setOnClickListener(this);
        poiLayout.setOnClickListener(this);
        mapLayout.setOnClickListener(this);

        searchEditText.setHint(getString(R.string.b0));
        searchEditText.setEtListener(new TextChangeListener() {
            @Override
            public void onBeforeChange(String s, int start, int count) {
                // Empty text empties the list instead of searching. Every non-empty change starts
                // a new request, so several can be pending at once, and whichever callback arrives
                // last decides what the list shows.
                if (TextUtils.isEmpty(s)) {
                    clearPoiList();
                } else {
                    searchPoi2(s);
                }
            }

            @Override
            public void onChanged(String s, int start, int before, int count) {

            }

            @Override
            public void onAfterChange(Editable s) {

            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.d1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PoiSimpleAdapter(this);
        adapter.setListener(new PoiClickListener() {
            @Override
            public void onPoiClicked(POI poi) {
                // The chosen POI goes back to the caller under the "selectpoi" extra with
                // RESULT_OK, and the screen closes.
                Intent intent = new Intent();
                intent.putExtra("selectpoi", poi);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 根据关键字搜索
     */
    private void searchPoi2(final String keywords) {
        // The progress panel is shown before the request starts and hidden first thing in the
        // callback, whatever the outcome.
        showProgress(getString(R.string.Z));
        new RMSearchPoiUtil(apiKey)
                .setBuildid(buildId)
                .setKeywords(keywords)
                .setOnSearchPOIExtListener(new OnSearchPOIExtListener() {
                    @Override
                    public void onSearchPOI(RMPOIExts poi) {
                        hideProgress();
                        // A null response only hides the progress panel and leaves the list as it
                        // was, with no toast.
                        if (poi != null) {
                            // An error code of 0 means success; any other code empties the list
                            // and shows the R.string.v toast.
                            if (poi.getError_code() == 0) {
                                // A successful response with a null or empty list is handled like
                                // a miss: the list is emptied and the R.string.u toast is shown.
                                if (poi.getPoilist() != null && poi.getPoilist().size() > 0) {
                                    pois.clear();
                                    pois.addAll(poi.getPoilist());
                                    adapter.setData(keywords, selectMode, pois);
                                } else {
                                    clearPoiList();
                                    Toast.makeText(SelectPoiActivity.this, R.string.u, Toast.LENGTH_SHORT)
                                            .show();
                                }
                            } else {
                                clearPoiList();
                                Toast.makeText(SelectPoiActivity.this, R.string.v, Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    }
                }).searchPoi();
    }

    /**
     * Passes an empty keyword so the adapter is reset along with the now-empty list.
     */
    private void clearPoiList() {
        pois.clear();
        adapter.setData("", selectMode, pois);
    }

    private void showProgress(String msg) {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
        if (progressText != null) {
            // The concatenation turns a null message into the text "null" rather than failing.
            progressText.setText("" + msg);
        }
    }

    @Override
    protected void fitStatusBar() {
        // Moves the view R.id.v0 down by the status bar height by changing the top margin in its
        // existing layout params.
        View back = findViewById(R.id.v0);
        ViewGroup.MarginLayoutParams mm = (ViewGroup.MarginLayoutParams) back.getLayoutParams();
        mm.topMargin = BarUtils.getStatusBarHeight();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Cancel returns RESULT_CANCELED with no data intent.
        if (viewId == R.id.y1) {//取消按钮
            setResult(RESULT_CANCELED);
            finish();
        } else if (viewId == R.id.O0) {
            Intent intent = new Intent();
            intent.putExtra("mypoi", 302);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (viewId == R.id.W0) {//地图选点
            Intent intent = new Intent();
            intent.putExtra("action", "show_map");
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.C);

        // A building id is required, because every search is scoped to it through setBuildid.
        buildId = getIntent().getStringExtra("buildId");
        selectMode = getIntent().getIntExtra("selectmode", 300);
        if (TextUtils.isEmpty(buildId)) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        pois = new ArrayList<>();

        apiKey = RMConfig.getMetaData(this, "RTMAP_KEY");
        initViews();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.G));
        BarUtils.setStatusBarLightMode(this, true);

    }
}
