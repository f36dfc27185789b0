/*
 * Hosts the SDK's five main pages (personal center, activities, gifts, coupons and server
 * schedule) in a ViewPager paired with a bottom bar. Bar taps and page swipes both route through
 * selectTab, which keeps the bar, the pager and the title on the same position. The personal
 * center page receives the ModuleInfo read from the launching intent, so the intent must be read
 * before the pages are built.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.SdkBottomBar;

import app.base.ui.BasePresenter;
import app.model.ModuleInfo;
import app.sdk.utils.ResIds.LayoutIds;
import app.sdk.utils.ResIds.ViewIds;
import app.ui.adapter.TabPagerAdapter;
import app.login.ui.CouponCenterFragment;
import app.login.ui.GameActivityFragment;
import app.login.ui.GiftCenterFragment;
import app.login.ui.PersonalCenterFragment;
import app.login.ui.ServiceTableFragment;

import java.util.ArrayList;

public class SdkMainActivity extends BaseTitleActivity {

	public SdkBottomBar bottomBar;
	public ViewPager viewPager;
	public ArrayList<Fragment> fragments;
	public ModuleInfo launchData;

	@Override
	public int getLayoutId() {
		return LayoutIds.activity_sdk_main;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readIntentData();
		initView();
	}

	public final void readIntentData() {
		Intent intent = getIntent();
		launchData = intent.getParcelableExtra("KEY_DATA");
	}

	public final void initView() {
		setBackVisible(false);
		viewPager = findViewById(ViewIds.view_pager);
		bottomBar = findViewById(ViewIds.bottom_bar);
		fragments = new ArrayList<>();
		fragments.add(PersonalCenterFragment.newInstance(launchData));
		fragments.add(GameActivityFragment.newInstance());
		fragments.add(GiftCenterFragment.newInstance());
		fragments.add(CouponCenterFragment.newInstance());
		fragments.add(ServiceTableFragment.newInstance());
		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), this.fragments);
		viewPager.setAdapter(adapter);
		// A limit of 4 on each side of the current page keeps all five fragments alive: from page
		// 0, pages 1 to 4 stay loaded.
		viewPager.setOffscreenPageLimit(4);
		bindListeners();
		// Opens on the personal center and sets its title, since the listeners only fire on later
		// changes.
		selectTab(0, 0);
	}

	public final void bindListeners() {
		bottomBar.setOnItemClickListener(new SdkBottomBar.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// Taps on the tab already shown are ignored, so a repeat tap does not reset the
				// title or the pager.
				if (position !=viewPager.getCurrentItem()) {
					selectTab(position, -1);
				}
			}
		});
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			// A swipe re-enters selectTab, which then sets the pager to the page it already shows.
			@Override
			public void onPageSelected(int position) {
				//viewPager内部的fragment切换
				selectTab(position, -1);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	//底部按钮的切换
	public final void selectTab(int position, int index) {
		bottomBar.selectItem(position);
		viewPager.setCurrentItem(position);
		// Positions outside 0 to 4 leave the title unchanged.
		switch (position) {
			case 0:
				setTitle2("个人中心");
				break;
			case 1:
				setTitle2("游戏活动");
				break;
			case 2:
				setTitle2("礼包中心");
				break;
			case 3:
				setTitle2("领券中心");
				break;
			case 4:
				setTitle2("开服表");
				break;
		}
	}

	@Override
	public BasePresenter createPresenter() {
		return null;
	}
}
