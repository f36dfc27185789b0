/*
 * Assigns the single image view of GoodsImgsListAdapter.ChildViewHolder from the item layout and
 * clears it on unbind. A second unbind throws IllegalStateException, because the first call sets
 * target to null.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class GoodsImgsListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public GoodsImgsListAdapter.ChildViewHolder target;

  public GoodsImgsListAdapter$ChildViewHolder_ViewBinding(GoodsImgsListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsImgsListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
  }
}
