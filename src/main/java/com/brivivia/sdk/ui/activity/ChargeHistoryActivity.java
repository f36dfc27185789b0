/*
 * Lists the user's recharge orders as OrderInfo rows drawn by OrderItemAdapter, with
 * BaseListActivity and ListPresenter driving the list.
 */
package com.brivivia.sdk.ui.activity;

import com.brivivia.sdk.common.base.BaseListActivity;

import app.base.ui.BaseListAdapter;
import app.model.OrderInfo;
import app.sdk.utils.ResIds.LayoutIds;
import app.account.ListPresenter;
import app.ui.adapter.OrderItemAdapter;

public class ChargeHistoryActivity extends BaseListActivity<ListPresenter, OrderInfo>
        implements ListPresenter.ListView {

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_charge_history;
    }

    @Override
    public BaseListAdapter createListConfig() {
        return new OrderItemAdapter();
    }

    @Override
    public void initView() {
        // The base list setup runs first, then the title is set.
        super.initView();
        setTitle2("充值记录");
    }

    @Override
    public ListPresenter createPresenter() {
        return new ListPresenter(this);
    }
}
