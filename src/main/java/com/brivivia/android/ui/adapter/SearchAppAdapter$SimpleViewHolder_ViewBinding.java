/*
 * Connects a SearchAppAdapter.SimpleViewHolder to its compact search row by looking up the
 * clickable item layout and the title by id; unbind clears both fields again.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SearchAppAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  public SearchAppAdapter.SimpleViewHolder target;

  public SearchAppAdapter$SimpleViewHolder_ViewBinding(SearchAppAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAppAdapter.SimpleViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutItem = null;
    target.mTvTitle = null;
  }
}
