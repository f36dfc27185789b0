/*
 * Binds the five view fields of a game-list row holder to views under the row's root, and clears
 * them in unbind. The constructor looks up each field by id and casts it to its type, throwing if
 * a view is absent. unbind nulls the target and the fields, and throws if it is called a second
 * time.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;

public class MyGamesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyGamesListAdapter.ViewHolder target;

  public MyGamesListAdapter$ViewHolder_ViewBinding(MyGamesListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvClassty = Utils.findRequiredViewAsType(source, R.id.tv_classty, "field 'mTvClassty'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    // The button must be a MagicButton, since the adapter calls refreshState on it.
    target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
  }

  @Override
  public void unbind() {
    MyGamesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvGameName = null;
    target.mTvClassty = null;
    target.mTvFileSize = null;
    target.mBtnMagic = null;
  }
}
