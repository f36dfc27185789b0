/*
 * Shows a feed of game videos. Each row plays the item's media source on auto-replay, starts a
 * DanMuView, and offers praise, comment and share buttons above a strip describing the game.
 * onBindViewHolder fills the video and action parts, then bindAppInfo fills the game strip and the
 * big button. The four clickable views share buttonClickListener, which reads the AppInfo back
 * from the clicked view's tag. The praise button also carries its holder, so an async praise
 * result can update that row if it still shows the same item.
 */
package com.brivivia.android.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui.dialog.VideoCommentDialog;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.danmuku.DanMuView;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import app.model.ImageInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import app.sdk.ui.helper.AsyncLoader;

import app.home.AppDetailLauncher;

import app.util.AppUtils;

import api.VideoApi;

import app.base.ui.BaseListAdapter;

import app.AppManager;

import app.ui.dialog.ShareDialog;

import app.util2.BroadcastUtils;
import app.util2.ToastUtil;

/**
 * 视频列表Adapter
 */
public class VideoListAdapter extends BaseListAdapter<AppInfo, VideoListAdapter.ViewHolder> {

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo item = getItem(position);

        // Only the media source is copied into a fresh ImageInfo for the player, and the bottom
        // layout is hidden.
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setMediaSource(item.getMediaSource());
        holder.mViewVideo.setImageInfo(imageInfo);
        holder.mViewVideo.setBottomLayoutVisibility(false);
        holder.mViewVideo.setAutoReplay(true);

        // The praise button carries two tags: the holder under R.id.common_item_id and the item as
        // its default tag. The praise callback compares the default tag to check that the row
        // still shows that item.
        holder.mIvPraise.setTag(R.id.common_item_id, holder);
        holder.mIvPraise.setTag(item);
        holder.mIvComment.setTag(item);
        holder.mIvShare.setTag(item);
        holder.mLayoutAppInfo.setTag(item);
        // Tags and listeners are set again on every bind because holders are recycled between
        // items.
        holder.mIvPraise.setOnClickListener(buttonClickListener);
        holder.mIvComment.setOnClickListener(buttonClickListener);
        holder.mIvShare.setOnClickListener(buttonClickListener);
        holder.mLayoutAppInfo.setOnClickListener(buttonClickListener);

        holder.mTvCommentNum.setText(String.valueOf(item.getCommentNum()));
        holder.mTvPraiseNum.setText(String.valueOf(item.getLikeNum()));
        // isLike 1 shows the praised icon and any other value shows the plain one, matching the
        // check in the praise callback.
        holder.mIvPraise.setImageResource(item.getIsLike() == 1 ? R.drawable.app_ic_video_praised : R.drawable.app_ic_video_praise);
        holder.mViewDanmu.start();

        bindAppInfo(holder, item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_game_video, parent, false));
    }

    /**
     * Returns at once if either argument is null, so nothing in the game strip changes.
     */
    public final void bindAppInfo(ViewHolder holder, final AppInfo appInfo) {
        if (holder == null || appInfo == null) {
            return;
        }

        // Loads the icon through the application context, with a default icon shown until the
        // image is ready.
        Glide.with(BaseApplication.getAppContext())
                .load(appInfo.getIcon())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.mIvAppIcon);

        // The score row shows only when star info exists.
        if (appInfo.getStarInfo() != null) {
            holder.mLayoutScore.setVisibility(View.VISIBLE);
            holder.mTvScore.setText(appInfo.getStarInfo().getAScore());
        } else {
            holder.mLayoutScore.setVisibility(View.GONE);
        }

        holder.mTvGameName.setText(appInfo.getAppName());
        holder.mTagInfosLayout.setVisibility(View.GONE);
        // The class label hides when getMargeName is null or empty. The file size hides below 1
        // byte, so a size of 0 or less is not shown.
        holder.mTvClass.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
        holder.mTvClass.setText(appInfo.getMargeName());
        holder.mTvFileSize.setVisibility(appInfo.getPackageBytes() < 1 ? View.GONE : View.VISIBLE);
        holder.mTvFileSize.setText(AppUtils.formatFileSize(appInfo.getPackageBytes()));
        // Tag colors are set before setTags runs with the item's ratio tips.
        holder.mTagsLayout.setBackgroundColor(holder.mTagsLayout.getResources().getColor(R.color.ppx_text_light));
        holder.mTagsLayout.setTextColor(holder.mTagsLayout.getResources().getColor(R.color.ppx_text_white));
        holder.mTagsLayout.setTags(appInfo.getRatioTip());

        // Converts this AppInfo into an app.model.AppInfo through a Gson JSON round trip and
        // stores it as the button's tag before refreshState runs.
        holder.mBigMagicBtn.setTag(app.model.AppInfo.parse(new Gson().toJson(appInfo)));
        holder.mBigMagicBtn.refreshState();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_video)
        public VideoPlayerView mViewVideo;
        @BindView(R.id.view_danmu)
        public DanMuView mViewDanmu;
        @BindView(R.id.big_magic_btn)
        public BigMagicButton mBigMagicBtn;
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        @BindView(R.id.tv_score)
        public TextView mTvScore;
        @BindView(R.id.layout_score)
        public LinearLayout mLayoutScore;
        @BindView(R.id.layout_icon)
        public FrameLayout mLayoutIcon;
        @BindView(R.id.taginfos_layout)
        public TagInfosLayout mTagInfosLayout;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.layout_game_name)
        public LinearLayout mLayoutGameName;
        @BindView(R.id.tv_class)
        public TextView mTvClass;
        @BindView(R.id.tv_file_size)
        public TextView mTvFileSize;
        @BindView(R.id.tags_layout)
        public TagsLayout mTagsLayout;
        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;
        @BindView(R.id.layout_app_info)
        public AlphaRelativeLayout mLayoutAppInfo;
        @BindView(R.id.iv_praise)
        public AlphaImageView mIvPraise;
        @BindView(R.id.tv_praise_num)
        public TextView mTvPraiseNum;
        @BindView(R.id.iv_comment)
        public AlphaImageView mIvComment;
        @BindView(R.id.tv_comment_num)
        public TextView mTvCommentNum;
        @BindView(R.id.iv_share)
        public AlphaImageView mIvShare;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One listener serves the four clickable views and picks the action by view id.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // The default tag is the AppInfo from onBindViewHolder, and every case does nothing
            // when it is null.
            final AppInfo appInfo = (AppInfo) view.getTag();
            // The top activity hosts the comment and share dialogs, and the comment case casts it
            // to FragmentActivity.
            Activity activity = AppManager.getInstance().getTopActivity();
            switch (view.getId()) {
                case R.id.layout_app_info:
                    if (appInfo != null) {
                        AppDetailLauncher.openAppDetail(appInfo.getAppId(), appInfo.getAppName());
                    }
                    break;
                case R.id.iv_praise:
                    if (appInfo != null) {
                        // The direction is fixed at tap time: isLike 0 sends a praise, and any
                        // other value sends an unpraise.
                        final boolean isPraise = appInfo.getIsLike() == 0;
                        AsyncLoader.execute(new AsyncLoader.AsyncLoaderTask<VideoApi.PraiseResult>() {
                            @Override
                            public VideoApi.PraiseResult doInBackground() {
                                // praiseVideo is called from doInBackground, and its result is
                                // handed to onResult.
                                return VideoApi.praiseVideo(appInfo.getAppId(), isPraise);
                            }
                        }, new AsyncLoader.AsyncLoaderCallback<VideoApi.PraiseResult>() {
                            @Override
                            public void onResult(VideoApi.PraiseResult data) {
                                if (data.isSuccess()) {
                                    appInfo.setIsLike(isPraise ? 1 : 0);
                                    // The count moves by one and is floored at 0. Unpraising with
                                    // likeNum 0 gives -1, which is stored as 0.
                                    int likeNum = isPraise ? appInfo.getLikeNum() + 1 : appInfo.getLikeNum() - 1;
                                    appInfo.setLikeNum(Math.max(0, likeNum));
                                    // The holder is read from the clicked praise button's keyed
                                    // tag, set during bind.
                                    ViewHolder holder = (ViewHolder) view.getTag(R.id.common_item_id);
                                    // When the holder has been recycled to another item, only the
                                    // AppInfo model is updated and the row is left alone.
                                    if (holder != null && holder.mIvPraise.getTag() == appInfo) {
                                        holder.mTvPraiseNum.setText(String.valueOf(appInfo.getLikeNum()));
                                        holder.mIvPraise.setImageResource(appInfo.getIsLike() == 1 ? R.drawable.app_ic_video_praised : R.drawable.app_ic_video_praise);
                                    }
                                    // The broadcast goes out on every successful praise or
                                    // unpraise, whether or not the row was redrawn.
                                    BroadcastUtils.send(new Intent(Actions.refreshPraisedGameVideo));
                                } else {
                                    // On failure the item and the row stay unchanged, and the
                                    // server message is shown.
                                    ToastUtil.show(data.getMessage());
                                }
                            }
                        });
                    }
                    break;
                case R.id.iv_comment:
                    if (appInfo != null) {
                        new VideoCommentDialog((FragmentActivity) activity, appInfo).show();
                    }
                    break;
                case R.id.iv_share:
                    // Share needs share data, which is converted to app.model.ShareInfo through a
                    // Gson round trip.
                    if (appInfo != null && appInfo.getShareData() != null) {
                        new ShareDialog(activity, app.model.ShareInfo.fromJson(new Gson().toJson(appInfo.getShareData()))).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
