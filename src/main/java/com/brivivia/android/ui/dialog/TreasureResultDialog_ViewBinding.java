/*
 * Assigns the result dialog's two image views and six text views from the source view. The close
 * text also gets a debouncing click listener that calls the dialog's onClick. unbind clears every
 * field and detaches that listener, and it throws if the bindings were already cleared.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TreasureResultDialog_ViewBinding implements Unbinder {
  public TreasureResultDialog target;

  /**
   * Kept so unbind can remove the close listener.
   */
  public View closeView;

  public TreasureResultDialog_ViewBinding(TreasureResultDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another view type.
    target.mIvDrawIcon = Utils.findRequiredViewAsType(source, R.id.iv_draw_icon, "field 'mIvDrawIcon'", ImageView.class);
    target.mTvDrawResult = Utils.findRequiredViewAsType(source, R.id.tv_draw_result, "field 'mTvDrawResult'", TextView.class);
    target.mTvDrawResultDesc = Utils.findRequiredViewAsType(source, R.id.tv_draw_result_desc, "field 'mTvDrawResultDesc'", TextView.class);
    target.mIvWinnerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_winner_avatar, "field 'mIvWinnerAvatar'", ImageView.class);
    target.mTvProductId = Utils.findRequiredViewAsType(source, R.id.tv_product_id, "field 'mTvProductId'", TextView.class);
    target.mTvWinner = Utils.findRequiredViewAsType(source, R.id.tv_winner, "field 'mTvWinner'", TextView.class);
    target.mTvWinningNumbers = Utils.findRequiredViewAsType(source, R.id.tv_winning_numbers, "field 'mTvWinningNumbers'", TextView.class);
    // The close text is both a field and a click source, and the message names both.
    View view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onClick'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    closeView = view;
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg0) {
        // onClick takes no view argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TreasureResultDialog target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDrawIcon = null;
    target.mTvDrawResult = null;
    target.mTvDrawResultDesc = null;
    target.mIvWinnerAvatar = null;
    target.mTvProductId = null;
    target.mTvWinner = null;
    target.mTvWinningNumbers = null;
    target.mTvClose = null;

    // Detaching the listener stops taps from reaching a dialog whose fields are now null.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
