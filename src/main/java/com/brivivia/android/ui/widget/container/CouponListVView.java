/*
 * Shows coupons in a vertically scrolling list whose rows are created and filled entirely by
 * CouponAdapter; all other behavior comes from the base container.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import app.base.ui.BaseListAdapter;
import app.model.Coupon;
import app.ui.adapter.CouponAdapter;

/**
 * 代金卷列表（垂直滚动）
 */
public class CouponListVView extends ItemCollectionView<Coupon, CouponAdapter.CouponViewHolder> {
    public CouponListVView(Context context) {
        super(context);
    }

    public CouponListVView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponListVView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A new adapter is created on each call, and this view keeps no reference to it.
     */
    @Override
    public BaseListAdapter<Coupon, CouponAdapter.CouponViewHolder> createAdapter() {
        return new CouponAdapter();
    }

    @Override
    public void onItemClick(int position, Coupon data) {

    }
}
