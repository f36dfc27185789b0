/*
 * Connects the row holder of HomeCommonGameHView to the views of its inflated layout and later
 * releases them. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name plus "_ViewBinding" and calls the two-argument constructor, which fills the five
 * public view fields; unbind nulls those fields again.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;

public class HomeCommonGameHView$ViewHolder_ViewBinding implements Unbinder {
  public HomeCommonGameHView.ViewHolder target;

  public HomeCommonGameHView$ViewHolder_ViewBinding(HomeCommonGameHView.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source layout or the view has another type,
    // and the quoted field name goes into that error message.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
  }

  @Override
  public void unbind() {
    HomeCommonGameHView.ViewHolder target = this.target;
    // The target is cleared before the view fields, so a second call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvWelfareTips = null;
    target.mTvClass = null;
    target.mTvGameName = null;
    target.mBtnMagic = null;
  }
}
