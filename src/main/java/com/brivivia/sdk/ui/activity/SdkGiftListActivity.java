/*
 * Shows a gift center with two tabs, free gifts then recharge gifts, each backed by a
 * GiftListFragment page in a ViewPager. onCreate sets the title, then initTabs builds the tab data
 * and initView connects the indicator and pager to it. Selection stays in sync both ways: a tab
 * tap calls showPage to move the pager, and each page selection rewrites every tab's selected flag
 * and refreshes the indicator. A static helper keeps the largest gift time passed to it in
 * preferences.
 */
package com.brivivia.sdk.ui.activity;

import app.sdk.utils.PrefUtils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.SdkIndicatorInfo;
import com.brivivia.sdk.ui.widget.indicator.SdkTabIndicator;

import app.sdk.utils.ResIds;

import java.util.ArrayList;

import app.base.ui.BasePresenter;

import com.brivivia.sdk.common.entity.GiftType;

import app.ui.adapter.TabPagerAdapter;

import app.login.ui.GiftListFragment;

/**
 * 礼包中心页面
 *
 */
public class SdkGiftListActivity extends BaseSideTitleActivity
{
    /**
     * Keeps the stored value as a running maximum: with 100 stored, a call with 90 changes nothing
     * and a call with 120 stores 120; an equal value is not rewritten.
     */
    public static void saveLatestGiftTime(long time)
    {
        if (time > PrefUtils.getLong(15))
        {
            PrefUtils.putLong(15, time);
        }
    }

    /**
     * 礼包列表fragment
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * ViewPager
     */
    public ViewPager viewPager;

    /**
     * Pager适配器
     */
    public TabPagerAdapter pagerAdapter;

    /**
     * 当前索引
     */
    public int currentIndex = 0;

    /**
     * 指示器
     */
    public SdkTabIndicator tabIndicator;

    /**
     * tab选项数据
     */
    public ArrayList<SdkIndicatorInfo> tabInfos = new ArrayList<>();

    @Override
    public BasePresenter createPresenter()
    {
        // No presenter is created for this page.
        return null;
    }

    @Override
    public int getContentLayoutId()
    {
        return ResIds.LayoutRes.activity_gift_list;
    }

    /**
     * 初始化指示器tab
     */
    public final void initTabs()
    {
        // Tab order must match the fragment order added in initView, because an indicator position
        // is passed straight to the pager as a page index; only the first tab starts selected,
        // matching page 0.
        SdkIndicatorInfo tabInfo = new SdkIndicatorInfo();
        tabInfo.setTitle("免费礼包");
        tabInfo.setSelected(true);
        SdkIndicatorInfo tabInfo2 = new SdkIndicatorInfo();
        tabInfo2.setTitle("充值礼包");
        tabInfo2.setSelected(false);
        tabInfos.add(tabInfo);
        tabInfos.add(tabInfo2);
    }

    /**
     * 切换页面
     */
    public final void showPage(int index)
    {
        // ViewPager calls onPageSelected when the page actually changes, and that callback updates
        // the tab highlights; currentIndex records the requested index.
        viewPager.setCurrentItem(index);
        currentIndex = index;
    }

    /**
     * 初始化view
     */
    public final void initView()
    {
        // initTabs must have run first so the indicator is given both tab entries.
        tabIndicator = (SdkTabIndicator) findViewById(ResIds.IdRes.indicator);
        tabIndicator.setDatas(tabInfos);
        viewPager = (ViewPager) findViewById(ResIds.IdRes.view_pager);
        fragments.add(GiftListFragment.newInstance(GiftType.free));
        fragments.add(GiftListFragment.newInstance(GiftType.recharge));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both gift fragments alive, so switching tabs does not
        // rebuild either list.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                if (tabInfos != null && tabInfos.size() > 0)
                {
                    // 设置指示器标题选中/取消
                    for (int i = 0; i < tabInfos.size(); i++)
                    {
                        // Exactly one tab ends up selected: selecting page 1 sets the free tab to
                        // false and the recharge tab to true.
                        tabInfos.get(i).setSelected(i == position);
                    }
                    // 刷新指示器标题
                    tabIndicator.notifyDataChanged();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });
        tabIndicator.setOnSelectedListener(new SdkTabIndicator.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(int position)
            {
                showPage(position);
            }
        });
        showPage(currentIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setPageTitle("游戏礼包");
        initTabs();
        initView();
    }
}
