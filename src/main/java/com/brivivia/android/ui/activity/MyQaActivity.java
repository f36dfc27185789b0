/*
 * Shows a user's answered and asked Q&A in two pages with a tab indicator above them. The user id
 * and starting tab come from the launching intent. The title and tab labels take the "my" form
 * when the id is empty or matches the logged-in user, and the "his" form otherwise. The pager and
 * indicator stay in step in both directions: pager scrolling and selection move the indicator, and
 * indicator taps call setTab.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.fragment.AnsweredQaFragment;
import app.ui.fragment.AskedQaFragment;
import app.base.ui.BasePresenter;
import app.cache.user.UserManager;
import app.ui.adapter.TabPagerAdapter;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

/**
 * 描述: 我的问答
 */
public class MyQaActivity extends BaseTitleActivity {
    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    /**
     * Taken from the KEY_USER_ID extra and may be null; getQaUserId returns it unchanged.
     */
    public String userId;
    /**
     * Defaults to 1, the asked-questions page, when the intent has no KEY_TAB_INDEX extra.
     */
    public int tabIndex = 1;
    public String[] tabTitles;
    /**
     * One count per tab, passed to the indicator with the titles; both stay zero here.
     */
    public int[] tabCounts = {0, 0};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;

    /**
     * Moves the pager and records the index. The indicator itself is updated through the pager's
     * onPageSelected callback, not here.
     */
    public final void setTab(int index) {
        mViewPager.setCurrentItem(index);
        tabIndex = index;
    }

    public static void selectTab(MyQaActivity activity, int tabIndex) {
        activity.setTab(tabIndex);
    }

    public String getQaUserId() {
        return userId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabIndex = getIntent().getIntExtra("KEY_TAB_INDEX", 1);
        userId = getIntent().getStringExtra("KEY_USER_ID");
        // TextUtils.isEmpty treats null and "" alike, so a missing extra also gives the viewer's
        // own titles.
        if (TextUtils.isEmpty(userId) || TextUtils.equals(userId, UserManager.getUserId())) {
            setTitle2("我的问答");
            tabTitles = new String[]{ "我的回答", "我的提问"};
        } else {
            setTitle2("他的问答");
            tabTitles = new String[]{ "他的回答", "他的提问"};
        }
        // The order must match tabTitles: index 0 is answers and index 1 is questions.
        fragments.add(AnsweredQaFragment.newInstance());
        fragments.add(AskedQaFragment.newInstance());
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 1 keeps the page not on screen alive as well.
        mViewPager.setOffscreenPageLimit(1);
        mSimpleViewPagerIndicator.setTitles(tabTitles, tabCounts);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The offset lets the indicator follow a swipe part of the way between tabs.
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
                // An indicator tap goes through setTab, so tabIndex stays in step with taps as
                // well.
                MyQaActivity.selectTab(MyQaActivity.this, position);
            }
        });
        // This runs after both listeners are attached, so a page change it causes reaches the
        // indicator.
        setTab(tabIndex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen needs no presenter, so it returns null.
        return null;
    }
}
