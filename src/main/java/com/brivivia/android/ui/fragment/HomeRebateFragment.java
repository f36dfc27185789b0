/*
 * Shows a two-tab pager of rebate pages with a title bar. One title button opens the service
 * center, and the other opens the rebate history once the user is logged in. initViews, run from
 * onViewCreated, builds the pages, links the ViewPager and the SimpleViewPagerIndicator in both
 * directions and then restores currentPosition. currentPosition is the shared index that
 * refreshCurrentItem uses to find the page to scroll to the top. Each time the tab becomes
 * visible, it reports a pending rebate id, prompts guests to log in and logs a page event.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.activity.ActivityStack;
import app.base.ui.BasePresenter;
import app.base.ui.PresenterFragment;
import app.analytics.EventTracker;
import app.home.PageRouter;
import app.ui.fragment.ItemListFragment;
import app.sdk.ui.helper.Navigator;
import app.cache.user.UserManager;
import app.ui.adapter.TabPagerAdapter;
import d.b.c.f.dialog.ConfirmDialog;
import app.login.ui.RebateListFragment;
import app.login.ui.ScrollListFragment;

import java.util.ArrayList;

public class HomeRebateFragment extends PresenterFragment {

    /**
     * Bound by HomeRebateFragment_ViewBinding; these ids are required in the layout returned by
     * getLayoutId.
     */
    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;
    @BindView(R.id.iv_title_service)
    public AlphaImageView mIvTitleService;
    @BindView(R.id.iv_title_apply_record)
    public AlphaImageView mIvTitleApplyRecord;

    /**
     * Found with findViewById in initViews rather than by ButterKnife, so they are null until
     * onViewCreated has run.
     */
    public SimpleViewPagerIndicator indicator;
    public ViewPager viewPager;
    /**
     * Changed through selectPage and when the pager selects a page, including by swiping.
     */
    public int currentPosition = 0;
    public TabPagerAdapter pagerAdapter;
    /**
     * tabTitles and tabBadgeCounts are parallel to fragments. Index 0 matches the apply page and
     * index 1 the ScrollListFragment page, and both arrays are handed to the indicator together.
     */
    public String[] tabTitles = {"返利申请", "返利指南"};
    public int[] tabBadgeCounts = {0, 0};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Also held in fragments at index 0; this typed reference lets getApplyCount ask it for its
     * item count.
     */
    public RebateListFragment applyFragment;


    public static HomeRebateFragment newInstance() {
        return new HomeRebateFragment();
    }


    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter; this fragment works through static helpers such as PageRouter,
        // UserManager and Navigator.
        return null;
    }

    /**
     * Returns 0 while applyFragment is unset, that is, before initViews has run.
     */
    public int getApplyCount() {
        if (applyFragment != null) {
            return applyFragment.getItemCount();
        }
        return 0;
    }

    public void refreshCurrentItem() {
        // Requires initViews to have filled fragments first; with the list empty, get throws
        // IndexOutOfBoundsException. A page of any other type is left unscrolled.
        Fragment fragment = fragments.get(currentPosition);
        if (fragment instanceof RebateListFragment) {
            ((RebateListFragment) fragment).scrollToTop();
        } else if (fragment instanceof ScrollListFragment) {
            ((ScrollListFragment) fragment).scrollToTop();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_home_rebate;
    }

    public final void selectPage(int pos) {
        // ViewPager reports no selection when pos is already its current item, so the index is
        // stored here too rather than relying on onPageSelected alone.
        viewPager.setCurrentItem(pos);
        currentPosition = pos;
    }

    @OnClick({R.id.iv_title_service, R.id.iv_title_apply_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_service: //联系客服
                PageRouter.openServiceCenter();
                EventTracker.logEvent("ACTION_CLICK_HOME_SERVICE_CENTER");
                break;
            case R.id.iv_title_apply_record: // 申请记录
                // Guests get a toast and the login route instead of the record page.
                if (!UserManager.isLoggedIn()) {
                    showToast("请先登录");
                    PageRouter.requireLogin();
                } else {
                    Navigator.openRebateHistory();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The pending id is reported at most once, because it is cleared right after being
            // passed to the tracker as a string.
            if (RebateListFragment.pendingRebateId != null) {
                app.sdk.utils.EventTracker.getInstance().setRebateListLastPayTime(String.valueOf(RebateListFragment.pendingRebateId));
                RebateListFragment.pendingRebateId = null;
            }
            // 返利 Tab页(未登录时)
            if (!UserManager.isLoggedIn()) {
                // The prompt is shown on each visible transition while logged out. The primary
                // button only carries the close label, and the secondary one starts login.
                ConfirmDialog dlg = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), "登录后才可查看可申请的返利，是否登录？");
                dlg.setPrimaryText("关闭");
                dlg.setSecondaryButton("立即登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageRouter.requireLogin();
                    }
                });
                dlg.show();
            }
            EventTracker.logPage("OPEN_TAB_REBATE_APPLY");
        }
    }

    public final void initViews(View view) {
        indicator = view.findViewById(R.id.ppx_simple_view_pager_indicator);
        viewPager = view.findViewById(R.id.ppx_view_pager);
        applyFragment = ItemListFragment.newInstance();
        // Clearing first keeps the list at two pages when the view is created again for the same
        // fragment instance. currentPosition survives that and is reapplied at the end.
        fragments.clear();
        fragments.add(applyFragment);
        fragments.add(ScrollListFragment.newInstance());
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With a limit of 1 and only two pages, both child fragments stay created once the pager
        // has laid them out.
        viewPager.setOffscreenPageLimit(1);
        indicator.setTitles(tabTitles, tabBadgeCounts);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Feeds the drag offset to the indicator so it follows the swipe; onPageSelected
                // then commits the new index.
                indicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                indicator.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        indicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Title taps go through selectPage, so currentPosition is updated even when the
                // tapped tab is already shown.
                selectPage(pos);
            }
        });
        selectPage(currentPosition);
    }
}
