/*
 * Titled screen with an income tab, an expense tab and, when the server config allows withdrawals,
 * a withdrawal tab. Each tab is a fragment in a ViewPager. A SimpleViewPagerIndicator mirrors the
 * pager: pager scroll and selection events move the indicator, and indicator clicks move the pager
 * through setCurrentTab. The start tab comes from the key_tab_index extra.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.WithdrawCashesFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import app.config.ServerConfig;
import app.ui.fragment.IntegralListFragment;
import app.base.ui.BasePresenter;
import app.ui.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailActivity extends BaseTitleActivity {

    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    public TabPagerAdapter pagerAdapter;

    public String[] tabTitles;

    /**
     * Set from the intent and by setCurrentTab. Swipes go through the pager listener, which does
     * not update it.
     */
    public int currentTab = 0;
    /**
     * Badge counts handed to the indicator with the titles. It holds three entries whether two or
     * three tabs are built.
     */
    public int[] tabBadges = {0, 0, 0};

    /**
     * Filled in tab order, so fragment indices match the entries of tabTitles.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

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
        currentTab = getIntent().getIntExtra("key_tab_index", 0);
        setTitle2("积分明细");

        initTabs();
    }

    public final void initTabs() {
        List<String> tabTitleList = new ArrayList<>();

        tabTitleList.add("收入");
        fragments.add(IntegralListFragment.newInstance(0));

        tabTitleList.add("支出");
        fragments.add(IntegralListFragment.newInstance(1));

        // Tab count is 2 or 3. If the start index is past the last page, ViewPager clamps it to
        // the last page.
        if (ServerConfig.allowWithdrawal == 1) {
            tabTitleList.add("提现");
            fragments.add(WithdrawCashesFragment.newInstance());
        }

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one, so with three tabs every fragment
        // stays alive while switching.
        mViewPager.setOffscreenPageLimit(2);
        tabTitles = new String[tabTitleList.size()];
        // tabTitles is sized to the list first, so toArray fills this array rather than allocating
        // a new one.
        tabTitleList.toArray(tabTitles);

        mSimpleViewPagerIndicator.setTitles(tabTitles, tabBadges);

        // This setter fills the pager's single listener slot and replaces any listener set that
        // way before.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                mSimpleViewPagerIndicator.select(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The scroll offset lets the indicator follow a swipe in progress, not only the
                // final selection.
                mSimpleViewPagerIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {

            @Override
            public void onItemClick(int i) {
                setCurrentTab(i);
            }
        });

        // Runs after the listener is attached, so a non-zero start tab also moves the indicator
        // through onPageSelected.
        setCurrentTab(currentTab);
    }

    /**
     * Moves the pager and records the index; the indicator follows through the pager listener.
     */
    public final void setCurrentTab(int currentTab) {
        mViewPager.setCurrentItem(currentTab);
        this.currentTab = currentTab;
    }
}
