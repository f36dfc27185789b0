/*
 * Binds the five views of a TrialTaskListAdapter.ChildViewHolder and clears them again.
 * ButterKnife.bind in the holder's constructor finds this class by name. The constructor stores
 * each view found under source in its holder field, and unbind nulls them once.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class TrialTaskListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  public TrialTaskListAdapter.ChildViewHolder holder;

  public TrialTaskListAdapter$ChildViewHolder_ViewBinding(TrialTaskListAdapter.ChildViewHolder holder,
      View source) {
    this.holder = holder;

    holder.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    holder.mTvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    holder.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // The id is tv_end_time while the field is mTvEndtime, and the quoted name in any error
    // message is the field's. Each lookup throws IllegalStateException when its id is missing or
    // the view has another type.
    holder.mTvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndtime'", TextView.class);
  }

  @Override
  public void unbind() {
    TrialTaskListAdapter.ChildViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mIvIcon = null;
    holder.mTvOperate = null;
    holder.mTvTitle = null;
    holder.mTvDesc = null;
    holder.mTvEndtime = null;
  }
}
