/*
 * Lists purchase records through the generic CommonListPresenter, which is given the
 * BuySaveMoneyInfo class along with a number and a flag. BuySaveMoneyHistoryAdapter draws the
 * rows, and tapping a row does nothing.
 */
package com.brivivia.android.ui.activity;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BuySaveMoneyInfo;
import com.brivivia.android.ui.adapter.BuySaveMoneyHistoryAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import app.base.ui.BaseListAdapter;

import com.brivivia.sdk.common.base.list.CommonListPresenter;

public class BuySaveMoneyHistoryActivity extends
        BaseListActivity<CommonListPresenter<BuySaveMoneyInfo>, BuySaveMoneyInfo> {
    @Override
    public int getLayoutId() {
        return R.layout.app_activity_buy_save_money_history;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle2("购买记录");
    }

    @Override
    public BaseListAdapter<BuySaveMoneyInfo, ?> createAdapter() {
        return new BuySaveMoneyHistoryAdapter();
    }

    @Override
    public CommonListPresenter<BuySaveMoneyInfo> createPresenter() {
        // The item class tells the generic presenter which type to build each record as.
        return new CommonListPresenter<>(this, BuySaveMoneyInfo.class, 11128, false);
    }

    /**
     * Left empty, so rows are display-only.
     */
    @Override
    public void onItemClick(int position, BuySaveMoneyInfo itemData) {

    }
}
