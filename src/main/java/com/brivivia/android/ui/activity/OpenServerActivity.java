/*
 * Shows the server-opening schedule in three day tabs, each a GameServerFragment given its
 * position. onCreate logs an analytics event, builds the pager and indicator, links the two in
 * both directions and moves to the tab from key_tab_index. A share icon in the title bar depends
 * on the shared ServerConfig.shareInfo. It is shown only when that info has a non-empty URL, this
 * is checked again on every resume, and a tap checks again before opening the share dialog.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.config.ServerConfig;
import app.analytics.EventTracker;
import app.ui.dialog.ShareDialog;
import app.ui.fragment.GameServerFragment;
import app.base.ui.BasePresenter;
import app.model.ShareInfo;
import app.ui.adapter.TabPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

/**
 * 描述: 开服表
 */
public class OpenServerActivity extends BaseTitleActivity {
    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    /**
     * Bound together with the click handler onViewClick by the generated binding class.
     */
    @BindView(R.id.iv_title_share)
    public ImageView mIvTitleShare;
    public int tabIndex = 0;
    /**
     * Position 0 is today, 1 is tomorrow and 2 is yesterday, matching the argument each fragment
     * receives.
     */
    public String[] tabTitles = {"今日开服", "明日开服", "昨日开服"};
    public int[] tabCounts = {0, 0, 0};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;

    public final void setTab(int index) {
        mViewPager.setCurrentItem(index);
        tabIndex = index;
    }

    public static void selectTab(OpenServerActivity activity, int tabIndex) {
        activity.setTab(tabIndex);
    }

    /**
     * Reads the static ServerConfig.shareInfo each time, so a change made while the screen is
     * paused shows up on the next resume.
     */
    public final void refreshShareVisibility() {
        ShareInfo shareInfo = ServerConfig.shareInfo;
        // A null info, a null URL or an empty URL all hide the icon with GONE, which takes it out
        // of the title bar layout.
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getUrl())) {
            mIvTitleShare.setVisibility(View.VISIBLE);
        } else {
            mIvTitleShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged on every creation, including when the activity is created again.
        EventTracker.logEvent("OPEN_TAB_OPEN_SERVER");
        setTitle2("开服表");
        tabIndex = getIntent().getIntExtra("key_tab_index", 0);
        // The argument is the tab position: the fragment at index 0 gets 0, and so on.
        fragments.add(GameServerFragment.newInstance(0));
        fragments.add(GameServerFragment.newInstance(1));
        fragments.add(GameServerFragment.newInstance(2));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps all three day pages alive, so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(2);
        mSimpleViewPagerIndicator.setTitles(tabTitles, tabCounts);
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
            public void onItemClick(int position) {
                OpenServerActivity.selectTab(OpenServerActivity.this, position);
            }
        });
        // Runs after the listeners are set so the indicator follows the first selection.
        setTab(tabIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The share icon is refreshed here, not in onCreate, so each return to the screen sees the
        // current config.
        refreshShareVisibility();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Only the share icon is bound to this handler; the switch ignores any other id.
     */
    @OnClick(R.id.iv_title_share)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_share:
                ShareInfo shareInfo = ServerConfig.shareInfo;
                // The same check as refreshShareVisibility, repeated because the config may have
                // changed since the icon was last shown.
                if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getUrl())) {
                    // The field is read again here rather than the local copy being passed, so the
                    // dialog gets whatever value the static holds at this moment.
                    new ShareDialog(this, ServerConfig.shareInfo).show();
                }
                break;
            default:
        }
    }


}
