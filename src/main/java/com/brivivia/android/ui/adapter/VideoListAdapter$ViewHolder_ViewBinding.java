/*
 * Binds the twenty views of a game-video row holder by resource id. The constructor looks up each
 * one in the inflated row, casts it to the field's declared type and assigns it to the holder's
 * public fields. unbind clears the same twenty fields. ButterKnife's lookup throws when a required
 * id is missing or has the wrong type, so the layout and the holder must agree.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.danmuku.DanMuView;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

import butterknife.internal.Utils;

public class VideoListAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holds the populated holder until unbind, and becomes null afterward, which is how a repeated
     * unbind is caught.
     */
    public VideoListAdapter.ViewHolder target;

    public VideoListAdapter$ViewHolder_ViewBinding(VideoListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Lookups run in field order, so when one throws, the fields after it stay unassigned.
        target.mViewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'mViewVideo'", VideoPlayerView.class);
        target.mViewDanmu = Utils.findRequiredViewAsType(source, R.id.view_danmu, "field 'mViewDanmu'", DanMuView.class);
        target.mBigMagicBtn = Utils.findRequiredViewAsType(source, R.id.big_magic_btn, "field 'mBigMagicBtn'", BigMagicButton.class);
        target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
        target.mLayoutIcon = Utils.findRequiredViewAsType(source, R.id.layout_icon, "field 'mLayoutIcon'", FrameLayout.class);
        target.mTagInfosLayout = Utils.findRequiredViewAsType(source, R.id.taginfos_layout, "field 'mTagInfosLayout'", TagInfosLayout.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mLayoutGameName = Utils.findRequiredViewAsType(source, R.id.layout_game_name, "field 'mLayoutGameName'", LinearLayout.class);
        target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
        target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
        target.mLayoutAppInfo = Utils.findRequiredViewAsType(source, R.id.layout_app_info, "field 'mLayoutAppInfo'", AlphaRelativeLayout.class);
        target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'", AlphaImageView.class);
        target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
        target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", AlphaImageView.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", AlphaImageView.class);
    }

    @Override
    public void unbind() {
        VideoListAdapter.ViewHolder target = this.target;
        // A second call finds target null and throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the holder's references to the row's views.
        target.mViewVideo = null;
        target.mViewDanmu = null;
        target.mBigMagicBtn = null;
        target.mIvAppIcon = null;
        target.mTvScore = null;
        target.mLayoutScore = null;
        target.mLayoutIcon = null;
        target.mTagInfosLayout = null;
        target.mTvGameName = null;
        target.mLayoutGameName = null;
        target.mTvClass = null;
        target.mTvFileSize = null;
        target.mTagsLayout = null;
        target.mTvWelfareTips = null;
        target.mLayoutAppInfo = null;
        target.mIvPraise = null;
        target.mTvPraiseNum = null;
        target.mIvComment = null;
        target.mTvCommentNum = null;
        target.mIvShare = null;
    }
}
