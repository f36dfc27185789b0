/*
 * Connects a SearchRecommendAdapter.ViewHolder to its recommended-game cell: the constructor looks
 * up the icon, welfare tip, game name and root layout by id, and unbind nulls those fields and the
 * target.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SearchRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SearchRecommendAdapter.ViewHolder target;

  public SearchRecommendAdapter$ViewHolder_ViewBinding(SearchRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    // The root is looked up as a RelativeLayout, so the cell's layout must use that class at
    // ll_rootview.
    target.mLlRootview = Utils.findRequiredViewAsType(source, R.id.ll_rootview, "field 'mLlRootview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchRecommendAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvWelfareTips = null;
    target.mTvGameName = null;
    target.mLlRootview = null;
  }
}
