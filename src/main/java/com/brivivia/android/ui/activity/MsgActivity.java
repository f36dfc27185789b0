/*
 * Message centre with two tabs, system messages and comment interactions, each a fragment in a
 * ViewPager below a SimpleViewPagerIndicator bound through @BindView. The starting tab comes from
 * the key_tab_index extra. Swiping and tapping the indicator both end in clearing red dot 21 when
 * index 1 is shown. The badge on tab 1 is drawn from RedDotManager's count for 21, once in
 * onCreate and again whenever the manager reports a change, until onDestroy removes the listener.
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

import app.home.PageRouter;
import app.home.RedDotManager;
import app.analytics.EventTracker;
import app.ui.fragment.CommentMsgFragment;
import app.ui.fragment.SystemMessageFragment;
import app.base.ui.BasePresenter;
import app.ui.adapter.TabPagerAdapter;

import java.util.ArrayList;

/**
 * 消息中心
 */
public class MsgActivity extends BaseTitleActivity implements RedDotManager.RedDotListener {

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;      // 切换页面用的ViewPager
    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;

    // 页签的标题-和角标
    public String[] tabTitles = new String[]{"系统消息","评价互动"};
    /**
     * Parallel to tabTitles by index. Both counts start at 0, and refreshBadge later sets index 1
     * only.
     */
    public int[] tabBadgeCounts = new int[]{0,0};
    // 当前选中的页签索引
    public int currentTab = 0;

    // 各页签
    public TabPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * 释放自身，销毁自身
     */
    @Override
    public void onDestroy() {

        super.onDestroy();

        // After removal, the manager no longer calls refreshBadge on this activity.
        RedDotManager.getInstance().removeListener(this);
    }

    /**
     * 获得布局资源id
     */
    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    /**
     * 创建Presenter，不需要可返回null
     */
    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter of its own, and each fragment loads its own data.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 埋点：开启消息
        EventTracker.logPage("OPEN_TAB_MSG");

        setTitle2("我的消息");
        bindClick(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageRouter.openServiceCenter();
            }
        });

        /** 根据当前索引，默认选中 */
        currentTab = getIntent().getIntExtra("key_tab_index", 0);
        // initView must run before setCurrentTab, because setCurrentItem needs the adapter already
        // set on the pager.
        initView();

        setCurrentTab(currentTab);
        // 注册红点更新回调
        RedDotManager.getInstance().addListener(this);
        // The badge is drawn from the current count right away instead of waiting for a change
        // event.
        refreshBadge();
    }
    /**
     * Used by indicator taps and by onCreate. Index 1 clears red dot 21 here, and the page
     * listener also clears it when the page actually changes.
     */
    public final void setCurrentTab(int index){
        mViewPager.setCurrentItem(index);
        currentTab = index;
        if(index == 1){
            //清除评价互动红点
            RedDotManager.getInstance().clearRedDot(21);
        }
    }
    private void initView() {
        // The order of the adds fixes the tab indexes, 0 for system and 1 for comments, matching
        // tabTitles.
        SystemMessageFragment systemMessageFragment = SystemMessageFragment.newInstance();
        CommentMsgFragment commentMsgFragment = CommentMsgFragment.newInstance();

        fragments.add(systemMessageFragment);
        fragments.add(commentMsgFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive while switching.
        mViewPager.setOffscreenPageLimit(1);
        mSimpleViewPagerIndicator.setHasRedNumBackground(true);
        mSimpleViewPagerIndicator.setTitles(tabTitles,tabBadgeCounts);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator follows the swipe offset so its highlight moves with the finger.
                mSimpleViewPagerIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mSimpleViewPagerIndicator.select(position);
                if(position == 1){
                    //清除评价互动红点
                    RedDotManager.getInstance().clearRedDot(21);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int index) {
                setCurrentTab(index);
            }
        });

    }

    /**
     * 刷新角标数量
     */
    public void refreshBadge() {
        // Only tab 1 gets a badge. Counts of zero or below are shown as 0, so -3 displays as 0.
        int sysUnReadCount = RedDotManager.getInstance().getRedDotCount(21);
        // 同步更新标签页数量
        if  (mSimpleViewPagerIndicator != null) {
            if (sysUnReadCount > 0) {
                mSimpleViewPagerIndicator.setCount(1,sysUnReadCount);
            } else {
                mSimpleViewPagerIndicator.setCount(1,0);
            }
        }
    }

    /**
     * 红点数据变化
     */
    @Override
    public void onRedDotChanged() {
        refreshBadge();
    }
}
