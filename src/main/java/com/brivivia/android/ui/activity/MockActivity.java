/*
 * Main two-page screen: a ViewPager holds HomeGameHubFragment at index 0 and MockMineFragment at
 * index 1, kept in step with a tab bar. initView wires it in a fixed order. It first picks up
 * fragments that survived a recreation, then fills the page list, attaches the adapter and
 * listeners, and selects page 0. The static isActive flag is true from onCreate to onDestroy, and
 * Mock1DetailActivity's web client reads it to block its links.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.HomeGameHubFragment;
import com.brivivia.android.ui.fragment.MockMineFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;

import app.home.AppDetailLauncher;
import helper.AnalyticsManager;
import helper.AppStartupManager;

import app.util.AppUtils;
import app.cache.user.UserManager;


import java.util.ArrayList;
import java.util.List;

import databinding.MockActivityBinding;

import login.LoginManager;

import presenter.MockPresenter;

import adapter.MockPagerAdapter;

public class MockActivity extends BaseTitleActivity<MockPresenter> implements MockPresenter.View {
    public MockActivityBinding binding;
    /**
     * Page list shared with the adapter. Its order fixes the indices (0 home, 1 mine) that
     * selectTab and onTabClick rely on.
     */
    public ArrayList<Fragment> fragments;
    public HomeGameHubFragment homeFragment;
    public MockMineFragment mineFragment;
    public MockPagerAdapter pagerAdapter;
    public long lastBackPressTime = 0;
    public static boolean isActive = false;

    public final void initAdapter() {
        MockPagerAdapter mockPagerAdapter = new MockPagerAdapter(getSupportFragmentManager(), this.fragments);
        this.pagerAdapter = mockPagerAdapter;
        this.binding.viewPager.setAdapter(mockPagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is torn down while it is off screen.
        this.binding.viewPager.setOffscreenPageLimit(2);
    }

    public final void initFragments() {
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
        }
        // Cleared before refilling so that repeated calls don't add duplicate pages; existing
        // fragment instances are reused rather than replaced.
        this.fragments.clear();
        if (this.homeFragment == null) {
            this.homeFragment = HomeGameHubFragment.newInstance();
        }
        this.fragments.add(this.homeFragment);
        if (this.mineFragment == null) {
            this.mineFragment = MockMineFragment.newInstance();
        }
        this.fragments.add(this.mineFragment);
    }

    public final void initView() {
        setTitleBarVisible(false);
        // Must come before initFragments, whose null checks then keep the restored instances
        // instead of creating second copies.
        restoreFragments();
        initFragments();
        initAdapter();
        setListeners();
        // The second argument is passed on to HomeGameHubFragment.onTabSelected. Selections made
        // by the user pass -1, and this initial one passes 0.
        selectTab(0, 0);
    }

    private void onTabClick(int i11) {
        if (i11 != this.binding.viewPager.getCurrentItem()) {
            selectTab(i11, -1);
            return;
        }
        // Tapping the tab already shown only has an effect for page 0; re-tapping page 1 does
        // nothing.
        if (i11 == 0) {
            HomeGameHubFragment homeGameHubFragment = this.homeFragment;
            if (homeGameHubFragment != null) {
                homeGameHubFragment.onTabReselected();
            }
        }
    }

    // Reuses fragments the fragment manager restored after recreation.
    public final void restoreFragments() {
        try {
            List<Fragment> h11 = getSupportFragmentManager().getFragments();
            // Fewer than two fragments of any class counts as nothing to restore, so fresh
            // instances get created later.
            if (h11.size() < 2) {
                return;
            }
            for (Fragment fragment : h11) {
                if (fragment instanceof HomeGameHubFragment) {
                    this.homeFragment = (HomeGameHubFragment) fragment;
                } else if (fragment instanceof MockMineFragment) {
                    this.mineFragment = (MockMineFragment) fragment;
                }
            }
        } catch (Exception e11) {
            e11.printStackTrace();
        }
    }

    public final void selectTab(int i11, int i12) {
        this.binding.tabBar.setCurrentTab(i11);
        // If the page actually changes, ViewPager fires onPageSelected, which calls selectTab
        // again with -1 for the same index.
        this.binding.viewPager.setCurrentItem(i11);
        if (i11 == 0) {
            HomeGameHubFragment homeGameHubFragment = this.homeFragment;
            if (homeGameHubFragment != null) {
                homeGameHubFragment.onTabSelected(i12);
            }
            setStatusBarColorRes(R.color.ppx_view_white);
            // A light status bar asks for dark status bar icons on the white bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            app.sdk.utils.AppUtils.setImmersiveStatusBar(false, this);
        } else if (i11 == 1) {
            AnalyticsManager.getInstance().report(3);
            app.sdk.utils.AppUtils.setImmersiveStatusBar(true, this);
        }
    }

    public final void setListeners() {
        this.binding.tabBar.setOnItemClickListener(i11 -> onTabClick(i11));
        this.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i11) {
            }

            @Override
            public void onPageScrolled(int i11, float f11, int i12) {
            }

            @Override
            public void onPageSelected(int i11) {
                MockActivity.this.selectTab(i11, -1);
            }
        });
    }

    public final void setStatusBarColorRes(int i11) {
        getWindow().setStatusBarColor(getResources().getColor(i11));
    }

    @Override
    public void checkUserInfo() {
        UserInfo i11 = UserManager.getUserInfo();
        // A null user info or status 1 skips the check; any other status opens the complete-info
        // screen.
        if (i11 == null || i11.getStatus() == 1) {
            return;
        }
        AppDetailLauncher.openCompleteInfo();
    }

    @Override
    public View createContentView() {
        MockActivityBinding c11 = MockActivityBinding.inflate(getLayoutInflater());
        this.binding = c11;
        return c11.getRoot();
    }

    @Override
    public MockPresenter createPresenter() {
        return new MockPresenter(this);
    }

    @Override
    public void onBackPressed() {
        // A second back press within two seconds exits.
        if (System.currentTimeMillis() - this.lastBackPressTime > 2000) {
            showToast("再按一次退出");
            this.lastBackPressTime = System.currentTimeMillis();
            return;
        }
        LoginManager.getInstance().release(false);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        isActive = true;
        initView();
        AppStartupManager.getInstance().onMainCreated();
        AppUtils.initialize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after super.onDestroy, so Mock1DetailActivity follows jump links again only
        // once this activity is gone.
        isActive = false;
    }
}
