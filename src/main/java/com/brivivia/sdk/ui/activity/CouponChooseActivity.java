/*
 * Lets the user pick a coupon from a single-page list and hands the choice back to the calling
 * activity as a result. The presenter is built from the "money" extra and the adapter from the
 * "couponid" extra, which marks the current selection. Tapping an item, the item-loaded callback
 * and the skip text all end in onCouponSelected, which sets the result and finishes. A skipped
 * choice comes back as a null "couponinfo" extra.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.base.ui.BaseListAdapter;
import app.sdk.callback.AppContext;
import app.model.Coupon;
import app.sdk.utils.ResIds;
import app.account.RecordListPresenter;
import app.ui.adapter.AddressAdapter;

import com.brivivia.sdk.common.base.BaseListActivity;

/**
 * 功能：选择代金券
 */
public class CouponChooseActivity
        extends
        BaseListActivity<RecordListPresenter, Coupon>
        implements
        RecordListPresenter.ListView,
        AddressAdapter.OnItemCheckedListener
{
    @Override
    public int getLayoutId()
    {
        int defaultType = ResIds.LayoutIds.couponChooseDefault;
        // Type 0 gets the alternate layout; every other type gets the default one.
        return AppContext.getType() == 0 ?
                ResIds.LayoutIds.couponChooseAlt : defaultType;
    }

    @Override
    public View getHeaderView()
    {
        // No parent is given, so the root layout parameters from the header XML are not applied at
        // inflation.
        return LayoutInflater.from(this)
                .inflate(ResIds.LayoutIds.couponChooseHeader, null);
    }

    @Override
    public boolean isLoadMoreEnabled()
    {
        return false;
    }

    @Override
    public BaseListAdapter createListConfig()
    {
        AddressAdapter adapter = new AddressAdapter();
        adapter.setOnItemClickListener(this);
        // Null when the caller sent no "couponid", and the adapter then gets null as its
        // selection.
        adapter.setSelectedId(getIntent().getStringExtra("couponid"));
        return adapter;
    }

    @Override
    public RecordListPresenter createPresenter()
    {
        // Falls back to 0 when the caller sent no "money" extra.
        int money = getIntent().getIntExtra("money", 0);
        return new RecordListPresenter(this, money);
    }

    public final void setupHeader()
    {
        setTitle2("选择代金券");
        bindClickableText(ResIds.ViewIds.skipButton,
                "暂不使用", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        onCouponSelected(null);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupHeader();
    }

    @Override
    public void onItemLoaded(int position, Coupon item)
    {
        super.onItemLoaded(position, item);
        // Any item reported here is returned at once, which closes the screen.
        onCouponSelected(item);
    }

    @Override
    public void onCouponSelected(Coupon coupon)
    {
        Intent intent = new Intent();
        // The caller has to check this extra for null to tell a skip from a real pick.
        intent.putExtra("couponinfo", coupon);
        // Uses RESULT_OK for a real coupon and for a null one alike.
        setResult(RESULT_OK, intent);
        finish();
    }

}
