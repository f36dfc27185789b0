/*
 * Binds TradeTipsViewDialog's checkbox, label and web view by id with ButterKnife and clears them
 * again in unbind; it attaches no listeners.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.InnerWebView;

public class TradeTipsViewDialog_ViewBinding implements Unbinder {

  public TradeTipsViewDialog target;

  public TradeTipsViewDialog_ViewBinding(TradeTipsViewDialog target, View source) {
    this.target = target;

    target.mChbIsRead = Utils.findRequiredViewAsType(source, R.id.chb_is_read, "field 'mChbIsRead'", CheckBox.class);
    target.mTvCheckTips = Utils.findRequiredViewAsType(source, R.id.tv_check_tips, "field 'mTvCheckTips'", TextView.class);
    target.mViewWebview = Utils.findRequiredViewAsType(source, R.id.view_webview, "field 'mViewWebview'", InnerWebView.class);
  }

  @Override
  public void unbind() {
    TradeTipsViewDialog target = this.target;
    // The first call clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChbIsRead = null;
    target.mTvCheckTips = null;
    target.mViewWebview = null;
  }
}
