/*
 * Wires the views of one treasure-entrance row into its holder's public fields, and clears them on
 * unbind. Every lookup is required, so a missing id or a wrong view type fails during holder
 * creation. unbind nulls the target first, then the six fields.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

public class SeizeTreasureEntranceListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public SeizeTreasureEntranceListAdapter.ChildViewHolder target;

  public SeizeTreasureEntranceListAdapter$ChildViewHolder_ViewBinding(
      SeizeTreasureEntranceListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mProgress'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mBtStart = Utils.findRequiredViewAsType(source, R.id.bt_start, "field 'mBtStart'", AlphaButton.class);
  }

  @Override
  public void unbind() {
    SeizeTreasureEntranceListAdapter.ChildViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so the binder can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvIntro = null;
    target.mProgress = null;
    target.mProgressBar = null;
    target.mBtStart = null;
  }
}
