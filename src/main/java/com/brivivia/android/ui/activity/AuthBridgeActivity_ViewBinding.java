/*
 * Binds AuthBridgeActivity's root layout field by id, throwing if it is missing or not a
 * LinearLayout. unbind clears the field and throws if called a second time.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class AuthBridgeActivity_ViewBinding implements Unbinder {
  public AuthBridgeActivity target;

  public AuthBridgeActivity_ViewBinding(AuthBridgeActivity target, View source) {
    this.target = target;

    target.mLayoutRootView = Utils.findRequiredViewAsType(source, R.id.layout_root_view, "field 'mLayoutRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuthBridgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRootView = null;
  }
}
