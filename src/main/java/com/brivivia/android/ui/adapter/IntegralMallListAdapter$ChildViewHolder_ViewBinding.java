/*
 * Connects an IntegralMallListAdapter.ChildViewHolder to the views of its inflated item layout.
 * The constructor looks up seven views by id in the source view and stores them in the holder's
 * public fields, and unbind clears them again. Unbind must follow construction and may run only
 * once.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class IntegralMallListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public IntegralMallListAdapter.ChildViewHolder target;

  public IntegralMallListAdapter$ChildViewHolder_ViewBinding(
      IntegralMallListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout, naming the field in its message;
    // the typed variant also checks the view's class.
    target.mLayoutRootView = Utils.findRequiredView(source, R.id.layout_root_view, "field 'mLayoutRootView'");
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntegralNums = Utils.findRequiredViewAsType(source, R.id.tv_integral_nums, "field 'mTvIntegralNums'", TextView.class);
    target.mTvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'mTvExchange'", TextView.class);
    target.mViewPaddingLeft = Utils.findRequiredView(source, R.id.view_padding_left, "field 'mViewPaddingLeft'");
    target.mViewPaddingRight = Utils.findRequiredView(source, R.id.view_padding_right, "field 'mViewPaddingRight'");
  }

  @Override
  public void unbind() {
    IntegralMallListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRootView = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvIntegralNums = null;
    target.mTvExchange = null;
    target.mViewPaddingLeft = null;
    target.mViewPaddingRight = null;
  }
}
