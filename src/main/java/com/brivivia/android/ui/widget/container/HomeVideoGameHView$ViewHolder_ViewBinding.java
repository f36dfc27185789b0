/*
 * Binds each view field of the video-game card holder to the child view with the matching id in
 * the inflated card, and clears those fields on unbind. The constructor fills all seven fields at
 * once. unbind nulls them and drops the target reference, so a second unbind throws.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;

public class HomeVideoGameHView$ViewHolder_ViewBinding implements Unbinder {
    public HomeVideoGameHView.ViewHolder target;

    public HomeVideoGameHView$ViewHolder_ViewBinding(HomeVideoGameHView.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different class, and
        // names the field in the message.
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.view_card, "field 'mCardView'", CardView.class);
        target.mViewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'mViewVideo'", VideoPlayerView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", MarqueeTextView.class);
        target.mTagInfosLayout = Utils.findRequiredViewAsType(source, R.id.taginfos_layout, "field 'mTagInfosLayout'", TagInfosLayout.class);
        target.mTvGameInfo = Utils.findRequiredViewAsType(source, R.id.tv_game_info, "field 'mTvGameInfo'", TextView.class);
        target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    }

    @Override
    public void unbind() {
        HomeVideoGameHView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are nulled, so any later unbind hits
        // the check above and throws IllegalStateException.
        this.target = null;

        target.mCardView = null;
        target.mViewVideo = null;
        target.mIvIcon = null;
        target.mTvGameName = null;
        target.mTagInfosLayout = null;
        target.mTvGameInfo = null;
        target.mBtnMagic = null;
    }
}
