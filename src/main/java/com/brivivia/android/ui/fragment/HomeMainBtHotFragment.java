/*
 * Builds a scrolling home-page tab that fills many game modules from two presenter responses, each
 * loaded after the other. onViewCreated wires module indicators, the rank and H5 tab bars and a
 * touch listener on the scroll view, then calls loadData, which asks the presenter for data. The
 * presenter reports back through the HomeView callbacks: showHome fills the first modules and
 * calls presenter.loadProfile, whose result arrives in showProfile and fills the rest. Every
 * list-backed module, and each optional banner, is shown only when its data is present and is
 * hidden otherwise. The fields rankData, h5Games, h5RecentGames and rankType carry data from these
 * callbacks to the tab listeners and the "all" clicks, and the loaded flag stops status messages
 * after the first successful showHome.
 */
package com.brivivia.android.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.HomeModuleIndicator;
import com.brivivia.android.ui.widget.HomeModuleTab;
import com.brivivia.android.ui.widget.container.HomeAmwayHView;
import com.brivivia.android.ui.widget.container.HomeClassAppListView;
import com.brivivia.android.ui.widget.container.HomeClassView;
import com.brivivia.android.ui.widget.container.HomeCommonGameHView;
import com.brivivia.android.ui.widget.container.HomeNewGameHView;
import com.brivivia.android.ui.widget.container.HomeNewServerHView;
import com.brivivia.android.ui.widget.container.HomePageGameHView;
import com.brivivia.android.ui.widget.container.HomeRankGameHView;
import com.brivivia.android.ui.widget.container.HomeSaleRoleHView;
import com.brivivia.android.ui.widget.container.HomeTopicBannerHView;
import com.brivivia.android.ui.widget.container.HomeTopicGameHView;
import com.brivivia.android.ui.widget.container.HomeVideoGameHView;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import api.request.HomeRequest;
import api.request.PortalRequest;
import app.presenter.HomePresenter;
import app.data.entity.RankResponse;
import app.config.ImageLoader;
import app.home.PageRouter;
import app.analytics.EventTracker;
import app.base.ui.PresenterFragment;
import app.cache.user.UserManager;
import app.sdk.ui.helper.StatusViewHelper;
import app.model.AppInfo;
import app.sdk.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeMainBtHotFragment extends PresenterFragment<HomePresenter> implements HomePresenter.HomeView {

    /**
     * Root of this page: the status overlay is attached to it, its touch listener drives video
     * playback, and scrollToTop resets its position.
     */
    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;
    @BindView(R.id.iv_banner1)
    public RoundedImageView mIvBanner1;

    @BindView(R.id.tv_title_rec)
    public TextView mTvTitleRec;
    /**
     * Each indicator is attached to its horizontal collection in onViewCreated, before any data is
     * set.
     */
    @BindView(R.id.view_indicator_hot)
    public HomeModuleIndicator mViewIndicatorHot;

    @BindView(R.id.view_indicator_rec)
    public HomeModuleIndicator mViewIndicatorRec;
    @BindView(R.id.view_collection_h5)
    public HomeCommonGameHView mViewCollectionH5;

    @BindView(R.id.view_collection_hot)
    public HomePageGameHView mViewCollectionHot;

    @BindView(R.id.view_collection_rec)
    public HomePageGameHView mViewCollectionRec;
    @BindView(R.id.tv_h5_empty_tips)
    public TextView mTvH5EmptyTips;

    @BindView(R.id.module_tab_h5)
    public HomeModuleTab mModuleTabH5;

    @BindView(R.id.collection_special_class)
    public HomeClassView mCollectionSpecialClass;

    @BindView(R.id.module_tab_rank)
    public HomeModuleTab mModuleTabRank;
    @BindView(R.id.view_collection_rank)
    public HomeRankGameHView mViewCollectionRank;
    @BindView(R.id.tv_bottom_tips)
    public TextView mTvBottomTips;

    @BindView(R.id.tv_title_new)
    public TextView mTvTitleNew;
    @BindView(R.id.view_collection_new)
    public HomeNewGameHView mViewCollectionNew;
    @BindView(R.id.tv_title_video)
    public TextView mTvTitleVideo;
    @BindView(R.id.view_collection_video)
    public HomeVideoGameHView mViewCollectionVideo;
    @BindView(R.id.layout_all_h5)
    public LinearLayout mLayoutAllH5;
    @BindView(R.id.view_collection_class_app_list)
    public HomeClassAppListView mViewCollectionClassAppList;
    @BindView(R.id.tv_title_sale_role)
    public TextView mTvTitleSaleRole;
    @BindView(R.id.view_collection_sale_role)
    public HomeSaleRoleHView mViewCollectionSaleRole;
    @BindView(R.id.layout_all_sale_role)
    public LinearLayout mLayoutAllSaleRole;
    @BindView(R.id.view_collection_new_server)
    public HomeNewServerHView mViewCollectionNewServer;
    @BindView(R.id.layout_all_new_server)
    public LinearLayout mLayoutAllNewServer;
    @BindView(R.id.tv_title_amway)
    public TextView mTvTitleAmway;
    @BindView(R.id.view_collection_amway)
    public HomeAmwayHView mViewCollectionAmway;
    @BindView(R.id.tv_title_classic)
    public TextView mTvTitleClassic;
    @BindView(R.id.view_collection_classic)
    public HomePageGameHView mViewCollectionClassic;
    @BindView(R.id.iv_banner2)
    public RoundedImageView mIvBanner2;
    @BindView(R.id.view_collection_topic_banner)
    public HomeTopicBannerHView mViewCollectionTopicBanner;
    @BindView(R.id.layout_banner1)
    public AutoFitLayout mLayoutBanner1;

    @BindView(R.id.layout_banner2)
    public AutoFitLayout mLayoutBanner2;
    @BindView(R.id.tv_title_topic_game)
    public TextView mTvTitleTopicGame;
    @BindView(R.id.view_collection_topic_game)
    public HomeTopicGameHView mViewCollectionTopicGame;
    @BindView(R.id.view_indicator_classic)
    public HomeModuleIndicator mViewIndicatorClassic;
    @BindView(R.id.layout_title_h5)
    public LinearLayout mLayoutTitleH5;
    @BindView(R.id.layout_title_class)
    public LinearLayout mLayoutTitleClass;
    @BindView(R.id.layout_title_rank)
    public LinearLayout mLayoutTitleRank;
    @BindView(R.id.layout_title_rec)
    public LinearLayout mLayoutTitleRec;
    @BindView(R.id.layout_title_new)
    public LinearLayout mLayoutTitleNew;
    @BindView(R.id.layout_title_video)
    public LinearLayout mLayoutTitleVideo;
    @BindView(R.id.layout_title_sale_role)
    public LinearLayout mLayoutTitleSaleRole;
    @BindView(R.id.layout_title_new_server)
    public LinearLayout mLayoutTitleNewServer;
    @BindView(R.id.layout_title_amway)
    public LinearLayout mLayoutTitleAmway;
    @BindView(R.id.layout_title_topic_game)
    public LinearLayout mLayoutTitleTopicGame;
    @BindView(R.id.layout_title_classic)
    public LinearLayout mLayoutTitleClassic;

    /**
     * Ranking lists cached by showProfile so the rank tab listener can switch lists without a
     * reload; null until the first profile that has rank data.
     */
    public RankResponse rankData;
    /**
     * Grid list for the first H5 tab, cached by showProfile only when it is non-empty; the H5 tab
     * listener ignores taps while this is null.
     */
    public List<AppInfo> h5Games;
    /**
     * Recent list for the second H5 tab; it may be null or empty, and in that case the tab shows
     * the empty tips text instead of the collection.
     */
    public List<AppInfo> h5RecentGames;
    /**
     * Ranking shown in the rank module, 1 to 3, always equal to the selected rank tab index plus
     * one; onViewClicked passes it on so the full list opens on the same ranking.
     */
    public int rankType = 1;
    /**
     * Status overlay over mViewScroll, created in onViewCreated before loadData so the loading
     * callbacks can use it.
     */
    public StatusViewHelper statusView;
    /**
     * Set by the first showHome and never cleared, so later reloads leave the shown content in
     * place rather than covering it with status messages.
     */
    public boolean loaded = false;

    /**
     * The presenter receives this fragment as its HomeView, so its results come back through
     * showLoading, hideLoading, showHome and showProfile.
     */
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    public static HomeMainBtHotFragment newInstance() {
        return new HomeMainBtHotFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_game_hot;
    }

    public NestedScrollView getViewScroll() {
        return mViewScroll;
    }

    /**
     * Starts the chain: the presenter's home result lands in showHome, which then requests the
     * profile.
     */
    public void loadData() {
        presenter.loadData();
    }

    /**
     * post queues the scroll on the view's message queue, so it runs after the current pass of
     * visibility and data changes. The runnable checks the view and AppUtils.isAlive on this
     * fragment again, because it may run after the fragment has gone.
     */
    public final void scrollToTop() {
        if (mViewScroll != null) {
            mViewScroll.post(new Runnable() {
                @Override
                public void run() {
                    if (mViewScroll != null && AppUtils.isAlive(HomeMainBtHotFragment.this)) {
                        mViewScroll.scrollTo(0, 0);
                    }
                }
            });
        }
    }


    /**
     * Null and empty lists both give false, so callers hide a module in either case; the raw List
     * type lets it accept any list.
     */
    public final boolean isListNotEmpty(List list) {
        return (list != null && list.size() > 0);
    }

    /**
     * An empty or null name is ignored. The parent fragment is cast without a check, so it must be
     * a HomeMainFragment; with no parent nothing happens.
     */
    public void forwardToParent(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (getParentFragment() != null) {
            HomeMainFragment fragment = (HomeMainFragment) getParentFragment();
            fragment.setHotRecTitle(name);
        }
    }

    /**
     * Each "all" link opens a full list page. Only the rank link depends on state: after the user
     * taps the third rank tab, rankType is 3 and that value is passed along.
     */
    @OnClick({R.id.layout_all_new, R.id.layout_all_rank, R.id.layout_all_h5, R.id.layout_all_sale_role, R.id.layout_all_new_server})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_all_new:
                PageRouter.openNewGameTab(2);
                break;
            case R.id.layout_all_sale_role:
                PageRouter.openMainTab(3, (Bundle) null);
                break;
            case R.id.layout_all_new_server:
                PageRouter.openOpenServers();
                break;
            case R.id.layout_all_rank:
                PageRouter.openMainTabWithSub(1, rankType, null);
                break;
            case R.id.layout_all_h5:
                PageRouter.openBestAppList(null, 2);
                break;
        }
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // Created before loadData, because the presenter may call showLoading as soon as loading
        // starts.
        statusView = new StatusViewHelper(mViewScroll);
        mViewCollectionHot.setHomeModuleIndicator(mViewIndicatorHot);
        mViewCollectionRec.setHomeModuleIndicator(mViewIndicatorRec);
        mViewCollectionClassic.setHomeModuleIndicator(mViewIndicatorClassic);
        //榜单
        final List<String> rankTabs = new ArrayList<>();
        // Label order sets the tab indices 0 to 2 handled in the listener below, so reordering the
        // labels changes which list each tab shows.
        rankTabs.add("畅销榜");
        rankTabs.add("新游榜");
        rankTabs.add("下载榜");
        mModuleTabRank.setTabs(rankTabs, new HomeModuleTab.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Taps before showProfile has cached rankData do nothing.
                if (mViewCollectionRank == null || rankData == null) {
                    return;
                }
                // Each case sets rankType to the index plus one and logs a distinct analytics
                // event; an index outside 0 to 2 changes nothing.
                switch (index) {
                    case 0://畅销榜
                        mViewCollectionRank.setDatas(rankData.getPayRank());
                        rankType = 1;
                        EventTracker.logEvent("OPEN_CLICK_HOME_SELL_WELL_RANKING");
                        break;
                    case 1:
                        //新游榜
                        mViewCollectionRank.setDatas(rankData.getNewPayRank());
                        rankType = 2;
                        EventTracker.logEvent("OPEN_CLICK_HOME_NEW_GAME_RANKING");
                        break;
                    case 2:
                        //下载榜
                        mViewCollectionRank.setDatas(rankData.getDownRank());
                        rankType = 3;
                        EventTracker.logEvent("OPEN_CLICK_HOME_DOWNLOAD_RANKING");
                        break;
                }
            }
        });

        //精选H5
        final List<String> h5Tabs = new ArrayList<>();
        // Index 0 shows the cached grid list and index 1 shows the recent list; both reuse the
        // same collection view.
        h5Tabs.add("精选H5");
        h5Tabs.add("最近在玩");
        mModuleTabH5.setTabs(h5Tabs, new HomeModuleTab.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Taps are ignored until showProfile stores a non-empty grid list.
                if (mViewCollectionH5 == null || h5Games == null) {
                    return;
                }
                switch (index) {
                    case 0://精选H5
                        mViewCollectionH5.setVisibility(View.VISIBLE);
                        mTvH5EmptyTips.setVisibility(View.GONE);
                        mViewCollectionH5.setDatas(h5Games);
                        break;
                    case 1://最近在玩
                        // A guest tapping the second tab is sent back to the first tab and routed
                        // to login, so the recent list is shown only to logged-in users.
                        if (!UserManager.isLoggedIn()) {
                            mModuleTabH5.setCurrentTab(0);
                            PageRouter.requireLogin();
                        } else {
                            // An empty or missing recent list hides the collection and shows the
                            // tips text, and the first tab reverses this when selected again.
                            if (isListNotEmpty(h5RecentGames)) {
                                mViewCollectionH5.setVisibility(View.VISIBLE);
                                mTvH5EmptyTips.setVisibility(View.GONE);
                                mViewCollectionH5.setDatas(h5RecentGames);
                            } else {
                                mViewCollectionH5.setVisibility(View.GONE);
                                mTvH5EmptyTips.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
            }
        });

        mViewScroll.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lift is checked, so the video module is tested once per gesture
                // rather than on every move event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Rect scrollBounds = new Rect();
                    mViewCollectionVideo.getHitRect(scrollBounds);
                    // getLocalVisibleRect is true when any part of the video module is on screen:
                    // playback is then scheduled, otherwise all players are told to stop.
                    if (mViewCollectionVideo.getLocalVisibleRect(scrollBounds)) {
                        //自动播放视频
                        mViewCollectionVideo.scheduleVideoPlay();

                    } else {
                        VideoPlayerView.broadcastStop();
                    }
                }
                // Returning false leaves the event to the scroll view, so scrolling still works.
                return false;
            }
        });

        loadData();

    }

    /**
     * Only the change to visible does anything: it logs the page view and returns to the top;
     * hiding is ignored.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            EventTracker.logPage("OPEN_HOT_REC");
            scrollToTop();
        }
    }

    @Override
    public void showLoading() {
        // The loading message appears only before the first successful showHome; later reloads
        // keep the existing content on screen.
        if (!loaded) {
            statusView.showMessage("正在加载中...");
        }
    }

    @Override
    public void hideLoading() {
        // Before the first success, this replaces the loading message with a tap-to-retry message
        // whose click reruns loadData; once loaded is set, it does nothing.
        if (!loaded) {
            statusView.showMessageAction("加载失败，请点击屏幕重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    @Override
    public void showHome(HomeRequest home) {
        // The overlay is dismissed and loaded is set before any module is filled, so later loading
        // callbacks no longer cover the page.
        statusView.dismiss();
        loaded = true;
        scrollToTop();
        // Final copy used by the banner click listener below, which reads the banner's action
        // object again when the click happens.
        final HomeRequest finalHome = home;
        forwardToParent(finalHome.getShowName());
        //热游
        if (isListNotEmpty(home.getList())) {
            mViewCollectionHot.setVisibility(View.VISIBLE);
            mViewCollectionHot.setDatas(home.getList());
        } else {
            mViewCollectionHot.setVisibility(View.GONE);
        }
        //首批广告位
        if (home.getBanner() != null) {
            mLayoutBanner1.setVisibility(View.VISIBLE);
            String imageUrl = home.getBanner().getImageUrl();
            ImageLoader.with(BaseApplication.getAppContext())
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.ppx_img_default_image)
                    .into(mIvBanner1);
            mIvBanner1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageRouter.dispatch(finalHome.getBanner().getActObj());
                }
            });
        } else {
            mLayoutBanner1.setVisibility(View.GONE);
        }
        //每日上新
        if (isListNotEmpty(home.getExtList())) {
            mLayoutTitleNew.setVisibility(View.VISIBLE);
            mViewCollectionNew.setVisibility(View.VISIBLE);
            mTvTitleNew.setText(home.getExt());
            mViewCollectionNew.setDatas(home.getExtList());
        } else {
            mLayoutTitleNew.setVisibility(View.GONE);
            mViewCollectionNew.setVisibility(View.GONE);
        }
        //到底提示文字
        mTvBottomTips.setVisibility(View.VISIBLE);
        mTvBottomTips.setText("正在加载中…");
        // The profile is requested only here, so the modules in showProfile are filled only after
        // a home response has arrived.
        presenter.loadProfile();
    }

    /**
     * Fills the remaining modules from the profile response. Each module is toggled together with
     * its title layout when it has one, and the bottom text is set last.
     */
    @Override
    public void showProfile(PortalRequest profile) {
        //视频
        if (isListNotEmpty(profile.getRankList())) {
            mLayoutTitleVideo.setVisibility(View.VISIBLE);
            mViewCollectionVideo.setVisibility(View.VISIBLE);
            // The video module is given this fragment before its data is set.
            mViewCollectionVideo.setCurrBaseLifeCycleFragment(HomeMainBtHotFragment.this);
            mTvTitleVideo.setText(profile.getRankName());
            mViewCollectionVideo.setDatas(profile.getRankList());
        } else {
            mLayoutTitleVideo.setVisibility(View.GONE);
            mViewCollectionVideo.setVisibility(View.GONE);
        }
        //榜单
        if (profile.getAdInfo() != null) {
            // Cached for the rank tab listener. The view is reset to tab 0 with its matching list
            // so the tab bar, the data and rankType agree after a reload.
            rankData = profile.getAdInfo();
            mLayoutTitleRank.setVisibility(View.VISIBLE);
            mViewCollectionRank.setVisibility(View.VISIBLE);
            mModuleTabRank.setCurrentTab(0);
            rankType = 1;
            mViewCollectionRank.setDatas(profile.getAdInfo().getPayRank());
        } else {
            mLayoutTitleRank.setVisibility(View.GONE);
            mViewCollectionRank.setVisibility(View.GONE);
        }
        //热荐
        if (isListNotEmpty(profile.getTopList())) {
            mLayoutTitleRec.setVisibility(View.VISIBLE);
            mViewCollectionRec.setVisibility(View.VISIBLE);
            mTvTitleRec.setText(profile.getTopName());
            mViewCollectionRec.setDatas(profile.getTopList());
        } else {
            mLayoutTitleRec.setVisibility(View.GONE);
            mViewCollectionRec.setVisibility(View.GONE);
        }
        //新服开测
        if (isListNotEmpty(profile.getTimeList())) {
            mLayoutTitleNewServer.setVisibility(View.VISIBLE);
            mViewCollectionNewServer.setVisibility(View.VISIBLE);
            mViewCollectionNewServer.setServerTime(profile.getServerTime());
            mViewCollectionNewServer.setDatas(profile.getTimeList());
        } else {
            mLayoutTitleNewServer.setVisibility(View.GONE);
            mViewCollectionNewServer.setVisibility(View.GONE);
        }
        // Only the list is used for this module: the title layout is toggled, but no title text is
        // set from the profile.
        if (isListNotEmpty(profile.getExtraList())) {
            mLayoutTitleAmway.setVisibility(View.VISIBLE);
            mViewCollectionAmway.setVisibility(View.VISIBLE);
            mViewCollectionAmway.setDatas(profile.getExtraList());
        } else {
            mLayoutTitleAmway.setVisibility(View.GONE);
            mViewCollectionAmway.setVisibility(View.GONE);
        }
        //角色交易
        if (isListNotEmpty(profile.getSearchList())) {
            mLayoutTitleSaleRole.setVisibility(View.VISIBLE);
            mViewCollectionSaleRole.setVisibility(View.VISIBLE);
            mViewCollectionSaleRole.setDatas(profile.getSearchList());
        } else {
            mLayoutTitleSaleRole.setVisibility(View.GONE);
            mViewCollectionSaleRole.setVisibility(View.GONE);
        }
        //经典游戏
        if (isListNotEmpty(profile.getSubList())) {
            mLayoutTitleClassic.setVisibility(View.VISIBLE);
            mViewCollectionClassic.setVisibility(View.VISIBLE);
            mTvTitleClassic.setText(profile.getSubName());
            mViewCollectionClassic.setDatas(profile.getSubList());
        } else {
            mLayoutTitleClassic.setVisibility(View.GONE);
            mViewCollectionClassic.setVisibility(View.GONE);
        }
        //专题横幅
        if (isListNotEmpty(profile.getBannerList())) {
            mViewCollectionTopicBanner.setVisibility(View.VISIBLE);
            mViewCollectionTopicBanner.setDatas(profile.getBannerList());
        } else {
            mViewCollectionTopicBanner.setVisibility(View.GONE);
        }
        //精选H5
        if (isListNotEmpty(profile.getGridList())) {
            h5Games = profile.getGridList();
            h5RecentGames = profile.getHotList();
            mLayoutTitleH5.setVisibility(View.VISIBLE);
            mViewCollectionH5.setVisibility(View.VISIBLE);
            mTvH5EmptyTips.setVisibility(View.GONE);
            mModuleTabH5.setCurrentTab(0);
            mViewCollectionH5.setH5Module(true);
            mViewCollectionH5.setDatas(profile.getGridList());
        } else {
            mLayoutTitleH5.setVisibility(View.GONE);
            mViewCollectionH5.setVisibility(View.GONE);
        }
        //第二批广告位
        if (profile.getFeature() != null) {
            mLayoutBanner2.setVisibility(View.VISIBLE);
            String imageUrl = profile.getFeature().getImageUrl();
            ImageLoader.with(BaseApplication.getAppContext())
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.ppx_img_default_image)
                    .into(mIvBanner2);
            mIvBanner2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageRouter.dispatch(profile.getFeature().getActObj());
                }
            });
        } else {
            mLayoutBanner2.setVisibility(View.GONE);
        }
        //其他专题游戏
        if (isListNotEmpty(profile.getTopicList())) {
            mLayoutTitleTopicGame.setVisibility(View.VISIBLE);
            mViewCollectionTopicGame.setVisibility(View.VISIBLE);
            mTvTitleTopicGame.setText(profile.getTopicTitle());
            mViewCollectionTopicGame.setDatas(profile.getTopicList());
        } else {
            mLayoutTitleTopicGame.setVisibility(View.GONE);
            mViewCollectionTopicGame.setVisibility(View.GONE);
        }
        //分类游戏
        if (isListNotEmpty(profile.getTagList())) {
            mViewCollectionClassAppList.setVisibility(View.VISIBLE);
            mViewCollectionClassAppList.setDatas(profile.getTagList());
        } else {
            mViewCollectionClassAppList.setVisibility(View.GONE);
        }
        if (isListNotEmpty(profile.getClassList())) {
            mLayoutTitleClass.setVisibility(View.VISIBLE);
            mCollectionSpecialClass.setVisibility(View.VISIBLE);
            mCollectionSpecialClass.setDatas(profile.getClassList());
        } else {
            mLayoutTitleClass.setVisibility(View.GONE);
            mCollectionSpecialClass.setVisibility(View.GONE);
        }
        //已经到底啦
        mTvBottomTips.setVisibility(View.VISIBLE);
        mTvBottomTips.setText("已经到底啦");
    }
}
