/*
 * Binds the fragment's two title-bar views by id when it is created and clears them again on
 * unbind.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

public class HomeMarketFragment_ViewBinding implements Unbinder {
    public HomeMarketFragment target;

    public HomeMarketFragment_ViewBinding(HomeMarketFragment target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a missing view or a wrong type fails here.
        target.mIvTitleService = Utils.findRequiredViewAsType(source, R.id.iv_title_service, "field 'mIvTitleService'", AlphaImageView.class);
        target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeMarketFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitleService = null;
        target.mTvTitlebarName = null;
    }
}
