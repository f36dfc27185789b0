/*
 * Binds the single web view field of IssueTipsDialog from the inflated layout by id, failing at
 * bind time if the view is missing or is not an InnerWebView. unbind clears that field and can run
 * only once; a second call throws IllegalStateException.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.InnerWebView;

public class IssueTipsDialog_ViewBinding implements Unbinder {

    public IssueTipsDialog target;

    public IssueTipsDialog_ViewBinding(IssueTipsDialog target, View source) {
        this.target = target;
        target.mViewWebview = Utils.findRequiredViewAsType(source, R.id.view_webview, "field 'mViewWebview'", InnerWebView.class);
    }

    @Override
    public void unbind() {
        IssueTipsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewWebview = null;
    }
}
