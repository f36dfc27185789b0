/*
 * Shows three new-game pages (first releases, a weekly top 10 and reservations) under one tab
 * indicator. The starting tab comes from the intent's key_tab_index extra and defaults to the
 * first. Pager swipes and selections move the indicator, and indicator taps call setTab, which
 * changes the pager page and updates tabIndex.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.fragment.FirstNewGameFragment;
import app.ui.fragment.NewGameWeekFragment;
import app.ui.fragment.SubscribeListFragment;
import app.base.ui.BasePresenter;
import app.ui.adapter.TabPagerAdapter;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

public class NewGameActivity extends BaseTitleActivity {
    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    /**
     * Replaced in onCreate by the intent extra, and then by each tab change.
     */
    public int tabIndex = 0;
    /**
     * Titles are matched to fragments by position, so this order must follow the order of
     * fragments.add.
     */
    public String[] tabTitles = {"新游首发", "一周新游top10", "新游预约"};
    public int[] tabCounts = {0, 0, 0};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;

    /**
     * Changes the page, and the pager's onPageSelected callback then updates the indicator.
     */
    public final void setTab(int index) {
        mViewPager.setCurrentItem(index);
        tabIndex = index;
    }

    public static void selectTab(NewGameActivity activity, int tabIndex) {
        activity.setTab(tabIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("新游");
        // The key is lower case here, unlike the KEY_TAB_INDEX key used by the Q&A screen.
        tabIndex = getIntent().getIntExtra("key_tab_index", 0);
        // Positions 0, 1 and 2 match the three entries in tabTitles.
        fragments.add(FirstNewGameFragment.newInstance());
        fragments.add(NewGameWeekFragment.newInstance());
        fragments.add(SubscribeListFragment.newInstance());
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 2 on three pages keeps every page alive wherever the user is.
        mViewPager.setOffscreenPageLimit(2);
        mSimpleViewPagerIndicator.setTitles(tabTitles, tabCounts);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Reports the partial scroll so the indicator moves during a swipe.
                mSimpleViewPagerIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mSimpleViewPagerIndicator.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap goes through setTab, so the pager change and tabIndex follow the tap.
                NewGameActivity.selectTab(NewGameActivity.this, position);
            }
        });
        // Placed last so the listeners already attached see the initial tab.
        setTab(tabIndex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public BasePresenter createPresenter() {
        // The tabs need no presenter, so none is created.
        return null;
    }
}
