/*
 * Binds the web screen's progress bar and web view into the activity when constructed, and clears
 * both in unbind so the activity stops holding them.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * The views of the web page screen: its progress bar and web view.
 */
public class AppGameWebActivity_ViewBinding implements Unbinder {
  public AppGameWebActivity target;

  public AppGameWebActivity_ViewBinding(AppGameWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, and names the field
    // in its message.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    AppGameWebActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mWebView = null;
  }
}
