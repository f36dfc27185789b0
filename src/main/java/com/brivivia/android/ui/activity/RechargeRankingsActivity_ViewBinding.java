/*
 * Binds the recharge ranking page's VIP grade text and show-name button into
 * RechargeRankingsActivity, and routes debounced button clicks to its onClick. unbind clears both
 * fields and the listener.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class RechargeRankingsActivity_ViewBinding implements Unbinder {
  public RechargeRankingsActivity activity;

  public View showNameView;

  public RechargeRankingsActivity_ViewBinding(final RechargeRankingsActivity activity,
      View source) {
    this.activity = activity;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type.
    activity.mTvTxtVipGrade = Utils.findRequiredViewAsType(source, R.id.tv_txt_vip_grade, "field 'mTvTxtVipGrade'", TextView.class);
    // One lookup serves both the field and the click handler, and the same view is kept in
    // showNameView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_show_name, "field 'mBtnShowName' and method 'onClick'");
    activity.mBtnShowName = Utils.castView(view, R.id.btn_show_name, "field 'mBtnShowName'", Button.class);
    showNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeRankingsActivity target = this.activity;
    // Unbinding twice throws, because the first call clears activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mTvTxtVipGrade = null;
    target.mBtnShowName = null;

    showNameView.setOnClickListener(null);
    showNameView = null;
  }
}
