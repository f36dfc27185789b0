/*
 * Builds the home screen and fills it from one home-data response. onViewCreated first wires the
 * views: pull-to-refresh, the collapsing sticky header, the message flipper, the red-dot listener
 * and two child list fragments tagged "hot" and "new". It then asks MainPresenter2 to load data,
 * and the presenter answers through showLoading, showMainData or showEmpty. showMainData fills the
 * activity carousel, the entrance icons picked by section key, the coupon/banner/message strip and
 * the recommended-games row, then sets dataLoaded and schedules the novice guide bubbles. The tab
 * buttons choose which child fragment is shown and which of its views scrolls under the sticky
 * header.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.widget.FitGridRelativeLayout;
import com.brivivia.android.ui.widget.SmallBannerLayout;
import com.brivivia.android.ui.widget.bannerlayout.BannerLayout;
import com.brivivia.android.ui.widget.container.HomeHeadRecGameHView;
import com.brivivia.android.ui.widget.container.NewbieCouponListHView;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.analytics.EventTracker;
import api.request.DetailRequest;
import app.base.ui.PresenterFragment;
import app.config.ImageLoader;
import app.config.ServerConfig;
import app.data.entity.ActivityItem;
import app.data.entity.BannerItem;
import app.data.entity.CategoryItem;
import app.download.ui.DownloadUtils;
import app.home.NoviceGuideHelper;
import app.home.PageRouter;
import app.home.PopupManager;
import app.home.RedDotManager;
import app.model.ActionInfo;
import app.model.AppInfo;
import app.model.Coupon;
import app.presenter.MainPresenter2;
import app.sdk.ui.helper.StatusViewHelper;
import app.sdk.utils.AppUtils;
import app.ui.fragment.NewGameListFragment;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view and as a red-dot listener. initViews registers it with
 * RedDotManager and onDestroyView removes it, so each view lifetime adds one listener and removes
 * one.
 */
public class HomeMainFragment extends PresenterFragment<MainPresenter2>
        implements MainPresenter2.MainView, View.OnClickListener,
        RedDotManager.RedDotListener {

    @BindView(R.id.id_stickynavlayout_topview)
    public LinearLayout mIdStickynavlayoutTopview;

    @BindView(R.id.id_stickynavlayout_indicator)
    public LinearLayout mIdStickynavlayoutIndicator;

    @BindView(R.id.stickynavlayout)
    public StickyNavLayout mStickynavlayout;

    @BindView(R.id.view_small_bannerlayout)
    public SmallBannerLayout mSmallBannerLayout; // 轮播图

    @BindView(R.id.vf_flipper)
    public ViewFlipper mVfFlipper;

    @BindView(R.id.iv_entrance3)
    public ImageView mIvEntrance1, mIvEntrance2, mIvEntrance3;

    @BindView(R.id.layout_newbie_coupon)
    public RelativeLayout mRlRootContainer, mLayoutMessage, mLayoutNewbieCoupon;

    @BindView(R.id.tv_newbie_coupon_tips)
    public TextView mTvEntrance1, mTvEntrance2, mTvEntrance3, mTvNewbieCouponTips;

    @BindView(R.id.view_collection_rec)
    public HomeHeadRecGameHView mViewCollectionRec; // 推荐游戏列表头部HView

    @BindView(R.id.collection_newbie_coupon)
    public NewbieCouponListHView mCollectionNewbieCoupon;

    @BindView(R.id.swipe_refresh_layout)
    public CanControlScrollSwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.id_stickynavlayout_viewgroup)
    public FrameLayout mIdStickynavlayoutViewgroup;

    @BindView(R.id.iv_new_now)
    public ImageView mIvEntrance4, mIvEntrance5, mIvHotRec, mIvNew, mIvArrow, mIvHotRecNow, mIvNewNow;

    @BindView(R.id.tv_welfare_games_title)
    public TextView mTvEntrance4, mTvEntrance5, mTvTitleDownloadNum, mTvHotRec, mTvNew, mTvWelfareGamesTitle;

    @BindView(R.id.layout_welfare_games_title)
    public LinearLayout mBtnHotRec, mBtnNew, mLayoutSearch, mLayoutWelfareGamesTitle;

    @BindView(R.id.layout_entrance3)
    public LinearLayout mLayoutEntrance1, mLayoutEntrance2, mLayoutEntrance3;

    @BindView(R.id.layout_entrance6)
    public LinearLayout mLayoutEntrance4, mLayoutEntrance5, mLayoutEntrance6;

    @BindView(R.id.iv_entrance6)
    public ImageView mIvEntrance6;

    @BindView(R.id.tv_entrance6)
    public TextView mTvEntrance6;

    @BindView(R.id.view_red_dot_new)
    public View mViewCover, mViewRedDotEntrance1, mViewRedDotEntrance2, mViewRedDotEntrance3, mViewRedDotEntrance4, mViewRedDotEntrance6, mViewRedDotNew;

    @BindView(R.id.bannerlayout)
    public BannerLayout mBannerlayout;

    @BindView(R.id.layout_banner)
    public FitGridRelativeLayout mLayoutBanner;

    @BindView(R.id.btn_newbie_coupon_get)
    public AlphaButton mBtnNewbieCouponGet;

    /**
     * Created in initViews over mViewCover; showLoading, showEmpty and showMainData all use it, so
     * those callbacks must not arrive before initViews has run.
     */
    public StatusViewHelper loadingHelper;

    /**
     * Holds the last response passed to showMainData; onSubmitSuccess edits this cached object and
     * redraws from it instead of reloading.
     */
    public DetailRequest homeData;

    /**
     * Maps tab index 0 to tag "hot" and 1 to tag "new". The same strings are used to add the
     * children and later to find them, so a renamed tag must change in both places.
     */
    public HashMap<Integer, String> tabNames = new HashMap<>();
    /**
     * Either created in initViews or taken back from the child FragmentManager by tag when a
     * fragment with that tag already exists; it stays null if the tagged fragment has another
     * type.
     */
    public HomeMainBtHotFragment hotFragment;
    public NewGameListFragment newFragment;

    // 首页数据是否已加载完成
    public boolean dataLoaded = false;

    public static HomeMainFragment newInstance() {
        return new HomeMainFragment();
    }

    /**
     * Passes this fragment as the view, so every presenter callback lands in the methods below.
     */
    @Override
    public MainPresenter2 createPresenter() {
        return new MainPresenter2(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_home_main;
    }

    public View getLayoutEntrance4() {
        return mLayoutEntrance4;
    }

    public View getLayoutEntrance3() {
        return mLayoutEntrance3;
    }

    /**
     * initViews must run before loadHomeData, because the presenter callbacks use loadingHelper,
     * mSwipeRefreshLayout and the child fragments set up there.
     */
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        initViews();
        // 拉取内容
        presenter.loadHomeData();
    }

    /**
     * 快速滚动到顶部
     */
    public void scrollToTop() {
        // Reads hotFragment and newFragment directly, so both must be set; setUserVisibleHint
        // checks both before posting this call.
        NestedScrollView scrollView = hotFragment.getViewScroll();
        RecyclerView listView = newFragment.getListView();
        if (listView != null) {
            // scrollToPosition alone can leave item 0 partly scrolled off;
            // scrollToPositionWithOffset(0, 0) pins its top edge to the top. The cast assumes the
            // list uses a LinearLayoutManager.
            listView.scrollToPosition(0);
            ((LinearLayoutManager) listView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
            scrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * Static entry used by the pull-to-refresh listener and the retry action in showEmpty; it only
     * forwards to refreshData.
     */
    public static void refreshFragment(final HomeMainFragment f) {
        f.refreshData();
    }

    /**
     * Reloads the presenter's home data and each child list that exists. Before initViews adds
     * them, both children are null and only the presenter reloads.
     */
    public final void refreshData() {
        presenter.loadHomeData();
        if (hotFragment != null) {
            hotFragment.loadData();
        }
        if (newFragment != null) {
            newFragment.refreshList();
        }
    }

    /**
     * Collapses the sticky header back to offset 0 first, then returns both child lists to their
     * top. Does nothing until the sticky layout is bound.
     */
    public void resetStickyNavScroll(){
        if(mStickynavlayout != null){
            mStickynavlayout.scrollTo( 0, 0);
            scrollToTop();
        }
    }

    /**
     * 首页数据加载完成且允许显示气泡时，延迟显示引导
     */
    public final void scheduleEntrance4Check() {
        if (PopupManager.getInstance().canShowPopup(1)
                && dataLoaded) {
            mLayoutEntrance4.postDelayed(
                    () -> NoviceGuideHelper.showGuideStep3(HomeMainFragment.this), 1500);
        }
    }

    /**
     * Called when the fragment becomes visible and after data loads. Here the popup check runs
     * inside the runnable, so the state 1500 ms later decides. There is no dataLoaded check, so it
     * can be posted before any data has arrived.
     */
    public final void scheduleEntrance3Check() {
        if (mLayoutEntrance3 != null) {
            mLayoutEntrance3.postDelayed(
                    () -> {
                        if (PopupManager.getInstance().canShowPopup(1)){
                            NoviceGuideHelper.showGuideStep2(HomeMainFragment.this);
                        }
                    }, 1500);
        }
    }

    /**
     * Binds three dot views to ids 6, 13 and 22. These ids match the ones cleared in onClick for
     * entrance 1, entrance 3 and the "new" tab. The dot views for entrances 2, 4 and 6 are bound
     * as fields but given no id here.
     */
    public final void updateRedDots() {
        if (mViewRedDotEntrance1 != null) {
            RedDotManager.getInstance()
                    .bindRedDotView(6,
                            mViewRedDotEntrance1);
        }
        if (mViewRedDotEntrance3 != null) {
            RedDotManager.getInstance()
                    .bindRedDotView(13,
                            mViewRedDotEntrance3);
        }
        if (mViewRedDotNew != null) {
            RedDotManager.getInstance()
                    .bindRedDotView(22,
                            mViewRedDotNew);
        }
    }

    /**
     * Rebinds all three dots on any change, whichever id changed.
     */
    @Override
    public void onRedDotChanged() {
        updateRedDots();
    }

    @Override
    public void setVisibleRecursive(boolean visible) {
        super.setVisibleRecursive(visible);
        if (visible) {
            scheduleEntrance3Check();
        }
    }

    /**
     * During a pull-to-refresh the swipe spinner already shows progress, so the overlay message
     * appears only for loads the user did not pull for.
     */
    @Override
    public void showLoading() {
        if (!mSwipeRefreshLayout.isRefreshing()) {
            loadingHelper.showMessage("正在加载中...");
        }
    }

    /**
     * Reloads only the presenter's home data; unlike refreshData, it leaves both child lists as
     * they are.
     */
    @Override
    public void reloadData() {
        presenter.loadHomeData();
    }

    public final void initViews() {
        // Must come first, because later steps in this method and the presenter callbacks rely on
        // loadingHelper.
        loadingHelper = new StatusViewHelper(mViewCover);

        // 标题
        onAppAction();
        // The hint line is shown only when ServerConfig.hotSearchApp is non-empty; otherwise it is
        // removed from layout.
        TextView tvHotKey = (TextView) mLayoutSearch.findViewById(R.id.tv_search_hot_key);
        if (!TextUtils.isEmpty(ServerConfig.hotSearchApp)) {
            tvHotKey.setVisibility(View.VISIBLE);
            tvHotKey.setText(
                    "大家都在搜 " + ServerConfig.hotSearchApp);
        } else {
            tvHotKey.setVisibility(View.GONE);
        }

        // 下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light,
                android.R.color.holo_purple);
        // The spinner travels from offset 0 to 250 px, and a drag of 100 px triggers a refresh.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh gesture can finish after the activity starts finishing or the
                // fragment detaches; reloading then would touch views that are going away.
                if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
                    return;
                }
                refreshFragment(HomeMainFragment.this);
            }
        });

        // 折叠布局滚动监听
        mStickynavlayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // While the header is scrolled (scrollY > 0), the swipe layout is told its child
                // can still scroll up, so a downward pull scrolls the header back instead of
                // starting a refresh.
                mSwipeRefreshLayout.setCanChildScrollUp(scrollY > 0);
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    // The activity's back-to-top control is enabled only while the header is
                    // scrolled away from 0.
                    activity.setHomeTopEnabled(scrollY <= 0 ? false : true);
                }
                // Every scroll event under 50 px posts its own delayed call, so small scrolls can
                // queue several video-play requests. hotFragment must be set by the time each one
                // runs 300 ms later.
                if (scrollY < 50) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hotFragment.mViewCollectionVideo.scheduleVideoPlay();
                        }
                    }, 300);
                }
            }

            @Override
            public void onStickyChanged(boolean isSticking) {

            }
        });
        mStickynavlayout.setDisableScoll(false);
        // With a specified child, the sticky layout does not search for a nested scroller. onClick
        // sets that child each time a tab is selected.
        mStickynavlayout.setHasSpecifyNestedScrollingChildView(true); // 内容区的滚动由代码设置

        // 消息滚动条的显示动画和隐藏动画
        Animation inAnim = AnimationUtils.loadAnimation(getContext(), R.anim.app_marquee_in);
        Animation outAnim = AnimationUtils.loadAnimation(getContext(), R.anim.app_marquee_out);
        mVfFlipper.setInAnimation(inAnim);
        mVfFlipper.setOutAnimation(outAnim);

        // 注册红点刷新回调并立即更新
        RedDotManager.getInstance().addListener(this);
        updateRedDots();

        // 加载子内容
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        tabNames.put(0, "hot");
        tabNames.put(1, "new");
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(tabNames.get(0)) == null) {
            hotFragment = HomeMainBtHotFragment.newInstance();
            ft.add(R.id.id_stickynavlayout_viewgroup, hotFragment, tabNames.get(0));
        } else {
            if (hotFragment == null && fm.findFragmentByTag(tabNames.get(0)) instanceof HomeMainBtHotFragment) {
                hotFragment = (HomeMainBtHotFragment) fm.findFragmentByTag(tabNames.get(0));
            }
        }
        if (fm.findFragmentByTag(tabNames.get(1)) == null) {
            newFragment = NewGameListFragment.newInstance();
            ft.add(R.id.id_stickynavlayout_viewgroup, newFragment, tabNames.get(1));
        } else {
            if (newFragment == null && fm.findFragmentByTag(tabNames.get(1)) instanceof NewGameListFragment) {
                newFragment = (NewGameListFragment) fm.findFragmentByTag(tabNames.get(1));
            }
        }
        // commit runs later, not at once. showTab finds the children by tag, so it works only
        // after this transaction has executed.
        ft.commit();

        // 延迟选中热门推荐Tab
        mBtnHotRec.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AppUtils.isAlive((Object) HomeMainFragment.this)) {
                    return;
                }
                mBtnHotRec.performClick();
            }
        }, 2000);

    }

    /**
     * Shows the number of unfinished download tasks in the title badge. For example, 3 tasks makes
     * it visible with "3"; 0 tasks hides it.
     */
    @Override
    public void onAppAction() {
        if (!AppUtils.isAlive((Object) this)) {
            return;
        }
        if (mTvTitleDownloadNum != null) {
            int tasks = DownloadUtils.getUnfinishedTasks().size();
            mTvTitleDownloadNum.setVisibility(tasks > 0 ? View.VISIBLE : View.GONE);
            mTvTitleDownloadNum.setText(String.valueOf(tasks));
        }
    }

    /**
     * Each resume rechecks the step-3 guide and refreshes the download count, which may have
     * changed while the screen was hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        scheduleEntrance4Check();
        onAppAction();
    }

    /**
     * Unregisters before super tears the view down, so a later red-dot change does not call
     * updateRedDots on a destroyed view.
     */
    @Override
    public void onDestroyView() {
        RedDotManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    public void setHotRecTitle(String title) {
        if(mBtnHotRec != null){
            mTvHotRec.setText(title);
        }
    }

    /**
     * Hides both tagged children, then shows the one whose tag is given. tabName should be one of
     * the tabNames values, and both children must already be in the manager, or the lookups return
     * null.
     */
    public final void showTab(String tabName) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.hide(fm.findFragmentByTag(tabNames.get(0)));
        ft.hide(fm.findFragmentByTag(tabNames.get(1)));
        ft.show(fm.findFragmentByTag(tabName));
        ft.commit();
    }

    @Override
    @OnClick({R.id.layout_search, R.id.btn_newbie_coupon_get, R.id.layout_entrance1, R.id.layout_entrance2, R.id.layout_entrance3, R.id.layout_entrance5, R.id.layout_entrance6, R.id.layout_entrance4, R.id.btn_hot_rec, R.id.btn_new, R.id.layout_title_download, R.id.iv_title_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_hot_rec: {
                if (mBtnHotRec == null) {
                    return;
                }
                if (!AppUtils.isAlive((Object) this)) {
                    return;
                }
                // 切换底部Tab
                showTab(tabNames.get(0));
                mBtnHotRec.setSelected(true);
                mBtnNew.setSelected(false);
                mIvHotRecNow.setVisibility(View.VISIBLE);
                mIvNewNow.setVisibility(View.GONE);
                if (hotFragment != null) {
                    mStickynavlayout.setSpecifyNestedScrollingChildView(hotFragment.getViewScroll());
                } else {
                    mStickynavlayout.setSpecifyNestedScrollingChildView(null);
                }
            }
            break;

            case R.id.btn_new: {
                if (mBtnHotRec == null) {
                    return;
                }
                if (!AppUtils.isAlive((Object) this)) {
                    return;
                }
                // 切换底部Tab
                showTab(tabNames.get(1));
                mBtnHotRec.setSelected(false);
                mBtnNew.setSelected(true);
                mIvHotRecNow.setVisibility(View.GONE);
                mIvNewNow.setVisibility(View.VISIBLE);
                if (newFragment != null) {
                    mStickynavlayout.setSpecifyNestedScrollingChildView(newFragment.getListView());
                } else {
                    mStickynavlayout.setSpecifyNestedScrollingChildView(null);
                }
                // 清除上新红点
                RedDotManager.getInstance().clearRedDot(22);
            }
            break;

            case R.id.layout_entrance4: {
                PageRouter.openAllCoupons();
                break;
            }

            case R.id.layout_entrance3: {
                PageRouter.openMakeMoney();
                RedDotManager.getInstance().clearRedDot(13);
                EventTracker.logEvent("ACTION_CLICK_HOME_MAKE_MONEY");
                break;
            }

            case R.id.layout_entrance2: {

                PageRouter.openOpenServers();
                EventTracker.logEvent("ACTION_CLICK_HOME_OPEN_SERVER");
                break;
            }

            case R.id.layout_entrance1: {
                PageRouter.openNewGames();
                // 清除新游上新红点
                RedDotManager.getInstance().clearRedDot(6);
                EventTracker.logEvent("ACTION_CLICK_HOME_NEW_GAME");
                break;
            }

            case R.id.layout_entrance6: {
                PageRouter.openActivityStrategy(0);
                // 清除活动与攻略上新红点
                RedDotManager.getInstance().clearRedDot(17);
                EventTracker.logEvent("ACTION_CLICK_HOME_ACTIVITY_AND_STRATEGY");
                break;
            }

            case R.id.layout_entrance5: {
                // 最新优惠
                String bestDiscountParam = (String) mLayoutEntrance5.getTag();
                PageRouter.openBestAppList(bestDiscountParam, 0);
                break;
            }

            case R.id.layout_title_download: {
                PageRouter.openDownloadManager();
            }
            break;

            case R.id.iv_title_service: {
                PageRouter.openServiceCenter();
                EventTracker.logEvent("ACTION_CLICK_HOME_SERVICE_CENTER");
            }
            break;

            case R.id.layout_search: {
                PageRouter.openSearch();
            }
            break;

            case R.id.view_flipper_item: {
                // The action was stored with the view's own id as the key. So this case only
                // matches when the root of app_item_roll_msg has the id view_flipper_item, and
                // that same id reads the action back.
                ActionInfo action = (ActionInfo) v.getTag(v.getId());
                PageRouter.dispatch(action);
                EventTracker.logEvent("ACTION_CLICK_ROLL_MSG");
            }
            break;
            case R.id.btn_newbie_coupon_get: {
                // The tag is the JSONArray of coupon rule ids built in showBannerAndMessages; on
                // success the presenter calls back onSubmitSuccess.
                JSONArray tag = (JSONArray) mLayoutNewbieCoupon.getTag();
                presenter.submitSurvey(tag);
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onSubmitSuccess() {
        // 领取成功
        if (homeData != null) {
            showToast("领取成功，已存入我的代金券");
            homeData.setCoupons((List) null);
            homeData.setExtData((String) null);
            showBannerAndMessages(homeData.getNotices(), homeData.getBanners(), null, null);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible, two page events are logged. If the header is not
        // stuck and both children exist, scrollToTop is posted so it runs after the pending layout
        // pass.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 记录打开首页数据
            EventTracker.logPage("OPEN_TAB_HOME");
            // 记录打开游戏数据
            EventTracker.logPage("OPEN_TAB_GAME");
            if (mStickynavlayout != null &&
                    !mStickynavlayout.isSticky() && hotFragment != null && newFragment != null) {
                mStickynavlayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // 默认滚动到顶部
                        scrollToTop();
                    }
                });
            }
        }
    }

    /**
     * Chooses one display mode in priority order: coupons, then banners, then messages, otherwise
     * all three containers are hidden. For example, no coupons and two banners gives the banner
     * carousel, whatever the messages hold.
     */
    public final void showBannerAndMessages(List<BannerItem> messages, List<BannerItem> bannerInfos
            , List<Coupon> coupons, String newbieTips) {
        if (coupons != null && coupons.size() > 0) {
            mSmallBannerLayout.setVisibility(View.GONE);
            mLayoutMessage.setVisibility(View.GONE);
            mLayoutNewbieCoupon.setVisibility(View.VISIBLE);
            mCollectionNewbieCoupon.setDatas(coupons);
            mTvNewbieCouponTips.setText(newbieTips);
            // Collects every coupon's rule id into the container's tag; the claim button reads
            // this back and submits it.
            JSONArray array = new JSONArray();
            for (Coupon coupon : coupons) {
                array.put(coupon.getRuleId());
            }
            mLayoutNewbieCoupon.setTag(array);
        } else if (bannerInfos != null && bannerInfos.size() > 0) {
            // Banner轮播图模式
            mSmallBannerLayout.setVisibility(View.VISIBLE);
            mLayoutMessage.setVisibility(View.GONE);
            mLayoutNewbieCoupon.setVisibility(View.GONE);
            mSmallBannerLayout.setViewBannerInfos(bannerInfos);
            // The listener reads from the bannerInfos list captured here, so the position refers
            // to this call's list.
            mSmallBannerLayout.setOnBannerItemClickListener(position -> {
                PageRouter.dispatch(bannerInfos.get(position).getActObj());
            });
        } else if (messages != null && messages.size() > 0) {
            // 消息滚动模式
            mLayoutMessage.setVisibility(View.VISIBLE);
            mSmallBannerLayout.setVisibility(View.GONE);
            mLayoutNewbieCoupon.setVisibility(View.GONE);
            // Clears earlier message views so a reload does not add a second copy of each message.
            mVfFlipper.removeAllViews();
            // 添加消息滚动条
            for (BannerItem msg : messages) {
                View msgView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.app_item_roll_msg, null);
                ImageView ivIcon = (ImageView) msgView.findViewById(R.id.iv_icon);
                TextView tvTitle = (TextView) msgView.findViewById(R.id.tv_title);
                msgView.setOnClickListener(this);
                // Stores the action under the view's own id as the key; onClick reads it with the
                // same key.
                msgView.setTag(msgView.getId(), msg.getActObj());
                ImageLoader.getRequestManager(getActivity())
                        .load(msg.getIcon())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(ivIcon);
                if (!TextUtils.isEmpty(msg.getTitle())) {
                    // Titles are rendered as HTML, so markup in the title shows as formatted text.
                    tvTitle.setText(Html.fromHtml(msg.getTitle()));
                }
                mVfFlipper.addView(msgView);
            }
            // With exactly one message the flipper stays still; flipping starts only from two
            // messages.
            if (messages.size() > 1) {
                mVfFlipper.startFlipping();
            }
        } else {
            mLayoutMessage.setVisibility(View.GONE);
            mSmallBannerLayout.setVisibility(View.GONE);
            mLayoutNewbieCoupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMainData(DetailRequest detail) {
        // The response can arrive after the activity begins finishing or the fragment detaches;
        // then nothing is drawn and homeData is not updated.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        homeData = detail;
        final List<ActivityItem> packs = detail.getPacks();
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (packs != null && packs.size() > 0) {
                mLayoutBanner.setVisibility(View.VISIBLE);
                // Old carousel views are removed before the new list is set, so items from a
                // previous response do not remain.
                mBannerlayout.removeAllViews();
                mBannerlayout.setViewBannerInfos(packs);
                mBannerlayout.setOnBannerItemClickListener(position -> {
                    // Checks the index against the captured packs list before reading from it.
                    if (packs != null && position >= 0
                            && position < packs.size()) {
                        ActivityItem activityItem = packs.get(position);
                        // 打开活动详情
                        PageRouter.dispatch(activityItem.getActObj());
                        EventTracker.logEvent("ACTION_CLICK_HOME_BANNER", String.valueOf(activityItem.getType()));
                    }
                });
            }else{
                mLayoutBanner.setVisibility(View.GONE);
            }
        }

        // 获取运营位入口和需红点提醒的入口
        final List<CategoryItem> sections = detail.getSections();
        if (sections != null) {
            // Each known key fills its own entrance; unknown keys are ignored. An entrance whose
            // section is absent keeps whatever image and title it had before.
            for (CategoryItem section : sections) {
                switch (section.getKey()) {
                    case "newgame":
                        // 上新游戏
                        loadEntranceItem(section, mIvEntrance1, mTvEntrance1);
                        break;
                    case "serverlist":
                        // 开服表
                        loadEntranceItem(section, mIvEntrance2, mTvEntrance2);
                        break;
                    case "task":
                        // 福利赚钱
                        loadEntranceItem(section, mIvEntrance3, mTvEntrance3);
                        break;
                    case "coupon":
                        // 领券中心
                        loadEntranceItem(section, mIvEntrance4, mTvEntrance4);
                        break;
                    case "topquality":
                        // 最新优惠：discount、normal、h5 均为0时隐藏入口
                        if (!TextUtils.isEmpty(section.getExt())) {
                            try {
                                JSONObject jsonObject = new JSONObject(section.getExt());
                                int discount = jsonObject.optInt("discount");
                                int normal = jsonObject.optInt("normal");
                                int h5 = jsonObject.optInt("h5");
                                if (discount != 0 || normal != 0 || h5 != 0) {
                                    mLayoutEntrance5.setVisibility(View.VISIBLE);
                                    mLayoutEntrance5.setTag(section.getExt());
                                    loadEntranceItem(section, mIvEntrance5, mTvEntrance5);
                                } else {
                                    mLayoutEntrance5.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mLayoutEntrance5.setVisibility(View.VISIBLE);
                                mLayoutEntrance5.setTag(section.getExt());
                                loadEntranceItem(section, mIvEntrance5, mTvEntrance5);
                            }
                        } else {
                            mLayoutEntrance5.setVisibility(View.GONE);
                        }
                        break;
                    case "activity":
                        // 活动与攻略
                        loadEntranceItem(section, mIvEntrance6, mTvEntrance6);
                        break;
                    default:
                        break;
                }
            }
        }

        // 显示消息和轮播图
        showBannerAndMessages(detail.getNotices(), detail.getBanners(), detail.getCoupons(),
                detail.getExtData());

        // 显示推荐游戏
        final List<AppInfo> recAppInfos = detail.getRelateApps();
        // The ext message replaces the row title only when it is non-empty; otherwise the layout's
        // existing text stays.
        String titlePrefix = detail.getExtMessage();
        if (recAppInfos == null || recAppInfos.size() == 0) {
            mViewCollectionRec.setVisibility(View.GONE);
            mLayoutWelfareGamesTitle.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(titlePrefix)) {
                mTvWelfareGamesTitle.setText(titlePrefix);
            }
            mViewCollectionRec.setVisibility(View.VISIBLE);
            mLayoutWelfareGamesTitle.setVisibility(View.VISIBLE);
            mViewCollectionRec.setDatas(recAppInfos);
            // 新手引导（福利游戏气泡）
            mViewCollectionRec.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 允许显示气泡时才显示推荐游戏引导
                    if (PopupManager.getInstance().canShowPopup(1)) {
                        NoviceGuideHelper.showGuideStep1(HomeMainFragment.this, mViewCollectionRec);
                    }
                }
            }, 2500);
        }

        // 加载完成
        mViewCover.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        loadingHelper.dismiss();

        // 首页数据加载完成
        dataLoaded = true;
        scheduleEntrance3Check();
        scheduleEntrance4Check();
    }

    /**
     * A null section is ignored. An empty icon or title leaves the matching view unchanged, so an
     * earlier value or the layout default stays. Icons load with Glide using the application
     * context, a placeholder and a center crop.
     */
    public final void loadEntranceItem(CategoryItem navi, ImageView ivImg, TextView tvTitle) {
        if (navi == null) {
            return;
        }

        // 加载入口图标和标题
        if (!TextUtils.isEmpty(navi.getIcon())) {
            ImageLoader.getRequestManager(BaseApplication.getAppContext())
                    .load(navi.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.ppx_img_default_icon)
                    .centerCrop()
                    .into(ivImg);
        }
        if (!TextUtils.isEmpty(navi.getTitle())) {
            tvTitle.setText(navi.getTitle());
        }
    }

    @Override
    public void showEmpty() {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }

        loadingHelper.showMessageAction("加载失败，请点击屏幕重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshFragment(HomeMainFragment.this);
            }
        });
        mSwipeRefreshLayout.setRefreshing(false);
    }

}
