/*
 * Finds the banner layout and rounded banner image of HomeTopicBannerHView.ViewHolder by id and
 * assigns them to the holder. It clears both on unbind, which may run only once per binding
 * object.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public class HomeTopicBannerHView$ViewHolder_ViewBinding implements Unbinder {
    public HomeTopicBannerHView.ViewHolder target;

    public HomeTopicBannerHView$ViewHolder_ViewBinding(HomeTopicBannerHView.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when source lacks a view of that id and
        // type.
        target.mLayoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'mLayoutBanner'", AutoFitLayout.class);
        target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        HomeTopicBannerHView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind call fail at the check above.
        this.target = null;

        target.mLayoutBanner = null;
        target.mIvBanner = null;
    }
}
