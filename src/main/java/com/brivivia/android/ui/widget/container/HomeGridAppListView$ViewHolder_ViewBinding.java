/*
 * Fills and clears the four view fields of HomeGridAppListView's row holder. ButterKnife.bind in
 * the holder's constructor finds this class by the holder's binary name plus "_ViewBinding" and
 * runs the constructor. unbind nulls the fields and refuses a second call by checking the cleared
 * target.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class HomeGridAppListView$ViewHolder_ViewBinding implements Unbinder {
  public HomeGridAppListView.ViewHolder target;

  public HomeGridAppListView$ViewHolder_ViewBinding(HomeGridAppListView.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if an id is absent from the layout or the view's type does not match; the quoted text
    // names the field in that error.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeGridAppListView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvWelfareTips = null;
    target.mTvGameName = null;
    target.mTvInfo = null;
  }
}
