/*
 * Wires the three views of a game-list row into a SelectGameListAdapter.AppViewHolder and clears
 * them again. The constructor looks up each id in the row view and stores the result on the
 * holder. unbind can run only once, because a second call finds target already null and throws.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SelectGameListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public SelectGameListAdapter.AppViewHolder target;

  public SelectGameListAdapter$AppViewHolder_ViewBinding(SelectGameListAdapter.AppViewHolder target,
      View source) {
    this.target = target;

    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectGameListAdapter.AppViewHolder target = this.target;
    // Clearing target before the fields makes any repeated unbind fail at this check.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");;
    this.target = null;

    target.mViewDivider = null;
    target.mIvAppIcon = null;
    target.mTvAppName = null;
  }
}
