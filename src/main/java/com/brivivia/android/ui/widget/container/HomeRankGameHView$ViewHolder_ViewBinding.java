/*
 * Finds the five row views of HomeRankGameHView.ViewHolder by resource id and stores them in the
 * holder's fields, then clears them again on unbind. ButterKnife.bind in the holder's constructor
 * reaches this class through its name and runs the constructor. Unbind may run only once per
 * binding object.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;

public class HomeRankGameHView$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this object filled. unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    public HomeRankGameHView.ViewHolder target;

    public HomeRankGameHView$ViewHolder_ViewBinding(HomeRankGameHView.ViewHolder target, View source) {
        this.target = target;

        // Each lookup must find a view of this id and type inside source. Otherwise Utils throws
        // an exception naming the quoted field.
        target.mIvFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'mIvFrame'", ImageView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    }

    @Override
    public void unbind() {
        HomeRankGameHView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails at the check above
        // instead of clearing twice.
        this.target = null;

        target.mIvFrame = null;
        target.mIvIcon = null;
        target.mTvClass = null;
        target.mTvGameName = null;
        target.mBtnMagic = null;
    }
}
