/*
 * Shows a ranking screen with four tabs, each a UserRankingListFragment built for one ranking type
 * and for the user id passed in the intent. onCreate sets the title and shows the question icon
 * only when ServerConfig.rankDesc has text; initPages then builds the fragments, the adapter and
 * the pager. The pager and SimpleViewPagerIndicator are kept in step both ways: swipes move and
 * select the indicator, and indicator taps go through setCurrentTab, which also records tabIndex.
 * The question icon opens a single-button dialog that shows rankDesc.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.UserRankingListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.base.ui.BasePresenter;
import app.config.ServerConfig;
import app.ui.adapter.TabPagerAdapter;
import d.b.c.f.dialog.ConfirmDialog;

import java.util.ArrayList;

/**
 * app - 风云榜
 */
public class UserRankingActivity extends BaseTitleActivity {

    @BindView(R.id.iv_title_question)
    public AlphaImageView mIvTitleQuestion;

    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    /**
     * Read from INTENT_KEY_USER_ID and handed unchanged to every tab fragment; it is null when the
     * extra is absent.
     */
    public String userId;

    // 标签下标
    public int tabIndex;

    // 标签标题
    public String[] tabTitles = new String[]{"土豪榜(周)", "土豪榜", "积分榜", "签到榜"};

    // 标签数量
    public int[] tabCounts = new int[]{0, 0, 0, 0};

    // 页面
    public ArrayList<Fragment> fragments = new ArrayList<>();

    // 适配器
    public TabPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    /**
     * Returns null, so this screen runs without a presenter; nothing in this class calls one.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read ahead of super.onCreate; initPages later passes this value to each fragment.
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
        super.onCreate(savedInstanceState);
        // 标题
        setTitle2("风云榜");
        // An empty or null rankDesc hides the icon, so the dialog in onViewClick can only be
        // opened when there is text to show.
        mIvTitleQuestion.setVisibility(TextUtils.isEmpty(ServerConfig.rankDesc) ? View.GONE : View.VISIBLE);
        tabIndex = getIntent().getIntExtra("KEY_TYPE", 0);
        // initPages uses mViewPager and the indicator, so it must come after super.onCreate has
        // set up the views.
        initPages();
    }

    public final void initPages() {
        tabIndex = getIntent().getIntExtra("KEY_TYPE", 0);
        // 页面
        fragments.add(UserRankingListFragment.newInstance(1, userId));
        fragments.add(UserRankingListFragment.newInstance(2, userId));
        fragments.add(UserRankingListFragment.newInstance(3, userId));
        fragments.add(UserRankingListFragment.newInstance(4, userId));
        // 适配器
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With four titles this is 3, which keeps every other page alive, so switching tabs does
        // not recreate a fragment.
        mViewPager.setOffscreenPageLimit(tabTitles.length - 1);
        // The counts are all zero here and are never updated in this class.
        mSimpleViewPagerIndicator.setTitles(tabTitles, tabCounts);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mSimpleViewPagerIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                mSimpleViewPagerIndicator.select(position);
            }
        });

        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                setCurrentTab(position);
            }
        });
        // KEY_TYPE defaults to 0, the first tab; ViewPager clamps an out-of-range index, so 7
        // would show the last page while tabIndex keeps the raw 7.
        setCurrentTab(tabIndex);
    }

    @OnClick({R.id.iv_title_question})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_question: {
                // The dialog text is read from ServerConfig at click time, not cached from
                // onCreate.
                ConfirmDialog hintDialog = new ConfirmDialog(this, ServerConfig.rankDesc);
                hintDialog.setMessageGravity(Gravity.LEFT);
                hintDialog.setTitle("排行榜介绍");
                hintDialog.setSingleButton(true);
                hintDialog.setPrimaryTextColor(getResources().getColor(R.color.ppx_theme));
                hintDialog.setPrimaryText("确定");
                hintDialog.show();
                break;
            }
        }
    }

    /**
     * Called for the initial tab and for indicator taps; swipes update the indicator through
     * onPageSelected but leave tabIndex unchanged.
     */
    public final void setCurrentTab(int posoition) {
        mViewPager.setCurrentItem(posoition);
        this.tabIndex = posoition;
    }
}
