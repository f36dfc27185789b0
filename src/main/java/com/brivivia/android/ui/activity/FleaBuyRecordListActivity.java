package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.FleaMarketRecordListAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListController;

import java.lang.ref.SoftReference;

import base.BaseRecyclerAdapter;

import listpresenter.CommonListConfig;
import listpresenter.CommonListPresenter;

import paging.PageInfo;

public class FleaBuyRecordListActivity extends
        BaseListActivity<CommonListPresenter<GoodsInfo>, GoodsInfo> {

    public View headerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPageTitle("交易记录");
    }

    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        return new FleaMarketRecordListAdapter();
    }

    @Override
    public void onItemClick(int position, GoodsInfo data) {

    }

    @Override
    public ListController.Config createListConfig() {
        return new FleaBuyHeaderCallback(this);
    }

    @Override
    public CommonListPresenter<GoodsInfo> createPresenter() {
        // 12116 is passed to the list presenter as given.
        return new CommonListPresenter<GoodsInfo>(
                this, GoodsInfo.class, 12116, false);
    }

    @Override
    public void onDataLoaded(PageInfo<GoodsInfo> info, boolean refreshSession) {
        super.onDataLoaded(info, refreshSession);
        // The header starts hidden and is shown only once a page with at least one record arrives.
        // Empty results never hide it again.
        if (info != null && info.getList() != null && info.getList().size() > 0) {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDataRefreshed(PageInfo<GoodsInfo> info, boolean firstPage) {
        super.onDataRefreshed(info, firstPage);
        if (info != null && info.getList() != null && info.getList().size() > 0) {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    public static class FleaBuyHeaderCallback extends CommonListConfig<GoodsInfo> {

        /**
         * A soft reference, so the config does not keep the activity alive.
         */
        public final SoftReference<FleaBuyRecordListActivity> activityRef;

        public FleaBuyHeaderCallback(FleaBuyRecordListActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            activityRef = new SoftReference<FleaBuyRecordListActivity>(
                    activity);
        }

        @Override
        public View createHeaderView() {
            FleaBuyRecordListActivity activity = activityRef.get();
            // If the activity has been reclaimed, the default header is used and headerView is not
            // set.
            if (activity == null)
                return super.createHeaderView();
            activity.headerView = LayoutInflater.from(activity).inflate(
                    R.layout.app_view_header_flea_record,
                    activity.recyclerView, false);
            activity.headerView.setVisibility(View.GONE);
            return activity.headerView;
        }
    }
}
