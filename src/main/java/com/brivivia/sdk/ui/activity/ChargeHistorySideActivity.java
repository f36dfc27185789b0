package com.brivivia.sdk.ui.activity;

import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.entity.PayRecordInfo;

import utils.ResIds;

import list.ListAdapter;

import adapter.PayRecordAdapter;

import paging.PagePresenter;

/**
 * 充值记录列表
 */
public class ChargeHistorySideActivity
        extends
        BaseSideListActivity<PagePresenter<PayRecordInfo>, PayRecordInfo> {
    @Override
    public int getContentLayoutId() {
        return ResIds.LayoutRes.activity_charge_history;
    }

    @Override
    public ListAdapter<PayRecordInfo, ?> createAdapter() {
        return new PayRecordAdapter();
    }

    @Override
    public PagePresenter<PayRecordInfo> createPresenter() {
        // The presenter pages PayRecordInfo entries; 207 and true are passed through unchanged and
        // their meaning is set by PagePresenter.
        return new PagePresenter<>(this, PayRecordInfo.class,
                207, true);
    }

    /**
     * Intentionally empty: tapping a charge record does nothing.
     */
    @Override
    public void onItemClick(int position, PayRecordInfo data) {

    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle("充值记录");
        setBackVisible(true);
        setVersionVisible(false);
    }
}
