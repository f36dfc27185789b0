/*
 * Connects GameRecommendGiftCodeDialog's close text and code list to the views with matching ids
 * in its layout. unbind sets both fields back to null, and a second call throws
 * IllegalStateException.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class GameRecommendGiftCodeDialog_ViewBinding implements Unbinder {
  public GameRecommendGiftCodeDialog target;

  public GameRecommendGiftCodeDialog_ViewBinding(GameRecommendGiftCodeDialog target,
      View source) {
    this.target = target;

    // Fails with an exception if the id is missing or the view has a different class.
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
    target.mRvGiftCode = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'mRvGiftCode'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameRecommendGiftCodeDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvClose = null;
    target.mRvGiftCode = null;
  }
}
