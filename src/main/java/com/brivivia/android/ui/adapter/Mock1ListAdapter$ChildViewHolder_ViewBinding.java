package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

/**
 * Implements the binder interface for this child holder. The constructor looks up the required
 * banner image by its id, and unbind reports that the bindings are already cleared.
 */
public class Mock1ListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public Mock1ListAdapter$ChildViewHolder_ViewBinding(Mock1ListAdapter$ChildViewHolder target,
      View source) {
    ImageView bannerView = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
