/*
 * Shows the user's report entries in a list with a fixed title. The base list activity gets the
 * row adapter from createListConfig and a ConfigPresenter from createPresenter, with this activity
 * as its ConfigView.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import app.data.entity.ReportItem;
import app.presenter.ConfigPresenter;
import app.base.ui.BaseListAdapter;

import com.brivivia.android.ui.adapter.MyReportListAdapter;
import com.brivivia.sdk.common.base.BaseListActivity;

/**
 * 描述: 我的举报列表
 */
public class MyReportActivity extends BaseListActivity<ConfigPresenter, ReportItem> implements ConfigPresenter.ConfigView {

    @Override
    public BaseListAdapter createListConfig() {
        // A new adapter is returned for the base class to attach to its list.
        return new MyReportListAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("我的举报");
    }

    @Override
    public ConfigPresenter createPresenter() {
        // The activity passes itself as the presenter's view, which its ConfigPresenter.ConfigView
        // implementation allows.
        return new ConfigPresenter(this);
    }
}
