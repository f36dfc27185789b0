package com.brivivia.android.ui.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

/**
 * Implements the binder interface for this child holder. The constructor performs an optional
 * lookup of the top-line view by id, and unbind reports that the bindings are already cleared.
 */
public class Mock2ListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public Mock2ListAdapter$ChildViewHolder_ViewBinding(Mock2ListAdapter$ChildViewHolder target,
      View source) {
    Utils.findOptionalViewAsType(source, R.id.view_top_line, "field 'mViewTopLine'", View.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
