/*
 * Binds the three views the tip activity declares with @BindView: the constructor looks up each
 * required view by id and assigns it to the activity field, and unbind clears them along with the
 * stored target.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

public class FirstPayCouponTipActivity_ViewBinding implements Unbinder {
    public FirstPayCouponTipActivity target;

    public FirstPayCouponTipActivity_ViewBinding(FirstPayCouponTipActivity firstPayCouponTipActivity, View view) {
        this.target = firstPayCouponTipActivity;
        firstPayCouponTipActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        firstPayCouponTipActivity.mLayoutIndicator = Utils.findRequiredViewAsType(view, R.id.layout_indicator, "field 'mLayoutIndicator'", LinearLayout.class);
        firstPayCouponTipActivity.mIvClose = Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'mIvClose'", AlphaImageView.class);
    }

    @Override
    public void unbind() {
        FirstPayCouponTipActivity firstPayCouponTipActivity = this.target;
        if (firstPayCouponTipActivity == null) {
            // A second unbind finds target already null and throws instead of clearing again;
            // nulling target before the fields marks the binding as spent.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        firstPayCouponTipActivity.mViewPager = null;
        firstPayCouponTipActivity.mLayoutIndicator = null;
        firstPayCouponTipActivity.mIvClose = null;
    }
}
