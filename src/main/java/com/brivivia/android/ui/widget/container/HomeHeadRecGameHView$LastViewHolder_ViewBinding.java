/*
 * Fills and clears the two view fields of the trailing cell holder in HomeHeadRecGameHView.
 * ButterKnife.bind in the LastViewHolder constructor finds this class by its binary name and runs
 * the constructor. unbind nulls both fields and throws if it is called again.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class HomeHeadRecGameHView$LastViewHolder_ViewBinding implements Unbinder {
  public HomeHeadRecGameHView.LastViewHolder target;

  public HomeHeadRecGameHView$LastViewHolder_ViewBinding(
      HomeHeadRecGameHView.LastViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type.
    target.mTvGoto = Utils.findRequiredViewAsType(source, R.id.tv_goto, "field 'mTvGoto'", TextView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeHeadRecGameHView.LastViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGoto = null;
    target.mLayoutContent = null;
  }
}
