/*
 * Assigns the gift-code holder's text view and copy button from its row view, and clears both on
 * unbind. The stored holder is nulled before the fields, so a repeated unbind throws
 * IllegalStateException.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

/**
 * GameRecommendGiftCodeAdapter.ThisViewHolder
 */
public class GameRecommendGiftCodeAdapter$ThisViewHolder_ViewBinding implements Unbinder {
  public GameRecommendGiftCodeAdapter.ThisViewHolder target;

  public GameRecommendGiftCodeAdapter$ThisViewHolder_ViewBinding(GameRecommendGiftCodeAdapter.ThisViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name if the id is absent or the view is not
    // the requested type.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mBtnCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'mBtnCopy'", Button.class);
  }

  @Override
  public void unbind() {
    GameRecommendGiftCodeAdapter.ThisViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvContent = null;
    target.mBtnCopy = null;
  }
}
