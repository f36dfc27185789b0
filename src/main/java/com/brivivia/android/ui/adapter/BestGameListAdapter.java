/*
 * Shows app rows that may carry an inline video card, and starts or stops playback from the list's
 * scroll state. The constructor adds a scroll listener to the given RecyclerView. When scrolling
 * settles, playVisibleVideo runs after 500 ms and plays the first visible row's video, subject to
 * network checks. When dragging starts, every player is stopped through
 * VideoPlayerView.broadcastStop. The static allowMobilePlay flag, shared by every instance, gates
 * autoplay on non-wifi networks. It becomes true once any player's start listener fires.
 * onBindViewHolder fills the row and either prepares the video card or pauses and hides it.
 */
package com.brivivia.android.ui.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.ui.BaseListAdapter;
import app.base.ui.LazyFragment;
import app.config.ImageLoader;
import app.model.AppInfo;
import app.model.ImageInfo;
import app.util.AppUtils;
import app.util2.NetworkUtils;
import app.util2.ToastUtil;

public class BestGameListAdapter extends BaseListAdapter<AppInfo, BestGameListAdapter.AppViewHolder> {
    /**
     * Passed to every row's button on each bind, before the button is refreshed.
     */
    public boolean mFixedH5State;
    /**
     * The list being watched. When it is null, no scroll listener is added and playVisibleVideo
     * returns without playing.
     */
    public RecyclerView mRecyclerView;
    /**
     * Static, so one player start in any instance allows mobile-network autoplay in all of them.
     * No shown code sets it back to false.
     */
    public static boolean allowMobilePlay;
    /**
     * Handed to each row's player before its media info is set.
     */
    public LazyFragment mLifeCycleFragment;
    /**
     * Chooses whether bind passes the item's tag list to the tag-info layout.
     */
    public boolean mShowTags;

    @Override
    public String getItemKey(AppInfo items) {
        return items.getAppId();
    }

    public BestGameListAdapter(RecyclerView recyclerView, LazyFragment lazyFragment, boolean fixedH5State) {
        // The three-argument form leaves tags off.
        this(recyclerView, lazyFragment, fixedH5State, false);
    }

    public BestGameListAdapter(RecyclerView recyclerView, LazyFragment lazyFragment, boolean fixedH5State, boolean showTags) {
        mRecyclerView = recyclerView;
        mLifeCycleFragment = lazyFragment;
        mFixedH5State = fixedH5State;
        mShowTags = showTags;
        // A null view only skips the listener; the adapter still binds rows normally.
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                    super.onScrollStateChanged(recyclerView, state);
                    // play once scrolling has stopped, stop all videos when dragging starts
                    switch (state) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            // Handler() binds to the looper of the thread running the constructor.
                            // Each idle event posts its own delayed call, so two quick stops
                            // within 500 ms lead to two play attempts.
                            new Handler().postDelayed(() -> playVisibleVideo(), 500);
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            // Stopping at drag start means a row scrolled away does not keep
                            // playing.
                            VideoPlayerView.broadcastStop();
                            break;
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only the base behaviour runs here; no per-pixel work is done.
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }

    public void playVisibleVideo() {
        // A network type of "unknown" is treated as no connection. The user is told, and nothing
        // plays.
        String currNetworkState = NetworkUtils.getNetworkType();
        if ("unknown".equalsIgnoreCase(currNetworkState)) {
            ToastUtil.show("无法连接网络，请检查您的网络设置");
            return;
        }

        // Any type other than "wifi", compared ignoring case, stops autoplay until allowMobilePlay
        // has been set by a manual start.
        if (!allowMobilePlay && !"wifi".equalsIgnoreCase(currNetworkState)) {
            return;
        }

        if (mRecyclerView == null) {
            return;
        }

        try {
            // Any other layout manager fails this cast, and a missing one fails the next call.
            // Both cases land in the catch below.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // With no visible rows this is RecyclerView.NO_POSITION (-1), and the holder lookup
            // below then returns null.
            int index = layoutManager.findFirstVisibleItemPosition();
            AppViewHolder viewHolder = (AppViewHolder) mRecyclerView.findViewHolderForAdapterPosition(index);
            // The holder is null when that row is not laid out yet; a row without a video card
            // plays nothing.
            if (viewHolder != null && viewHolder.mCardView.getVisibility() == View.VISIBLE) {
                // Only the first visible row is considered, even when a later visible row has the
                // video.
                viewHolder.mViewVideo.play();
            }
        } catch (Exception e) {
            // Any failure while finding or starting the player is printed, and nothing else
            // happens.
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // The base class runs first; the views below are then overwritten with this item's data.
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = this.getItem(position);
        // A null item leaves the recycled row untouched, including any video state from its
        // previous item.
        if (appInfo != null) {
            // The icon loads through Glide with the app context. DiskCacheStrategy.DATA caches the
            // fetched source, and the placeholder shows until the load completes.
            ImageLoader.getRequestManager(BaseApplication.getAppContext())
                    .load(appInfo.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvAppIcon);
            // The score is shown only when star info exists; otherwise the block is removed from
            // layout.
            if (appInfo.getStarInfo() != null) {
                holder.mLayoutScore.setVisibility(View.VISIBLE);
                holder.mTvScore.setText(appInfo.getStarInfo().getAscore());
            } else {
                holder.mLayoutScore.setVisibility(View.GONE);
            }
            holder.mTvGameName.setText(appInfo.getAppName());

            // With mShowTags on, the tag list is passed in while the layout is set GONE. With it
            // off, neither the layout's visibility nor its tags are touched here.
            if (mShowTags) {
                holder.mTagInfosLayout.setVisibility(View.GONE);
                holder.mTagInfosLayout.setTags(appInfo.getTagList());
            }

            // A null or empty class name hides the label.
            holder.mTvClass.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
            holder.mTvClass.setText(appInfo.getMargeName());
            // A package size below 1 byte hides the size label.
            holder.mTvFileSize.setVisibility(appInfo.getPackageBytes() < 1 ? View.GONE : View.VISIBLE);
            holder.mTvFileSize.setText(AppUtils.formatSizeInMb(appInfo.getPackageBytes()));
            holder.mTagsLayout.setTags(appInfo.getRatioTips());
            // The fixed-H5 flag and the item tag are both set before refreshState, so the refresh
            // runs with this row's settings.
            holder.mBtnMagic.setIfFixedH5State(mFixedH5State);
            holder.mBtnMagic.setTag(appInfo);
            holder.mBtnMagic.refreshState();
            // The video card shows only when a high thumbnail exists; without one the whole card
            // is hidden and its player stopped.
            if (!TextUtils.isEmpty(appInfo.getMediaThumbH())) {
                // 播放视频缩略图/视频
                holder.mCardView.setVisibility(View.VISIBLE);
                // A new ImageInfo is built on every bind from the item's media fields, with the
                // high and low thumbnails copied separately.
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setMediaSource(appInfo.getMediaSource());
                imageInfo.setMediaHeight(appInfo.getMediaHeight());
                imageInfo.setMediaWidth(appInfo.getMediaWidth());
                imageInfo.setMediaThumbHigh(appInfo.getMediaThumbH());
                imageInfo.setMediaThumbLow(appInfo.getMediaThumbL());
                // The fragment is set before the media info, so the player already has its
                // lifecycle owner when it receives its content.
                holder.mViewVideo.setCurrBaseLifeCycleFragment(mLifeCycleFragment);
                holder.mViewVideo.setImageInfo(imageInfo);
                // This listener sets the static flag for every adapter. It then warns about data
                // use when the current network is known and is not wifi.
                holder.mViewVideo.setOnPlayerLintener(() -> {
                    allowMobilePlay = true;
                    String currNetworkState = NetworkUtils.getNetworkType();
                    if (!"unknown".equalsIgnoreCase(currNetworkState) && !"wifi".equalsIgnoreCase(currNetworkState)) {
                        ToastUtil.show("当前为手机移动网络状态，请留意手机流量。");
                    }
                });
            } else {
                // The player is paused before the card is hidden, so a recycled row that was
                // playing an earlier item's video stops.
                holder.mViewVideo.pause();
                holder.mCardView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's layout params but left unattached, since
        // RecyclerView attaches it.
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_best_game, parent, false));
    }

    /**
     * Holds one row's views, including the video card and player that bind shows or hides.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.layout_score)
        public LinearLayout mLayoutScore;
        @BindView(R.id.tv_score)
        public TextView mTvScore;
        @BindView(R.id.taginfos_layout)
        public TagInfosLayout mTagInfosLayout;
        @BindView(R.id.tags_layout)
        public TagsLayout mTagsLayout;
        @BindView(R.id.tv_class)
        public TextView mTvClass;
        @BindView(R.id.tv_file_size)
        public TextView mTvFileSize;
        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;

        @BindView(R.id.view_card)
        public CardView mCardView;

        @BindView(R.id.view_video)
        public VideoPlayerView mViewVideo;

        public AppViewHolder(View view) {
            super(view);
            // Fields are bound here, so they are ready before the first onBindViewHolder call.
            ButterKnife.bind(this, view);
        }
    }
}
