/*
 * Binds GetScoreByBindPhoneActivity's two ImageViews and one plain View from a root view into its
 * fields, and nulls them again on unbind, which may run only once per binder.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class GetScoreByBindPhoneActivity_ViewBinding implements Unbinder {
  public GetScoreByBindPhoneActivity target;

  public GetScoreByBindPhoneActivity_ViewBinding(GetScoreByBindPhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or, for the typed
    // lookups, when the view is of another class.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mViewTurn = Utils.findRequiredView(source, R.id.view_turn, "field 'mViewTurn'");
  }

  @Override
  public void unbind() {
    GetScoreByBindPhoneActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvBg = null;
    target.mIvClose = null;
    target.mViewTurn = null;
  }
}
