/*
 * Shows one treasure product's detail page: it reads a product id, issue id and flag from the
 * launching intent, builds a collapsing header over a three-tab pager, and on each load or
 * pull-to-refresh asks the detail presenter, the open-number presenter and both participation tabs
 * to reload. The detail presenter answers through onDetailLoaded, which keeps the result in
 * baseInfo and fills the header. The click handler later reads baseInfo to decide whether buying
 * or showing the user's codes is allowed. Scrolling the sticky layout sets scrollFraction, which
 * fades the title bar from transparent to opaque.
 */
package com.brivivia.android.ui.activity;

import app.sdk.ui.helper.ContactUtils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.ui.dialog.BuyTreasureCodeDialog;
import com.brivivia.android.ui.dialog.MyTreasureCodeDialog;
import com.brivivia.android.ui.fragment.TreasureLotteryRuleFragment;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;

import app.home.AppDetailLauncher;
import app.util.AppUtils;
import app.cache.user.UserManager;
import app.sdk.utils.DisplayUtils;

import java.util.ArrayList;

import app.presenter.SeizeTreasureDetailPresenter;
import app.presenter.TreasureOpenNumPresenter;

import app.ui.adapter.TabPagerAdapter2;

import com.brivivia.android.ui.fragment.TreasureParticipationFragment;

import app.util2.ToastUtil;

/**
 * 夺宝详情页
 */
public class SeizeTreasureDetailActivity extends BaseTitleActivity<SeizeTreasureDetailPresenter> implements SeizeTreasureDetailPresenter.DetailView, TreasureOpenNumPresenter.OpenNumView {

    @BindView(R.id.stickynavlayout)
    public StickyNavLayout mStickynavlayout;
    @BindView(R.id.swipe_refresh_layout)
    public CanControlScrollSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.id_stickynavlayout_indicator)
    public SimpleViewPagerIndicator mIdStickynavlayoutIndicator;
    @BindView(R.id.id_stickynavlayout_viewgroup)
    public ViewPager mIdStickynavlayoutViewgroup;
    @BindView(R.id.layout_top)
    public View mLayoutTop;
    @BindView(R.id.layout_titlebar)
    public View mLayoutTitleBar;
    @BindView(R.id.banner)
    public ImageView mBanner;
    @BindView(R.id.bt_buy_code)
    public AlphaButton mBtBuyCode;
    @BindView(R.id.ll_my_treasure)
    public LinearLayout mLlMyTreasure;
    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.tv_progress)
    public TextView mTvProgress;
    @BindView(R.id.tv_my_codes)
    public TextView mTvMyCodes;
    @BindView(R.id.tv_treasure_title)
    public TextView mTvTreasureTitle;
    @BindView(R.id.tv_product_open_num)
    public TextView mTvProductOpenNum;
    @BindView(R.id.tv_product_status)
    public TextView mTvProductStatus;


    /**
     * Created in setupViewPager; loadData calls refresh on participationFragment and
     * revealFragment, so loadData must not run before the pager is set up. Both come from the same
     * fragment class and differ only in the boolean passed to newInstance.
     */
    public TreasureParticipationFragment participationFragment;
    public TreasureParticipationFragment revealFragment;
    public TreasureLotteryRuleFragment ruleFragment;

    /**
     * Intent extras read in onCreate and passed unchanged to the detail presenter and the tab
     * fragments; a productId of 0 ends the page.
     */
    public int productId = 0;
    public int openNumId = 0;
    public boolean sentOpenNumId = false;

    /**
     * Header scroll progress from 0 to 1, set in onScrollChanged and read by updateTitleStyle.
     */
    public float scrollFraction = 0.f;

    public TreasureOpenNumPresenter openNumPresenter;
    /**
     * Last detail passed to onDetailLoaded; it is null until the first load finishes, and while it
     * is null the buy and my-codes clicks do nothing.
     */
    public SeizeTreasureBaseInfo baseInfo;


    /**
     * The order matches the fragment list built in setupViewPager, so index i in the indicator
     * selects pager page i.
     */
    public final String[] tabTitles = new String[]{"本期参与", "往期揭晓", "开奖规则"};


    @Override
    public int getLayoutId() {
        return R.layout.app_activity_treasure_product_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.sdk.utils.AppUtils.setImmersiveStatusBar(true, this);
        productId = getIntent().getIntExtra("intent_product_id", 0);
        openNumId = getIntent().getIntExtra("intent_open_num_id", 0);
        sentOpenNumId = getIntent().getBooleanExtra("intent_sent_opennum_id", false);
        // A missing or zero product id closes the page and returns before the views, presenters
        // and first load below are set up.
        if (productId == 0) {
            ToastUtil.show("数据异常，请稍后重新操作");
            finish();
            return;
        }

        // Must be created before loadData below, which calls its load method.
        openNumPresenter = new TreasureOpenNumPresenter(this);

        initDetailViews();

        setupListeners();

        loadData();
    }


    /**
     * 初始化控件
     */
    public final void initDetailViews() {
        setupTitleBar();
        setupViewPager();
        setupSwipeRefresh();
    }


    public final void setupTitleBar() {
        setTitle2("夺宝详情");
        // The header starts fully transparent, with the title text hidden, the top bar background
        // at alpha 0 and a white back icon; updateTitleStyle changes all three as the page
        // scrolls.
        titleView.setAlpha(0f);

        int statusH = app.sdk.utils.AppUtils.getStatusBarHeight(this);
        int titleH = (int) getResources().getDimension(R.dimen.ppx_common_title_height);

        // The top bar's height is the status bar height plus 49dp of title bar, because the
        // activity draws under the status bar.
        mLayoutTop.getLayoutParams().height = DisplayUtils.dpToPx(49f) + statusH;
        // mutate gives this view its own copy of the colour drawable's state, so the alpha changes
        // below and in updateTitleStyle do not affect other users of that resource.
        mLayoutTop.setBackgroundDrawable(getResources().getDrawable(R.color.ppx_view_white).mutate());

        Drawable background = mLayoutTop.getBackground();
        if (background != null) {
            background.setAlpha(0);
        }
        mLayoutTitleBar.setBackgroundResource(android.R.color.transparent);

        backButton.setImageResource(R.drawable.app_ic_title_white);

        RelativeLayout ll_banner_layout = (RelativeLayout) mBanner.getParent();
        // The banner area never shrinks below the title bar plus the status bar, and the sticky
        // layout is given the same pixel sum.
        ll_banner_layout.setMinimumHeight(titleH + statusH);
        mStickynavlayout.setDonotToScrollDistance(titleH + statusH);
        mStickynavlayout.setDisableScoll(false);
    }

    public final void setupViewPager() {
        ArrayList<Fragment> listFragment = new ArrayList<>();
        participationFragment = TreasureParticipationFragment.newInstance(productId, openNumId, false);
        revealFragment = TreasureParticipationFragment.newInstance(productId, openNumId, true);
        ruleFragment = TreasureLotteryRuleFragment.newInstance();
        listFragment.add(participationFragment);
        listFragment.add(revealFragment);
        listFragment.add(ruleFragment);

        TabPagerAdapter2 fragmentPageAdapter = new TabPagerAdapter2(getSupportFragmentManager());
        fragmentPageAdapter.setData(listFragment, tabTitles);
        mIdStickynavlayoutViewgroup.setAdapter(fragmentPageAdapter);
        // With three pages, a limit of 2 keeps all three fragments alive whichever page is
        // selected, so switching tabs does not recreate them.
        mIdStickynavlayoutViewgroup.setOffscreenPageLimit(2);

        // Each tab starts with a count of 0 beside its title.
        mIdStickynavlayoutIndicator.setTitles(tabTitles, new int[]{0, 0, 0});
    }

    public final void setupSwipeRefresh() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light,
                android.R.color.holo_purple);
        // The spinner travels to at most 250 px from the top, and a pull of 100 px starts a
        // refresh that calls loadData.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public SeizeTreasureDetailPresenter createPresenter() {
        return new SeizeTreasureDetailPresenter(this);
    }


    @Override
    public void onTimeTick(long period) {
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    public final void loadData() {
        // Four independent requests start together; only the detail result returns here, through
        // onDetailLoaded. The rule fragment is not refreshed here and instead gets its image from
        // the detail result.
        getPresenter().loadDetail(productId, openNumId, sentOpenNumId);
        openNumPresenter.load();
        participationFragment.refresh();
        revealFragment.refresh();
    }

    @Override
    public void onDetailLoaded(SeizeTreasureBaseInfo seizeTreasureBaseInfo) {
        // baseInfo is stored before bindDetail because the button branch there reads this field,
        // not its argument.
        baseInfo = seizeTreasureBaseInfo;
        mSwipeRefreshLayout.setRefreshing(false);
        bindDetail(seizeTreasureBaseInfo);
        ruleFragment.loadImage(seizeTreasureBaseInfo.getOpenRule());
    }


    public final void bindDetail(SeizeTreasureBaseInfo data) {
        // Skips all view updates when AppUtils.isAlive reports that the activity is no longer
        // alive.
        if (!app.sdk.utils.AppUtils.isAlive(this)) {
            return;
        }
        Glide.with(this)
                .load(data.getBanner())
                .placeholder(R.drawable.ppx_img_default_image)
                .into(mBanner);
        mTvTreasureTitle.setText(data.getName());
        mTvProductOpenNum.setText(String.valueOf(data.getOpenIssue()));
        // Only statuses 1 and 2 are handled; any other value leaves the previous text and colour.
        // Status 2 also hides the buy button.
        switch (data.getStatus()) {
            case 1:
                mTvProductStatus.setText("进行中");
                mTvProductStatus.setTextColor(Color.parseColor("#64D342"));
                break;
            case 2:
                mTvProductStatus.setText("已结束");
                mTvProductStatus.setTextColor(Color.parseColor("#FF3D37"));
                mBtBuyCode.setVisibility(View.GONE);
                break;
        }

        int progress = 0;
        // A total of 0 or less keeps progress at 0 instead of dividing by it. For example, 30 sold
        // of 120 gives 30 / 120 * 100 = 25, and the int cast truncates, so 1 sold of 3 gives 33.
        if (data.getTotal() > 0) {
            progress = (int) ((data.getSoldNum()) / (float) data.getTotal() * 100f);
        }

        mProgressBar.setProgress(progress);
        // Shows the remaining count over the total, so 30 sold of 120 reads 剩余90/120.
        mTvProgress.setText("剩余" + (data.getTotal() - data.getSoldNum()) + "/" + data.getTotal());
        mTvMyCodes.setText("已购买" + data.getBuyCount() + "个");

        // A buy count above 0 greys out and disables the button, and a count of 0 restores the
        // active style, so a refresh can switch between the two states.
        if (baseInfo != null) {
            // 用完的状态
            if (baseInfo.getBuyCount() > 0) {
                mBtBuyCode.setBackgroundResource(R.drawable.app_shape_treasure_gray_theme_r24);
                mBtBuyCode.setText("您的夺宝次数已用完");
                mBtBuyCode.setTextColor(Color.parseColor("#9E9E9E"));
                mBtBuyCode.setEnabled(false);
            } else {
                mBtBuyCode.setBackgroundResource(R.drawable.app_shape_gradient_7634_r24);
                mBtBuyCode.setEnabled(true);
                mBtBuyCode.setText("立即夺宝");
                mBtBuyCode.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    @OnClick({R.id.bt_buy_code, R.id.ll_my_treasure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_buy_code://立即夺宝
                // The checks run in order: login, a bound phone, real-name status 1, then the
                // purchase count. The first check that fails opens the matching screen or shows a
                // toast, and the click stops there.
                if (!UserManager.isLogin()) {
                    AppDetailLauncher.startLoginActivity();
                    ToastUtil.show("请先登录");
                    return;
                }
                if (TextUtils.isEmpty(UserManager.getUserInfo().getPhone())) {
                    ContactUtils.startBindPhone();

                    ToastUtil.show("请先绑定手机号");
                    return;
                }
                if (UserManager.getUserInfo().getRealNameStatus() != 1) {
                    AppDetailLauncher.startRealNameActivity();
                    ToastUtil.show("请先实名认证");
                    return;
                }

                // Before the first detail arrives, baseInfo is null and the click does nothing.
                if (baseInfo != null) {
                    if (baseInfo.getBuyCount() > 0) {
                        ToastUtil.show("次数已用完");
                        return;
                    }

                    new BuyTreasureCodeDialog(SeizeTreasureDetailActivity.this, baseInfo).show();
                }
                break;
            case R.id.ll_my_treasure:

                // The code dialog opens only after at least one purchase; otherwise the click is
                // ignored.
                if (baseInfo != null && baseInfo.getBuyCount() > 0) {
                    MyTreasureCodeDialog dialog = new MyTreasureCodeDialog(SeizeTreasureDetailActivity.this, baseInfo.getBuyCode());
                    dialog.setTitle("我的夺宝码");

                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }

                break;
        }
    }


    public void onTabSwitched(int tabIndex) {
    }


    public final void setupListeners() {
        // ViewPager 监听
        mIdStickynavlayoutIndicator.setOnIndicatorItemClickListener(tabIndex -> {
            selectTab(tabIndex);
        });
        mIdStickynavlayoutViewgroup.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIdStickynavlayoutIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mIdStickynavlayoutIndicator.select(position);
            }
        });

        // 滚动时更新标题栏样式
        mStickynavlayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // Passes true to the refresh layout whenever the sticky layout is scrolled past 0.
                mSwipeRefreshLayout.setCanChildScrollUp(scrollY > 0);
                // Fraction of a 110dp span that has been scrolled, capped at 1. For example, if
                // that span is 330 px, scrollY 165 gives 0.5 and scrollY 500 gives 1.
                int titleH = AppUtils.dpToPx(110f);
                scrollFraction = (scrollY * 1.0f / titleH);
                if (scrollFraction > 1) {
                    scrollFraction = 1;
                }
                updateTitleStyle();
            }

            @Override
            public void onStickyChanged(boolean scrollEnd) {
            }
        });
    }

    public final void selectTab(int tabIndex) {
        mIdStickynavlayoutViewgroup.setCurrentItem(tabIndex);
    }

    /**
     * 更新标题样式
     */
    public final void updateTitleStyle() {
        Drawable background = mLayoutTop.getBackground();
        if (background != null) {
            // The background alpha follows the fraction, so 0.5 gives 127 and 1 gives 255.
            background.setAlpha((int) (255 * scrollFraction));
        }

        // The title appears only once the fraction is exactly 1, and the white back icon is used
        // only when it is exactly 0.
        titleView.setAlpha(scrollFraction != 1f ? 0 : 1);

        backButton.setImageResource(scrollFraction == 0 ? R.drawable.app_ic_title_white : R.drawable.app_ic_title_back);

        // A fully transparent header keeps the immersive flag, and any scroll switches to a light
        // status bar.
        if (scrollFraction == 0) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
