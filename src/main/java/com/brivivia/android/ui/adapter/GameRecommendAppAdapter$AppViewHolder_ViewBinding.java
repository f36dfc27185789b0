/*
 * Fills the recommended-app holder's icon, name and score fields from its row view. unbind nulls
 * them again and throws IllegalStateException if it runs twice.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

/**
 * GameRecommendAppAdapter.AppViewHolder
 */
public class GameRecommendAppAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public GameRecommendAppAdapter.AppViewHolder target;

  public GameRecommendAppAdapter$AppViewHolder_ViewBinding(GameRecommendAppAdapter.AppViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name when the id is absent or the view type
    // differs.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    GameRecommendAppAdapter.AppViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvScore = null;
  }
}
