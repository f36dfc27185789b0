/*
 * Fills the four view fields of HomeH5RecommendChildListAdapter$ViewHolder from a source view and
 * clears them again. Each lookup uses findRequiredViewAsType, so a missing id or a view of another
 * class makes the constructor fail. unbind may run only once: it nulls target first, and a second
 * call throws IllegalStateException.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class HomeH5RecommendChildListAdapter$ViewHolder_ViewBinding implements Unbinder {
        public HomeH5RecommendChildListAdapter$ViewHolder target;

        public HomeH5RecommendChildListAdapter$ViewHolder_ViewBinding(HomeH5RecommendChildListAdapter$ViewHolder target, View source) {
            this.target = target;

            target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
            target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
            target.mTvStartToPlay = Utils.findRequiredViewAsType(source, R.id.tv_start_to_play, "field 'mTvStartToPlay'", TextView.class);
            target.mLlRootview = Utils.findRequiredViewAsType(source, R.id.ll_rootview, "field 'mLlRootview'", RelativeLayout.class);
        }

        @Override
        public void unbind() {
            HomeH5RecommendChildListAdapter$ViewHolder target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Cleared before the fields, so any later unbind is rejected even though the holder
            // itself still exists.
            this.target = null;

            target.mIvIcon = null;
            target.mTvGameName = null;
            target.mTvStartToPlay = null;
            target.mLlRootview = null;
        }
    }
