/*
 * Finds the pay-result screen's six text views and two buttons inside the given root view and
 * stores them in the activity's fields. Clicks on both buttons go to the activity's single
 * onClick. The two button views are also kept here so unbind can detach their listeners, and
 * unbind nulls every field the constructor filled.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TreasurePayResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings were already
   * released.
   */
  public TreasurePayResultActivity target;

  /**
   * Kept only so unbind can remove the listener after the activity's own field has been nulled.
   */
  public View completeButtonView;

  public View checkHistoryButtonView;

  public TreasurePayResultActivity_ViewBinding(TreasurePayResultActivity target, View source) {
    this.target = target;

    target.mTvProductOpenNum = Utils.findRequiredViewAsType(source,R.id.tv_product_open_num, "field 'mTvProductOpenNum'", TextView.class);
    target.mTvProductId = Utils.findRequiredViewAsType(source,R.id.tv_product_id, "field 'mTvProductId'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source,R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvBuyNum = Utils.findRequiredViewAsType(source,R.id.tv_buy_num, "field 'mTvBuyNum'", TextView.class);
    target.mTvTreasureCodeNums = Utils.findRequiredViewAsType(source,R.id.tv_treasure_code_nums, "field 'mTvTreasureCodeNums'", TextView.class);
    target.mTvIntegration = Utils.findRequiredViewAsType(source,R.id.tv_integration, "field 'mTvIntegration'", TextView.class);
    // One lookup feeds both the button field and its click listener; castView then fails if the
    // view is not an AlphaButton.
    View view = Utils.findRequiredView(source,R.id.bt_complete, "field 'mBtComplete' and method 'onClick'");
    target.mBtComplete = Utils.castView(view,R.id.bt_complete, "field 'mBtComplete'", AlphaButton.class);
    completeButtonView = view;
    // The debouncing listener ignores clicks that follow another too closely, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source,R.id.bt_check_history, "field 'mBtCheckHistory' and method 'onClick'");
    target.mBtCheckHistory = Utils.castView(view,R.id.bt_check_history, "field 'mBtCheckHistory'", AlphaButton.class);
    checkHistoryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    TreasurePayResultActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProductOpenNum = null;
    target.mTvProductId = null;
    target.mTvDate = null;
    target.mTvBuyNum = null;
    target.mTvTreasureCodeNums = null;
    target.mTvIntegration = null;
    target.mBtComplete = null;
    target.mBtCheckHistory = null;

    // Clearing the listener drops the view's reference to the activity held through the anonymous
    // listener.
    completeButtonView.setOnClickListener(null);
    completeButtonView = null;
    checkHistoryButtonView.setOnClickListener(null);
    checkHistoryButtonView = null;
  }
}
