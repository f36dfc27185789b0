/*
 * Assigns the gift holder's name and description text views from its row view, and nulls both on
 * unbind. The stored holder is cleared first, so another unbind throws IllegalStateException.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

/**
 * GameRecommendGiftAdapter.GiftViewHolder
 */
public class GameRecommendGiftAdapter$GiftViewHolder_ViewBinding implements Unbinder {
  public GameRecommendGiftAdapter.GiftViewHolder target;

  public GameRecommendGiftAdapter$GiftViewHolder_ViewBinding(GameRecommendGiftAdapter.GiftViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type stops binding with an error that names the quoted field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    GameRecommendGiftAdapter.GiftViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvName = null;
    target.mTvDesc = null;
  }
}
