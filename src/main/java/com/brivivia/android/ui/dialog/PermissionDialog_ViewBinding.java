/*
 * Looks up the dialog's two text views in the source view and assigns them to its fields; unbind
 * clears them again.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.LinkTextView;

import butterknife.internal.Utils;

public class PermissionDialog_ViewBinding implements Unbinder {
  public PermissionDialog target;

  public PermissionDialog_ViewBinding(PermissionDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", LinkTextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
  }

  @Override
  public void unbind() {
    PermissionDialog target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvText = null;
  }
}
