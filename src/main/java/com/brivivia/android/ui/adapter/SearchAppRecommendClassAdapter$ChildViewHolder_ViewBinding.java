/*
 * Connects a SearchAppRecommendClassAdapter.ChildViewHolder to its row by looking up its single
 * name view by id; unbind sets it back to null.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SearchAppRecommendClassAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public SearchAppRecommendClassAdapter.ChildViewHolder target;

  public SearchAppRecommendClassAdapter$ChildViewHolder_ViewBinding(
      SearchAppRecommendClassAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // A missing tv_name view, or one that is not a TextView, fails here when the row is created.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAppRecommendClassAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
