/*
 * Hosts the rebate screen as two tabs over a ViewPager: an application list fragment and a guide
 * fragment. buildIndicators fills the tab data before initView hands it to the tab indicator.
 * Pager and indicator stay in step both ways: tapping a tab calls selectPage, and a page change
 * marks only that tab selected and redraws the indicator. The title bar opens rebate history and
 * customer service, and a rebate id left pending on RebateListFragment is consumed once on
 * creation.
 */
package com.brivivia.sdk.ui.activity;

import app.sdk.ui.helper.ContactUtils;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.SdkIndicatorInfo;
import com.brivivia.sdk.ui.widget.indicator.SdkTabIndicator;

import app.sdk.utils.ResIds;
import app.sdk.utils.EventTracker;

import java.util.ArrayList;

import app.base.ui.BasePresenter;

import app.ui.adapter.TabPagerAdapter;

import app.login.ui.RebateListFragment;
import app.login.ui.HtmlTextFragment;

/**
 * 描述：返利活动界面
 */
public class SdkRebateMainActivity extends BaseSideTitleActivity {
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    /**
     * Index order matches indicatorInfos: index 0 is the list fragment and 1 the guide.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public SdkTabIndicator tabIndicator;
    public ArrayList<SdkIndicatorInfo> indicatorInfos = new ArrayList<>();

    /**
     * Page shown first. selectPage keeps this in step when a tab is tapped.
     */
    public int currentIndex = 0;
    public RebateListFragment rebateFragment;

    @Override
    public int getContentLayoutId() {
        return ResIds.LayoutRes.activity_rebate_main;
    }

    /**
     * No presenter is needed; both tabs are fragments that handle their own content.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("返利");
        setVersionVisible(false);

        setTitleAction(ResIds.IdRes.iv_title_history, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactUtils.openRebateHistory();
            }
        });

        setTitleAction(ResIds.IdRes.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactUtils.openCustomerService();
            }
        });

        // Order matters here: initView passes indicatorInfos to the indicator, so the list must
        // already be filled.
        buildIndicators();
        initView();

        // 处理进入页面前暂存的返利标识，处理后清空
        if (RebateListFragment.pendingRebateId != null) {
            // The pending id is written as text to EventTracker and then set to null, so a later
            // creation does not apply it again.
            EventTracker.getInstance().setRebateListLastPayTime(String.valueOf(RebateListFragment.pendingRebateId));
            RebateListFragment.pendingRebateId = null;
        }
    }

    public final void buildIndicators() {
        SdkIndicatorInfo info1 = new SdkIndicatorInfo();
        info1.setTitle("申请返利");
        // Only the first tab starts selected, matching the initial currentIndex of 0.
        info1.setSelected(true);

        SdkIndicatorInfo info2 = new SdkIndicatorInfo();
        info2.setTitle("返利指南");
        info2.setSelected(false);

        indicatorInfos.add(info1);
        indicatorInfos.add(info2);
    }

    public final void initView() {
        tabIndicator = (SdkTabIndicator) findViewById(ResIds.IdRes.tab_indicator);
        tabIndicator.setDatas(indicatorInfos);
        viewPager = (ViewPager) findViewById(ResIds.IdRes.view_pager);

        rebateFragment = RebateListFragment.newInstance();
        fragments.add(rebateFragment);
        fragments.add(HtmlTextFragment.newInstance());

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive while either is shown.
        viewPager.setOffscreenPageLimit(1);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For position 1 this sets the first tab to unselected and the second to selected,
                // then redraws.
                if (indicatorInfos != null && indicatorInfos.size() > 0) {
                    for (int i = 0; i < indicatorInfos.size(); i++) {
                        indicatorInfos.get(i).setSelected(i == position);
                    }
                    tabIndicator.notifyDataChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabIndicator.setOnSelectedListener(new SdkTabIndicator.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                selectPage(position);
            }
        });
        // Shows the page for currentIndex, which is 0 on first creation.
        selectPage(currentIndex);

    }

    /**
     * The pager moves first and currentIndex records the new index afterwards.
     */
    public final void selectPage(int index) {
        viewPager.setCurrentItem(index);
        currentIndex = index;
    }
}
