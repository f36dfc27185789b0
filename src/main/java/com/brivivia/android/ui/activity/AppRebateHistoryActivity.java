/*
 * Shows the user's rebate application records as a list, with rows drawn by RebateRecordAdapter
 * and data loaded through RebateHistoryPresenter, and tapping a row opens that record's detail.
 * When the list is empty, the nested list config builds a custom empty view whose tip comes from
 * the app-wide rebate intro config. The tip is rendered as HTML, or hidden when no tip text is
 * set. The title bar's service-center icon opens the service center.
 */
package com.brivivia.android.ui.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListController;
import com.brivivia.sdk.common.entity.RebateIntroInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;

import app.home.AppDetailLauncher;

import app.sdk.utils.ResIds;

import app.base.ui.BaseListAdapter;

import app.presenter.RebateHistoryPresenter;

import app.ui.adapter.RebateRecordAdapter;

import app.sdk.utils.AppConfigManager;

import com.brivivia.sdk.common.base.list.BaseListConfig;

import java.lang.ref.SoftReference;

/**
 * 返利申请记录
 */
public class AppRebateHistoryActivity extends
        BaseListActivity<RebateHistoryPresenter, RebateRecordInfo>
        implements RebateHistoryPresenter.RebateHistoryView {

    /**
     * Set only when the empty view is built, so it stays null until the list has shown its empty
     * state at least once.
     */
    public TextView tipsView;

    @Override
    public BaseListAdapter<RebateRecordInfo, ?> createAdapter() {
        return new RebateRecordAdapter();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle2("申请记录");
        bindClick(ResIds.IdRes.iv_title_service_center, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDetailLauncher.openServiceCenter();
            }
        });
    }

    @Override
    public RebateHistoryPresenter createPresenter() {
        return new RebateHistoryPresenter(this);
    }

    @Override
    public void onItemClick(int position, RebateRecordInfo itemData) {
        AppDetailLauncher.openRebateRecordDetail(itemData);
    }

    @Override
    public ListController.ListConfig createListConfig() {
        // The config reads this activity's recyclerView and listCallback in its constructor, so
        // both must already be set when the base class asks for the list config.
        return new RebateHistoryEmptyAdapter(this);
    }

    public static class RebateHistoryEmptyAdapter extends BaseListConfig<RebateRecordInfo> {
        /**
         * Held through a SoftReference so the config does not keep the activity strongly
         * reachable; once it is cleared, createEmptyView falls back to the base class's view.
         */
        public final SoftReference<AppRebateHistoryActivity> activityRef;

        public RebateHistoryEmptyAdapter(AppRebateHistoryActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            setEmptyText("暂无申请记录");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createEmptyView() {
            AppRebateHistoryActivity activity = activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }
            // Inflated with a null parent, so the layout_* attributes on the layout's root are not
            // applied.
            View ppxEmptyView = LayoutInflater.from(activity).inflate(ResIds.LayoutRes.app_view_rebate_history_empty, null);
            activity.tipsView = ppxEmptyView.findViewById(ResIds.IdRes.tv_tips);
            RebateIntroInfo introInfo = AppConfigManager.getInstance().getRebateIntroInfo();
            // The tip is hidden both when there is no intro config and when its history text is
            // null or empty; otherwise that text is parsed as HTML.
            if (introInfo == null || TextUtils.isEmpty(introInfo.getHistory())) {
                activity.tipsView.setVisibility(View.GONE);
            } else {
                activity.tipsView.setVisibility(View.VISIBLE);
                activity.tipsView.setText(Html.fromHtml(introInfo.getHistory()));
            }
            return ppxEmptyView;
        }
    }
}
