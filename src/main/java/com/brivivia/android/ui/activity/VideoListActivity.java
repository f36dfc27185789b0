/*
 * Shows two pages of VideoListFragment, created with arguments 0 and 1, under a custom tab strip,
 * and has a button that turns danmu on or off for both pages. onCreate turns on the immersive
 * status bar and then calls initView. initView hides the base title bar, moves the custom title
 * layout below the status bar, builds the pager and links the tabs and the pager in both
 * directions. The danmuEnabled flag is static, so it outlives any one instance. Each toggle
 * changes the button icon and then pushes the flag into every fragment in the list. onPageLeave
 * reports stayDuration under a fixed entrance id.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.WhiteTransprantTab;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import app.sdk.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.ui.BasePresenter;

import app.ui.adapter.TabPagerAdapter;

import com.brivivia.android.ui.fragment.VideoListFragment;

import app.sdk.utils.StatsReporter;

public class VideoListActivity extends BaseTitleActivity {
    /**
     * Tab labels in page order: index 0 is the page built with newInstance(0) and index 1 the page
     * built with newInstance(1), so this array and fragments must stay the same length and order.
     */
    public String[] titles = new String[]{"推荐", "足迹"};
    @BindView(R.id.view_tab)
    public WhiteTransprantTab mViewTab;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.layout_title)
    public RelativeLayout mLayoutTitle;
    @BindView(R.id.btn_titlebar_back)
    public AlphaImageView mBtnTitlebarBack;
    @BindView(R.id.btn_danmu)
    public AlphaImageView mBtnDanmu;


    /**
     * Pages in tab order. updateDanmuState casts every entry to VideoListFragment, so only that
     * type may be added here.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Static, so a later instance of this activity starts with the last toggled value. initView
     * reads it for the starting icon and fragment state.
     */
    public static boolean danmuEnabled = true;


    /**
     * 初始化页面
     */
    public final void initView() {
        // titleBar comes from the base class and may be absent, so it is hidden only when present;
        // the custom title layout replaces it.
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
        //为系统状态栏增加布局高
        ((ViewGroup.MarginLayoutParams) mLayoutTitle.getLayoutParams()).topMargin = AppUtils.getStatusBarHeight(ReflectionUtils.getActivity());
        fragments.add(VideoListFragment.newInstance(0));
        fragments.add(VideoListFragment.newInstance(1));
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Sets the icon to match the flag before any click, since onClick only updates it after a
        // toggle.
        mBtnDanmu.setImageResource(danmuEnabled ? R.drawable.app_ic_danmu_open : R.drawable.app_ic_danmu_close);
        // Must run after both fragments are added; if it ran earlier, the loop would find an empty
        // list and the pages would keep their default state.
        updateDanmuState();
        // With two pages, a limit of 1 keeps the page that is not shown alive, so both fragments
        // exist to receive setDanmuEnabled.
        mViewPager.setOffscreenPageLimit(1);
        mViewTab.setTitles(titles);
        // Links the pager to the tabs. onPageScrolled passes the fractional offset so the tab
        // strip can follow a drag, not just jump when a page settles.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mViewTab.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                mViewTab.onPageScrolled(position, positionOffset);
            }
        });

        // Links the tabs to the pager. A tap calls setCurrentPage, the pager then fires
        // onPageSelected, and that calls selectTab, so the highlight is set through the pager.
        mViewTab.setItemClickListener(new WhiteTransprantTab.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                setCurrentPage(position);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_game_video;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onPageLeave() {
        super.onPageLeave();
        // Reports time spent on this entrance. stayDuration comes from the base class.
        HashMap<String, String> map = new HashMap<>();
        // Fixed entrance id and name, sent with every report from this screen.
        map.put("entranceID", "72");
        map.put("entranceName", "超爽视频集");
        map.put("duration", String.valueOf(stayDuration));
        StatsReporter.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", map);
    }

    /**
     * 切换viewpager
     */
    public final void setCurrentPage(int num) {
        mViewPager.setCurrentItem(num);
    }

    /**
     * Reached through the debouncing listener set up in VideoListActivity_ViewBinding.
     */
    @OnClick(R.id.btn_danmu)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_danmu:
                // Flips the shared flag first, so the icon and updateDanmuState both read the new
                // value.
                danmuEnabled = !danmuEnabled;
                mBtnDanmu.setImageResource(danmuEnabled ? R.drawable.app_ic_danmu_open : R.drawable.app_ic_danmu_close);
                updateDanmuState();
                break;
        }

    }

    /**
     * Pushes the current flag to each page. A fragment of any other type in the list would throw
     * ClassCastException here.
     */
    public final void updateDanmuState() {
        for (Fragment fragment : fragments
                ) {
            ((VideoListFragment) fragment).setDanmuEnabled(danmuEnabled);
        }
    }

    /**
     * 初始化界面
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setImmersiveStatusBar(true, this);
        // setSystemUiVisibility sets the decor view's whole flag value, here to
        // SYSTEM_UI_FLAG_IMMERSIVE alone.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);


        // Runs last, after super.onCreate and the window setup.
        initView();
    }
}
