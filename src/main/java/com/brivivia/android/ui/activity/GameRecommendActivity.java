/*
 * Shows a recommendation page for one game. onCreate reads the app id from the intent, builds the
 * views in initView and asks GameRecommendPresenter to load the page, and the presenter answers
 * through the Callback methods. onRecommendInfoLoaded passes the result to bindAppInfo, bindVideo
 * and bindRecommendInfo, which fill the header, the video or cover image, the gift list and the
 * horizontal list of further games. Gift codes are fetched on demand by the receive button or the
 * exchange-code link. The returned list is cached in giftList, so later taps open the code dialog
 * without a new request. Scrolling the page drives updateTitleAlpha, which fades the title bar in
 * over the first 73dp.
 */
package com.brivivia.android.ui.activity;

import app.analytics.EventTracker;
import app.sdk.ui.helper.StatusViewHelper;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GameRecommendAppInfo;
import com.brivivia.android.common.entity.GameRecommendGiftInfo;
import com.brivivia.android.common.entity.GameRecommendInfo;
import com.brivivia.android.ui.adapter.GameRecommendAppAdapter;
import com.brivivia.android.ui.adapter.GameRecommendGiftAdapter;
import com.brivivia.android.ui.dialog.GameRecommendGiftCodeDialog;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.PercentMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import app.model.ImageInfo;
import com.brivivia.sdk.common.entity.ScoreInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.home.AppDetailLauncher;

import app.util.AppUtils;

import app.sdk.utils.DisplayUtils;

import java.util.List;

import app.base.ui.BaseListAdapter;

import app.presenter.GameRecommendPresenter;

import app.util2.NetworkUtils;
import app.util2.ToastUtil;

/**
 * 游戏推荐页
 */
public class GameRecommendActivity
	extends
	BaseTitleActivity<GameRecommendPresenter>
	implements
	GameRecommendPresenter.Callback,
	View.OnClickListener
{
	@BindView(R.id.view_status)
	public View mViewStatus;
	@BindView(R.id.layout_title)
	public LinearLayout mLayoutTitle;
	@BindView(R.id.view_scroll)
	public NestedScrollView mViewScroll;

	// 游戏详情
	@BindView(R.id.iv_app_icon)
	public ImageView mIvAppIcon;
	@BindView(R.id.tv_score)
	public TextView mTvScore;
	@BindView(R.id.tv_game_name)
	public TextView mTvGameName;
	@BindView(R.id.tv_desc)
	public TextView mTvDesc;
	@BindView(R.id.tv_file_size)
	public TextView mTvFileSize;
	@BindView(R.id.tags_layout)
	public TagsLayout mTagsLayout;

	// 视频
	@BindView(R.id.view_video)
	public VideoPlayerView mViewVideo;
	@BindView(R.id.iv_video_img)
	public ImageView mIvVideoImg;

	// 礼包列表
	@BindView(R.id.rv_gift_bag)
	public RecyclerView mRvGift;
	// 按钮
	@BindView(R.id.btn_receive)
	public PercentMagicButton mBtnReceive;
	// 查看兑换码
	@BindView(R.id.tv_look_exchange_code)
	public TextView mTvLookExchangeCode;

	//推荐游戏
	@BindView(R.id.layout_recommend_game)
	public View mLayoutRecommendGame;
	//推荐游戏列表
	@BindView(R.id.rv_recommend_game)
	public RecyclerView mRvApp;

	//礼包列表适配器
	public GameRecommendGiftAdapter giftAdapter;
	//推荐游戏列表适配器
	public GameRecommendAppAdapter appAdapter;
	//数据加载等待框
	public ProgressDialog loadingDialog;

	/**
	 * Shows loading, retry and empty states over mViewScroll. It is created in initView, and
	 * onLoadStart and onRecommendInfoLoaded check it for null.
	 */
	public StatusViewHelper scrollHelper;
	/**
	 * Status bar height in pixels, copied into mViewStatus so content starts below the transparent
	 * status bar.
	 */
	public int statusBarHeight;
	/**
	 * Mutated copy of the white color drawable that is set as the title background;
	 * updateTitleAlpha changes its alpha.
	 */
	public Drawable titleBackground;

	// 页面参数
	public String appId;
	/**
	 * Filled from the loaded AppInfo in bindAppInfo and passed to the game detail screen; it stays
	 * null until data arrives.
	 */
	public String appName;
	//请求到的推荐游戏数据
	public GameRecommendInfo recommendInfo=null;
	//领取到的礼包列表
	public List<GiftInfo> giftList=null;


	/**
	 * 用app_id打开游戏详情
	 */
	public static void openAppDetail(int position, GameRecommendAppInfo appInfo) {
			// Opens the app detail screen for a tapped recommended game. Concatenating with an
			// empty string turns the id into a String, and a null item does nothing.
			if (appInfo != null) {
				AppDetailLauncher.startAppDetail(appInfo.getAppId()+"",appInfo.getAppName(),0);
			}
	}

	//滚动标题更变透明度
	public final void updateTitleAlpha(float eventY) {
		// The scroll offset is divided by the 73dp threshold and capped at 1. If the converted
		// threshold is 200 px, scrollY 100 gives 0.5 and alpha (int)127.5 = 127, while any scroll
		// of 200 px or more gives the full 255.
		float alphaRatio = Math.min(1.0f, eventY / AppUtils.dpToPx(73.0f));
		int alpha = (int)Math.min(255.0f, 255.0f * alphaRatio);
		// Reads the background back from the layout, which initView set to the mutated
		// titleBackground, so changing its alpha leaves other uses of the same color resource
		// unchanged.
		Drawable titleBackground = mLayoutTitle.getBackground();
		if (titleBackground != null) {
			titleBackground.setAlpha(alpha);
		}
		// 未滚动时按钮图标着白色，滚动后取消着色
		if (eventY < 1.0f) {
			// Only an offset below 1 px keeps the white tint for the see-through bar; any scroll
			// clears the tint so the icon shows its own colors.
			ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
		} else {
			ImageViewCompat.setImageTintList(backButton, null);
		}
		//标题字体透明度
		titleView.setAlpha(alpha);
	}

	/**
	 * 绑定APP 信息
	 */
	public final void bindAppInfo(AppInfo appInfo) {
		// Fills the header from AppInfo; a null argument leaves the header as it was.
		if (appInfo == null) {
			return;
		}

		appName = appInfo.getAppName();
		((RequestBuilder) ((RequestBuilder) Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon())
				.diskCacheStrategy(DiskCacheStrategy.DATA))
				.placeholder(R.drawable.app_img_default_icon)).into(mIvAppIcon);

		//游戏评分
		ScoreInfo scoreInfo = appInfo.getStarInfo();
		if(null != scoreInfo){
			// The score text must be empty or numeric, because Float.parseFloat throws on other
			// text. "8.0" is below 8.5 and hides the score, "9.2" shows it, and an empty string
			// skips parsing and shows an empty view.
			String starValue = scoreInfo.getAScore();
			mTvScore.setText(starValue);
			//当评分低于8.5分，不显示评分
			if(!TextUtils.isEmpty(starValue) && (Float.parseFloat(starValue) < 8.5)){
				mTvScore.setVisibility(View.GONE);
			}else {
				mTvScore.setVisibility(View.VISIBLE);
			}
		}else {
			//评分信息为空时不显示评分
			mTvScore.setVisibility(View.GONE);
		}
		//游戏名称
		mTvGameName.setText(appInfo.getAppName());
		//游戏信息
		mTvDesc.setText(appInfo.getMargeName());
		//游戏大小
		mTvFileSize.setVisibility(appInfo.getPackageBytes() < 1 ? View.GONE : View.VISIBLE);
		// A size below 1 byte (0 or negative) hides the view, but the formatted text is still set.
		mTvFileSize.setText(AppUtils.formatFileSize(appInfo.getPackageBytes()));
		//游戏标签
		mTagsLayout.setTags(appInfo.getRatioTip());

		// 绑定操作按钮
		mBtnReceive.setTag(appInfo);
		// The AppInfo is stored as the button's tag before refreshState runs, and
		// bindRecommendInfo calls refreshState again after changing the button text.
		mBtnReceive.refreshState();
	}

	/**
	 * 绑定推荐APP信息
	 */
	public final void bindRecommendInfo(GameRecommendInfo recommendInfo) {
		// Null leaves the gift and recommendation sections untouched.
		if (recommendInfo == null) {
			return;
		}

		//赋值礼包
		List<GameRecommendGiftInfo> giftList = recommendInfo.getGiftList();
		// A non-empty gift list switches the button to the claim-and-download text and shows both
		// the gift list and the exchange-code link. onDownloadClick later checks the gift list's
		// visibility to decide whether to claim gifts.
		if(giftList != null && giftList.size() != 0){
			//如果存在礼包就更变按钮文案
			mBtnReceive.setText("领取并立即下载");
			mTvLookExchangeCode.setVisibility(View.VISIBLE);
			mRvGift.setVisibility(View.VISIBLE);
			// Clearing before addAllData replaces the adapter's items on a repeated load instead
			// of appending to them.
			giftAdapter.getData().clear();
			giftAdapter.addAllData(giftList);

		}else {
			//如果不存在就隐藏礼包,礼包按钮状态
			mBtnReceive.setText("下载");
			mRvGift.setVisibility(View.GONE);
			mTvLookExchangeCode.setVisibility(View.GONE);
		}
		// 绑定操作按钮
		mBtnReceive.refreshState();

		//赋值推荐游戏
		List<GameRecommendAppInfo> recommendList = recommendInfo.getRecommendList();
		// The recommended-games header and list are shown or hidden together, so an empty or null
		// list leaves no empty section on screen.
		if (recommendList != null && recommendList.size() != 0) {
			mLayoutRecommendGame.setVisibility(View.VISIBLE);
			mRvApp.setVisibility(View.VISIBLE);
			appAdapter.getData().clear();
			appAdapter.addAllData(recommendList);
		} else {
			mLayoutRecommendGame.setVisibility(View.GONE);
			mRvApp.setVisibility(View.GONE);
		}
	}

	//绑定视频
	public final void bindVideo(AppInfo appInfo) {
		// A null AppInfo leaves both the player and the cover image as they were.
		if (appInfo == null) {
			return;
		}
		// 有视频时显示播放器，否则显示封面图
		if (!TextUtils.isEmpty(appInfo.getMediaSource())) {
			mIvVideoImg.setVisibility(View.GONE);
			mViewVideo.setVisibility(View.VISIBLE);
			// Copies the media fields into an ImageInfo, which is the form VideoPlayerView takes.
			ImageInfo imageInfo = new ImageInfo();
			imageInfo.setMediaSource(appInfo.getMediaSource());
			imageInfo.setMediaHeight(appInfo.getMediaHeight());
			imageInfo.setMediaWidth(appInfo.getMediaWidth());
			imageInfo.setMediaThumbHigh(appInfo.getMediaThumbH());
			imageInfo.setMediaThumbLow(appInfo.getMediaThumbL());
			mViewVideo.setImageInfo(imageInfo);
			mViewVideo.setOnPlayerLintener(()-> {
				showMobileDataWarning();
			});
		} else {
			// Without a media source the player is hidden and the high thumbnail becomes a static
			// cover; with no thumbnail either, both views are gone.
			mViewVideo.setVisibility(View.GONE);
			String videoHImg = appInfo.getMediaThumbH();
			if (TextUtils.isEmpty(videoHImg)) {
				mIvVideoImg.setVisibility(View.GONE);
			} else {
				mIvVideoImg.setVisibility(View.VISIBLE);
				((RequestBuilder) Glide.with(this).load(videoHImg)
						.placeholder(R.drawable.app_img_default_icon))
						.into(mIvVideoImg);
			}
		}
	}

	/**
	 * 显示非wifi网络下的流量提示
	 */
	public static void showMobileDataWarning() {
		// Sets GameDetailActivity's static mobileTipShown flag before the network check, so the
		// flag is set even when no toast appears.
		GameDetailActivity.mobileTipShown = true;
		String network = NetworkUtils.getNetworkType();
		// Only a known, non-wifi type shows the toast: "4g" shows it, while "WIFI" or "unknown" in
		// any letter case do not.
		if (!"unknown".equalsIgnoreCase(network) && !"wifi".equalsIgnoreCase(network)) {
			ToastUtil.show("当前为手机移动网络状态，请留意手机流量。");
		}
	}

	/**
	 * 创建横向列表的布局管理器
	 */
	public final LinearLayoutManager createGiftLayoutManager() {
		// Serves both the gift list and the recommended-games list, so both scroll horizontally. A
		// fresh manager is made on each call because a LayoutManager can be attached to only one
		// RecyclerView.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
		return linearLayoutManager;
	}

	//绑定页面数据

	@Override
	public void onRecommendInfoLoaded(final GameRecommendInfo recommendInfo) {
		//赋值
		this.recommendInfo=recommendInfo;
		// 状态加载图
		if (scrollHelper != null) {
			// The loaded info must be non-null, since getAppInfo is called on it below. The same
			// AppInfo feeds both the header and the video binding.
			scrollHelper.dismiss();
		}
		//绑定app数据
		bindAppInfo(recommendInfo.getAppInfo());
		//绑定视频
		bindVideo(recommendInfo.getAppInfo());
		//绑定推荐数据
		bindRecommendInfo(recommendInfo);
	}


	/**
	 * Shows the dialog built in initView while a gift request runs. The user cannot cancel it, and
	 * it closes in onGiftCodesLoaded.
	 */
	@Override
	public void onGiftRequestStart() {
			loadingDialog.show();
	}

	@Override
	public void onGiftCodesLoaded(List<GiftInfo> giftInfoList, String message) {
		// Caches the result even when it is null or empty. The exchange-code link reuses it
		// without a request only when it has items.
		giftList=giftInfoList;
		loadingDialog.dismiss();
		// 查看礼包
		if (giftInfoList != null && giftInfoList.size() > 0) {
			// A non-empty list opens the code dialog; otherwise the presenter's message is shown
			// as a toast.
			GameRecommendGiftCodeDialog giftCodeDialog = new GameRecommendGiftCodeDialog(this, giftInfoList);
			giftCodeDialog.show();
		} else {
			showToast(message);
		}
	}

	/**
	 * 初始化View
	 */
	public final void initView() {
		// 沉浸式状态栏
		app.sdk.utils.AppUtils.setImmersiveStatusBar(true, this);

		// 状态视图
		scrollHelper = new StatusViewHelper(mViewScroll);

		// The status bar height becomes the spacer view's height, because the immersive status bar
		// lets content draw under it.
		statusBarHeight = app.sdk.utils.AppUtils.getStatusBarHeight(this);
		mViewStatus.getLayoutParams().height = statusBarHeight;
		//标题栏背景透明
		titleBar.setBackgroundResource(android.R.color.transparent);

		// 标题背景
		titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
		mLayoutTitle.setBackground(titleBackground);
		// The listener only covers later scrolls. The call with 0 below sets the starting state: a
		// see-through bar with a white back icon.
		mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				updateTitleAlpha(scrollY);
			}
		});

		// 标题栏透明度
		updateTitleAlpha(0);

		setTitle2("专属推荐");

		// 礼包列表
		mRvGift.setHasFixedSize(false);
		mRvGift.setFocusable(false);
		mRvGift.setLayoutManager(createGiftLayoutManager());
		// 创建适配器并添加
		giftAdapter = new GameRecommendGiftAdapter(true, DisplayUtils.dp2px(13.0f));
		mRvGift.setAdapter(giftAdapter);

		// 推荐游戏
		mRvApp.setHasFixedSize(false);
		mRvApp.setFocusable(false);
		mRvApp.setLayoutManager(createGiftLayoutManager());
		// 创建适配器并添加
		appAdapter = new GameRecommendAppAdapter();
		mRvApp.setAdapter(appAdapter);
		// 设置点击监听
		appAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<GameRecommendAppInfo>() {
			@Override
			public void onItemClick(int position, GameRecommendAppInfo item) {
				openAppDetail(position,item);
			}
		});

		// 设置按钮点击事件
		mBtnReceive.setOnOtherClickListener(v-> {
			onDownloadClick(v);
		});

		// Built once and reused by every gift request. It is not cancelable, so only
		// onGiftCodesLoaded or onDestroy closes it.
		loadingDialog=new ProgressDialog(this);
		loadingDialog.setMessage("正在请求服务器...");
		loadingDialog.setCancelable(false);

	}

	/**
	 * 点击下载
	 */
	private void onDownloadClick(View view) {
		//当有礼包的时候就领取礼包
		if(mRvGift.getVisibility()==View.VISIBLE){
			// Gifts are claimed only when bindRecommendInfo made the gift list visible; the click
			// event is logged in both cases.
			presenter.receiveGifts(appId);
		}
		EventTracker.logEvent("NEW_ACTION_CLICK_GAME_RECOMMEND_DOWNLOAD");


	}



	@Override
	@OnClick({R.id.layout_game_detail, R.id.tv_look_exchange_code})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.layout_game_detail:
				// appId comes from the intent and appName from bindAppInfo, so a tap before
				// loading passes a null name.
				AppDetailLauncher.startGameDetail(appId, appName);
				return;

			// Uses the cached codes when there are any; otherwise it asks the presenter, whose
			// reply arrives in onGiftCodesLoaded.
			case R.id.tv_look_exchange_code:
				//查看兑换码
				if(giftList!=null&&giftList.size()!=0){
					new GameRecommendGiftCodeDialog(this,giftList).show();

				}else {
					presenter.loadGiftCodes(appId);
				}

				break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//关闭fitsSystemWindows
		getWindow().getDecorView().setFitsSystemWindows(false);

		// initView must run before the load request, because the callbacks use the adapters,
		// dialog and status helper it creates.
		initView();
		Intent intent=getIntent();
		// Without a TAG_APP_ID extra nothing is requested and the page stays unbound.
		if (intent != null && intent.hasExtra("TAG_APP_ID")) {
			appId = intent.getStringExtra("TAG_APP_ID");
			presenter.loadRecommendInfo(appId);
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.app_activity_game_recommend;
	}

	@Override
	public void onDestroy() {
		// Dismissing a dialog that is still showing before the activity is destroyed keeps its
		// window from leaking.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public GameRecommendPresenter createPresenter() {
		return new GameRecommendPresenter(this);
	}

	@Override
	public void onLoadStart() {
		if (scrollHelper != null) {
			scrollHelper.show();
		}
	}

	@Override
	public void onLoadFailed() {
		// The retry action requests the same appId again. scrollHelper is used here without a null
		// check, so this relies on initView having run.
		scrollHelper.showAction(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.loadRecommendInfo(appId);
			}
		});
	}
}
