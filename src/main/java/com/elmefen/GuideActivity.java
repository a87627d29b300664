/*
 * Shows a horizontal RecyclerView of IconAdapter items that snaps one item at a time, and opens
 * MainActivity when the adapter's button listener fires.
 */
package com.elmefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.menu.adapter.IconAdapter;

import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页,已废弃
 */
@Deprecated
public class GuideActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private List items;

    private void initData() {
        // Created before initViews because the adapter takes this list.
        items = new ArrayList();
    }

    private void initViews() {
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.F));
        recyclerView = findViewById(R.id.b1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A horizontal LinearLayoutManager combined with the PagerSnapHelper below makes each
        // swipe settle on a single item, like pages.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        IconAdapter iconAdapter = new IconAdapter(items, this);
        iconAdapter.setListener(new IconAdapter.ButtonClickListener() {
            @Override
            public void onClick(View view) {
                openMain();
            }
        });
        recyclerView.setAdapter(iconAdapter);
        PagerSnapHelper mH = new PagerSnapHelper();
        mH.attachToRecyclerView(recyclerView);
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes this screen, so going back from MainActivity does not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c);
        initData();
        initViews();
    }


}
