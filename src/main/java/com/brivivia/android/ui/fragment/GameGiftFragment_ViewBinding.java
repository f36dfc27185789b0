/*
 * Connects a GameGiftFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's fields, then wires the two tab labels and the my-gifts
 * entry to the fragment's onClick. The clickable views are also kept here so unbind can detach
 * their listeners after clearing the fragment's fields. unbind works once per instance, and a
 * second call throws.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class GameGiftFragment_ViewBinding implements Unbinder {
    public GameGiftFragment target;

    public View viewTvFreeGift;
    public View viewTvRechargeGift;
    public View viewLayoutMyGiftBag;

    public GameGiftFragment_ViewBinding(final GameGiftFragment target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw when the id is absent or the view has the wrong type.
        // The text names the field and method, so the error points at the failing binding.
        target.mRecyclerViewGift = Utils.findRequiredViewAsType(source, R.id.recycler_view_gift, "field 'mRecyclerViewGift'", RecyclerView.class);
        target.mLlGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'mLlGift'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_free_gift, "field 'mTvFreeGift' and method 'onClick'");
        target.mTvFreeGift = Utils.castView(view, R.id.tv_free_gift, "field 'mTvFreeGift'", TextView.class);
        viewTvFreeGift = view;
        // The debouncing listener drops rapid repeat taps before passing the view on. The fragment
        // tells the three clickable views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mViewGiftTitleDot = Utils.findRequiredView(source, R.id.view_gift_title_dot, "field 'mViewGiftTitleDot'");
        view = Utils.findRequiredView(source, R.id.tv_recharge_gift, "field 'mTvRechargeGift' and method 'onClick'");
        target.mTvRechargeGift = Utils.castView(view, R.id.tv_recharge_gift, "field 'mTvRechargeGift'", TextView.class);
        viewTvRechargeGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mViewIndicatorFree = Utils.findRequiredView(source, R.id.view_indicator_free, "field 'mViewIndicatorFree'");
        target.mViewIndicatorRecharge = Utils.findRequiredView(source, R.id.view_indicator_recharge, "field 'mViewIndicatorRecharge'");

        // This view has no field in the fragment, so only this binding holds it, for use in
        // unbind.
        view = Utils.findRequiredView(source, R.id.layout_my_gift_bag, "method 'onClick'");
        viewLayoutMyGiftBag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a repeated unbind fail with the exception instead of
        // touching a released fragment.
        GameGiftFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerViewGift = null;
        target.mLlGift = null;
        target.mTvFreeGift = null;
        target.mViewGiftTitleDot = null;
        target.mTvRechargeGift = null;
        target.mViewIndicatorFree = null;
        target.mViewIndicatorRecharge = null;

        // Removing the listeners drops the click handlers that reference the fragment.
        viewTvFreeGift.setOnClickListener(null);
        viewTvFreeGift = null;
        viewTvRechargeGift.setOnClickListener(null);
        viewTvRechargeGift = null;
        viewLayoutMyGiftBag.setOnClickListener(null);
        viewLayoutMyGiftBag = null;
    }
}
