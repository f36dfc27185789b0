/*
 * Binds the five views of a sign-in day cell into SignDayListAdapter.ChildViewHolder: the root
 * layout, the date, state and points texts, and an icon. The constructor resolves each one by id
 * from the inflated cell. unbind nulls all five and may run only once, throwing on a repeat.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SignDayListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public SignDayListAdapter.ChildViewHolder target;

  public SignDayListAdapter$ChildViewHolder_ViewBinding(
      SignDayListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // The root is kept as a plain View because the adapter only resizes it through its layout
    // params.
    target.mLayoutRootView = Utils.findRequiredView(source, R.id.layout_rootview, "field 'mLayoutRootView'");
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvIntegrals = Utils.findRequiredViewAsType(source, R.id.tv_integrals, "field 'mTvIntegrals'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignDayListAdapter.ChildViewHolder target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");;
    this.target = null;

    target.mLayoutRootView = null;
    target.mTvDate = null;
    target.mTvState = null;
    target.mTvIntegrals = null;
    target.mIvIcon = null;
  }
}
