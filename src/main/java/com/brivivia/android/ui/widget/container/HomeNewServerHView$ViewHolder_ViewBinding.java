/*
 * Connects each view field of a new-server card holder to the child view with the matching id
 * inside one inflated card, and drops those references again on unbind. The constructor uses
 * ButterKnife's required lookup, which throws when an id is absent or the view has another type,
 * so the card layout must contain all eight ids. unbind must run at most once: the first call
 * clears the target, and a second call finds it null and throws.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AffairsNotifyButton;

public class HomeNewServerHView$ViewHolder_ViewBinding implements Unbinder {
    public HomeNewServerHView.ViewHolder target;

    public HomeNewServerHView$ViewHolder_ViewBinding(HomeNewServerHView.ViewHolder target, View source) {
        this.target = target;

        // The quoted field name is used only to label the error raised when this view cannot be
        // found.
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.view_card, "field 'mCardView'", CardView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'mTvServer'", TextView.class);
        target.mAffairsNotifyButton = Utils.findRequiredViewAsType(source, R.id.btn_affairs_notify, "field 'mAffairsNotifyButton'", AffairsNotifyButton.class);
    }

    @Override
    public void unbind() {
        HomeNewServerHView.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the fields, which is what makes a second unbind fail at
            // once instead of clearing fields again.
            this.target = null;

            viewHolder.mCardView = null;
            viewHolder.mIvIcon = null;
            viewHolder.mTvWelfareTips = null;
            viewHolder.mTvGameName = null;
            viewHolder.mTvClass = null;
            viewHolder.mTvTime = null;
            viewHolder.mTvServer = null;
            viewHolder.mAffairsNotifyButton = null;
        }
    }
}
