/*
 * Looks up the title and description TextViews of ServiceIssueListAdapter.AppViewHolder by id,
 * stores them on the holder and clears both in unbind. Each lookup also casts the view to
 * TextView.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class ServiceIssueListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public ServiceIssueListAdapter.AppViewHolder target;

  public ServiceIssueListAdapter$AppViewHolder_ViewBinding(
      ServiceIssueListAdapter.AppViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceIssueListAdapter.AppViewHolder target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");;
    // Nulling target first lets the check above reject any later unbind call.
    this.target = null;

    target.mTvTitle = null;
    target.mTvDes = null;
  }
}
