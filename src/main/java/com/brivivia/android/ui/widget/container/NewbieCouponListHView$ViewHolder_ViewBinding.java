/*
 * Binds the coupon row holder's three text fields to their views by id, and nulls them on unbind.
 * Each lookup throws if the view is missing or has the wrong type. Unbinding twice throws
 * IllegalStateException.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class NewbieCouponListHView$ViewHolder_ViewBinding implements Unbinder {
    public NewbieCouponListHView.ViewHolder target;

    public NewbieCouponListHView$ViewHolder_ViewBinding(NewbieCouponListHView.ViewHolder target, View source) {
        this.target = target;

        target.mPpxTvCoin = Utils.findRequiredViewAsType(source, R.id.ppx_tv_coin, "field 'mPpxTvCoin'", TextView.class);
        target.mPpxTvValue = Utils.findRequiredViewAsType(source, R.id.ppx_tv_value, "field 'mPpxTvValue'", TextView.class);
        target.mPpxTvLimit = Utils.findRequiredViewAsType(source, R.id.ppx_tv_limit, "field 'mPpxTvLimit'", TextView.class);
    }

    @Override
    public void unbind() {
        NewbieCouponListHView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a repeated unbind fail.
        this.target = null;

        target.mPpxTvCoin = null;
        target.mPpxTvValue = null;
        target.mPpxTvLimit = null;
    }
}
