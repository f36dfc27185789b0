/*
 * Three-tab rebate page in which a ViewPager hosts the rebate list, an HTML text page and a scroll
 * list. A SimpleViewPagerIndicator is kept in step both ways: swipes move the indicator and
 * indicator taps move the pager. When this page becomes visible it also records the pay time that
 * RebateListFragment parked in pendingRebateId, then clears it.
 */
package app.login.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.ui.BaseViewFragment;
import app.sdk.utils.EventTracker;
import app.sdk.utils.ResIds;
import app.ui.adapter.TabPagerAdapter;

import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

public class RebateTabFragment extends BaseViewFragment {
    private SimpleViewPagerIndicator tabIndicator;
    private ViewPager tabPager;
    private int currentTab = 0;
    /**
     * Titles follow the order in which initViews adds the fragments; each count starts at zero.
     */
    private String[] tabTitles = new String[]{"返利申请", "返利指南", "返利表"};
    private int[] tabCounts = new int[]{0, 0, 0};
    private TabPagerAdapter tabAdapter;
    /**
     * The order of addition fixes the tab index: 0 is the list, 1 the text page, 2 the scroll
     * list.
     */
    private ArrayList<Fragment> fragments = new ArrayList();
    private RebateListFragment rebateListFragment;

    public static RebateTabFragment newInstance() {
        return new RebateTabFragment();
    }

    @Override
    public int getLayoutId() {
        return ResIds.LayoutIds.e0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initViews(view);
    }

    private void initViews(View view) {
        this.tabIndicator = (SimpleViewPagerIndicator)view.findViewById(ResIds.ViewIds.m2);
        this.tabPager = (ViewPager)view.findViewById(ResIds.ViewIds.p4);
        this.rebateListFragment = RebateListFragment.newInstance();
        this.fragments.add(this.rebateListFragment);
        this.fragments.add(HtmlTextFragment.newInstance());
        this.fragments.add(ScrollListFragment.newInstance());
        // The child fragment manager ties the tab pages to this fragment's lifecycle.
        this.tabAdapter = new TabPagerAdapter(this.getChildFragmentManager(), this.fragments);
        this.tabPager.setAdapter(this.tabAdapter);
        // Keeps one page on each side of the current one alive.
        this.tabPager.setOffscreenPageLimit(1);
        this.tabIndicator.setTitles(this.tabTitles, this.tabCounts);
        this.tabPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                RebateTabFragment.this.tabIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                RebateTabFragment.this.tabIndicator.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        this.tabIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                RebateTabFragment.this.setCurrentTab(position);
            }
        });
        // Opens on the stored tab, which is 0 on first creation.
        this.setCurrentTab(this.currentTab);
    }

    private void setCurrentTab(int index) {
        this.tabPager.setCurrentItem(index);
        this.currentTab = index;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The parked value is consumed once: it is recorded and cleared, so later visibility
        // changes record nothing until the list parks a new one.
        if (isVisibleToUser && RebateListFragment.pendingRebateId != null) {
            EventTracker.getInstance().setRebateListLastPayTime(String.valueOf(RebateListFragment.pendingRebateId));
            RebateListFragment.pendingRebateId = null;
        }

    }
}
