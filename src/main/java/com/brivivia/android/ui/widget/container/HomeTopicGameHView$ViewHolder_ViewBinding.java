/*
 * Finds the image, icon, app name, welfare tip and MagicButton views of
 * HomeTopicGameHView.ViewHolder by id and assigns them to the holder. It nulls them on unbind.
 * ButterKnife.bind in the holder's constructor reaches this class through its name, and unbind may
 * run only once per binding object.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public class HomeTopicGameHView$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder filled by the constructor. It is set to null by unbind, which lets a second unbind
     * call be detected.
     */
    public HomeTopicGameHView.ViewHolder target;

    public HomeTopicGameHView$ViewHolder_ViewBinding(HomeTopicGameHView.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when source has no view of that id and
        // type. Both images must be RoundedImageView and the name a MarqueeTextView.
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", RoundedImageView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", RoundedImageView.class);
        target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", MarqueeTextView.class);
        target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
        target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    }

    @Override
    public void unbind() {
        HomeTopicGameHView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so calling unbind again fails at the check above.
        this.target = null;

        target.mIvImage = null;
        target.mIvIcon = null;
        target.mTvAppName = null;
        target.mTvWelfareTips = null;
        target.mBtnMagic = null;
    }
}
