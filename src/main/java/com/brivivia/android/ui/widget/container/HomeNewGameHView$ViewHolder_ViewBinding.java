/*
 * Fills and clears the eight view fields of HomeNewGameHView's row holder, including the CardView
 * whose margin the adapter adjusts. ButterKnife.bind in the holder's constructor finds this class
 * by the holder's binary name plus "_ViewBinding" and runs the two-argument constructor. unbind
 * later nulls every field.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;

public class HomeNewGameHView$ViewHolder_ViewBinding implements Unbinder {
  public HomeNewGameHView.ViewHolder target;

  public HomeNewGameHView$ViewHolder_ViewBinding(HomeNewGameHView.ViewHolder target, View source) {
    this.target = target;

    // Each call finds the view by id in source and checks its type, throwing with the quoted field
    // name if the id is absent or the type differs; this card must be a CardView.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.view_card, "field 'mCardView'", CardView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    target.mTvBookCount = Utils.findRequiredViewAsType(source, R.id.tv_book_count, "field 'mTvBookCount'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeNewGameHView.ViewHolder target = this.target;
    // Clearing the target first makes a repeated unbind fail here rather than null the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
    target.mIvIcon = null;
    target.mTvWelfareTips = null;
    target.mTvGameName = null;
    target.mTvClass = null;
    target.mTvTime = null;
    target.mBtnMagic = null;
    target.mTvBookCount = null;
  }
}
