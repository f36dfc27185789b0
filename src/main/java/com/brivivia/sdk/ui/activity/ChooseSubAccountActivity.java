/*
 * Lets the signed-in user choose a sub-account, showing their avatar and name, the sub-account
 * list, three tabbed fragment pages, and panels for customer service contacts, a contact group and
 * a recommended-activity banner. onCreate finishes at once when UserManager has no user info;
 * otherwise it asks the RealNameChecker presenter to check and notify, binds the views and builds
 * the tabs. The three panels are filled from SdkManager's VipInfo2 when onSuccess fires, and each
 * hides itself when the data it needs is missing. The service buttons read the serviceInfo that
 * updateServiceInfo stores.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.SubAccountView;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

import app.util2.ToastUtil;
import app.sdk.callback.SdkManager;
import app.model.ApkInfo;
import app.model.ServiceInfo;
import app.model.UserAccount;
import app.model.VipInfo2;
import app.sdk.ui.helper.Navigator;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ImageLoader;
import app.sdk.utils.ResIds.DrawableIds;
import app.sdk.utils.ResIds.LayoutIds;
import app.sdk.utils.ResIds.ViewIds;
import app.account.RealNameChecker;
import app.ui.adapter.TabPagerAdapter;
import d.b.c.f.dialog.ExitDialog;
import app.login.ui.GameActivityFragment;
import app.login.ui.HtmlTextFragment;
import app.login.ui.OpenServiceFragment;

import java.util.ArrayList;
import java.util.List;

/** 选择小号 **/
public class ChooseSubAccountActivity extends BaseTitleActivity<RealNameChecker>
		implements View.OnClickListener, RealNameChecker.Callback {
	// 头像
	public ImageView ivAvatar;
	// 小号列表
	public SubAccountView subAccountView;
	// 客服布局
	public RelativeLayout layoutService;
	// 客服头像
	public ImageView ivServiceIcon;
	/**
	 * Loaded from the service avatar URL in updateServiceInfo.
	 */
	public ImageView ivQrCode;
	// 客服关闭按钮
	public ImageView ivClose;
	// 客服称呼
	public TextView tvServiceTitle;
	// QQ
	public TextView tvQq;
	// 微信号
	public TextView tvWeChat;
	// 复制微信号按钮
	public TextView btnCopyWeChat;
	// 联系QQ按钮
	public TextView btnContactQq;
	// 客服提示
	public TextView tvServiceDesc;

	// QQ
	public View viewQqDivider;
	// 微信
	public View viewWeChatDivider;

	// 小号信息
	public TextView tvSubAccountInfo;
	/**
	 * Opens an ExitDialog when tapped.
	 */
	public TextView btnHelp;

	// 联系群
	public AlphaRelativeLayout layoutContactGroup;
	// 群名称
	public TextView tvGroupName;
	// 群描述
	public TextView tvGroupDesc;

	// 推荐活动布局
	public AutoFitLayout layoutBanner;
	// 推荐活动图片
	public ImageView ivBanner;

	// Tab
	public SimpleViewPagerIndicator tabIndicator;
	public ViewPager viewPager;

	public TabPagerAdapter pagerAdapter;

	/**
	 * Created in onCreate before anything is bound; used for the avatar, service and banner
	 * images.
	 */
	public ImageLoader imageLoader;

	// 账号信息
	public UserInfo accountInfo;
	/**
	 * Set only when VipInfo2 carries a service config; the click handlers check it for null.
	 */
	public ServiceInfo serviceInfo;

	/**
	 * The order must match the fragment order added in initTabs.
	 */
	public String[] tabTitles = new String[] { "游戏活动", "返利表", "开服表" };
	public int[] tabCounts = new int[] { 0, 0, 0 };

	public int currentTab = 0;

	public ArrayList<Fragment> tabFragments = new ArrayList<>();

	/**
	 * The RealNameChecker callback refreshes all three panels from the current VipInfo2.
	 */
	@Override
	public void onSuccess() {
		updateContactGroup();
		updateBanner();
		updateServiceInfo();
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.activity_choose_sub_account;
	}

	/**
	 * Moves the pager and records the index; the indicator itself follows through the page
	 * listener's onPageSelected.
	 */
	public final void setCurrentTab(int pos) {
		viewPager.setCurrentItem(pos);
		currentTab = pos;
	}

	public final void initTabs() {
		View layoutTitleTabs = findViewById(ViewIds.layout_title_tabs);
		tabIndicator = findViewById(ViewIds.tab_indicator);
		viewPager = findViewById(ViewIds.view_pager);

		// 模块Fragment
		tabFragments.add(GameActivityFragment.newInstance());
		tabFragments.add(HtmlTextFragment.newInstance());
		tabFragments.add(OpenServiceFragment.newInstance());

		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabFragments);
		viewPager.setAdapter(pagerAdapter);
		// 预加载所有页面
		viewPager.setOffscreenPageLimit(2);
		// 设置标题栏的内边距
		tabIndicator.setTitlePaddingTop(DisplayUtils.dp(20.0F));
		tabIndicator.setTitles(tabTitles, tabCounts);
		// The indicator follows the pager's scroll offset and selection, and its own clicks go
		// back through setCurrentTab, so the two stay in step in both directions.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				tabIndicator.scroll(position, positionOffset);
			}

			@Override
			public void onPageSelected(int position) {
				tabIndicator.select(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		tabIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
			@Override
			public void onItemClick(int index) {
				setCurrentTab(index);
			}
		});
		// Opens at currentTab, which starts at 0.
		setCurrentTab(currentTab);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRightVisible(false);
		setBackVisible(false);
		imageLoader = new ImageLoader();
		accountInfo = UserManager.getUserInfo();
		// Without user info there is nothing to show, so the activity finishes and returns before
		// any view is bound.
		if (accountInfo == null) {
			ToastUtil.show("数据有误");
			finish();
			return;
		}
		presenter.checkAndNotify();
		setTitle2("选择小号");
		bindClick(ViewIds.btn_service_center, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Navigator.openServiceCenterCurrent();
			}
		});
		// bindViews must run before initTabs, and both after accountInfo is known, because
		// bindViews reads it.
		bindViews();
		initTabs();
	}

	public final void bindViews() {
		ivAvatar = (ImageView) findViewById(ViewIds.iv_avatar);
		subAccountView = findViewById(ViewIds.sub_account_view);
		layoutService = (RelativeLayout) findViewById(ViewIds.layout_service);
		ivClose = (ImageView) findViewById(ViewIds.iv_close);
		ivQrCode = (ImageView) findViewById(ViewIds.iv_qr_code);
		ivServiceIcon = (ImageView) findViewById(ViewIds.iv_service_icon);

		ImageView ivServiceWx = (ImageView) findViewById(ViewIds.iv_service_wx);
		ImageView ivServiceQq = (ImageView) findViewById(ViewIds.iv_service_qq);

		tvServiceTitle = (TextView) findViewById(ViewIds.tv_service_title);
		tvQq = (TextView) findViewById(ViewIds.tv_qq);
		tvWeChat = (TextView) findViewById(ViewIds.tv_wechat);
		btnCopyWeChat = (TextView) findViewById(ViewIds.btn_copy_wechat);
		btnContactQq = (TextView) findViewById(ViewIds.btn_contact_qq);
		tvServiceDesc = (TextView) findViewById(ViewIds.tv_service_desc);

		// The QQ and WeChat rows are stored as dividers and shown or hidden together with their
		// buttons.
		viewQqDivider = findViewById(ViewIds.layout_qq);
		viewWeChatDivider = findViewById(ViewIds.layout_wechat);

		tvSubAccountInfo = (TextView) findViewById(ViewIds.tv_sub_account_info);
		btnHelp = (TextView) findViewById(ViewIds.btn_help);

		layoutContactGroup = findViewById(ViewIds.layout_contact_group);
		tvGroupName = (TextView) findViewById(ViewIds.tv_group_name);
		tvGroupDesc = (TextView) findViewById(ViewIds.tv_group_desc);

		layoutBanner = findViewById(ViewIds.layout_banner);
		ivBanner = (ImageView) findViewById(ViewIds.iv_banner);

		btnCopyWeChat.setOnClickListener(this);
		btnContactQq.setOnClickListener(this);
		ivClose.setOnClickListener(this);
		btnHelp.setOnClickListener(this);

		// The default avatar drawable fills both placeholder slots.
		imageLoader.load(ivAvatar, DrawableIds.ic_default_avatar, DrawableIds.ic_default_avatar, accountInfo.getAvatarUrl());

		tvSubAccountInfo.setText(accountInfo.getDisplayName());

		List<UserAccount> subAccountArray = accountInfo.getSubAccounts();
		// The sub-account list is left unset when the list is null or empty.
		if (subAccountArray != null && subAccountArray.size() > 0) {
			subAccountView.setAccounts(subAccountArray);
		}
	}

	public final void updateServiceInfo() {
		// Hidden first, so every early return leaves the panel hidden; it is shown only when at
		// least one of QQ or WeChat is set.
		layoutService.setVisibility(View.GONE);
		VipInfo2 vipInfo2 = SdkManager.getInstance().getVipInfo();
		if (vipInfo2 != null && vipInfo2.getVipServiceConf() != null) {
			serviceInfo = SdkManager.getInstance().getVipInfo().getVipServiceConf();
			if (TextUtils.isEmpty(serviceInfo.getQq())
					&& TextUtils.isEmpty(serviceInfo.getWx())) {
				return;
			}

			layoutService.setVisibility(View.VISIBLE);
			// Concatenating with "" makes a null tip or nickname show as the text null instead of
			// passing null.
			tvServiceDesc.setText(Html.fromHtml(serviceInfo.getTips() + ""));
			tvServiceTitle.setText(Html.fromHtml(serviceInfo.getNickname() + ""));
			// Gender 1 selects the male icon; any other value selects the female one.
			ivServiceIcon.setImageResource(serviceInfo.getGender() == 1 ? DrawableIds.ic_service_male : DrawableIds.ic_service_female);

			boolean isExistsQq = !TextUtils.isEmpty(serviceInfo.getQq());
			boolean isExistsWx = !TextUtils.isEmpty(serviceInfo.getWx());

			// Each contact row and its button appear only when that id is non-empty, though both
			// texts are always set.
			viewQqDivider.setVisibility(isExistsQq ? View.VISIBLE : View.GONE);
			btnContactQq.setVisibility(isExistsQq ? View.VISIBLE : View.GONE);

			viewWeChatDivider.setVisibility(isExistsWx ? View.VISIBLE : View.GONE);
			btnCopyWeChat.setVisibility(isExistsWx ? View.VISIBLE : View.GONE);

			tvQq.setText("QQ：" + serviceInfo.getQq());
			tvWeChat.setText("微信：" + serviceInfo.getWx());

			imageLoader.load(ivQrCode, DrawableIds.ic_default_avatar, DrawableIds.ic_default_avatar, serviceInfo.getAvatar());
		}
	}

	public final void updateBanner() {
		VipInfo2 vipInfo = SdkManager.getInstance().getVipInfo();
		// The banner needs both an image URL and an action; otherwise it is hidden.
		if (vipInfo == null || TextUtils.isEmpty(vipInfo.getRecommendActImageUrl())
				|| vipInfo.getRecommendAction() == null) {
			layoutBanner.setVisibility(View.GONE);
		} else {
			layoutBanner.setVisibility(View.VISIBLE);
			imageLoader.load(ivBanner, DrawableIds.ic_default_banner, DrawableIds.ic_default_banner, vipInfo.getRecommendActImageUrl());
			// The click dispatches the action from the vipInfo read in this call, not a later one.
			ivBanner.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Navigator.dispatch(vipInfo.getRecommendAction());
				}
			});
		}
	}

	public final void updateContactGroup() {
		VipInfo2 vipInfo = SdkManager.getInstance().getVipInfo();
		ApkInfo apkInfo = SdkManager.getInstance().getApkInfo();
		// The group panel needs both a title and a description.
		if (vipInfo == null || TextUtils.isEmpty(vipInfo.getBoxRecommendTitle())
				|| TextUtils.isEmpty(vipInfo.getBoxRecommendDesc())) {
			layoutContactGroup.setVisibility(View.GONE);
		} else {
			layoutContactGroup.setVisibility(View.VISIBLE);
			tvGroupName.setText(Html.fromHtml(vipInfo.getBoxRecommendTitle()));
			tvGroupDesc.setText(vipInfo.getBoxRecommendDesc());
			layoutContactGroup.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Launches the installed app by package name; otherwise it opens the APK's
					// short URL, and does nothing if neither is available.
					if (!TextUtils.isEmpty(vipInfo.getPackageName())
							&& AppUtils.isPackageInstalled(vipInfo.getPackageName())) {
						AppUtils.launchApp(ChooseSubAccountActivity.this, vipInfo.getPackageName());
					} else if (apkInfo != null) {
						AppUtils.openUrl(apkInfo.getShortUrl());
					}
				}
			});
		}
	}

	@Override
	public void onBackPressed() {
		// Saves user state before the default back handling closes the screen.
		UserManager.saveState();
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		if (v == btnHelp) {
			new ExitDialog(this).show();
		} else if (v == btnCopyWeChat) {
			// Taps are ignored while there is no service info or the id is empty.
			if (serviceInfo != null && !TextUtils.isEmpty(serviceInfo.getWx())) {
				AppUtils.copyToClipboard(serviceInfo.getWx());
				ToastUtil.show("已复制微信号，请进入微信联系客服");
			}
		} else if (v == btnContactQq) {
			if (serviceInfo != null && !TextUtils.isEmpty(serviceInfo.getQq())) {
				AppUtils.openQqChat(serviceInfo.getQq(), "");
			}
		} else if (v == ivClose) {
			// Closing only hides the panel; the next updateServiceInfo call can show it again.
			layoutService.setVisibility(View.GONE);
		}
	}

	@Override
	public RealNameChecker createPresenter() {
		return new RealNameChecker(this);
	}
}
