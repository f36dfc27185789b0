/*
 * Hosts two AccountRecycleFragment pages, created with 1 and 2, in a ViewPager under a tab
 * indicator. The pager and the indicator stay in step both ways: swipes scroll and select the
 * indicator, and indicator taps call selectTab, which moves the pager and records currentTab. The
 * starting tab comes from the intent extra "INTENT_KEY_TABINDEX". A title question icon shows the
 * rules text from ServerConfig.altIdRecycleIntroduce and is hidden while that text is empty.
 * Activity results reach the second page only while it is showing.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import app.base.ui.BasePresenter;
import app.config.ServerConfig;
import app.ui.fragment.AccountRecycleFragment;
import app.ui.adapter.TabPagerAdapter;
import d.b.c.f.dialog.ConfirmDialog;

import java.util.ArrayList;

/**
 * 小号回收
 */
public class RecycleAltAccountActivity extends BaseTitleActivity {
    @BindView(R.id.iv_title_question)
    public ImageView mIvTitleQuestion;
    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    /**
     * Index of the selected page: 0 for the first tab, 1 for the second.
     */
    public int currentTab = 0;
    public String[] tabTitles = new String[]{"回收小号", "赎回小号"};
    /**
     * One badge count per title, both starting at zero.
     */
    public int[] tabBadges = new int[]{0, 0};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Kept apart from the list so onActivityResult can forward results to it.
     */
    public AccountRecycleFragment secondFragment;
    public TabPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setupViews, which selects this tab; without the extra the first tab is used.
        currentTab = getIntent().getIntExtra("INTENT_KEY_TABINDEX", 0);
        setTitle2("小号回收");
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Order matters here. The fragment list is filled before the adapter is built from it, and the
     * page listener is set before selectTab, so a change of page also updates the indicator.
     */
    public final void setupViews() {
        fragments.add(AccountRecycleFragment.newInstance(1));
        secondFragment = AccountRecycleFragment.newInstance(2);
        fragments.add(secondFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive.
        mViewPager.setOffscreenPageLimit(1);
        mSimpleViewPagerIndicator.setTitles(tabTitles, tabBadges);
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
                selectTab(position);
            }
        });
        selectTab(currentTab);
        // Hidden when no rules text is configured, matching the check in onViewClick.
        mIvTitleQuestion.setVisibility(TextUtils.isEmpty(ServerConfig.altIdRecycleIntroduce) ? View.GONE : View.VISIBLE);
    }

    public final void selectTab(int position) {
        mViewPager.setCurrentItem(position);
        currentTab = position;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter, because the page has no data of its own.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards only while the second tab is current; results that arrive on the first tab go
        // to no fragment.
        if (mViewPager.getCurrentItem() == 1 && secondFragment != null) {
            secondFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.iv_title_question)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_question:
                // Checks the text again, so a tap does nothing if the text is empty at that
                // moment.
                if (!TextUtils.isEmpty(ServerConfig.altIdRecycleIntroduce)) {
                    ConfirmDialog dialog = new ConfirmDialog(this, ServerConfig.altIdRecycleIntroduce);
                    dialog.setTitle("小号回收规则");
                    dialog.setPrimaryText("确定");
                    dialog.setMessageGravity(Gravity.LEFT);
                    dialog.setPrimaryTextColor(getResources().getColor(R.color.ppx_theme));
                    dialog.setSingleButton(true);
                    dialog.show();
                }
                break;
        }
    }
}
