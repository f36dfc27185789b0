/*
 * Two-tab pager screen for offers and game guides, with a gift icon in the title that carries a
 * red dot. The starting tab comes from the INTENT_KEY_TABINDEX extra, and the pager and indicator
 * are kept in step in both directions. The screen listens to RedDotManager from onCreate until
 * onDestroy and refreshes the dot whenever it reports a change.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import app.home.PageRouter;
import app.home.RedDotManager;
import app.ui.fragment.PreferentialActivitiesFragment;
import app.ui.fragment.StrategyListFragment;
import app.base.ui.BasePresenter;
import app.ui.adapter.TabPagerAdapter;

import java.util.ArrayList;

/**
 * 优惠活动、游戏攻略
 */
public class ActivityAndStrategyActivity extends BaseTitleActivity implements RedDotManager.RedDotListener {
    @BindView(R.id.layout_title_gift)
    public View mLayoutGift;
    @BindView(R.id.iv_title_gift)
    public ImageView mIvTitleGift;
    @BindView(R.id.view_title_gift_red_dot)
    public View mViewTitleGiftRedDot;
    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    /**
     * tabTitles, tabCounts and the fragments list are matched by index, so the order of the
     * fragments added in initTabs must follow these titles.
     */
    public String[] tabTitles = new String[]{"优惠活动", "游戏攻略"};
    public int[] tabCounts = new int[]{0, 0};
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    public TabPagerAdapter pagerAdapter;
    /**
     * Read from the intent before initTabs, because initTabs opens the tab it names.
     */
    public int currentTab = 0; // 0:优惠活动 1:游戏攻略

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentTab = getIntent().getIntExtra("INTENT_KEY_TABINDEX", 0);
        setTitle2("活动攻略");
        mLayoutGift.setVisibility(View.VISIBLE);
        initTabs();
        // Registered before the first refresh, so a change that happens after this point still
        // updates the dot.
        RedDotManager.getInstance().addListener(this);
        refreshGiftRedDot();
    }

    @Override
    public void onDestroy() {
        RedDotManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onRedDotChanged() {
        refreshGiftRedDot();
    }

    public final void initTabs() {
        fragments.add(PreferentialActivitiesFragment.newInstance());
        fragments.add(StrategyListFragment.newInstance());

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);

        mViewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of one keeps both fragments alive, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(1);

        mSimpleViewPagerIndicator.setTitles(tabTitles, tabCounts);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                mSimpleViewPagerIndicator.scroll(i, v);
            }

            @Override
            public void onPageSelected(int i) {
                mSimpleViewPagerIndicator.select(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        mSimpleViewPagerIndicator
                .setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        selectTab(index);
                    }
                });
        // selectTab changes the pager page, and the page listener then moves the indicator.
        selectTab(currentTab);
    }

    public final void selectTab(int index) {
        mViewPager.setCurrentItem(index);
        currentTab = index;
    }


    @OnClick({
            R.id.iv_title_gift
    })
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_gift:
                // The dot is hidden at once, before RedDotManager is cleared. Id 9 here must match
                // the id checked in refreshGiftRedDot.
                mViewTitleGiftRedDot.setVisibility(View.GONE);
                PageRouter.openAllGifts();
                RedDotManager.getInstance().clearRedDot(9);
                break;
        }
    }

    public final void refreshGiftRedDot() {
        // The null check covers calls that come in before binding or after unbind.
        if (mViewTitleGiftRedDot != null) {
            mViewTitleGiftRedDot.setVisibility(RedDotManager.getInstance().hasNewRedDot(9) ? View.VISIBLE : View.GONE);
        }
    }
}
