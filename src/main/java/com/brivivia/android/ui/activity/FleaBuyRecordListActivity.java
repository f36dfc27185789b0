/*
 * Paged list screen of GoodsInfo records built on the shared list base, CommonListPresenter and
 * FleaMarketRecordListAdapter. The list config adds a header view that starts hidden; onDataLoaded
 * and onDataRefreshed show it once a page arrives with at least one item. createHeaderView writes
 * the header into the activity's headerView field, so that field is null until the list config has
 * built the header.
 */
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

import app.base.ui.BaseListAdapter;

import com.brivivia.sdk.common.base.list.BaseListConfig;
import com.brivivia.sdk.common.base.list.CommonListPresenter;

import com.brivivia.sdk.common.base.list.PageData;

public class FleaBuyRecordListActivity extends
        BaseListActivity<CommonListPresenter<GoodsInfo>, GoodsInfo> {

    /**
     * Set by FleaBuyHeaderCallback.createHeaderView; once shown, nothing in this class hides it
     * again.
     */
    public View headerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle2("交易记录");
    }

    @Override
    public BaseListAdapter<GoodsInfo, ?> createAdapter() {
        return new FleaMarketRecordListAdapter();
    }

    @Override
    public void onItemClick(int position, GoodsInfo data) {

    }

    @Override
    public ListController.ListConfig createListConfig() {
        return new FleaBuyHeaderCallback(this);
    }

    @Override
    public CommonListPresenter<GoodsInfo> createPresenter() {
        return new CommonListPresenter<GoodsInfo>(
                this, GoodsInfo.class, 12116, false);
    }

    @Override
    public void onDataLoaded(PageData<GoodsInfo> info, boolean refreshSession) {
        super.onDataLoaded(info, refreshSession);
        // The header appears only for a non-null page with a non-empty list; an empty page leaves
        // it as it was.
        if (info != null && info.getList() != null && info.getList().size() > 0) {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDataRefreshed(PageData<GoodsInfo> info, boolean firstPage) {
        super.onDataRefreshed(info, firstPage);
        if (info != null && info.getList() != null && info.getList().size() > 0) {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    public static class FleaBuyHeaderCallback extends BaseListConfig<GoodsInfo> {

        /**
         * Soft reference, so the config does not keep the activity reachable on its own; the
         * reference may be cleared under memory pressure.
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
            // If the activity has already been cleared, the base header is used and headerView is
            // left untouched.
            if (activity == null)
                return super.createHeaderView();
            // Inflated against recyclerView only for its layout params and not attached here; the
            // returned view goes to the list base.
            activity.headerView = LayoutInflater.from(activity).inflate(
                    R.layout.app_view_header_flea_record,
                    activity.recyclerView, false);
            activity.headerView.setVisibility(View.GONE);
            return activity.headerView;
        }
    }
}
