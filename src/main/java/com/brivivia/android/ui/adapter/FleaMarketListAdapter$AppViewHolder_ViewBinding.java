/*
 * Connects each view field of the flea-market row holder to its view inside the inflated row, and
 * clears those fields again later. The constructor looks up ten views by resource id. Nine are
 * checked against the field's declared type, and the divider is kept as a plain View. unbind drops
 * the stored holder before nulling every field, so it can run only once per binding.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

/**
 * FleaMarketListAdapter.AppViewHolder
 */
public class FleaMarketListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, and a second unbind call is
   * detected by finding it null.
   */
  public FleaMarketListAdapter.AppViewHolder target;

  /**
   * Each lookup is required: if the id is absent from source or the view has another type,
   * Utils.findRequiredViewAsType fails with an error naming the quoted field.
   */
  public FleaMarketListAdapter$AppViewHolder_ViewBinding(FleaMarketListAdapter.AppViewHolder target, View source) {
    this.target = target;

    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvAppTypeClass = Utils.findRequiredViewAsType(source, R.id.tv_app_type_class, "field 'mTvAppTypeClass'", TextView.class);
    target.mTvAppFileSize = Utils.findRequiredViewAsType(source, R.id.tv_app_file_size, "field 'mTvAppFileSize'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mBtnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'mBtnBuy'", AlphaButton.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
  }

  @Override
  public void unbind() {
    FleaMarketListAdapter.AppViewHolder target = this.target;
    // A repeated call finds target already null and throws, rather than silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvAppIcon = null;
    target.mTvScore = null;
    target.mLayoutScore = null;
    target.mTvAppName = null;
    target.mTvAppTypeClass = null;
    target.mTvAppFileSize = null;
    target.mTvDesc = null;
    target.mBtnBuy = null;
    target.mTvPrice = null;
    target.mVLine = null;
  }
}
