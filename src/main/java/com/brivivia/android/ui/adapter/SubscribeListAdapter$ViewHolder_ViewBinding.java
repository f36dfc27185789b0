/*
 * Extends the common-part binding for SubscribeListAdapter.ViewHolder: the parent constructor
 * binds the shared views first, and this class adds the top divider and title. unbind clears its
 * own two fields, then calls super.unbind() so the parent's fields are released as well. A
 * repeated call throws before it reaches super.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SubscribeListAdapter$ViewHolder_ViewBinding extends AppListCommonPartAdapter$CommonViewHolder_ViewBinding {
  public SubscribeListAdapter.ViewHolder target;

  public SubscribeListAdapter$ViewHolder_ViewBinding(SubscribeListAdapter.ViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.mViewDividerTop = Utils.findRequiredView(source, R.id.view_divider_top, "field 'mViewDividerTop'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscribeListAdapter.ViewHolder target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");;
    this.target = null;

    target.mViewDividerTop = null;
    target.mTvTitle = null;
    super.unbind();
  }
}
