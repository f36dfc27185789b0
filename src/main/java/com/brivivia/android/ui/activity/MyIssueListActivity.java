/*
 * Shows a list of issue items under a fixed title. The base list activity gets its row adapter
 * from createListConfig and its presenter from createPresenter, and this activity serves as that
 * presenter's view.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import app.data.entity.IssueItem;
import app.presenter.IssueListPresenter;
import app.base.ui.BaseListAdapter;

import com.brivivia.android.ui.adapter.MyIssueListAdapter;
import com.brivivia.sdk.common.base.BaseListActivity;

/**
 * 描述:查询处理结果列表
 */
public class MyIssueListActivity extends
        BaseListActivity<IssueListPresenter, IssueItem>
        implements IssueListPresenter.IssueListView {

    @Override
    public BaseListAdapter createListConfig() {
        // Each call builds a new adapter, so the base class owns the instance it receives.
        return new MyIssueListAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate so that it applies to the title bar the base class
        // has already set up.
        setTitle2("查询处理结果");
    }

    /**
     * Row taps are received here but have no effect.
     */
    @Override
    public void onItemClick(int position, IssueItem data) {
    }

    @Override
    public IssueListPresenter createPresenter() {
        // Passing this works because the activity implements IssueListPresenter.IssueListView,
        // which the presenter reports back to.
        return new IssueListPresenter(this);
    }

}
