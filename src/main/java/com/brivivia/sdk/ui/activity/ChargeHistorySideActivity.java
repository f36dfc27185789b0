/*
 * Shows the user's charge records as a side-panel list. The base list activity takes its layout,
 * adapter and presenter from the factory methods here. The presenter loads PayRecordInfo entries
 * and PayRecordAdapter renders them, and initView then adjusts the header.
 */
package com.brivivia.sdk.ui.activity;

import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.entity.PayRecordInfo;

import app.sdk.utils.ResIds;

import app.base.ui.BaseListAdapter;

import app.ui.adapter.PayRecordAdapter;

import com.brivivia.sdk.common.base.list.CommonListPresenter;

/**
 * 充值记录列表
 */
public class ChargeHistorySideActivity
        extends
        BaseSideListActivity<CommonListPresenter<PayRecordInfo>, PayRecordInfo> {
    @Override
    public int getContentLayoutId() {
        return ResIds.LayoutRes.activity_charge_history;
    }

    @Override
    public BaseListAdapter<PayRecordInfo, ?> createAdapter() {
        return new PayRecordAdapter();
    }

    @Override
    public CommonListPresenter<PayRecordInfo> createPresenter() {
        // The presenter pages PayRecordInfo entries; 207 and true are passed through unchanged and
        // their meaning is set by CommonListPresenter.
        return new CommonListPresenter<>(this, PayRecordInfo.class,
                207, true);
    }

    @Override
    public void onItemClick(int position, PayRecordInfo data) {

    }

    @Override
    public void initView() {
        // The base setup runs first, so the title, back button and version label below are applied
        // on top of whatever it sets.
        super.initView();
        setPageTitle("充值记录");
        setBackVisible(true);
        setVersionVisible(false);
    }
}
