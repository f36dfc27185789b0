/*
 * Shows a horizontal, snapping list of game cards, each with an optional video preview, icon,
 * name, tags, an info line and an action button. The adapter binds each AppInfo and sets up a
 * VideoPlayerView only when the item has a media source. When scrolling comes to rest, a delayed
 * call plays the first visible card's video, subject to network checks. Starting a drag stops
 * players through VideoPlayerView.broadcastStop. Card width and the mobile-data playback flag are
 * static, so every instance of this view shares them.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.ScrollSpeedLinearLayoutManger;

import app.home.PageRouter;
import app.home.PageSnapHelper;
import app.config.ImageLoader;
import app.util.AppUtils;
import app.base.ui.BaseListAdapter;
import app.base.ui.LazyFragment;
import app.util2.NetworkUtils;
import app.util2.ToastUtil;
import app.model.AppInfo;
import app.model.ImageInfo;
import app.view.decoration.DividerItemDecoration;

/**
 * 视频游戏
 */
public class HomeVideoGameHView extends ItemCollectionView<AppInfo, HomeVideoGameHView.ViewHolder> {

    /**
     * Set by createLayoutManager and read by playFirstVisibleVideo to find the first visible card.
     * It stays null until createLayoutManager runs.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Card width in px: screen width minus 30 dp, computed in initViews. Until then it holds the
     * int default 0. Example: on a 1080 px screen where dpToPx(30) is 90, each card is 990 px
     * wide.
     */
    public static int itemWidth;

    public static int getItemWidth() {
        return itemWidth;
    }

    /**
     * Turns true when any card's player starts. From then on, playFirstVisibleVideo also autoplays
     * off Wi-Fi in every instance. Nothing here sets it back to false.
     */
    public static boolean mobilePlayAllowed;

    @Override
    public BaseListAdapter<AppInfo, ViewHolder> createAdapter() {
        return new BaseListAdapter<AppInfo, ViewHolder>() {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflating against parent with attach false gives the row the parent's layout
                // params without adding it; RecyclerView adds the row itself.
                return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.app_item_home_video_game, parent, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The width is forced on every bind so each card, recycled or new, spans
                // itemWidth.
                holder.itemView.getLayoutParams().width = getItemWidth();
                AppInfo appInfo = getItem(position);
                // A null item leaves the holder showing whatever it was last bound to.
                if (appInfo != null) {
                    // Only items with a media source get a player set up; others have the player
                    // stopped and hidden.
                    if (!TextUtils.isEmpty(appInfo.getMediaSource())) {
                        holder.mViewVideo.setVisibility(View.VISIBLE);
                        // Copies the media URL, dimensions and high and low thumbnails from the
                        // AppInfo into the ImageInfo that the player takes.
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setMediaSource(appInfo.getMediaSource());
                        imageInfo.setMediaHeight(appInfo.getMediaHeight());
                        imageInfo.setMediaWidth(appInfo.getMediaWidth());
                        imageInfo.setMediaThumbHigh(appInfo.getMediaThumbH());
                        imageInfo.setMediaThumbLow(appInfo.getMediaThumbL());
                        // Hands the player the fragment stored on this view. This is null unless
                        // setCurrBaseLifeCycleFragment was called before binding.
                        holder.mViewVideo.setCurrBaseLifeCycleFragment(
                                HomeVideoGameHView.getCurrBaseLifeCycleFragment(HomeVideoGameHView.this));
                        holder.mViewVideo.setImageInfo(imageInfo);
                        holder.mViewVideo.setOnPlayerLintener(new VideoPlayerView.PlayerListener() {
                            @Override
                            public void onStart() {
                                // The first start on any card lets later autoplay run on mobile
                                // data too.
                                setMobilePlayAllowed(true);
                                String networkType = NetworkUtils.getNetworkType();
                                // The checks ignore case. "unknown" is excluded because
                                // playFirstVisibleVideo already treats it as no connection, so the
                                // data-usage toast appears only for a known non-Wi-Fi network.
                                if (!"unknown".equalsIgnoreCase(networkType)
                                        && !"wifi".equalsIgnoreCase(networkType)) {
                                    ToastUtil.show("当前为手机移动网络状态，请留意手机流量。");
                                }
                            }
                        });
                    } else {
                        // Pausing before hiding keeps a recycled holder's earlier video from
                        // playing under a card that has no media.
                        holder.mViewVideo.pause();
                        holder.mViewVideo.setVisibility(View.INVISIBLE);
                    }

                    // The default icon shows until the image loads.
                    ImageLoader.getRequestManager(holder.mIvIcon.getContext())
                            .load(appInfo.getIcon())
                            .placeholder(R.drawable.app_img_default_icon)
                            .into(holder.mIvIcon);
                    holder.mTvGameName.setText(appInfo.getAppName());
                    holder.mTagInfosLayout.setTags(appInfo.getTagList());
                    // Example: merge name "RPG" and the formatted size give "RPG  " followed by
                    // the size text, with two spaces between.
                    holder.mTvGameInfo.setText(
                            appInfo.getMargeName() + "  " + AppUtils.formatSizeInMb(appInfo.getPackageBytes()));
                    // The AppInfo is put in the button's tag before refreshState is called on it.
                    holder.mBtnMagic.setTag(appInfo);
                    holder.mBtnMagic.refreshState();
                }
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Kept in the field so playFirstVisibleVideo can query visible positions later.
        layoutManager = new ScrollSpeedLinearLayoutManger(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        return layoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // A zero-width transparent divider, so cards sit with no gap between them.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(0, AppUtils.dpToPx(0.0f),
                ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
        return itemDecoration;
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        // A card tap opens the game detail page with the item's id and name.
        PageRouter.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
    }

    @Override
    public void initViews() {
        super.initViews();
        // Recomputed on each initViews call. Because the field is static, the latest value applies
        // to every instance.
        itemWidth = AppUtils.getScreenSize()[0] - AppUtils.dpToPx(30.0f);
        // Makes scrolling settle with one card aligned rather than stopping anywhere.
        new PageSnapHelper().attachToRecyclerView(this);
        super.initViews();

        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Playback is scheduled only when scrolling is idle, so a fling does
                        // nothing until it stops.
                        scheduleVideoPlay();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // Any drag stops players at once, so no video keeps playing while cards
                        // move.
                        VideoPlayerView.broadcastStop();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void scheduleVideoPlay() {
        // Runs on this view's handler 500 ms later. The first visible position is read at that
        // moment, not when scrolling stopped.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                playFirstVisibleVideo();
            }
        }, 500);
    }

    public void playFirstVisibleVideo() {
        String networkType = NetworkUtils.getNetworkType();
        // With no known network the user gets a toast and nothing plays.
        if ("unknown".equalsIgnoreCase(networkType)) {
            ToastUtil.show("无法连接网络，请检查您的网络设置");
            return;
        }
        // Wi-Fi always plays. Any other known network plays only after mobilePlayAllowed has been
        // set.
        if (!mobilePlayAllowed
                && !"wifi".equalsIgnoreCase(networkType)) {
            return;
        }
        try {
            // With an empty list findFirstVisibleItemPosition gives NO_POSITION (-1), so the
            // lookup returns null and nothing plays. Exceptions from the cast or a null
            // layoutManager are caught and logged.
            ViewHolder viewHolder = (ViewHolder) findViewHolderForAdapterPosition(layoutManager.findFirstVisibleItemPosition());
            // Only a visible player plays, and binding makes a player visible only for items with
            // a media source.
            if (viewHolder != null && viewHolder.mViewVideo.getVisibility() == View.VISIBLE) {
                viewHolder.mViewVideo.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the matching
     * _ViewBinding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_card)
        public CardView mCardView;

        @BindView(R.id.view_video)
        public VideoPlayerView mViewVideo;

        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;

        // 游戏名称
        @BindView(R.id.tv_game_name)
        public MarqueeTextView mTvGameName;

        // 游戏标签
        @BindView(R.id.taginfos_layout)
        public TagInfosLayout mTagInfosLayout;

        // 游戏信息
        @BindView(R.id.tv_game_info)
        public TextView mTvGameInfo;

        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Read through the static getter each time a card binds, so a change affects only rows bound
     * afterwards.
     */
    public LazyFragment currBaseLifeCycleFragment;

    public HomeVideoGameHView(Context context) {
        super(context);
    }

    public HomeVideoGameHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeVideoGameHView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static LazyFragment getCurrBaseLifeCycleFragment(HomeVideoGameHView view) {
        return view.currBaseLifeCycleFragment;
    }

    public void setCurrBaseLifeCycleFragment(LazyFragment currBaseLifeCycleFragment) {
        this.currBaseLifeCycleFragment = currBaseLifeCycleFragment;
    }

    /**
     * Writes the shared static flag and returns the value just stored.
     */
    public static boolean setMobilePlayAllowed(boolean mobilePlayAllowed) {
        HomeVideoGameHView.mobilePlayAllowed = mobilePlayAllowed;
        return mobilePlayAllowed;
    }
}
