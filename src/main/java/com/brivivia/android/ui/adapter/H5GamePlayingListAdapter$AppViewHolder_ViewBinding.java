/*
 * Connects an H5GamePlayingListAdapter.AppViewHolder to the icon, the name label and the
 * MagicButton in its item layout, looking up each one as a required view of the expected type.
 * unbind nulls the three fields and the stored target. Calling it again finds no target and throws
 * IllegalStateException.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;

public class H5GamePlayingListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  public H5GamePlayingListAdapter.AppViewHolder target;

  public H5GamePlayingListAdapter$AppViewHolder_ViewBinding(H5GamePlayingListAdapter.AppViewHolder target, View source) {
    this.target = target;

    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvStartToPlay = Utils.findRequiredViewAsType(source, R.id.tv_start_to_play, "field 'mTvStartToPlay'", MagicButton.class);
  }

  @Override
  public void unbind() {
    H5GamePlayingListAdapter.AppViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAppIcon = null;
    target.mTvGameName = null;
    target.mTvStartToPlay = null;
  }
}
