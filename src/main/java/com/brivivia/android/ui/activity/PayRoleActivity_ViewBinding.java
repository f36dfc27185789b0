/*
 * Connects PayRoleActivity's annotated fields to views under the given root and forwards clicks on
 * the three payment views to the activity's onClick. Each lookup goes through a required-view
 * helper that is given a description of the field. The three clickable views are also kept here so
 * that unbind can detach their listeners.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * 支付页面
 */

public class PayRoleActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value marks the bindings as
     * already released.
     */
    private PayRoleActivity target;
    private View wechatView;
    private View alipayView;
    private View payButtonView;

    public PayRoleActivity_ViewBinding(final PayRoleActivity activity, View resource) {
        this.target = activity;
        activity.mRecyclerView =  Utils.findRequiredViewAsType(resource, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(resource, R.id.ppx_layout_wechat, "field 'mBtgoLayoutWechat' and method 'onClick'");
        activity.mBtgoLayoutWechat =  Utils.castView(view, R.id.ppx_layout_wechat, "field 'mBtgoLayoutWechat'", LinearLayout.class);
        this.wechatView = view;
        // Clicks pass through DebouncingOnClickListener, which suppresses rapid repeated clicks,
        // before reaching the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                activity.onClick(clickView);
            }
        });
        View viewAlipay = Utils.findRequiredView(resource, R.id.ppx_layout_alipay, "field 'mBtgoLayoutAlipay' and method 'onClick'");
        activity.mBtgoLayoutAlipay =  Utils.castView(viewAlipay, R.id.ppx_layout_alipay, "field 'mBtgoLayoutAlipay'", LinearLayout.class);
        this.alipayView = viewAlipay;
        viewAlipay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickAlipayView) {
                activity.onClick(clickAlipayView);
            }
        });
        View viewPay = Utils.findRequiredView(resource, R.id.ppx_btn_pay, "field 'mBtgoBtnPay' and method 'onClick'");
        activity.mBtgoBtnPay =  Utils.castView(viewPay, R.id.ppx_btn_pay, "field 'mBtgoBtnPay'", TextView.class);
        this.payButtonView = viewPay;
        viewPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.mLayoutContent =  Utils.findRequiredViewAsType(resource, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        activity.mBtgoTvTips =  Utils.findRequiredViewAsType(resource, R.id.ppx_tv_tips, "field 'mBtgoTvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        PayRoleActivity activity = this.target;
        if (activity == null) {
            // A second unbind call throws, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.mRecyclerView = null;
            activity.mBtgoLayoutWechat = null;
            activity.mBtgoLayoutAlipay = null;
            activity.mBtgoBtnPay = null;
            activity.mLayoutContent = null;
            activity.mBtgoTvTips = null;
            // Listeners are removed through the views kept here rather than the activity fields,
            // which are already null at this point.
            this.wechatView.setOnClickListener(null);
            this.wechatView = null;
            this.alipayView.setOnClickListener(null);
            this.alipayView = null;
            this.payButtonView.setOnClickListener(null);
            this.payButtonView = null;
        }
    }
}
