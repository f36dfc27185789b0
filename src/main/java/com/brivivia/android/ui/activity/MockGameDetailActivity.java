/*
 * Shows a game's detail page: a header with an optional video, icon, name, tags, tips, size and
 * score, above a two-tab pager that holds a detail fragment and a gift fragment. onCreate turns on
 * the immersive status bar, reads the app id and name from the intent, builds the views and
 * listeners, and then asks the presenter to load the detail. The presenter answers through the
 * Callback methods: onDetailLoadStart shows a loading state, onDetailLoaded stores appInfo, feeds
 * both fragments and binds the header, and onDetailFailed offers a retry. Scrolling the sticky
 * layout sets scrollAlpha, which fades the title bar in; clicking the recharge tip loads coupons
 * into a dialog.
 */
package com.brivivia.android.ui.activity;

import app.sdk.ui.helper.StatusViewHelper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import app.util.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.android.ui.dialog.AppCouponListDialog;
import com.brivivia.android.ui.fragment.GameDetailFragment;
import com.brivivia.android.ui.fragment.GameGiftFragment;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.bumptech.glide.Glide;

import app.util.AppUtils;

import app.sdk.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import m1.GameDetailBinding;

import p1.GameDetailPresenter;

import app.ui.adapter.TabPagerAdapter2;

import app.activity.ActivityStack;

import app.util2.NetworkUtils;
import app.util2.ToastUtil;

public class MockGameDetailActivity extends BaseTitleActivity<GameDetailPresenter>
        implements GameDetailPresenter.Callback, View.OnClickListener {

    /**
     * Set in createContentView. Every view the activity touches is reached through this binding.
     */
    public GameDetailBinding binding;

    /**
     * Fraction from 0 to 1 of how far the header has scrolled. onScrollChanged writes it and
     * updateTitleAlpha reads it.
     */
    public float scrollAlpha = 0f;

    //状态栏
    public int statusBarHeight;

    //页面参数
    public String appId;

    /**
     * Changed only by selectTab; swiping pages moves the indicator but leaves this value as it
     * was.
     */
    public int currentTab = 0;

    public String[] tabTitles = {"福利", "礼包"};
    /**
     * Both fragments are created in initViews, which runs before requestDetail, so they exist when
     * onDetailLoaded calls setData on them.
     */
    public GameDetailFragment detailFragment;
    public GameGiftFragment giftFragment;

    //viewpage适配器
    public TabPagerAdapter2 pagerAdapter;
    /**
     * List order is page order: index 0 is the detail fragment and index 1 the gift fragment,
     * matching tabTitles.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    //加载框
    public ProgressDialog loadingDialog;

    public int titleHeight;

    public StatusViewHelper stickyHelper;
    public String appName;
    /**
     * Null until the detail loads; onClick and updateTitleAlpha check it before use.
     */
    public AppInfo appInfo;

    /**
     * Background of the title bar, whose alpha is changed as the header scrolls.
     */
    public Drawable titleBackground;

    @Override
    public GameDetailPresenter createPresenter() {
        return new GameDetailPresenter(this);
    }

    @Override
    public View createContentView() {
        binding = GameDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //沉浸状态栏
        app.sdk.utils.AppUtils.setImmersiveStatusBar(true, this);

        //status
        statusBarHeight = app.sdk.utils.AppUtils.getStatusBarHeight(this);

        //参数
        initParams();

        //初始化视图
        initViews();

        //请求数据
        requestDetail();
    }

    public final void requestDetail() {
        presenter.loadDetail(appId);
    }

    public final void initParams() {
        appId = getIntent().getStringExtra("key_app_id");
        appName = getIntent().getStringExtra("key_app_name");
        // mutate() gives this drawable its own state, so the setAlpha calls on the title bar do
        // not change other drawables loaded from the same color resource.
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
    }

    public final void initViews() {
        int[] dimens = DisplayUtils.getScreenSize();
        // The title takes half the screen width and is centered in it.
        titleView.setWidth(dimens[0] / 2);
        //!!!!居中
        titleView.setGravity(Gravity.CENTER);
        // The immersive status bar lets content draw under it, so the bar is 49dp plus the status
        // bar height.
        binding.titleBar.getLayoutParams().height = DisplayUtils.dp2px(49) + statusBarHeight;

        //初始化加载弹框
        loadingDialog = new ProgressDialog(MockGameDetailActivity.this);
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        titleHeight = (int) getResources().getDimension(R.dimen.ppx_common_title_height);
        // Uses the same title-plus-status-bar height as the video container below, so the header
        // keeps room for the title bar area.
        binding.stickyNavLayout.setDonotToScrollDistance(titleHeight + statusBarHeight);
        binding.stickyNavLayout.setDisableScoll(false);

        ((RelativeLayout) binding.videoView.getParent()).setMinimumHeight(titleHeight + statusBarHeight);

        detailFragment = GameDetailFragment.newInstance(appId);

        giftFragment = GameGiftFragment.newInstance();

        fragments.add(detailFragment);

        fragments.add(giftFragment);

        pagerAdapter = new TabPagerAdapter2(getSupportFragmentManager());

        binding.indicator.setTitles(tabTitles);

        pagerAdapter.setData(fragments, null);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        stickyHelper = new StatusViewHelper(binding.stickyNavLayout);

        setTitleText("" + appName);
        // Installs the mutated drawable, so later alpha changes in updateTitleAlpha and
        // onDetailLoadStart apply to this bar.
        binding.titleBar.setBackgroundDrawable(titleBackground);
        binding.includeTitle.layoutTitle.setBackgroundResource(android.R.color.transparent);


        initListeners();

        // Opens the first tab (currentTab is 0 at this point).
        selectTab(currentTab);


        getSwipeBackHelper().setViewPager(binding.viewPager);

    }

    public final void initListeners() {
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.indicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                binding.indicator.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.indicator.setOnIndicatorItemClickListener((index) -> onTabClicked(index));

        int halfHeight = getResources().getDisplayMetrics().heightPixels / 2;
        binding.stickyNavLayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // Maps scroll distance to alpha over 110dp. For example, a scroll of half that
                // distance gives 0.5, and updateTitleAlpha turns this into a background alpha of
                // (int)127.5 = 127; any larger scroll is capped at 1.
                int totalCanScrollY = AppUtils.dp2px(110);
                scrollAlpha = scrollY * 1.0f / totalCanScrollY;
                if (scrollAlpha > 1) {
                    scrollAlpha = 1f;
                }
                updateTitleAlpha();
            }

            @Override
            public void onStickyChanged(boolean isTabScrollUp) {
            }
        });
    }

    @OnClick(R.id.iv_recharge_tip)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_recharge_tip) {
            // Clicks before the detail has loaded do nothing, because the app id comes from
            // appInfo.
            if (appInfo == null) {
                return;
            }
            presenter.loadCoupons(false, appInfo.getAppId());
        }
    }

    public final void updateTitleAlpha() {
        // Fading runs only when the app has a media thumbnail. Without one, the bar stays as
        // onDetailLoadStart left it: opaque, with the title visible.
        if (appInfo != null && !TextUtils.isEmpty(appInfo.getMediaThumbH())) {

            Drawable drawable = binding.titleBar.getBackground();
            if (drawable != null) {
                drawable.setAlpha((int) (255 * scrollAlpha));
            }

            // The title is all or nothing: it shows only once scrollAlpha reaches exactly 1.
            titleView.setAlpha(scrollAlpha == 1f ? 1f : 0f);
            backView.setImageResource(scrollAlpha == 0 ? R.drawable.app_ic_video_back : R.drawable.ppx_ic_title_back);
            // At scroll 0 the video back icon and the immersive flag are used; any scroll switches
            // to the normal back icon and a light status bar.
            if (scrollAlpha == 0) {
                //浅色
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else {
                //深色
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    private void onTabClicked(int index) {
        selectTab(index);
    }

    /**
     * 选择标签页
     */
    public final void selectTab(int index) {
        binding.viewPager.setCurrentItem(index);
        currentTab = index;
    }

    @Override
    public void onDetailLoadStart() {
        if (stickyHelper != null) {
            stickyHelper.show();
        }

        // Forces the title bar opaque and the title visible while loading. updateTitleAlpha may
        // fade them again after the load.
        Drawable drawable = binding.titleBar.getBackground();
        if (drawable != null) {
            drawable.setAlpha(255);
        }
        titleView.setAlpha(1f);
    }


    @Override
    public void onCouponLoadStart() {
    }

    @Override
    public void onCouponLoadFailed() {
    }

    @Override
    public void onDetailFailed() {
        // Callbacks can arrive after the activity is gone, so it stops early unless the activity
        // is still alive.
        if (!app.sdk.utils.AppUtils.isAlive(this)) {
            return;
        }
        if (stickyHelper != null) {
            // The retry action calls requestDetail again, which repeats the same load for appId.
            stickyHelper.showAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestDetail();
                }
            });
        }
    }

    @Override
    public void onDetailLoaded(AppInfo appInfo, List<AppInfo> exten, List<GiftInfo> giftList
            , List<GiftInfo> servicelist, ShareInfo shareInfo, Long timeStamp) {

        if (!app.sdk.utils.AppUtils.isAlive(this)) {
            return;
        }
        if (stickyHelper != null) {
            stickyHelper.dismiss();
        }
        this.appInfo = appInfo;
        // appInfo is stored before bindAppInfo and updateTitleAlpha, because both read the field.
        detailFragment.setData(appInfo, exten);

        giftFragment.setData(this.appInfo, giftList, servicelist);

        bindAppInfo();

        updateTitleAlpha();

    }

    public final void bindAppInfo() {
        setTitleText("" + appInfo.getAppName());

        // The video header is used only when there is a thumbnail; otherwise the video view is
        // hidden.
        if (!TextUtils.isEmpty(appInfo.getMediaThumbH())) {
            ImageInfo mediaInfo = new ImageInfo();
            mediaInfo.setMediaSource(appInfo.getMediaSource());
            mediaInfo.setMediaHeight(appInfo.getMediaHeight());
            mediaInfo.setMediaWidth(appInfo.getMediaWidth());
            mediaInfo.setMediaThumbH(appInfo.getMediaThumbH());
            mediaInfo.setMediaThumbL(appInfo.getMediaThumbL());
            binding.videoView.setImageInfo(mediaInfo);
            binding.videoView.setOnPlayerLintener(() -> warnMobileData());

            //wifi下或已允许使用流量时自动播放
            if (!TextUtils.isEmpty(appInfo.getMediaSource())) {
                String netWorkState = NetworkUtils.getNetworkType();
                // Plays at once on wifi, or on any network once warnMobileData has set the
                // app-wide flag.
                if (ThisApplication.allowMobileDataPlay || "wifi".equalsIgnoreCase(netWorkState)) {
                    binding.videoView.startPlay();
                }
            }
        } else {
            binding.videoView.setVisibility(View.GONE);
        }
        // The recharge tip shows for any non-zero giveCoupon value.
        binding.ivRechargeTip.setVisibility(appInfo.getGiveCoupon() != 0 ? View.VISIBLE : View.GONE);

        Activity topActivity = ActivityStack.getInstance().getCurrentActivity();
        // When giveCoupon is 2 and the top activity is AllCouponListActivity, the coupon list is
        // requested 500ms later, with true as the flag instead of the false that onClick passes.
        if (appInfo.getGiveCoupon() == 2 && topActivity instanceof AllCouponListActivity) {
            binding.ivRechargeTip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadCoupons(true, appInfo.getAppId());
                }
            }, 500);
        }

        Glide.with(this).load(appInfo.getIcon())
                .f(ImageOptions.DEFAULT)
                .S(R.drawable.app_img_default_icon)
                .into(binding.ivIcon);

        binding.tvAppName.setText("" + appInfo.getAppName());
        binding.tagView.setTags(appInfo.getTag());

        // Shows at most three tips. For example, five tips give subList(0, 3) and two tips give
        // subList(0, 2); a null or empty list hides the view.
        if (appInfo.getRatioTip() == null || appInfo.getRatioTip().size() <= 0) {
            binding.tipsView.setVisibility(View.GONE);
        } else {
            binding.tipsView.setVisibility(View.VISIBLE);
            int size = appInfo.getRatioTip().size();
            binding.tipsView.setTips(appInfo.getRatioTip().subList(0, size > 3 ? 3 : size));
        }

        binding.tvMergeName.setText("" + appInfo.getMargeName());
        binding.tvMergeName.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);

        // The size is hidden when the package is reported as less than 1 byte.
        binding.tvSize.setVisibility(appInfo.getPackageBytes() < 1 ? View.GONE : View.VISIBLE);
        binding.tvSize.setText("" + AppUtils.formatFileSize(appInfo.getPackageBytes()));

        if (appInfo.getStarInfo() != null) {
            binding.tvScore.setText(appInfo.getStarInfo().getScore() + "分");
            binding.tvScore.setVisibility(View.VISIBLE);
        } else {
            binding.tvScore.setVisibility(View.GONE);
        }

        // The score divider copies the score's visibility, so it disappears whenever the score
        // does.
        binding.viewScoreDivider.setVisibility(binding.tvScore.getVisibility());
    }

    @Override
    public void onCouponsLoaded(List<CouponInfo> couponList) {
        if (!app.sdk.utils.AppUtils.isAlive(this)) {
            return;
        }
        // Each coupon gets the current appInfo attached before it is shown.
        if (couponList != null && couponList.size() > 0) {
            for (CouponInfo info : couponList) {
                info.setApp(appInfo);
            }
        }


        // A previous dialog is dismissed first, so only one coupon dialog is open at a time.
        if (couponDialog != null) {
            couponDialog.dismiss();
        }

        // The dialog is built even when couponList is null or empty.
        couponDialog = new AppCouponListDialog(MockGameDetailActivity.this, couponList);
        couponDialog.show();
    }

    public AppCouponListDialog couponDialog;

    /**
     * Runs from the video player listener. It sets the app-wide flag first, so later detail pages
     * autoplay off wifi, and shows the toast only when the network type is neither "unknown" nor
     * "wifi".
     */
    public static void warnMobileData() {

        ThisApplication.allowMobileDataPlay = true;

        String netWorkState = NetworkUtils.getNetworkType();
        if (!"unknown".equalsIgnoreCase(netWorkState) && !"wifi".equalsIgnoreCase(netWorkState)) {
            ToastUtil.show("当前为手机移动网络状态，请留意手机流量。");
        }
    }
}
