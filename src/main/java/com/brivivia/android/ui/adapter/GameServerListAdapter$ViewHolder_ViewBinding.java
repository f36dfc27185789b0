/*
 * Binds the two extra views of GameServerListAdapter.ViewHolder on top of those that the common
 * holder's binding assigns. The superclass constructor runs first. unbind clears this class's
 * fields before delegating to super.unbind, and throws IllegalStateException if called twice.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class GameServerListAdapter$ViewHolder_ViewBinding extends AppListCommonPartAdapter$CommonViewHolder_ViewBinding {
  public GameServerListAdapter.ViewHolder target;

  public GameServerListAdapter$ViewHolder_ViewBinding(GameServerListAdapter.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mViewDividerTop = Utils.findRequiredView(source, R.id.view_divider_top, "field 'mViewDividerTop'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GameServerListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewDividerTop = null;
    target.mTvTitle = null;

    super.unbind();
  }
}
