/*
 * Binds game entries to rows of a high-score list and lets each row switch its description text
 * among three tabs. onCreateViewHolder inflates the row and the ViewHolder binds its views.
 * onBindViewHolder fills the icon, name, score, player count, size, tags and video or poster,
 * resets the tabs to the welfare text and stores the item on the holder. The holder's onClick then
 * reads that stored item to swap the description.
 */
package com.brivivia.android.ui.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.GameDetailActivity;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.PercentMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.sdk.common.entity.AppInfo;
import app.model.ImageInfo;
import com.bumptech.glide.Glide;

import app.util.AppUtils;
import app.base.ui.BaseListAdapter;

import app.util2.NetworkUtils;
import app.util2.ToastUtil;

/**
 * 高分必玩列表适配器
 */
public class HighScoreMustPlayListAdapter extends BaseListAdapter<AppInfo, HighScoreMustPlayListAdapter.ViewHolder> {

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base adapter's bind runs first. The row is only filled once getItem returns a
        // non-null entry for this position.
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = getItem(position);
        if (appInfo == null) {
            return;
        }

        Glide.with(holder.mIvAppIcon.getContext())
                .load(appInfo.getIcon())
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.mIvAppIcon);

        // Concatenating with "" makes a null app name display as the text "null" instead of
        // passing null to setText.
        holder.mTvGameName.setText(appInfo.getAppName() + "");
        // Recycled holders keep old tags, so the magic button is retagged with this row's item on
        // every bind before refreshState is called.
        holder.mBtnMagic.setTag(appInfo);
        holder.mBtnMagic.refreshState();
        // The score block is shown only when star info exists and its score string is non-empty.
        // Otherwise the whole block is hidden, not just left blank.
        if (appInfo.getStarInfo() != null && !TextUtils.isEmpty(appInfo.getStarInfo().getAScore())) {
            holder.mTvScore.setText(appInfo.getStarInfo().getAScore());
            holder.mLayoutScore.setVisibility(View.VISIBLE);
        } else {
            holder.mLayoutScore.setVisibility(View.GONE);
        }

        holder.mTvPlayerNumber.setText(appInfo.getTotalUser() + "人在玩");
        holder.mTvFileSize.setText("" + AppUtils.formatFileSize(appInfo.getPackageBytes()));
        // 容错不显示内容为空的 mTvFileSize 部分
        holder.mTvFileSize.setVisibility(appInfo.getPackageBytes() < 1 ? View.GONE : View.VISIBLE);
        // The divider copies the size text's visibility, so it disappears together with the size
        // and no stray separator is left.
        holder.mViewDivider.setVisibility(holder.mTvFileSize.getVisibility());

        holder.mTagsLayout.setTags(appInfo.getRatioTip());
        // Every bind resets the tab state to welfare, since a recycled holder may still show
        // another tab chosen on an earlier row. The stored appInfo is what onClick reads later.
        holder.mBtnWelfare.setSelected(true);
        holder.mBtnGameFeatures.setSelected(false);
        holder.mBtnPlayerRecommend.setSelected(false);
        holder.appInfo = appInfo;

        // 显示【显示更多】
        holder.mLayoutShowMore.setVisibility(View.VISIBLE);
        // This default text matches the welfare branch of onClick, so binding and tapping welfare
        // give the same view.
        holder.mTvGameDesc.setText(Html.fromHtml(appInfo.getIntroduceFuli()));

        // A tab whose source text is empty is hidden, so the user can't select a blank
        // description.
        if (TextUtils.isEmpty(appInfo.getGameFeatures())) {
            holder.mBtnGameFeatures.setVisibility(View.GONE);
        } else {
            holder.mBtnGameFeatures.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(appInfo.getUserRecommend())) {
            holder.mBtnPlayerRecommend.setVisibility(View.GONE);
        } else {
            holder.mBtnPlayerRecommend.setVisibility(View.VISIBLE);
        }
        // A non-empty media source selects the video player and hides the poster. The player
        // receives an ImageInfo copied field by field from the entry's media size and thumbnails.
        if (!TextUtils.isEmpty(appInfo.getMediaSource())) {
            holder.mImgVideoPoster.setVisibility(View.GONE);
            holder.mViewVideo.setVisibility(View.VISIBLE);
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setMediaSource(appInfo.getMediaSource());
            imageInfo.setMediaHeight(appInfo.getMediaHeight());
            imageInfo.setMediaWidth(appInfo.getMediaWidth());
            imageInfo.setMediaThumbHigh(appInfo.getMediaThumbH());
            imageInfo.setMediaThumbLow(appInfo.getMediaThumbL());
            holder.mViewVideo.setImageInfo(imageInfo);
            // Registers showMobileDataWarning as the player's callback through
            // setOnPlayerLintener.
            holder.mViewVideo.setOnPlayerLintener(() -> showMobileDataWarning());
        } else {
            holder.mViewVideo.setVisibility(View.GONE);
            // Without video, the high thumbnail URL serves as a static poster. When that URL is
            // also empty, both the video and the poster are hidden.
            String postUrl = appInfo.getMediaThumbH();
            if (TextUtils.isEmpty(postUrl)) {
                holder.mImgVideoPoster.setVisibility(View.GONE);
            } else {
                holder.mImgVideoPoster.setVisibility(View.VISIBLE);
                Glide.with(holder.mIvAppIcon.getContext())
                        .load(postUrl)
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(holder.mImgVideoPoster);
            }
        }

    }

    /**
     * Always sets the shared GameDetailActivity.mobileTipShown flag. It shows the data-usage toast
     * only when the reported network type is neither "unknown" nor "wifi" (case-insensitive); any
     * other type string triggers the toast.
     */
    public static void showMobileDataWarning() {
        GameDetailActivity.mobileTipShown = true;
        String networkType = NetworkUtils.getNetworkType();
        if (!"unknown".equalsIgnoreCase(networkType) && !"wifi".equalsIgnoreCase(networkType)) {
            ToastUtil.show("当前为手机移动网络状态，请留意手机流量。");
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still gives the row the layout params of the parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_high_score_must_play, parent, false));
    }


    /**
     * Holds one row's bound views and the entry last bound to it, and acts as the click listener
     * for the three description tabs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        @BindView(R.id.layout_score)
        public View mLayoutScore;
        @BindView(R.id.tv_score)
        public TextView mTvScore;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.tv_player_number)
        public TextView mTvPlayerNumber;
        @BindView(R.id.view_divider)
        public View mViewDivider;
        @BindView(R.id.tv_file_size)
        public TextView mTvFileSize;
        @BindView(R.id.btn_magic)
        public PercentMagicButton mBtnMagic;
        @BindView(R.id.tags_layout)
        public TagsLayout mTagsLayout;
        @BindView(R.id.view_video)
        public VideoPlayerView mViewVideo;
        @BindView(R.id.img_video_img)
        public ImageView mImgVideoPoster;

        @BindView(R.id.btn_welfare)
        public Button mBtnWelfare;
        @BindView(R.id.btn_game_features)
        public Button mBtnGameFeatures;
        @BindView(R.id.btn_player_recommend)
        public Button mBtnPlayerRecommend;
        @BindView(R.id.tv_game_desc)
        public TextView mTvGameDesc;
        @BindView(R.id.layout_show_more)
        public View mLayoutShowMore;

        /**
         * Null until the first onBindViewHolder; onClick ignores taps while it is null.
         */
        public AppInfo appInfo = null;


        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the listeners below, because the button fields are only filled by
            // the binding.
            ButterKnife.bind(this, itemView);

            mBtnWelfare.setOnClickListener(this);
            mBtnGameFeatures.setOnClickListener(this);
            mBtnPlayerRecommend.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (appInfo == null) {
                return;
            }
            // Each branch selects exactly one tab and swaps the description to that tab's HTML
            // text. Only the welfare tab shows the show-more layout; the other two hide it.
            if (v == mBtnWelfare) {
                mBtnWelfare.setSelected(true);
                mBtnGameFeatures.setSelected(false);
                mBtnPlayerRecommend.setSelected(false);
                mLayoutShowMore.setVisibility(View.VISIBLE);
                mTvGameDesc.setText(Html.fromHtml(appInfo.getIntroduceFuli()));
            } else if (v == mBtnGameFeatures) {
                mBtnWelfare.setSelected(false);
                mBtnGameFeatures.setSelected(true);
                mBtnPlayerRecommend.setSelected(false);

                mLayoutShowMore.setVisibility(View.GONE);
                mTvGameDesc.setText(Html.fromHtml(appInfo.getGameFeatures()));
            } else if (v == mBtnPlayerRecommend) {
                mBtnWelfare.setSelected(false);
                mBtnGameFeatures.setSelected(false);
                mBtnPlayerRecommend.setSelected(true);

                mLayoutShowMore.setVisibility(View.GONE);
                mTvGameDesc.setText(Html.fromHtml(appInfo.getUserRecommend()));
            }
        }
    }
}
