/*
 * Runs the app's five-tab home screen: a ViewPager of fragments kept in step with a bottom bar,
 * with an optional splash-ad overlay on launch. onCreate picks one of three paths: first-launch
 * routing, a splash ad chosen from intent extras, or startMain directly. initAfterSplash then
 * builds the tabs, handles the launching intent's jump, tab and notification extras, and sets
 * initialized so that popups and the novice guide may show. The presenter drives the splash
 * countdown through showCountdown and reloads data through the session callbacks. Back presses
 * close the market popup first, then return to tab 0, then exit through a rebate reminder dialog
 * or a second press within 2 seconds.
 */
package com.brivivia.android.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.HomeGameHubFragment;
import com.brivivia.android.ui.fragment.HomeMainFragment;
import com.brivivia.android.ui.fragment.HomeMarketFragment;
import com.brivivia.android.ui.fragment.HomeMineFragment;
import com.brivivia.android.ui.fragment.HomeRebateFragment;
import com.brivivia.android.ui.widget.HomeBottomBar;
import com.brivivia.android.ui.widget.NoviceGuideView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.Unicorn;

import app.config.AppInitializer;
import app.config.ImageLoader;
import app.config.ServerConfig;
import app.data.entity.ImageEntry;
import app.home.BtgoPreferences;
import app.home.NoviceGuideHelper;
import app.home.PageRouter;
import app.home.PhoneLoginHelper;
import app.home.PopupManager;
import app.home.RedDotManager;
import app.home.RunnableHolder;
import app.home.SettingPreferences;
import app.home.UpdateChecker;
import app.share.ShareHelper;
import app.analytics.EventTracker;
import app.util.ImageCachePaths;
import app.presenter.SessionPresenter;
import app.ui.dialog.RebateTipDialog;
import app.ui.dialog.UserAgreementDialog;
import app.log.Logger;
import app.util2.HashUtils;
import app.model.ActionInfo;
import app.model.AppInfo;
import app.model.HomeFloatInfo;
import com.brivivia.android.common.statistic.GdtHelper;
import app.cache.user.UserManager;
import app.util.AppUtils;
import app.ui.adapter.TabPagerAdapter;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页。
 *
 * <p>通过 ViewPager 承载 5 个 Tab（精选 / 游戏库 / 返利 / 交易 / 我的），
 * 并负责闪屏广告展示、外部跳转处理以及返回键退出确认。</p>
 */
public class MainActivity extends BaseMvpActivity<SessionPresenter>
        implements SessionPresenter.SessionView, RedDotManager.RedDotListener {

    /**
     * Bound views are assigned by MainActivity_ViewBinding and set back to null by its unbind,
     * which is why some methods below check mHomeBottombar for null.
     */
    @BindView(R.id.view_bottombar)
    public HomeBottomBar mHomeBottombar;
    @BindView(R.id.main_pager)
    public ViewPager mMainPager;
    @BindView(R.id.iv_splash)
    public ImageView mIvSplash;
    @BindView(R.id.layout_splash)
    public RelativeLayout mLayoutSplash;
    @BindView(R.id.novice_guide_view)
    public NoviceGuideView mNoviceGuideView;
    @BindView(R.id.tv_count_down)
    public TextView mTvCountDown;
    @BindView(R.id.iv_float_view)
    public ImageView mIvFloatView;
    @BindView(R.id.iv_float_view_other)
    public ImageView mIvFloatViewOther;

    // 各 Tab 对应的 Fragment
    public HomeMainFragment homeMainFragment;
    public HomeGameHubFragment homeGameHubFragment;
    public HomeRebateFragment homeRebateFragment;
    public HomeMarketFragment homeMarketFragment;
    public HomeMineFragment homeMineFragment;
    /**
     * Built by initView in tab order, so list index equals the tab index used by selectTab, the
     * bottom bar and the pager adapter.
     */
    public ArrayList<Fragment> fragmentList;
    /**
     * Wall-clock milliseconds of the last back press that showed the exit toast; it starts at 0,
     * so the first press always shows the toast.
     */
    public long lastBackPressTime;
    /**
     * Set only when a cached splash image was actually shown; while it is null, startMain hides
     * the overlay and initializes at once.
     */
    public ImageEntry splashAd;
    /**
     * Created lazily on the first back press on tab 0 with pending rebate applications, then
     * reused.
     */
    public RebateTipDialog exitDialog;
    /**
     * Armed by the first back press inside the exit dialog; onKeyDown resets it each time the
     * dialog is requested.
     */
    public boolean exitConfirmed;
    /**
     * Set by initAfterSplash; showNoviceGuide does nothing and onResume may call startMain while
     * it is false.
     */
    public boolean initialized = false;
    /**
     * True while a main screen exists; ExternalEntryActivity forwards to it instead of the splash.
     */
    public static boolean isRunning;

    @Override
    public SessionPresenter createPresenter() {
        return new SessionPresenter(this);
    }

    @Override
    public void showUnread(int unreadCount) {

    }

    /**
     * Shows the startup image and reloads tab data, but only while AppUtils.isAlive reports this
     * activity alive.
     */
    @Override
    public void onLogout() {
        if (!AppUtils.isAlive(this)) {
            return;
        }

        PopupManager.getInstance().showStartupImage();
        presenter.loadTab(4);
    }

    /**
     * Each session callback passes its own value to loadUnread and loadTab: 1 from initView, 2
     * here, 3 from onRefreshed, 4 from onLogout.
     */
    @Override
    public void refreshData() {
        if (!AppUtils.isAlive(this)) {
            return;
        }

        // 执行待处理任务
        Runnable pendingRunnable = RunnableHolder.getInstance().getPendingTask();
        if (pendingRunnable != null) {
            pendingRunnable.run();
        }

        // 显示等待弹出的弹窗
        PopupManager.getInstance().showNextPopup();

        RedDotManager.getInstance().refreshFromServer();

        presenter.loadUnread(2);
        presenter.loadTab(2);
    }

    @Override
    public void onRefreshed() {
        if (!AppUtils.isAlive(this)) {
            return;
        }

        // Signs out of the Unicorn SDK before refreshing red dots and reloading.
        Unicorn.logout();

        RedDotManager.getInstance().refreshFromServer();

        presenter.loadUnread(3);
        presenter.loadTab(3);
    }

    @Override
    public void onMessageRead() {
        if (!AppUtils.isAlive(this)) {
            return;
        }
    }

    // ---------- RedDotManager.RedDotListener ----------

    @Override
    public void onRedDotChanged() {
        refreshBottomBarBadges();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRunning = true;

        Intent intent = getIntent();

        // No splash ad on first launch. This branch never calls startMain; onResume calls it once
        // GuideActivity.guideShown is true and initialized is still false.
        if (BtgoPreferences.getInstance().isFirstLaunch()) {
            // 第一次启动
            AppInfo sdkInfo = SplashActivity.sdkCallback;
            if (sdkInfo != null) {
                // 直接进入指定的游戏详情
                PageRouter.openGameDetailDefault(sdkInfo.getAppId(), sdkInfo.getAppName());
            } else {
                // 显示引导页
                GuideActivity.guideShown = false;
                startActivity(new Intent(this, GuideActivity.class));
            }

            // Later launches then take the other branches, and splashAd is cleared so startMain
            // will initialize directly.
            BtgoPreferences.getInstance().markFirstLaunchDone();
            splashAd = null;
        } else if (intent != null && intent.hasExtra("splashinfos")) {
            // 启动闪屏选择
            mLayoutSplash.setVisibility(View.VISIBLE);
            ArrayList<ImageEntry> entries = intent.getParcelableArrayListExtra("splashinfos");
            showSplashAd(chooseSplashAd(entries));
            // Full screen stays on until showCountdown reaches zero and turns it off.
            AppUtils.setFullScreen(true, this);

            // With splashAd set, startMain only shows the notice dialog and tries the update;
            // initialization waits for the countdown to end or for a skip.
            startMain();
        } else {
            startMain();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the flag set in onCreate, stops red-dot callbacks, and logs out a logged-in user
        // with argument 0.
        isRunning = false;

        RedDotManager.getInstance().removeListener(this);

        if (UserManager.isLoggedIn()) {
            UserManager.getInstance().logout(0);
        }
    }

    // 双击退出拦截逻辑
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key-down branch returns true, so super never sees it. Example: back on tab 2
        // switches to tab 0; back on tab 0 with getApplyCount() of 3 shows the rebate dialog.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Tab 3 is the market page; an open class popup is closed before any tab change or
            // exit.
            if (mMainPager.getCurrentItem() == 3 && homeMarketFragment != null
                    && homeMarketFragment.isPopupShowing()) {
                homeMarketFragment.toggleClassPopup();
                return true;
            } else if (mMainPager.getCurrentItem() != 0) {
                selectTab(0, 0);
            } else if (homeRebateFragment != null && homeRebateFragment.getApplyCount() > 0) {
                if (exitDialog == null) {
                    exitDialog = new RebateTipDialog(this);
                    // Dismisses the dialog and switches to tab 2, the rebate page.
                    exitDialog.setSecondaryButton("申请返利", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exitDialog.dismiss();
                            selectTab(2, 0);
                        }
                    });
                    exitDialog.setPrimaryDismiss(false);
                    // Releases the initializer with false, then finishes, as the other exit paths
                    // do.
                    exitDialog.setPrimaryButton("心意已决", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppInitializer.getInstance().release(false);
                            finish();
                        }
                    });
                    exitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                KeyEvent event) {
                            // The first fresh press only arms exitConfirmed, and the second exits.
                            // Its key-down is consumed, so the dialog stays open between the two
                            // presses. Other events, repeats from holding the key included, are
                            // left to the dialog (returning false).
                            if (keyCode == KeyEvent.KEYCODE_BACK
                                    && event.getAction() == KeyEvent.ACTION_DOWN
                                    && event.getRepeatCount() == 0) {
                                if (exitConfirmed) {
                                    AppInitializer.getInstance().release(false);
                                    finish();
                                } else {
                                    exitConfirmed = true;
                                }
                                return true;
                            }
                            return false;
                        }
                    });
                }

                // Reset so an armed state from an earlier display does not carry over; inside the
                // dialog, two fresh back presses are needed again.
                exitConfirmed = false;
                // Prevents a second show call while the dialog is already visible.
                if (!exitDialog.isShowing()) {
                    exitDialog.show();
                }
            } else {
                // Example: presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms show the
                // toast twice, the second press resetting the timer.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    showToast("再按一次退出");
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    AppInitializer.getInstance().release(false);
                    finish();
                }
            }
            return true;
        }

        // Non-back keys and other key actions keep default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A tab extra missing from the new intent defaults to 0, so handleTabIntent switches to tab 0
     * for any non-null intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleJumpIntent(intent);
        handleTabIntent(intent);
        handleNotifyIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Finishes the start deferred by onCreate's first-launch branch, once the guide has been
        // shown.
        if (GuideActivity.guideShown && !initialized) {
            startMain();
        }

        GdtHelper.onAppStart();

        // Does nothing until initAfterSplash has run.
        showNoviceGuide();

        // 显示等待弹出的弹窗
        PopupManager.getInstance().showNextPopup();
    }

    // 显示广告
    public final void showSplashAd(ImageEntry adInfo) {
        // The image path is diskCacheDir plus the hash of the URL. The ad is shown only when that
        // file already exists, so a missing file leaves splashAd null and the overlay is hidden by
        // startMain.
        if (adInfo == null) {
            return;
        }

        String cacheImagePath = ImageCachePaths.diskCacheDir + HashUtils.hash(adInfo.getImageUrl1());
        File imageFile = new File(cacheImagePath);
        if (imageFile.exists()) {
            ImageLoader.getRequestManager(this).load(imageFile).into(mIvSplash);
            // The presenter then reports remaining seconds through showCountdown.
            presenter.startCountdown();

            splashAd = adInfo;
            // 保存闪屏页已经显示
            BtgoPreferences.getInstance().addSplashImageUrl(adInfo.getImageUrl1());
            // 上报开机广告展示
            EventTracker.logPage("OPEN_AD_SPLASH");
        }
    }

    /**
     * 选择用于本次启动的开屏广告素材。
     * <p>
     * 优先选择还未展示过的素材；全部展示过后清空已展示记录，返回第一个。
     */
    public final ImageEntry chooseSplashAd(List<ImageEntry> adList) {
        // Example: list [A, B] with A stored returns B; with A and B both stored, the record is
        // cleared and A returned; with nothing stored, A is returned.
        if (adList == null || adList.size() == 0) {
            // 没有广告
            return null;
        }

        String imageUrls = BtgoPreferences.getInstance().getSplashImageUrls();
        if (!TextUtils.isEmpty(imageUrls)) {
            // 选择一次还没播放过的
            for (ImageEntry imageEntry : adList) {
                // The stored value is searched as one string, so a URL counts as shown if it
                // appears anywhere inside it.
                if (!imageUrls.contains(imageEntry.getImageUrl1())) {
                    return imageEntry;
                }
            }

            // 一旦所有的素材全都展示过，就全部清空再循环
            BtgoPreferences.getInstance().clearSplashImageUrls();
        }

        // 返回第一个
        return adList.get(0);
    }

    /**
     * Both views end the splash; a tap on the image also dispatches the ad's action and logs a
     * click event.
     */
    @OnClick({R.id.iv_splash, R.id.tv_count_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_splash:
                // 广告点击时跳过倒计时
                skipSplash();
                // 打开广告跳转的页面
                if (splashAd.getActObj() != null) {
                    PageRouter.dispatch(splashAd.getActObj());
                }
                // 上报开机广告点击
                EventTracker.logEvent("ACTION_CLICK_AD_SPLASH");
                break;

            case R.id.tv_count_down:
                skipSplash();
                break;
            default:
                break;
        }
    }

    public NoviceGuideView getNoviceGuideView() {
        return mNoviceGuideView;
    }

    /**
     * Called by the presenter; 3 shows "跳过（3s）", while 0 or less hides the overlay, leaves full
     * screen and initializes.
     */
    @Override
    public void showCountdown(int duration) {
        if (duration > 0) {
            mTvCountDown.setVisibility(View.VISIBLE);
            mTvCountDown.setText("跳过（" + duration + "s）");
        } else {
            // 倒计时结束：隐藏闪屏并初始化
            mLayoutSplash.setVisibility(View.GONE);
            AppUtils.setFullScreen(false, this);
            initAfterSplash();
        }
    }

    // 跳过闪屏页
    public final void skipSplash() {
        presenter.stopCountdown();
        mLayoutSplash.setVisibility(View.GONE);
        initAfterSplash();
    }

    /**
     * After 500 ms on the bottom bar's handler, guide steps 4, 5 and 6 are requested in order, and
     * only if PopupManager allows popup type 1 at that moment.
     */
    public final void showNoviceGuide() {
        if (!initialized || mHomeBottombar == null) {
            return;
        }

        mHomeBottombar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PopupManager.getInstance().canShowPopup(1)) {
                    NoviceGuideHelper.showGuideStep4(MainActivity.this, mHomeBottombar);
                    NoviceGuideHelper.showGuideStep5(MainActivity.this, mHomeBottombar);
                    NoviceGuideHelper.showGuideStep6(MainActivity.this, mHomeBottombar);
                }
            }
        }, 500);
    }

    // 显示隐私政策
    public final void showNoticeDialog() {
        // Shown only on the channel AppUtils.isTargetChannel accepts and only while the licence is
        // not yet marked shown.
        if (AppUtils.isTargetChannel() && !SettingPreferences.getInstance().hasShownLicence()) {
            new UserAgreementDialog(this).show();
        }
    }

    /**
     * Without a splash ad, initialization happens now; otherwise it waits for the countdown end or
     * a skip. The notice dialog and auto-update run either way.
     */
    public final void startMain() {
        // 没有闪屏页时
        if (splashAd == null) {
            // 隐藏
            mLayoutSplash.setVisibility(View.GONE);
            // 初始化App
            initAfterSplash();
        }
        showNoticeDialog();

        // 尝试一下自动更新
        AppUtils.tryAutoUpdate();
    }

    /**
     * Views come first because the tab handler calls selectTab, which needs the pager adapter and
     * fragment fields; initialized and the active PopupManager are set only after the launching
     * intent is handled.
     */
    public final void initAfterSplash() {
        // 初始化View
        initView();

        // 处理跳转链接
        handleJumpIntent(getIntent());
        handleTabIntent(getIntent());
        handleNotifyIntent(getIntent());

        initialized = true;
        PopupManager.getInstance().setActive(true);

        showNoviceGuide();

        // 显示等待弹出的弹窗
        PopupManager.getInstance().showNextPopup();
    }

    /**
     * Window.setStatusBarColor exists from API 21; colorId is a color resource id resolved through
     * getResources().
     */
    public final void setStatusBarColor(int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(colorId));
        }
    }

    /**
     * Reuses fragments the FragmentManager restored after recreation, but only when at least five
     * are present; a failure is printed and ignored, and the null checks below create any missing
     * fragment.
     */
    public final void initView() {
        // 复用已恢复的 Fragment
        try {
            List<Fragment> fragments =
                    getSupportFragmentManager().getFragments();
            if (fragments != null && fragments.size() >= 5) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof HomeMainFragment) {
                        homeMainFragment = (HomeMainFragment) fragment;
                    } else if (fragment instanceof HomeGameHubFragment) {
                        homeGameHubFragment = (HomeGameHubFragment) fragment;
                    } else if (fragment instanceof HomeRebateFragment) {
                        homeRebateFragment = (HomeRebateFragment) fragment;
                    } else if (fragment instanceof HomeMarketFragment) {
                        homeMarketFragment = (HomeMarketFragment) fragment;
                    } else if (fragment instanceof HomeMineFragment) {
                        homeMineFragment = (HomeMineFragment) fragment;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The order of adds fixes the tab indices: 0 main, 1 game hub, 2 rebate, 3 market, 4 mine.
        fragmentList = new ArrayList<>();
        if (homeMainFragment == null) {
            homeMainFragment = HomeMainFragment.newInstance();
        }
        fragmentList.add(homeMainFragment);

        if (homeGameHubFragment == null) {
            homeGameHubFragment = HomeGameHubFragment.newInstance();
        }
        fragmentList.add(homeGameHubFragment);

        if (homeRebateFragment == null) {
            homeRebateFragment = HomeRebateFragment.newInstance();
        }
        fragmentList.add(homeRebateFragment);

        if (homeMarketFragment == null) {
            homeMarketFragment = HomeMarketFragment.newInstance();
        }
        fragmentList.add(homeMarketFragment);

        if (homeMineFragment == null) {
            homeMineFragment = HomeMineFragment.newInstance();
        }
        fragmentList.add(homeMineFragment);

        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList);
        mMainPager.setAdapter(mAdapter);
        // A limit of 4 around any selected page covers all five pages, so none is destroyed when
        // switching tabs.
        mMainPager.setOffscreenPageLimit(4);

        initBottomBarListeners();

        // 默认显示精选
        selectTab(0, 0);

        // 订阅小红点变化 + 首次刷新
        RedDotManager.getInstance().addListener(this);
        refreshBottomBarBadges();

        // 初始化分享
        ShareHelper.initSdk();

        presenter.loadUnread(1);
        presenter.loadTab(1);

        // 检测更新
        UpdateChecker.getInstance().checkUpdate(true);

        //初始化本机号码一键登录
        PhoneLoginHelper.getInstance().initSdk();
    }

    /**
     * Tabs 1 to 4 reload both floating icons from ServerConfig; tab 0 leaves them unchanged.
     */
    @Override
    public void onTabChanged(int position) {
        if (position == 1 || position == 2 || position == 3 || position == 4) {
            loadFloatViewOther();
            loadFloatView();
        }
    }

    public int getCurrentTabId() {
        return mHomeBottombar.getCurrentTabId();
    }

    public HomeBottomBar getBottomBar() {
        return mHomeBottombar;
    }

    /*
     * 底部栏与 ViewPager 联动：
     * 重复点击当前 Tab 时由对应页面自行处理（置顶 / 刷新），否则切换到对应页。
     */
    public final void initBottomBarListeners() {
        // Tapping the current tab asks that page to reset or refresh; tapping another tab switches
        // to it.
        mHomeBottombar.setOnItemClickListener(tabPosition -> {
            if (tabPosition == mMainPager.getCurrentItem()) {
                // 在“第N页”上点击“第N页”
                switch (tabPosition) {
                    case 0:
                        // 首页：滚到需要搜索置顶
                        if (getHomeMainFragment(this) != null) {
                            getHomeMainFragment(this).resetStickyNavScroll();
                        }
                        break;
                    case 1:
                        // 游戏库：继续刷新本页面
                        if (getGameHubFragment(this) != null) {
                            getGameHubFragment(this).refreshCurrentFragment();
                        }
                        break;
                    case 2:
                        // 返利
                        if (getRebateFragment(this) != null) {
                            getRebateFragment(this).refreshCurrentItem();
                        }
                        break;
                    case 3:
                        // 市场
                        if (getMarketFragment(this) != null) {
                            getMarketFragment(this).refreshTrade();
                        }
                        break;
                    case 4:
                        // 我
                        if (getMineFragment(this) != null) {
                            getMineFragment(this).scrollToTop();
                        }
                        break;
                    default:
                        break;
                }

            } else {
                // 其他情况：跳转到对应的子页面
                selectTabFrom(this, tabPosition, -1);
            }
        });
        // Swipes go through selectTabFrom, so the bottom bar, status bar and red dots follow the
        // page as they do for taps.
        mMainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTabFrom(MainActivity.this, position, -1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 刷新底部栏上各 Tab 的小红点状态。
     */
    public final void refreshBottomBarBadges() {
        // Maps red-dot keys to tabs: key 5 to tab 2, key 14 to tab 3, key 3 to tab 4; selectTab
        // clears the same keys when those tabs are chosen.
        if (mHomeBottombar == null) {
            return;
        }
        mHomeBottombar.setRedPointVisible(2, RedDotManager.getInstance().hasNewRedDot(5));
        mHomeBottombar.setRedPointVisible(3, RedDotManager.getInstance().hasNewRedDot(14));
        mHomeBottombar.setRedPointVisible(4, RedDotManager.getInstance().hasNewRedDot(3));
    }

    /**
     * Missing extras default to 0, so a non-null intent without them selects tab 0 with sub-tab 0.
     */
    public final void handleTabIntent(Intent intent) {
        if (intent != null) {
            int tabIndex = intent.getIntExtra("tabId", 0);
            int subTab = intent.getIntExtra("subTabId", 0);
            selectTab(tabIndex, subTab);
        }
    }

    public final void handleNotifyIntent(Intent intent) {
        // A notification intent opens customer service.
        if (intent != null && intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            PageRouter.openCustomerService();
            // 避免重复跳转
            setIntent(new Intent());
        }
    }

    /**
     * 切换 Tab：同步底部栏与 ViewPager，并处理状态栏样式与对应红点。
     */
    public final void selectTab(int tabIndex, int subTab) {
        // The bottom bar and the pager are updated first. subTab is used only by tab 1. Tabs 0 to
        // 3 set a white status bar and leave full screen, while tab 4 enters full screen without
        // changing the status bar color.
        mHomeBottombar.selectTab(tabIndex);
        mMainPager.setCurrentItem(tabIndex);
        switch (tabIndex) {
            case 0:
                //精选推荐页（默认选中）
                setStatusBarColor(R.color.ppx_view_white);
                // setSystemUiVisibility replaces the whole flag set, so only the light-status-bar
                // flag remains.
                getWindow()
                        .getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                AppUtils.setFullScreen(false, this);
                break;
            case 1:
                //游戏列表
                if (homeGameHubFragment != null) {
                    homeGameHubFragment.selectTab(subTab);
                }
                setStatusBarColor(R.color.ppx_view_white);
                getWindow()
                        .getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                AppUtils.setFullScreen(false, this);
                break;
            case 2:
                //福利中心
                RedDotManager.getInstance().clearRedDot(5);
                setStatusBarColor(R.color.ppx_view_white);
                getWindow()
                        .getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                AppUtils.setFullScreen(false, this);
                break;
            case 3:
                //交易市场
                RedDotManager.getInstance().clearRedDot(14);
                setStatusBarColor(R.color.ppx_view_white);
                getWindow()
                        .getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                AppUtils.setFullScreen(false, this);
                break;
            case 4:
                //用户中心
                RedDotManager.getInstance().clearRedDot(3);
                AppUtils.setFullScreen(true, this);
                break;
            default:
                break;
        }
    }

    /**
     * Reads ServerConfig.actBuoy and hides the icon when it is absent or has no icon URL.
     * Otherwise it first loads the URL into a CustomTarget to learn when it is ready, then loads
     * it again into the ImageView, shows it and sets the click action.
     */
    public final void loadFloatViewOther() {
        if (!AppUtils.isAlive(this)) {
            return;
        }

        final HomeFloatInfo info = ServerConfig.actBuoy;
        if (info == null || TextUtils.isEmpty(info.getIcon())) {
            mIvFloatViewOther.setVisibility(View.GONE);
        } else {
            Glide.with(this)
                    .load(info.getIcon())
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            mIvFloatViewOther.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResourceReady(Drawable resource,
                                Transition<? super Drawable> transition) {
                            // The load can finish after the activity is gone; nothing is shown
                            // then.
                            if (!AppUtils.isAlive(MainActivity.this)) {
                                return;
                            }

                            ImageLoader.getRequestManager(BaseApplication.getAppContext())
                                    .load(info.getIcon())
                                    .into(mIvFloatViewOther);
                            mIvFloatViewOther.setVisibility(View.VISIBLE);
                            mIvFloatViewOther.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PageRouter.dispatch(info.getJumpData());
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Same flow as loadFloatViewOther, but for ServerConfig.appBuoy and mIvFloatView.
     */
    public final void loadFloatView() {
        if (!AppUtils.isAlive(this)) {
            return;
        }

        final HomeFloatInfo info = ServerConfig.appBuoy;
        if (info == null || TextUtils.isEmpty(info.getIcon())) {
            mIvFloatView.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(info.getIcon()).into(new CustomTarget<Drawable>() {
                @Override
                public void onLoadCleared(Drawable placeholder) {
                    mIvFloatView.setVisibility(View.GONE);
                }

                @Override
                public void onResourceReady(Drawable resource,
                        Transition<? super Drawable> transition) {
                    if (!AppUtils.isAlive(MainActivity.this)) {
                        return;
                    }

                    ImageLoader.getRequestManager(BaseApplication.getAppContext())
                            .load(info.getIcon())
                            .into(mIvFloatView);
                    mIvFloatView.setVisibility(View.VISIBLE);
                    mIvFloatView.setOnClickListener(view -> {
                        PageRouter.dispatch(info.getJumpData());
                    });
                }
            });
        }
    }

    /**
     * Does nothing before the views are bound, and reselects the current tab so the bar redraws
     * with the new setting.
     */
    public void setHomeTopEnabled(boolean enabled) {
        if (mHomeBottombar != null) {
            // 首页是否可以点击置顶
            mHomeBottombar.setHomeCanToTop(enabled);
            // 更新首页状态
            mHomeBottombar.reselectCurrentTab();
        }
    }

    /**
     * 处理外部 Intent 中携带的 jump 跳转描述（URL 编码）。
     */
    public final void handleJumpIntent(Intent intent) {
        if (intent != null) {
            // 获取跳转动作
            String jump = intent.getStringExtra("jump");

            Logger.log(MainActivity.class.getSimpleName(), "" + jump);
            if (!TextUtils.isEmpty(jump)) {
                try {
                    ActionInfo actionInfo = ActionInfo.fromJson(URLDecoder.decode(jump));
                    PageRouter.dispatch(actionInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 切换到指定 Tab。
     */
    public static void selectTabFrom(MainActivity activity, int tabIndex, int subTab) {
        activity.selectTab(tabIndex, subTab);
    }

    /**
     * These accessors read the fields directly and return null for a fragment before initView has
     * run.
     */
    public static HomeMainFragment getHomeMainFragment(MainActivity activity) {
        return activity.homeMainFragment;
    }

    public static HomeGameHubFragment getGameHubFragment(MainActivity activity) {
        return activity.homeGameHubFragment;
    }

    public static HomeRebateFragment getRebateFragment(MainActivity activity) {
        return activity.homeRebateFragment;
    }

    public static HomeMarketFragment getMarketFragment(MainActivity activity) {
        return activity.homeMarketFragment;
    }

    public static HomeMineFragment getMineFragment(MainActivity activity) {
        return activity.homeMineFragment;
    }

    public static RebateTipDialog getExitDialog(MainActivity activity) {
        return activity.exitDialog;
    }

    public static boolean isExitConfirmed(MainActivity activity) {
        return activity.exitConfirmed;
    }

    /**
     * Writes the flag and returns the value written.
     */
    public static boolean setExitConfirmed(MainActivity activity, boolean z) {
        activity.exitConfirmed = z;
        return z;
    }
}
