/*
 * Binds seven views of a FirstPayCouponAdapter.ViewHolder: icon, AlphaButton, value, limit,
 * right-side layout, app name and category. The constructor finds each one by id and casts it.
 * unbind() releases the holder and nulls them all.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class FirstPayCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FirstPayCouponAdapter.ViewHolder target;

  public FirstPayCouponAdapter$ViewHolder_ViewBinding(FirstPayCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws IllegalStateException naming the quoted
    // field, so the row layout must hold all seven.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mAlphaButton = Utils.findRequiredViewAsType(source, R.id.alpha_button, "field 'mAlphaButton'", AlphaButton.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
    target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'mLayoutRight'", RelativeLayout.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
  }

  @Override
  public void unbind() {
    FirstPayCouponAdapter.ViewHolder target = this.target;
    // The holder is read into a local and target is cleared first; a repeat call sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mAlphaButton = null;
    target.mTvValue = null;
    target.mTvLimit = null;
    target.mLayoutRight = null;
    target.mTvAppName = null;
    target.mTvClass = null;
  }
}
