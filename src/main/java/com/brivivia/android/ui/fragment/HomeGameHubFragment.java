/*
 * Hosts the game hub: a view pager with four pages, a category list followed by rankings of types
 * 1, 4 and 2. The pager is kept in step with a tab indicator in both directions. initViews builds
 * the pages, adapter and listeners once the view exists; selectTab and refreshCurrentFragment act
 * on the pager afterwards. A hot search text from the server config is shown when non-empty, and
 * the search and service entries open their pages.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import app.home.PageRouter;
import app.analytics.EventTracker;
import app.config.ServerConfig;
import app.base.ui.BasePresenter;
import app.base.ui.PresenterFragment;
import app.ui.adapter.TabPagerAdapter2;

import java.util.ArrayList;

/*
 * 游戏中心-主页：分类及各排行榜
 */
public class HomeGameHubFragment extends PresenterFragment implements View.OnClickListener {

    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mIndicator;
    @BindView(R.id.ppx_viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.tv_search_hot_key)
    public TextView mTvSearchHotKey;

    /**
     * Titles follow the same order as the pages added in initViews. The counts reach the indicator
     * as all zeros.
     */
    public String[] tabTitles = new String[]{"分类", "畅销榜", "新游榜", "下载榜"};
    public int[] tabCounts = {0, 0, 0, 0};

    public ArrayList<Fragment> fragments;
    /**
     * Tab opened when initViews runs; selectTab updates it.
     */
    public int currentTab = 0;

    public static HomeGameHubFragment newInstance() {
        return new HomeGameHubFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_game_hub;
    }

    @Override
    public BasePresenter createPresenter() {
        // This page uses no presenter, so none is created.
        return null;
    }

    public void refreshCurrentFragment() {
        // Requires initViews to have filled fragments. Scrolls the page on screen back to its top;
        // other page types are ignored.
        Fragment current = fragments.get(mViewPager.getCurrentItem());
        if (current instanceof ClassGameListFragment) {
            ((ClassGameListFragment) current).scrollToTop();
        } else if (current instanceof GameRankListFragment) {
            ((GameRankListFragment) current).scrollToTop();
        }
    }

    public void selectTab(int position) {
        // Negative positions are ignored, and so are calls before the pager is bound; in that case
        // currentTab also keeps its old value.
        if (mViewPager != null && position >= 0) {
            currentTab = position;
            mViewPager.setCurrentItem(currentTab);
        }
    }


    public final void initViews() {
        if (!TextUtils.isEmpty(ServerConfig.hotSearchApp)) {
            mTvSearchHotKey.setVisibility(View.VISIBLE);
            mTvSearchHotKey.setText(ServerConfig.hotSearchApp);
        } else {
            mTvSearchHotKey.setVisibility(View.GONE);
        }
        fragments = new ArrayList<>();
        fragments.add(ClassGameListFragment.newInstance());
        fragments.add(GameRankListFragment.newInstance(1));
        fragments.add(GameRankListFragment.newInstance(4));
        fragments.add(GameRankListFragment.newInstance(2));

        mIndicator.setTitles(tabTitles, tabCounts);
        mIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mViewPager.setCurrentItem(position);
            }
        });

        TabPagerAdapter2 adapter = new TabPagerAdapter2(getChildFragmentManager());
        adapter.setData(fragments, tabTitles);
        mViewPager.setAdapter(adapter);
        // With four pages, a limit of three retains every page whichever one is selected.
        mViewPager.setOffscreenPageLimit(3);

        // Page swipes drive the indicator's selection and scroll offset, while indicator taps set
        // the pager's page above.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                mIndicator.select(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.scroll(position, positionOffset);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens the tab held in currentTab, which is 0 unless selectTab changed it earlier.
        mViewPager.setCurrentItem(currentTab);

    }


    @OnClick({R.id.layout_search, R.id.iv_title_service})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_service) {
            PageRouter.openServiceCenter();
            EventTracker.logEvent("ACTION_CLICK_HOME_SERVICE_CENTER");
        } else if (id == R.id.layout_search) {
            PageRouter.openSearch();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventTracker.logPage("OPEN_GAME_RANKING");
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            EventTracker.logPage("OPEN_TAB_GAME_HUB");
        }
    }
}
