/*
 * Assigns the WebView and ImageView of a TreasureLotteryRuleFragment from its layout and sets them
 * to null on unbind, which may run only once.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class TreasureLotteryRuleFragment_ViewBinding implements Unbinder {
    public TreasureLotteryRuleFragment target;

    public TreasureLotteryRuleFragment_ViewBinding(TreasureLotteryRuleFragment treasureLotteryRuleFragment, View view) {
        this.target = treasureLotteryRuleFragment;
        // Fails when view_webview is missing or is not a WebView; the same holds for iv_image and
        // ImageView.
        treasureLotteryRuleFragment.mWebView = Utils.findRequiredViewAsType(view, R.id.view_webview, "field 'mWebView'", WebView.class);
        treasureLotteryRuleFragment.mImageView = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'mImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        TreasureLotteryRuleFragment treasureLotteryRuleFragment = this.target;
        // A null target means the bindings were already cleared.
        if (treasureLotteryRuleFragment != null) {
            this.target = null;
            treasureLotteryRuleFragment.mWebView = null;
            treasureLotteryRuleFragment.mImageView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
