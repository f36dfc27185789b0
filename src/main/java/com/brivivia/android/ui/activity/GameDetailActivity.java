/*
 * Shows one game's detail page. It reads the app id, name, starting tab and guide flag from the
 * launching intent, builds a four-page tab pager inside a sticky scrolling layout, and asks a
 * DataPresenter for the game's data. The presenter answers through the DataView callbacks:
 * showLoading hides the bottom bar, showResult stores the game, share info and server time, feeds
 * the detail and gift fragments and binds the header, activity list and open-server grid, and
 * hideLoading shows a tap-to-retry message. Scroll offsets from the sticky layout set scrollAlpha,
 * which fades the title bar only when the game has a high thumbnail, and many click handlers read
 * the game field, which stays null until showResult runs.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.GameDetailActivityListAdapter;
import com.brivivia.android.ui.adapter.GameDetailOpenServerAdapter;
import com.brivivia.android.ui.dialog.AppCouponListDialog;
import com.brivivia.android.ui.fragment.GameDetailFragment;
import com.brivivia.android.ui.fragment.GameGiftFragment;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.BaseMagicButton;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.download.ui.DownloadUtils;
import app.home.BtgoPreferences;
import app.home.PageRouter;
import app.config.ImageLoader;
import app.analytics.EventTracker;
import app.presenter.DataPresenter;
import app.ui.dialog.ShareDialog;
import app.ui.fragment.GameCommentFragment;
import app.ui.fragment.GameWelfareFragment;
import app.base.ui.BaseListAdapter;
import app.activity.ActivityStack;
import app.util2.NetworkUtils;
import app.util2.ToastUtil;
import app.model.ActivityItem;
import app.model.AppInfo;
import app.model.Coupon;
import app.model.GiftItem;
import app.model.ImageInfo;
import app.model.ServerInfo;
import app.model.ShareInfo;
import app.download.InstallManager;
import app.sdk.ui.helper.StatusViewHelper;
import app.cache.user.UserManager;
import app.util.AppUtils;
import app.sdk.utils.DisplayUtils;
import app.ui.adapter.TabPagerAdapter2;
import d.b.c.f.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class GameDetailActivity extends BaseTitleActivity<DataPresenter> implements DataPresenter.DataView, View.OnClickListener {

    /**
     * Static, so it is shared by every instance of this activity in the process. The video player
     * listener sets it to true, and once it is true bindGameDetail starts playback on any network,
     * not only on Wi-Fi.
     */
    public static boolean mobileTipShown = false;

    // 标题
    @BindView(R.id.iv_title_service)
    public AlphaImageView mIvTitleService;
    // 标题
    @BindView(R.id.iv_title_download_manager)
    public AlphaImageView mIvTitleDownloadManager;
    @BindView(R.id.tv_title_download_manager)
    public TextView mTvTitleDownloadManager;
    /**
     * Holds both the download-manager icon and its count badge. initViews2 makes it visible, and
     * updateTitleBarAlpha hides it again while scrollAlpha is exactly 0.
     */
    @BindView(R.id.layout_title_download_manager)
    public View mLayoutTitleDownloadManager;

    // 分享
    @BindView(R.id.layout_share)
    public View mLayoutShare;
    @BindView(R.id.stickynavlayout)
    public StickyNavLayout mStickynavlayout;
    @BindView(R.id.id_stickynavlayout_indicator)
    public SimpleViewPagerIndicator mIdStickynavlayoutIndicator;

    @BindView(R.id.id_stickynavlayout_viewgroup)
    public ViewPager mIdStickynavlayoutViewgroup;

    @BindView(R.id.layout_header)
    public RelativeLayout mLayoutHeader;

    /**
     * Visible only when the game's getGiveCoupon value is non-zero. Tapping it asks the presenter
     * for coupons.
     */
    @BindView(R.id.iv_recharge_tip)
    public ImageView mIvRechargeTip;
    /**
     * Shown only when the game's type id is 2 and its wdApp value is 1. A tap opens the game's H5
     * url when that url is not empty.
     */
    @BindView(R.id.btn_start_to_play)
    public AlphaButton mBtnStartToPlay;
    // 游戏截图
    @BindView(R.id.h_scroll_view_snapshots)
    public VideoPlayerView mVideoPlayerView;
    // 游戏信息
    @BindView(R.id.iv_game_icon)
    public ImageView mIvGameIcon;
    @BindView(R.id.v_tag_infos)
    public TagInfosLayout mTaginfosLayout;
    @BindView(R.id.v_tags)
    public TagsLayout mTagsLayout;
    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;
    @BindView(R.id.tv_file_size)
    public TextView mTvFileSize;
    @BindView(R.id.tv_game_type)
    public TextView mTvGameType;
    @BindView(R.id.layout_some_infos)
    public LinearLayout mLayoutSomeInfos;
    @BindView(R.id.tv_score)
    public TextView mTvScore;
    @BindView(R.id.iv_score)
    public ImageView mIvScore;
    // 开服活动
    @BindView(R.id.layout_activities)
    public View mLayoutActivities;
    @BindView(R.id.recycler_view_activitys)
    public RecyclerView mRecyclerViewActivitys;
    // 开服列表
    @BindView(R.id.layout_servers)
    public LinearLayout mLayoutServers;
    @BindView(R.id.tv_dynamic_tips)
    public TextView mTvDynamicTips;
    @BindView(R.id.recycler_view_open_server)
    public RecyclerView mRecyclerViewOpenServer;
    @BindView(R.id.layout_more_server)
    public View mLayoutMoreServer;
    // 更多活动
    @BindView(R.id.layout_more_activity)
    public View mLayoutMoreActivity;
    // 发表
    @BindView(R.id.layout_public)
    public View mLayoutPublic;

    // 优惠
    @BindView(R.id.layout_discount_tips)
    public RelativeLayout mLayoutDiscountTips;
    @BindView(R.id.tv_discount_tips)
    public TextView mTvDiscountTips;
    @BindView(R.id.tv_report_discount_tips)
    public TextView mTvReportDiscountTips;

    // 底部
    @BindView(R.id.layout_bottom)
    public LinearLayout mLayoutBottom;

    /**
     * canPublishComment's dialogs call performClick or checkBindAndReserve on this button, so
     * their secondary actions start the same flow as the bottom button.
     */
    @BindView(R.id.big_magic_btn)
    public BigMagicButton mBigMagicBtn;

    @BindView(R.id.view_divider_bottom)
    public View mViewDividerBottom;
    @BindView(R.id.iv_comment_tip)
    public ImageView mIvCommentTip;
    @BindView(R.id.iv_close_comment_tip)
    public ImageView mIvCloseCommentTip;

    @BindView(R.id.layout_top)
    public View mLayoutTop;
    @BindView(R.id.layout_title_bar)
    public View mLayoutTitleBar;
    @BindView(R.id.iv_title_back)
    public AlphaImageView mBtnTitlebarBack;

    @BindView(R.id.layout_game_video_live)
    public AlphaLinearLaoyut mLayoutGameVdeoLive;
    @BindView(R.id.tv_video_live)
    public TextView mTvVideoLive;

    /**
     * Created in initPageFragment over the sticky layout. The presenter callbacks null-check it
     * because they may run before it exists.
     */
    public StatusViewHelper loadingView;
    /**
     * Taken from the "key_app_id" extra, so it is null when the extra is missing. It is used for
     * the request, the fragments and event logging.
     */
    public String appId;
    public String appName;
    /**
     * Stays null until showResult. canPublishComment, refreshCommentTip and updateTitleBarAlpha
     * check it, but bindGameDetail, refreshActivities and refreshServers expect it to be set.
     */
    public AppInfo game;
    public ProgressDialog loadingDialog;

    public GameDetailFragment detailFragment;
    public GameGiftFragment giftFragment;
    public GameCommentFragment scoreFragment;
    public GameWelfareFragment saleFragment;

    /**
     * Index into fragments, from 0 to 3. It starts from the "key_tab_index" extra and only
     * selectTab changes it; swiping between pages updates the indicator but not this field.
     */
    public int currentTab = 0;

    public TabPagerAdapter2 pagerAdapter;

    /**
     * Measured in onCreate before initViews2, which adds it to the top layout height, the sticky
     * scroll offset and the video container's minimum height.
     */
    public int statusBarHeight;
    public int titleBarHeight;
    /**
     * Ranges from 0 to 1 once scrolling starts: 0 means the header is fully transparent and 1
     * means it is fully opaque.
     */
    public float scrollAlpha = 0f;
    /**
     * A mutated copy of the white color drawable. Because of mutate(), the alpha changes made in
     * updateTitleBarAlpha and showLoading touch only this instance and not other users of the same
     * resource.
     */
    public Drawable titleBarBackground;

    /**
     * Matched by position with the fragments that initPageFragment adds, and handed to both the
     * pager adapter and the indicator. tabCounts gives the indicator its starting counts;
     * updateTabCount changes the indicator directly and leaves this array as it is.
     */
    public String[] tabTitles = {"福利", "礼包", "评价", "交易"};
    public int[] tabCounts = {0, 0, 0, 0};
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    public boolean isShowGuide;

    public GameDetailActivityListAdapter activityListAdapter;

    public GameDetailOpenServerAdapter openServerAdapter;
    public AppCouponListDialog couponDialog;

    // 分享数据
    public ShareInfo shareInfo;
    /**
     * Copied from showResult and handed to the open-server adapter as its current time when
     * refreshServers fills the grid.
     */
    public long serverTime;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_game_detail;
    }

    @Override
    public DataPresenter createPresenter() {
        // The presenter gets this activity as its DataView, so its results come back through
        // showResult, showLoading, hideLoading, showEmpty, showDetails and refreshAll.
        return new DataPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. statusBarHeight must be measured before initViews2 reads it, and
        // initParams must run before initViews2 because initPageFragment passes appId to the
        // fragments. The request goes out last because showResult calls into detailFragment and
        // giftFragment, which exist only after initViews2.
        super.onCreate(savedInstanceState);
        AppUtils.setFullScreen(true, this);
        statusBarHeight = AppUtils.getStatusBarHeight(this);
        initParams();
        initViews2();
        requestGameDetail();
        // 进入游戏详情
        EventTracker.logPage("OPEN_GAME_DETAIL", appId, appName);
    }

    /**
     * The view argument is not read. When the intent set KEY_IS_SHOW_GUIDE and the activity is
     * still alive, the sticky layout is scrolled down by 100dp.
     */
    public void setFirstNoviceGuide(View view) {
        if (isShowGuide && AppUtils.isAlive(GameDetailActivity.this)) {   // 第一次登陆 是否显示引导
            mStickynavlayout.scrollTo(0, AppUtils.dpToPx(100));
        }
    }

    @Override
    @OnClick({R.id.btn_start_to_play, R.id.iv_close_comment_tip, R.id.iv_recharge_tip,
            R.id.layout_game_video_live, R.id.layout_more_activity, R.id.layout_more_server,
            R.id.layout_public, R.id.layout_report_discount, R.id.layout_share})
    public void onClick(View v) {
        // Several cases read game without a null check, so those taps expect showResult to have
        // run. The video-live case falls into default, which only breaks.
        switch (v.getId()) {
            case R.id.layout_more_activity:
                PageRouter.openGameActivityList(game.getAppId());
                break;
            case R.id.layout_more_server:
                PageRouter.openGameServerList(game.getAppId());
                EventTracker.logEvent("ACTION_CLICK_GAME_DETAIL_OPEN_SERVER_MORE");
                break;
            case R.id.layout_share:
                // Before data loads shareInfo is null, so the share button does nothing.
                if (shareInfo != null) {
                    ShareDialog dialog = new ShareDialog(this, shareInfo);
                    dialog.show();
                }
                break;
            case R.id.layout_public:
                // A logged-out user is sent to login and the handler returns before
                // canPublishComment runs, so none of the download or install dialogs appear.
                if (!UserManager.isLoggedIn()) {
                    PageRouter.requireLogin();
                    showToast("请先登录");
                    return;
                }
                // When this returns false, canPublishComment has already shown a dialog that
                // explains why.
                if (canPublishComment()) {
                    PageRouter.openSubmitComment(1, appId, null, null);
                    EventTracker.logEvent("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT", appId);
                }
                break;
            case R.id.layout_report_discount:
                if (!UserManager.isLoggedIn()) {
                    PageRouter.requireLogin();
                    showToast("请先登录");
                    return;
                }
                PageRouter.openReportDiscount(game);
                break;
            case R.id.iv_close_comment_tip:
                //点掉玩家评论
                BtgoPreferences.getInstance().setCommentTipShown(false);
                mIvCommentTip.setVisibility(View.GONE);
                mIvCloseCommentTip.setVisibility(mIvCommentTip.getVisibility());
                break;
            case R.id.iv_recharge_tip:  //点击领券
                EventTracker.logEvent("ACTION_CLICK_FIRST_PAY_GET", game.getAppId());
                if (game != null) {
                    // Passes false as the first argument. The automatic delayed request in
                    // bindGameDetail passes true.
                    presenter.fetchData(false, game.getAppId());
                }
                break;
            case R.id.btn_start_to_play:
                if (!TextUtils.isEmpty(game.getH5Url())) {
                    PageRouter.openWeb(game.getH5Url());
                }
                break;
            case R.id.layout_game_video_live:
                // Only the video source is set on this ImageInfo; the size and thumbnail fields
                // that bindGameDetail fills for the header player stay unset.
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setMediaSource(game.getVideoSource());
                PageRouter.openVideoPlaying(imageInfo);
            default:
                break;
        }
    }

    /**
     * Missing extras fall back to null for the strings, 0 for the tab and false for the guide
     * flag.
     */
    public final void initParams() {
        appId = getIntent().getStringExtra("key_app_id");
        appName = getIntent().getStringExtra("key_app_name");
        currentTab = getIntent().getIntExtra("key_tab_index", 0);

        isShowGuide = getIntent().getBooleanExtra("KEY_IS_SHOW_GUIDE", false);
        titleBarBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
    }

    public final void initViews2() {
        // The title view gets half of size[0] as its width and is centered in the bar.
        final int[] size = DisplayUtils.getScreenSize();
        titleView.setWidth(size[0] / 2);

        titleView.setGravity(Gravity.CENTER);

        // In full-screen mode the top bar must also cover the status bar. For example, 49dp at a
        // density of 2 is 98px, and with a 50px status bar the height becomes 148px.
        mLayoutTop.getLayoutParams().height = DisplayUtils.dpToPx(49) +
                statusBarHeight;

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        // The service and download-manager icons get their own listeners here instead of going
        // through onClick.
        bindClick(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageRouter.openServiceCenter();
            }
        });
        bindClick(R.id.iv_title_download_manager, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageRouter.openDownloadManager();
            }
        });
        mLayoutTitleDownloadManager.setVisibility(View.VISIBLE);
        // Sets the badge from the current count of unfinished download tasks.
        refreshDownloadCount();

        // init tab
        titleBarHeight = (int) getResources().getDimension(R.dimen.ppx_common_title_height);
        // 设置 scroll 顶部偏移
        mStickynavlayout.setDonotToScrollDistance(titleBarHeight + statusBarHeight);
        mStickynavlayout.setDisableScoll(false);
        //视频播放控件高度
        ((RelativeLayout) mVideoPlayerView.getParent()).setMinimumHeight(titleBarHeight
                + statusBarHeight);

        // The pager adapter must exist before selectTab sets the current item below.
        initPageFragment();

        // Concatenating with "" turns a null appName into the text "null". bindGameDetail later
        // replaces it with the loaded game name.
        setTitle2("" + appName);
        // The top layout carries the mutable white background whose alpha follows scrolling. The
        // title bar is made transparent so that this fade is what shows through.
        mLayoutTop.setBackgroundDrawable(titleBarBackground);
        mLayoutTitleBar.setBackgroundResource(android.R.color.transparent);

        //开服活动和开服列表设置
        mRecyclerViewActivitys.setHasFixedSize(false);
        //conflict with viewpager
        mRecyclerViewActivitys.setNestedScrollingEnabled(false);
        mRecyclerViewActivitys.setLayoutManager(new LinearLayoutManager(this));
        activityListAdapter = new GameDetailActivityListAdapter();
        activityListAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<ActivityItem>() {
            @Override
            public void onItemClick(int position, ActivityItem item) {
                // Items without an action object ignore taps; the others go to
                // PageRouter.dispatch.
                if (item.getActObj() != null) {
                    PageRouter.dispatch(item.getActObj());
                }
            }
        });
        mRecyclerViewActivitys.setAdapter(activityListAdapter);

        //开服列表设置

        mRecyclerViewOpenServer.setLayoutManager(new GridLayoutManager(this, 3));
        openServerAdapter = new GameDetailOpenServerAdapter();
        mRecyclerViewOpenServer.setAdapter(openServerAdapter);

        initListeners();

        //选择初始tab
        selectTab(currentTab);
        // The swipe-back layout is given the pager, presumably so horizontal page swipes and the
        // back swipe can be told apart.
        getSwipeBackLayout().setViewPager(mIdStickynavlayoutViewgroup);
    }

    private void initPageFragment() {
        // The four fragments are added in this order, so their pager positions 0 to 3 match
        // tabTitles. Only the detail, comment and welfare fragments receive appId.
        detailFragment = GameDetailFragment.newInstance(appId);
        giftFragment = GameGiftFragment.newInstance();
        scoreFragment = GameCommentFragment.newInstance(appId);
        saleFragment = GameWelfareFragment.newInstance(appId);

        fragments.add(detailFragment);
        fragments.add(giftFragment);
        fragments.add(scoreFragment);
        fragments.add(saleFragment);

        pagerAdapter = new TabPagerAdapter2(getSupportFragmentManager());
        pagerAdapter.setData(fragments, tabTitles);

        mIdStickynavlayoutViewgroup.setAdapter(pagerAdapter);
        // With a limit of 2, while page 0 is shown, pages 1 and 2 stay alive and page 3 is created
        // only when it comes within two pages.
        mIdStickynavlayoutViewgroup.setOffscreenPageLimit(2);
        mIdStickynavlayoutIndicator.setTitles(tabTitles, tabCounts);

        //加载视图loading及错误
        loadingView = new StatusViewHelper(mStickynavlayout);
    }

    public final void initListeners() {

        // 设置indicator viewpager监听
        mIdStickynavlayoutViewgroup.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                mIdStickynavlayoutIndicator.select(index);
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                mIdStickynavlayoutIndicator.scroll(position, offset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 点击indicator tab切换viewpager
        mIdStickynavlayoutIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectTab(position);
            }
        });

        // 对外滑动事件监听
        mStickynavlayout.setOnStickyNavLayoutListener(
                new StickyNavLayout.OnStickyNavListener() {
                    @Override
                    public void onScrollChanged(int scrollY) {
                        // 改变标题栏透明度
                        final int tY = AppUtils.dpToPx(110);
                        // The fade reaches full opacity after 110dp of scrolling and is capped at
                        // 1. At a density of 3, tY is 330px: a scrollY of 165 gives 0.5, and a
                        // scrollY of 400 gives about 1.21, which is clamped to 1.
                        scrollAlpha = 1f * scrollY / tY;

                        if (scrollAlpha > 1f) {
                            scrollAlpha = 1f;
                        }
                        updateTitleBarAlpha();
                    }

                    @Override
                    public void onStickyChanged(boolean isToBottom) {

                    }
                }
        );

    }

    @Override
    public void showResult(AppInfo game, List<AppInfo> relatedGames, List<GiftItem> freeGifts,
                           List<GiftItem> rechargeGifts, ShareInfo shareInfo, Long serverTime) {
        // Results that arrive after the activity is finishing or destroyed are dropped so that no
        // views are touched.
        if (!AppUtils.isAlive(GameDetailActivity.this)) {
            return;
        }
        if (loadingView != null) {
            loadingView.dismiss();
        }

        // serverTime is a Long assigned to a primitive long field, so it is unboxed here.
        this.serverTime = serverTime;

        // game must be set before bindGameDetail, updateTitleBarAlpha and refreshCommentTip run,
        // because all three read the field.
        this.game = game;
        this.shareInfo = shareInfo;
        detailFragment.showGameDetail(game, relatedGames);
        giftFragment.setGifts(this.game, freeGifts, rechargeGifts);
        bindGameDetail();
        mLayoutBottom.setVisibility(View.VISIBLE);
        mViewDividerBottom.setVisibility(View.VISIBLE);
        //更新标题栏透明度
        updateTitleBarAlpha();
        // 刷新是否显示新玩家评论
        refreshCommentTip();

        // When SplashActivity holds an SDK callback, the download starts once and the static field
        // is cleared, so later detail loads do not start it again.
        if (SplashActivity.sdkCallback != null) {
            DownloadUtils.startDownload(game, null, null);
            SplashActivity.sdkCallback = null;
        }

    }

    @Override
    public void showDetails(List<Coupon> coupons) {
        // Each coupon gets the current game attached. A null or empty list skips this loop but
        // still opens the dialog.
        if (coupons != null && coupons.size() > 0) {
            for (Coupon coupon : coupons) {
                coupon.setApp(game);
            }
        }
        // Any earlier coupon dialog is dismissed, so only one is open at a time.
        if (couponDialog != null) {
            couponDialog.dismiss();
        }
        couponDialog = new AppCouponListDialog(this, coupons);
        couponDialog.show();
    }


    public final void selectTab(int index) {
        // Both the pager page and currentTab change. Callers should pass an index from 0 to 3,
        // matching the fragments list.
        mIdStickynavlayoutViewgroup.setCurrentItem(index);
        currentTab = index;
    }

    /**
     * Returns false with no dialog before data loads. Otherwise it resolves the bottom button's
     * type code for this game. Codes 3, 4, 6, 8, 10 and 11 each show a "写评价提示" dialog on the top
     * activity of ActivityStack and return false; any other code returns true.
     */
    public final boolean canPublishComment() {
        if (game == null) {
            return false;
        }
        String packageName = game.getPackageName();

        // 检测按钮状态
        int buttonType = BaseMagicButton.resolveButtonType(game, false);
        switch (buttonType) {
            // 还没有下载游戏
            case 3:
            case 6:
                ConfirmDialog downloadDialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), "你还未下载这款游戏，暂无法评价，请下载并安装完成后再进行游戏评价。");
                downloadDialog.setTitle("写评价提示");
                downloadDialog.setPrimaryText("关闭");
                downloadDialog.setSecondaryButton("下载游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The secondary action reuses the bottom button's click, so it follows
                        // whatever state that button currently shows.
                        if (mBigMagicBtn != null) {
                            mBigMagicBtn.performClick();
                        }
                    }
                });
                downloadDialog.show();
                return false;

            // 游戏正在下载中
            case 4:
                ConfirmDialog downloadingDialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), "游戏正在下载中，暂无法评价，请下载并安装完成后再进行游戏评价。");
                downloadingDialog.setTitle("写评价提示");
                downloadingDialog.setPrimaryText("关闭");
                downloadingDialog.show();
                return false;

            case 8:
                ConfirmDialog confirmDialog = null;
                // The same code 8 leads to two dialogs: if InstallManager reports the package as
                // installing, only a close button is shown; otherwise an extra button triggers the
                // bottom button.
                if (InstallManager.getInstance().isInstalling(packageName)) {
                    confirmDialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), "游戏正在安装中，暂无法评价，请安装完成后再进行游戏评价。");
                    confirmDialog.setTitle("写评价提示");
                    confirmDialog.setPrimaryText("关闭");
                } else {
                    confirmDialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), "你还未安装这款游戏，暂无法评价，请安装完成后再进行游戏评价。");
                    confirmDialog.setTitle("写评价提示");
                    confirmDialog.setPrimaryText("关闭");
                    confirmDialog.setSecondaryButton("安装游戏", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mBigMagicBtn != null) {
                                mBigMagicBtn.performClick();
                            }
                        }
                    });
                }
                confirmDialog.show();
                return false;
            case 10:
                ConfirmDialog preYuDialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), "游戏开放下载前暂无法评论，你可先预约游戏， 游戏开放下载后，我们将有消息通知你。");
                preYuDialog.setTitle("写评价提示");
                preYuDialog.setPrimaryText("关闭");
                preYuDialog.setSecondaryButton("预约游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mBigMagicBtn != null) {
                            mBigMagicBtn.checkBindAndReserve();
                        }
                    }
                });
                preYuDialog.show();
                return false;
            case 11:
                ConfirmDialog openDialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), "游戏开放下载前暂无法评价，请耐心等待，游戏上线后，我们将通过短信通知您。");
                openDialog.setTitle("写评价提示");
                openDialog.setPrimaryText("关闭");
                openDialog.show();
                return false;
        }

        return true;
    }

    /**
     * Expects game to be non-null. The video header is used only when the high thumbnail is
     * present; otherwise the player is hidden, and updateTitleBarAlpha then leaves the title bar
     * alone.
     */
    public final void bindGameDetail() {
        setTitle2("" + game.getAppName());
        // 设置截图

        if (!TextUtils.isEmpty(game.getMediaThumbH())) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setMediaSource(game.getMediaSource());
            imageInfo.setMediaHeight(game.getMediaHeight());
            imageInfo.setMediaWidth(game.getMediaWidth());
            imageInfo.setMediaThumbHigh(game.getMediaThumbH());
            imageInfo.setMediaThumbLow(game.getMediaThumbL());
            mVideoPlayerView.setImageInfo(imageInfo);
            // Sets the shared mobileTipShown flag, then shows a data-usage toast when the network
            // type is neither "unknown" nor "wifi".
            mVideoPlayerView.setOnPlayerLintener(() -> {
                mobileTipShown = true;
                String currentNetwork = NetworkUtils.getNetworkType();
                if (!"unknown".equalsIgnoreCase(currentNetwork) && !"wifi".equalsIgnoreCase(currentNetwork)) {
                    ToastUtil.show("当前为手机移动网络状态，请留意手机流量。");
                }
            });
            // Playback starts right away only when there is a media source and the network is
            // Wi-Fi or the player listener has fired before. On mobile data the first play is left
            // to the user.
            if (!TextUtils.isEmpty(game.getMediaSource())) {
                String currentNetwork = NetworkUtils.getNetworkType();
                if (mobileTipShown || "wifi".equalsIgnoreCase(currentNetwork)) {   //如果用户曾经点过了 || 是wifi直接播放
                    mVideoPlayerView.play();
                }
            }
        } else {
            mVideoPlayerView.setVisibility(View.GONE);
        }
        mIvRechargeTip.setVisibility(game.getGiveCoupon() != 0 ? View.VISIBLE : View.GONE);

        Activity activity = ActivityStack.getInstance().getPreviousActivity();
        // The refresh runs only when getGiveCoupon is 2 and the previous activity is
        // AllCouponListActivity. It is posted 500ms later on the recharge tip view.
        if (game.getGiveCoupon() == 2 && activity instanceof AllCouponListActivity) {
            //如果是从领券中心过来的 收券界面延迟刷新
            mIvRechargeTip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.fetchData(true, game.getAppId());
                }
            }, 500);
        }

        mBtnStartToPlay.setVisibility(game.getTypeId() == 2
                && game.getWdApp() == 1 ? View.VISIBLE : View.GONE);
        mBigMagicBtn.setTag(game);
        mBigMagicBtn.refreshState();
        // 设置游戏信息
        ImageLoader.getRequestManager(this).load(game.getIcon()).
                diskCacheStrategy(DiskCacheStrategy.DATA).
                placeholder(R.drawable.app_img_default_icon).
                into(mIvGameIcon);

        mTvGameName.setText("" + game.getAppName());
        mTaginfosLayout.setTags(game.getTagList());
        if (game.getRatioTips() == null || game.getRatioTips().size() <= 0) {
            mTagsLayout.setVisibility(View.GONE);
        } else {
            mTagsLayout.setVisibility(View.VISIBLE);
            // At most three ratio tips are shown. With 5 tips, subList(0, 3) keeps the first
            // three; with 2 tips, both are kept.
            int tagCount = game.getRatioTips().size();
            mTagsLayout.setTags(game.getRatioTips().subList(0, tagCount > 3 ? 3 : tagCount));
        }
        mTvGameType.setText("" + game.getMargeName());
        mTvGameType.setVisibility(TextUtils.isEmpty(game.getMargeName()) ? View.GONE : View.VISIBLE);
        // Sizes of 0 or below hide the size label, but the text is still set from formatFileSize.
        mTvFileSize.setVisibility((game.getPackageBytes() < 1) ? View.GONE : View.VISIBLE);
        mTvFileSize.setText("" + AppUtils.formatFileSize(game.getPackageBytes()));

        if (game.getStarInfo() != null) {
            mTvScore.setText(game.getStarInfo().getAscore() + "分");
            mTvScore.setVisibility(View.VISIBLE);
        }
        else {
            mTvScore.setVisibility(View.GONE);
        }
        // The score icon copies the score text's visibility, so both hide when star info is null.
        mIvScore.setVisibility(mTvScore.getVisibility());
        if (scoreFragment != null) {
            // Star info is passed to the comment fragment even when it is null.
            scoreFragment.bindSummary(game.getStarInfo());
        }

        // 优惠信息
        if (!TextUtils.isEmpty(game.getDiscountDesc())) {
            mLayoutDiscountTips.setVisibility(View.VISIBLE);
            mTvDiscountTips.setText(game.getDiscountDesc());
        } else {
            mLayoutDiscountTips.setVisibility(View.GONE);
        }
        // The report prompt changes depending on whether a discount description exists, while the
        // report row itself is never hidden here.
        if (!TextUtils.isEmpty(game.getDiscountDesc())) {
            mTvReportDiscountTips.setText("有更低折扣？来举报有奖励");
        } else {
            mTvReportDiscountTips.setText("其他平台有折扣？来举报有奖励");
        }

        // 视频直播
        if (!TextUtils.isEmpty(game.getVideoSource()) && !TextUtils.isEmpty(game.getDiscountVideoDesc())) {
            mLayoutGameVdeoLive.setVisibility(View.VISIBLE);
            mTvVideoLive.setText(game.getDiscountVideoDesc());
        } else {
            mLayoutGameVdeoLive.setVisibility(View.GONE);
        }

        // 显示活动
        refreshActivities();
        // 显示开服列表
        refreshServers();

    }

    /**
     * 刷新是否显示新玩家评论
     */
    public final void refreshCommentTip() {

        // The tip shows only after a game has loaded and while the stored preference is true. The
        // close icon always copies the tip's visibility.
        if (game != null && BtgoPreferences.getInstance().isCommentTipShown()) {
            mIvCommentTip.setVisibility(View.VISIBLE);
            mIvCloseCommentTip.setVisibility(mIvCommentTip.getVisibility());
        } else {
            mIvCommentTip.setVisibility(View.GONE);
            mIvCloseCommentTip.setVisibility(mIvCommentTip.getVisibility());
        }
    }

    public final void refreshActivities() {
        List<ActivityItem> activities = game.getActivityList();
        // An empty or null list hides the section and leaves the adapter's old data in place.
        if (activities == null || activities.size() == 0) {
            mLayoutActivities.setVisibility(View.GONE);
            return;
        }
        mLayoutActivities.setVisibility(View.VISIBLE);

        // Clearing and then adding replaces the previous list instead of appending to it.
        activityListAdapter.getData().clear();
        activityListAdapter.addAllData(activities);
        activityListAdapter.notifyDataSetChanged();
    }

    //刷新开服列表
    public final void refreshServers() {
        // When dynamic opening is 1, the section shows only the tip text and hides both the grid
        // and the "more" link, whatever the server list contains.
        if (game.getDynamicOpening() == 1) {
            mLayoutServers.setVisibility(View.VISIBLE);
            mLayoutMoreServer.setVisibility(View.GONE);
            mTvDynamicTips.setVisibility(View.VISIBLE);
            mRecyclerViewOpenServer.setVisibility(View.GONE);
        } else {
            mLayoutMoreServer.setVisibility(View.VISIBLE);
            mTvDynamicTips.setVisibility(View.GONE);
            mRecyclerViewOpenServer.setVisibility(View.VISIBLE);

            List<ServerInfo> servers = game.getServerList();

            // With no servers the section is hidden and the adapter keeps its old data.
            if (servers == null || servers.size() == 0) {
                mLayoutServers.setVisibility(View.GONE);
                return;
            }
            mLayoutServers.setVisibility(View.VISIBLE);

            openServerAdapter.getData().clear();
            openServerAdapter.setCurrentTime(serverTime);
            // The grid shows at most one row. With 5 servers the span count is 3 and the first 3
            // are shown; with 2 servers it is 2 and both are shown.
            int spanCount = servers.size() > 3 ? 3 : servers.size();
            ((GridLayoutManager) mRecyclerViewOpenServer.getLayoutManager()).setSpanCount(spanCount);
            openServerAdapter.setGame(game);
            openServerAdapter.addAllData(servers.subList(0, spanCount));
            openServerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshAll() {
        if (openServerAdapter != null) {
            openServerAdapter.notifyDataSetChanged();
        }
    }

    public final void updateTitleBarAlpha() {
        // Acts only when the loaded game has a high thumbnail, meaning the video header is
        // showing.
        if (game != null && !TextUtils.isEmpty(game.getMediaThumbH())) {//透明度变化背景
            Drawable bg = mLayoutTop.getBackground();
            if (bg != null) {
                // Alpha follows the scroll fraction: a scrollAlpha of 0.5 becomes (int) 127.5,
                // which is 127.
                bg.setAlpha((int) (scrollAlpha * 255));
            }
            // The title is either fully visible at exactly 1 or fully hidden, with no partial
            // fade.
            titleView.setAlpha(scrollAlpha == 1.0f ? 1.0f : 0f);
            backButton.setImageResource(scrollAlpha == 0f ? R.drawable.app_ic_video_back : R.drawable.ppx_ic_title_back);
            mIvTitleService.setVisibility(scrollAlpha == 0f ? View.GONE : View.VISIBLE);
            mLayoutTitleDownloadManager.setVisibility(scrollAlpha == 0f ? View.GONE : View.VISIBLE);

            // setSystemUiVisibility replaces the whole flag set, so every call leaves either the
            // immersive flag or the light-status-bar flag in effect, never both.
            if (scrollAlpha == 0f) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//状态栏深色图标
            }
        }
    }

    @Override
    public void showLoading() {
        if (loadingView != null) {
            loadingView.showMessage("正在加载中...");
        }
        mLayoutBottom.setVisibility(View.GONE);
        mViewDividerBottom.setVisibility(View.GONE);

        //透明度变化背景
        Drawable bg = mLayoutTop.getBackground();
        if (bg != null) {
            bg.setAlpha(255);
        }
        titleView.setAlpha(1.0f);
    }

    @Override
    public void showEmpty() {
        // 刷新是否显示新玩家评论
        refreshCommentTip();
        // 刷新下载任务文本
        refreshDownloadCount();
    }

    /**
     * 刷新下载数量
     */
    public void refreshDownloadCount() {
        // The badge is hidden when there are no unfinished tasks, but its text is still set, for
        // example to "0".
        int size = DownloadUtils.getUnfinishedTasks().size();


        mTvTitleDownloadManager.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        mTvTitleDownloadManager.setText(String.valueOf(size));
    }

    /**
     * 请求相关数据
     */
    public final void requestGameDetail() {
        // This is also the retry action, so a failed load can send the same request again.
        presenter.requestData(appId);
    }

    @Override
    public void hideLoading() {
        //回调  显示错误视图
        if (!AppUtils.isAlive(GameDetailActivity.this)) {
            return;
        }
        if (loadingView != null) {
            loadingView.showMessageAction("加载失败，请点击屏幕重试",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View paramAnonymousView) {
                            GameDetailActivity.this.requestGameDetail();
                        }
                    }
            );
        }
    }

    public void updateTabCount(int index, int count) {
        // Only the indicator's number changes; the tabCounts array keeps its starting values.
        mIdStickynavlayoutIndicator.setCount(index, count);
    }

}
