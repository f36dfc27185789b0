/*
 * Connects a RecycleAltAdapter.ChildViewHolder to its inflated row: the constructor looks up the
 * icon, name and nested list views by id and stores them in the holder's fields, and unbind
 * releases them again.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class RecycleAltAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  public RecycleAltAdapter.ChildViewHolder target;

  public RecycleAltAdapter$ChildViewHolder_ViewBinding(RecycleAltAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout lacking one of these ids, or holding another view
    // type there, fails here rather than later on a null field.
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecycleAltAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAppIcon = null;
    target.mTvAppName = null;
    target.mRecyclerView = null;
  }
}
