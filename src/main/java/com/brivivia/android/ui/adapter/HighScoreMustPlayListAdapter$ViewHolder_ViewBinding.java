/*
 * Wires the views of one high-score list row into the public fields of its view holder, and later
 * clears them again. The constructor stores the holder and resolves each field from the inflated
 * row by resource id. Required lookups fail with an exception when the id is missing or the view
 * has the wrong type, while optional lookups leave the field null. unbind can then run once,
 * nulling those same fields so the holder no longer keeps the row's views reachable.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.PercentMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;

import butterknife.internal.Utils;

public class HighScoreMustPlayListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public HighScoreMustPlayListAdapter.ViewHolder target;

    /**
     * Runs when the holder binds itself to its row, before the adapter sets any click listener or
     * binds any data. Every field the adapter touches must therefore be set by the time this
     * returns.
     */
    public HighScoreMustPlayListAdapter$ViewHolder_ViewBinding(HighScoreMustPlayListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        // Optional lookup: yields null instead of throwing when the inflated layout has no view
        // with this id. The divider and the show-more layout are looked up the same way.
        target.mLayoutScore = Utils.findOptionalViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", View.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mTvPlayerNumber = Utils.findRequiredViewAsType(source, R.id.tv_player_number, "field 'mTvPlayerNumber'", TextView.class);
        target.mViewDivider = Utils.findOptionalViewAsType(source, R.id.view_divider, "field 'mViewDivider'", View.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", PercentMagicButton.class);
        target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
        target.mViewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'mViewVideo'", VideoPlayerView.class);
        target.mImgVideoPoster = Utils.findRequiredViewAsType(source, R.id.img_video_img, "field 'mImgVideoPoster'", ImageView.class);
        target.mBtnWelfare = Utils.findRequiredViewAsType(source, R.id.btn_welfare, "field 'mBtnWelfare'", Button.class);
        target.mBtnGameFeatures = Utils.findRequiredViewAsType(source, R.id.btn_game_features, "field 'mBtnGameFeatures'", Button.class);
        target.mBtnPlayerRecommend = Utils.findRequiredViewAsType(source, R.id.btn_player_recommend, "field 'mBtnPlayerRecommend'", Button.class);
        target.mTvGameDesc = Utils.findRequiredViewAsType(source, R.id.tv_game_desc, "field 'mTvGameDesc'", TextView.class);
        target.mLayoutShowMore = Utils.findOptionalViewAsType(source, R.id.layout_show_more, "field 'mLayoutShowMore'", View.class);
    }

    @Override
    public void unbind() {
        HighScoreMustPlayListAdapter.ViewHolder target = this.target;
        // Because target is cleared just below, a second call lands here and throws, which makes
        // each binder good for exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAppIcon = null;
        target.mLayoutScore = null;
        target.mTvScore = null;
        target.mTvGameName = null;
        target.mTvPlayerNumber = null;
        target.mViewDivider = null;
        target.mTvFileSize = null;
        target.mBtnMagic = null;
        target.mTagsLayout = null;
        target.mViewVideo = null;
        target.mImgVideoPoster = null;
        target.mBtnWelfare = null;
        target.mBtnGameFeatures = null;
        target.mBtnPlayerRecommend = null;
        target.mTvGameDesc = null;
        target.mLayoutShowMore = null;
    }
}
