/*
 * Connects an IssueSelectGameListAdapter.AppViewHolder to its icon, name, recent label, checkbox
 * and divider views by id, and releases them in unbind.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class IssueSelectGameListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a later unbind finds null and throws IllegalStateException.
   */
  public IssueSelectGameListAdapter.AppViewHolder target;

  public IssueSelectGameListAdapter$AppViewHolder_ViewBinding(
      IssueSelectGameListAdapter.AppViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or, for typed lookups, if the
    // view has another class; the message names the field.
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvRecent = Utils.findRequiredViewAsType(source, R.id.tv_recent, "field 'mTvRecent'", TextView.class);
    target.mCbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mCbCheck'", CheckBox.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  public void unbind() {
    IssueSelectGameListAdapter.AppViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAppIcon = null;
    target.mTvAppName = null;
    target.mTvRecent = null;
    target.mCbCheck = null;
    target.mViewDivider = null;
  }
}
