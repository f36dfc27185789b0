/*
 * Connects a SearchSaleAppAdapter.AppViewHolder to a sale-game row by looking up its icon, name,
 * category and description views by id into the holder; unbind clears them and the target.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SearchSaleAppAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public SearchSaleAppAdapter.AppViewHolder target;

  public SearchSaleAppAdapter$AppViewHolder_ViewBinding(SearchSaleAppAdapter.AppViewHolder target,
      View source) {
    this.target = target;

    // Each view is required, so a layout without one of these ids fails when the holder is built.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchSaleAppAdapter.AppViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvAppName = null;
    target.tvClassName = null;
    target.tvDesc = null;
  }
}
