/*
 * Tabbed trade history with four TradeHistoryFragment pages in a ViewPager, each built for a
 * SelectRequest type, under a SimpleViewPagerIndicator titled 全部, 已购买, 出售中 and 已出售. Swipes move
 * the indicator, and indicator taps move the pager through setCurrentTab. The starting tab comes
 * from the key_tab_index extra and defaults to 0. The activity has no presenter of its own:
 * createPresenter returns null.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import api.request.SelectRequest;
import app.base.ui.BasePresenter;
import app.home.PageRouter;
import app.ui.adapter.TabPagerAdapter;
import app.ui.fragment.TradeHistoryFragment;

import java.util.ArrayList;

public class TradeHistoryActivity extends BaseTitleActivity {
    public int currentTab = 0;
    public TabPagerAdapter pagerAdapter;
    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    /**
     * Titles and counts are positional and must stay aligned with the fragment order in initView;
     * all counts start at zero.
     */
    public String[] tabTitles = {"全部", "已购买", "出售中", "已出售"};
    public int[] tabCounts = {0, 0, 0, 0};
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle2("交易记录");
        initView();
    }

    public final void initView() {
        bindClick(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageRouter.openServiceCenter();
            }
        });
        this.currentTab = getIntent().getIntExtra("key_tab_index", 0);
        // The order maps tab 2 (出售中) to TYPE_THIRD and tab 3 (已出售) to TYPE_SECOND, so the
        // constants do not follow tab order.
        this.fragments.add(TradeHistoryFragment.newInstance(SelectRequest.TYPE_NONE));
        this.fragments.add(TradeHistoryFragment.newInstance(SelectRequest.TYPE_FIRST));
        this.fragments.add(TradeHistoryFragment.newInstance(SelectRequest.TYPE_THIRD));
        this.fragments.add(TradeHistoryFragment.newInstance(SelectRequest.TYPE_SECOND));
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this.fragments);
        this.pagerAdapter = tabPagerAdapter;
        this.mViewPager.setAdapter(tabPagerAdapter);
        // A limit of 3 with four pages keeps every page alive once created, so switching tabs does
        // not rebuild fragments.
        this.mViewPager.setOffscreenPageLimit(3);
        this.mSimpleViewPagerIndicator.setTitles(this.tabTitles, this.tabCounts);
        this.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
                // Passes position and offset so the indicator follows the swipe as it happens, not
                // only when it settles.
                TradeHistoryActivity.this.mSimpleViewPagerIndicator.scroll(i, f);
            }

            @Override
            public void onPageSelected(int i) {
                TradeHistoryActivity.this.mSimpleViewPagerIndicator.select(i);
            }
        });
        this.mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int i) {
                TradeHistoryActivity.this.setCurrentTab(i);
            }
        });
        // Applied last, once the adapter and both listeners are in place, so the starting tab
        // shows up in both the pager and the indicator.
        setCurrentTab(this.currentTab);
    }

    public final void setCurrentTab(int i) {
        this.mViewPager.setCurrentItem(i);
        // Only this method and initView write currentTab; swipes update the indicator but not this
        // field.
        this.currentTab = i;
    }
}
