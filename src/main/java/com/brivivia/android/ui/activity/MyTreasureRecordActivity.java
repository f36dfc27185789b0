/*
 * Shows the user's treasure records as four tabs, one TreasureRecordFragment per filter, in a
 * ViewPager driven by a SimpleViewPagerIndicator. onCreate sets the title and calls initPager,
 * which builds the fragments and adapter, links the pager and indicator both ways, and opens the
 * tab index passed in the intent.
 */
package com.brivivia.android.ui.activity;

import app.ui.adapter.TabPagerAdapter;
import com.brivivia.android.ui.fragment.TreasureRecordFragment;
import com.brivivia.android.ui.fragment.TreasureTab;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

import app.base.ui.BasePresenter;




public class MyTreasureRecordActivity extends BaseTitleActivity {
    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    public String[] tabTitles = new String[]{"全部", "进行中", "已中奖", "未中奖"};
    /**
     * One count per title, all zero, so the indicator is given titles with zero counts.
     */
    public int[] tabCounts = new int[]{0, 0, 0, 0};

    public TabPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public int currentTab = 0;

    @Override
    public BasePresenter createPresenter() {
        // The page has no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("我的夺宝");
        initPager();
    }

    public final void initPager() {
        // Falls back to the first tab when the intent has no index.
        currentTab = getIntent().getIntExtra("key_tab_index", 0);
        // Fragment order must match tabTitles, since the indicator and the pager share the same
        // indices.
        fragments.add(TreasureRecordFragment.newInstance(TreasureTab.ALL));
        fragments.add(TreasureRecordFragment.newInstance(TreasureTab.ONGOING));
        fragments.add(TreasureRecordFragment.newInstance(TreasureTab.WON));
        fragments.add(TreasureRecordFragment.newInstance(TreasureTab.NOT_WON));

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);

        //viewpager
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(pagerAdapter);

        //tabpagerIndicator
        mSimpleViewPagerIndicator.setTitles(tabTitles, tabCounts);
        // Pager scrolls and selections move the indicator, and indicator clicks go through
        // selectTab, so the two stay in step.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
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
            public void onItemClick(int index) {
                selectTab(index);
            }
        });

        selectTab(currentTab);
    }

    public final void selectTab(int index) {
        // currentTab records the index passed in; swipes do not update it.
        mViewPager.setCurrentItem(index);
        currentTab = index;
    }
}
