/*
 * Shows the user's rebate application records in a list run by BaseSideListActivity. createAdapter
 * supplies the row adapter, createPresenter the data source, and createListConfig a config that
 * adds an intro header and sets the empty-list text. Tapping a row opens that record's detail, and
 * the title bar offers a customer service shortcut.
 */
package com.brivivia.sdk.ui.activity;

import app.sdk.ui.helper.ContactUtils;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.base.list.ListController;
import com.brivivia.sdk.common.entity.RebateIntroInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;

import app.sdk.utils.ResIds;

import java.lang.ref.SoftReference;

import app.base.ui.BaseListAdapter;

import app.presenter.RebateHistoryPresenter;

import app.ui.adapter.RebateRecordAdapter;

import com.brivivia.sdk.common.base.list.BaseListConfig;

import app.sdk.utils.AppConfigManager;

/**
 * 描述：申请记录
 */
public class SdkRebateHistoryActivity extends BaseSideListActivity<RebateHistoryPresenter, RebateRecordInfo>
        implements RebateHistoryPresenter.RebateHistoryView {
    /**
     * Assigned by the header config when the header view is inflated, not in initView.
     */
    public TextView introText;

    @Override
    public BaseListAdapter<RebateRecordInfo, ?> createAdapter() {
        return new RebateRecordAdapter();
    }

    @Override
    public ListController.ListConfig createListConfig() {
        return new RebateHistoryAdapter(this);
    }

    @Override
    public RebateHistoryPresenter createPresenter() {
        return new RebateHistoryPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle("申请记录");
        setVersionVisible(false);
        setTitleAction(ResIds.IdRes.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactUtils.openCustomerService();
            }
        });
    }

    @Override
    public void onItemClick(int position, RebateRecordInfo model) {
        ContactUtils.openRebateDetail(model);
    }

    /**
     * Holds the activity only through a SoftReference, so the config does not keep it strongly
     * reachable. The activity's recyclerView and listCallback are read once, in the constructor,
     * so later reassignments are not seen.
     */
    public static class RebateHistoryAdapter extends BaseListConfig<RebateRecordInfo> {
        public final SoftReference<SdkRebateHistoryActivity> activityRef;

        public RebateHistoryAdapter(SdkRebateHistoryActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            setEmptyText("暂无申请记录");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            // If the activity has already been cleared, the base class header is used instead.
            final SdkRebateHistoryActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            // Inflated with a null parent, so it is not attached to anything here.
            View view = LayoutInflater.from(activity).inflate(ResIds.LayoutRes.view_rebate_history_header, null);
            activity.introText = (TextView) view.findViewById(ResIds.IdRes.tv_rebate_intro);
            RebateIntroInfo configInfo = AppConfigManager.getInstance().getRebateIntroInfo();
            // The intro shows only when the rebate intro config exists and its history text is
            // non-empty, and that text is rendered as HTML. Otherwise the view is hidden and the
            // header carries no intro.
            if (configInfo != null && !TextUtils.isEmpty(configInfo.getHistory())) {
                activity.introText.setVisibility(View.VISIBLE);
                activity.introText.setText(Html.fromHtml(configInfo.getHistory()));
            } else {
                activity.introText.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
