/*
 * Fills and clears the five view fields of HomeHeadRecGameHView's game cell holder.
 * ButterKnife.bind in the holder's constructor locates this class by the holder's binary name plus
 * "_ViewBinding". unbind nulls the fields, so the holder no longer references the layout's views.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;

public class HomeHeadRecGameHView$ViewHolder_ViewBinding implements Unbinder {
  public HomeHeadRecGameHView.ViewHolder target;

  public HomeHeadRecGameHView$ViewHolder_ViewBinding(HomeHeadRecGameHView.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, with the quoted field name in the
    // message.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
  }

  @Override
  public void unbind() {
    HomeHeadRecGameHView.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvWelfareTips = null;
    target.mTvClass = null;
    target.mTvGameName = null;
    target.mBtnMagic = null;
  }
}
