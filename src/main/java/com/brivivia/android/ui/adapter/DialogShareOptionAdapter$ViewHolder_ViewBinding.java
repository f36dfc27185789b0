/*
 * Binds the three views of a DialogShareOptionAdapter.ViewHolder. The constructor finds the icon,
 * the name and the root LinearLayout by id and casts them. unbind() nulls them once, and throws
 * IllegalStateException on a second call.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class DialogShareOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DialogShareOptionAdapter.ViewHolder target;

  public DialogShareOptionAdapter$ViewHolder_ViewBinding(
      DialogShareOptionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // A view at ll_rootview of any other type makes this lookup throw, so the layout root must
    // stay a LinearLayout.
    target.mLlRootview = Utils.findRequiredViewAsType(source, R.id.ll_rootview, "field 'mLlRootview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogShareOptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mLlRootview = null;
  }
}
