/*
 * Shows coupons in three swipeable tabs, one fragment per tab, with a tab indicator kept in step
 * with the pager in both directions and a rules dialog opened from a title-bar button. initView
 * builds the fragments, adapter and listeners once. Pager scroll and selection events drive the
 * indicator, and indicator taps go back to the pager through selectPage. titles, counts and
 * fragments line up by index, so tab i shows the fragment built by createFragment(i).
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.ui.BasePresenter;
import app.sdk.utils.ResIds;
import app.ui.adapter.TabPagerAdapter;
import d.b.c.f.dialog.HtmlContentDialog;
import app.login.ui.ShareCouponFragment;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

public class CouponActivity extends BaseTitleActivity
{
    public ViewPager viewPager;
    public SimpleViewPagerIndicator indicator;

    /**
     * Changes only in selectPage; swipes reported to onPageSelected move the indicator but leave
     * this value as it was.
     */
    public int currentIndex = 0;

    public TabPagerAdapter adapter;
    /**
     * Three entries, matching counts and the fragment list, which initView fills for positions 0,
     * 1 and 2.
     */
    public String[] titles = new String[]{"未使用", "已使用", "已过期"};
    /**
     * All zero here; handed to the indicator together with titles in initView.
     */
    public int[] counts = new int[]{0, 0, 0};
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId()
    {
        return ResIds.LayoutIds.couponLayout;
    }

    @Override
    public BasePresenter createPresenter()
    {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle2("代金券");
        bindClick(ResIds.ViewIds.ruleButton, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A new dialog is built on each tap, and only its title is set here, from a string
                // resource.
                HtmlContentDialog dialog = new HtmlContentDialog(CouponActivity.this);
                dialog.setTitle(getString(ResIds.StringIds.couponRules));
                dialog.show();
            }
        });
        initView();
    }

    public final void initView()
    {
        indicator = findViewById(ResIds.ViewIds.indicator);
        viewPager = findViewById(ResIds.ViewIds.viewPager);
        fragments.add(createFragment(0));
        fragments.add(createFragment(1));
        fragments.add(createFragment(2));
        adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With three fragments the limit is 2, so from any tab the other two pages are within
        // range and all three stay loaded while switching.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);

        indicator.setTitles(titles, counts);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int positon, float positonOffset, int
                    positionOffsetPixels)
            {
                // The fractional offset lets the indicator track the drag between two tabs instead
                // of jumping on release.
                indicator.scroll(positon, positonOffset);
            }

            @Override
            public void onPageSelected(int position)
            {
                indicator.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

        indicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener()
        {
            @Override
            public void onItemClick(int index)
            {
                selectPage(index);
            }
        });
        // Opens on tab 0, because currentIndex still holds its initial value at this point.
        selectPage(currentIndex);
    }

    public Fragment createFragment(int position)
    {
        // The position is passed on unchanged; it is the same index used for titles and counts.
        return ShareCouponFragment.newInstance(position);
    }

    public final void selectPage(int index)
    {
        viewPager.setCurrentItem(index);
        currentIndex = index;
    }

}
