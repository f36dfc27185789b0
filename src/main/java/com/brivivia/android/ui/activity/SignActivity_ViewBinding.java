/*
 * Wires the sign-in screen's views onto a SignActivity's fields and sends clicks on its sign and
 * mall buttons to the activity's single onClick. unbind later undoes that wiring. The constructor
 * looks up each view by id in the given root, and ButterKnife throws if an id is missing or the
 * view has another type. It keeps the two clickable views in its own fields so their listeners can
 * still be removed after the activity's fields are cleared. unbind works once: a second call
 * throws because target is already null.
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
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class SignActivity_ViewBinding implements Unbinder {
    public SignActivity target;
    /**
     * Kept apart from the activity's mBtnSign because unbind nulls that field before it detaches
     * this view's listener.
     */
    public View viewSign;
    public View viewIntegralMall;

    public SignActivity_ViewBinding(final SignActivity signActivity, View view) {
        this.target = signActivity;
        signActivity.mLayoutContainer = Utils.findRequiredViewAsType(view, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
        signActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The description string only feeds ButterKnife's error message when the id is absent from
        // the layout.
        View signButton = Utils.findRequiredView(view, R.id.btn_sign, "field 'mBtnSign' and method 'onClick'");
        signActivity.mBtnSign = Utils.castView(signButton, R.id.btn_sign, "field 'mBtnSign'", AlphaButton.class);
        this.viewSign = signButton;
        // ButterKnife's debouncing listener drops a rapid repeat tap, so a double tap does not run
        // onClick twice.
        signButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                signActivity.onClick(v);
            }
        });
        signActivity.mTvSignScore = Utils.findRequiredViewAsType(view, R.id.tv_sign_score, "field 'mTvSignScore'", TextView.class);
        signActivity.mTvTomorrowSignScore = Utils.findRequiredViewAsType(view, R.id.tv_tomorrow_sign_score, "field 'mTvTomorrowSignScore'", TextView.class);
        signActivity.mTvContinuedSignState = Utils.findRequiredViewAsType(view, R.id.tv_continued_sign_state, "field 'mTvContinuedSignState'", TextView.class);
        signActivity.mTvIntegralNums = Utils.findRequiredViewAsType(view, R.id.tv_integral_nums, "field 'mTvIntegralNums'", TextView.class);
        View integralMallButton = Utils.findRequiredView(view, R.id.btn_integral_mall, "field 'mBtnIntegralMall' and method 'onClick'");
        signActivity.mBtnIntegralMall = Utils.castView(integralMallButton, R.id.btn_integral_mall, "field 'mBtnIntegralMall'", AlphaButton.class);
        this.viewIntegralMall = integralMallButton;
        integralMallButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                signActivity.onClick(v);
            }
        });
        signActivity.mTvSignRule = Utils.findRequiredViewAsType(view, R.id.tv_sign_rule, "field 'mTvSignRule'", TextView.class);
    }

    @Override
    public void unbind() {
        SignActivity signActivity = this.target;
        if (signActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later call hit the guard above instead of running the
        // cleanup twice.
        this.target = null;
        signActivity.mLayoutContainer = null;
        signActivity.mRecyclerView = null;
        signActivity.mBtnSign = null;
        signActivity.mTvSignScore = null;
        signActivity.mTvTomorrowSignScore = null;
        signActivity.mTvContinuedSignState = null;
        signActivity.mTvIntegralNums = null;
        signActivity.mBtnIntegralMall = null;
        signActivity.mTvSignRule = null;
        // Removing the listener drops the anonymous class's reference to the activity, so the view
        // no longer keeps it alive.
        this.viewSign.setOnClickListener(null);
        this.viewSign = null;
        this.viewIntegralMall.setOnClickListener(null);
        this.viewIntegralMall = null;
    }
}
