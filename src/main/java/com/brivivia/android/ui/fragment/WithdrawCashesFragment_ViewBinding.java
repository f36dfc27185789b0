/*
 * Binds the views of a withdraw-cash fragment layout onto the fragment's fields through
 * ButterKnife, and routes clicks from three of those views to the fragment's single onClick
 * method. The constructor does all lookup and wiring against a source view. unbind reverses this
 * once: it clears the fragment's fields, detaches the three click listeners and drops its own
 * references, so the fragment and its views can be released.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

public class WithdrawCashesFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    public WithdrawCashesFragment target;

    /**
     * The three clickable views are kept here so that unbind can remove the listeners attached to
     * them.
     */
    public View moneyView;
    public View withdrawCashesWayView;
    public View submitView;

    public WithdrawCashesFragment_ViewBinding(final WithdrawCashesFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted text names the field in that error message.
        target.mTvIntegralNums = Utils.findRequiredViewAsType(source, R.id.tv_integral_nums, "field 'mTvIntegralNums'", TextView.class);
        target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        // Each clickable view is looked up once as a plain View and then cast, so the same
        // reference serves both the field and the listener.
        View view = Utils.findRequiredView(source, R.id.tv_money, "field 'mTvMoney' and method 'onClick'");
        target.mTvMoney = Utils.castView(view, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        moneyView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
        // passing one on; the fragment tells the three sources apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvWithdrawCashesWay = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_cashes_way, "field 'mTvWithdrawCashesWay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_withdraw_cashes_way, "field 'mLayoutWithdrawCashesWay' and method 'onClick'");
        target.mLayoutWithdrawCashesWay = Utils.castView(view, R.id.layout_withdraw_cashes_way, "field 'mLayoutWithdrawCashesWay'", AlphaLinearLaoyut.class);
        withdrawCashesWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AlphaButton.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvWithdrawCashesTips = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_cashes_tips, "field 'mTvWithdrawCashesTips'", TextView.class);
        target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WithdrawCashesFragment target = this.target;
        // A second call finds target null and throws, instead of touching fields that are already
        // cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvIntegralNums = null;
            target.mEtNumber = null;
            target.mTvTips = null;
            target.mTvMoney = null;
            target.mTvWithdrawCashesWay = null;
            target.mLayoutWithdrawCashesWay = null;
            target.mBtnSubmit = null;
            target.mTvWithdrawCashesTips = null;
            target.mLayoutContainer = null;
            // Listeners are removed before the references are dropped, because each anonymous
            // listener captures the fragment.
            moneyView.setOnClickListener(null);
            this.moneyView = null;
            withdrawCashesWayView.setOnClickListener(null);
            this.withdrawCashesWayView = null;
            submitView.setOnClickListener(null);
            this.submitView = null;
        }
    }
}
