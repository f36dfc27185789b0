/*
 * Wires a GameDetailShortcupListAdapter.ViewHolder to the views in its item layout and later
 * releases them. The constructor looks up four required views in the source view and assigns them
 * to the holder's public fields. unbind clears those fields and works once only: a second call
 * finds target null and throws IllegalStateException.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public class GameDetailShortcupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null so that a repeated unbind can be detected.
   */
  public GameDetailShortcupListAdapter.ViewHolder target;

  public GameDetailShortcupListAdapter$ViewHolder_ViewBinding(GameDetailShortcupListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvShortcup = Utils.findRequiredViewAsType(source, R.id.iv_shortcup, "field 'mIvShortcup'", RoundedImageView.class);
    target.mViewPadding = Utils.findRequiredView(source, R.id.view_padding, "field 'mViewPadding'");
    target.mIvGifMark = Utils.findRequiredViewAsType(source, R.id.iv_gif_mark, "field 'mIvGifMark'", ImageView.class);
    target.mIvPlayerMark = Utils.findRequiredViewAsType(source, R.id.iv_play_mark, "field 'mIvPlayerMark'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameDetailShortcupListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShortcup = null;
    target.mViewPadding = null;
    target.mIvGifMark = null;
    target.mIvPlayerMark = null;
  }
}
