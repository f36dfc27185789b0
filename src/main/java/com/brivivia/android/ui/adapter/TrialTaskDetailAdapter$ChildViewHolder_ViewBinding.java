/*
 * Binds the four text views of a TrialTaskDetailAdapter.ChildViewHolder and clears them again.
 * ButterKnife.bind in the holder's constructor finds this class by name and runs the constructor,
 * which stores each view found under source in its holder field. unbind nulls them once and throws
 * if called again.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class TrialTaskDetailAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public TrialTaskDetailAdapter.ChildViewHolder holder;

  public TrialTaskDetailAdapter$ChildViewHolder_ViewBinding(TrialTaskDetailAdapter.ChildViewHolder holder,
      View source) {
    this.holder = holder;

    // Throws IllegalStateException naming the field when tv_operate is absent or is not a
    // TextView. The other three lookups work the same way.
    holder.mTvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    holder.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    holder.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    TrialTaskDetailAdapter.ChildViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mTvOperate = null;
    holder.mTvTitle = null;
    holder.mTvDesc = null;
    holder.mTvProgress = null;
  }
}
