/*
 * Connects LotteryActivity's annotated fields to views found in the given source view and routes
 * clicks on the rule icon to onViewClicked. The constructor fills every field at once; unbind
 * clears them and the click listener, and may run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.lottery.LotteryPanelView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public class LotteryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  public LotteryActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are nulled.
   */
  public View signRuleView;

  public LotteryActivity_ViewBinding(LotteryActivity target, View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
    target.mIvGradeCrown = Utils.findRequiredViewAsType(source, R.id.iv_grade_crown, "field 'mIvGradeCrown'", ImageView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mLotteryPanel = Utils.findRequiredViewAsType(source, R.id.lottery_panel, "field 'mLotteryPanel'", LotteryPanelView.class);
    View view;
    // Found as a plain View first so the same instance can be cast into the field and also receive
    // the listener; the description names both uses if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_sign_rule, "field 'mIvSignRule' and method 'onViewClicked'");
    target.mIvSignRule = Utils.castView(view, R.id.iv_sign_rule, "field 'mIvSignRule'", ImageView.class);
    signRuleView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    target.mLayoutScrollview = Utils.findRequiredViewAsType(source, R.id.layout_scrollview, "field 'mLayoutScrollview'", ScrollView.class);
    target.mTvLotteryRule = Utils.findRequiredViewAsType(source, R.id.tv_lottery_rule, "field 'mTvLotteryRule'", TextView.class);
  }

  @Override
  public void unbind() {
    LotteryActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mIvGradeCrown = null;
    target.mTvScore = null;
    target.mLotteryPanel = null;
    target.mIvSignRule = null;
    target.mLayoutScrollview = null;
    target.mTvLotteryRule = null;

    signRuleView.setOnClickListener(null);
    signRuleView = null;
  }
}
