/*
 * Binds the view fields of a coupon row holder to children of the inflated row, and later releases
 * them. The constructor looks up each id in the source view, casts it to the field's type and
 * assigns it straight into the holder. Unbind clears the same fields and detaches the holder, so
 * each binding object can be unbound only once.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class CouponListHView$ViewHolder_ViewBinding implements Unbinder {
  public CouponListHView.ViewHolder target;

  /**
   * Every lookup is required. The library throws if an id is missing from the layout or its view
   * has another class, so the row layout must contain all twelve ids with matching classes. The
   * quoted field name is used only in that error message.
   */
  public CouponListHView$ViewHolder_ViewBinding(CouponListHView.ViewHolder target, View source) {
    this.target = target;

    target.mIvCornerTag = Utils.findRequiredViewAsType(source, R.id.iv_corner_tag, "field 'mIvCornerTag'", ImageView.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mViewProgress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'mViewProgress'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutProgress'", RelativeLayout.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'mTvFinishTime'", TextView.class);
    target.mBtnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'mBtnGo'", AlphaButton.class);
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponListHView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a second unbind call fails the null check
    // above and throws instead of running again.
    this.target = null;

    target.mIvCornerTag = null;
    target.mTvCoin = null;
    target.mTvValue = null;
    target.mViewProgress = null;
    target.mTvProgress = null;
    target.mLayoutProgress = null;
    target.mTvLimit = null;
    target.mTvTime = null;
    target.mIvIcon = null;
    target.mTvFinishTime = null;
    target.mBtnGo = null;
    target.mLayoutContainer = null;
  }
}
