/*
 * Shows the details of one game that accepts transfers, using an app id and name from the
 * launching intent. onCreate runs initView, which prepares a see-through title bar over a scroll
 * view and asks the presenter to load the detail. The presenter reports back through onLoadStart,
 * onGameDetailLoaded or onLoadFailed. A loaded result fills the header, optional video, tags, tips
 * and HTML text sections. Scrolling drives titleBarAlpha, and updateTitleBar restyles the bar from
 * it only when the game has a video thumbnail. Buttons open the transfer submission form or
 * customer service.
 */
package com.brivivia.android.ui.activity;

import app.sdk.ui.helper.StatusViewHelper;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import app.model.ImageInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.home.AppDetailLauncher;

import app.util.AppUtils;

import com.brivivia.android.common.entity.TransferGameDetailResult;

import app.sdk.utils.DisplayUtils;

import databinding.ActivityTransferGameDetailBinding;

import app.presenter.TransferGameDetailPresenter;
import app.util.ImageOptions;

import app.util2.NetworkUtils;
import app.util2.ToastUtil;

public class TransferGameDetailActivity extends BaseTitleActivity<TransferGameDetailPresenter> implements TransferGameDetailPresenter.ViewCallback {

   /**
    * Title bar opacity from 0, fully transparent at the top, to 1, fully opaque; recomputed on
    * every scroll change.
    */
   public float titleBarAlpha = 0.0F;

   public ActivityTransferGameDetailBinding binding;

   public StatusViewHelper statusViewHelper;

   public int statusBarHeight;

   public String appId;

   public String appName;

   public AppInfo appInfo;

   public static void onPlayerStart() {
      // Once playback is started by hand, autoplay is allowed on mobile data too; warn about the traffic.
      ThisApplication.mobileNetworkPlayAllowed = true;
      String networkType = NetworkUtils.getNetworkType();
      // An unknown network type gives no toast; only a known type other than wifi does.
      if (!"unknown".equalsIgnoreCase(networkType)) {
         if (!"wifi".equalsIgnoreCase(networkType)) {
            ToastUtil.show("当前为手机移动网络状态，请留意手机流量。");
         }
      }
   }

   /**
    * Does nothing until onGameDetailLoaded has set appInfo; contentView is made visible only at
    * the end of this method.
    */
   public final void updateAppInfoViews() {
      AppInfo info = this.appInfo;
      if (info != null) {
         this.setTitle2(info.getAppName());
         // The high thumbnail decides whether the player is used at all; without it the player is
         // hidden and no playback is tried.
         if (!TextUtils.isEmpty(this.appInfo.getMediaThumbH())) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setMediaSource(this.appInfo.getMediaSource());
            imageInfo.setMediaHeight(this.appInfo.getMediaHeight());
            imageInfo.setMediaWidth(this.appInfo.getMediaWidth());
            imageInfo.setMediaThumbHigh(this.appInfo.getMediaThumbH());
            imageInfo.setMediaThumbLow(this.appInfo.getMediaThumbL());
            this.binding.videoPlayer.setImageInfo(imageInfo);
            this.binding.videoPlayer.setOnPlayerLintener(() -> TransferGameDetailActivity.onPlayerStart());
            if (!TextUtils.isEmpty(this.appInfo.getMediaSource())) {
               String networkType = NetworkUtils.getNetworkType();
               // Autoplay needs a media source and either wifi or the application-wide flag, which
               // onPlayerStart sets after a manual start.
               if (ThisApplication.mobileNetworkPlayAllowed || "wifi".equalsIgnoreCase(networkType)) {
                  this.binding.videoPlayer.play();
               }
            }
         } else {
            this.binding.videoPlayer.setVisibility(View.GONE);
         }

         ((RequestBuilder)((RequestBuilder)Glide
                 .with(this)
                 .load(this.appInfo.getIcon())
                 .diskCacheStrategy(ImageOptions.DEFAULT))
                 .placeholder(R.drawable.app_img_default_icon))
                 .into(this.binding.iconView);
         this.binding.titleView.setText(this.appInfo.getAppName());
         this.binding.tagsView.setTagInfos(this.appInfo.getTag());
         if (this.appInfo.getRatioTip() != null && this.appInfo.getRatioTip().size() > 0) {
            this.binding.activityListView.setVisibility(View.VISIBLE);
            int size = this.appInfo.getRatioTip().size();
            // Caps the tips at three: a list of 5 shows items 0 to 2, and a list of 2 shows both.
            this.binding.activityListView.setTags(this.appInfo.getRatioTip().subList(0, size > 3 ? 3 : size));
         } else {
            this.binding.activityListView.setVisibility(View.GONE);
         }

         // Prefixing "" turns a null name into the text "null", but the next line then hides the
         // view, because isEmpty treats null as empty.
         this.binding.margeNameView.setText("" + this.appInfo.getMargeName());
         this.binding.margeNameView.setVisibility(TextUtils.isEmpty(this.appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
         // A size below one byte hides the label; the formatted text is still set either way.
         this.binding.sizeView.setVisibility(this.appInfo.getPackageBytes() < 1L ? View.GONE : View.VISIBLE);
         this.binding.sizeView.setText("" + AppUtils.formatFileSize(this.appInfo.getPackageBytes()));
         if (this.appInfo.getStarInfo() != null) {
            this.binding.scoreView.setText(this.appInfo.getStarInfo().getAScore() + "分");
            this.binding.scoreView.setVisibility(View.VISIBLE);
         } else {
            this.binding.scoreView.setVisibility(View.GONE);
         }

         this.binding.contentView.setVisibility(View.VISIBLE);
      }
   }

   /**
    * Only games with a video thumbnail get the fading bar; the scroll listener and
    * onGameDetailLoaded both call this.
    */
   public final void updateTitleBar() {
      AppInfo info = this.appInfo;
      if (info != null && !TextUtils.isEmpty(info.getMediaThumbH())) {
         Drawable background = this.binding.titleBarView.getBackground();
         if (background != null) {
            // Maps alpha to the 0 to 255 range: at alpha 0.5 the background gets (int)(127.5),
            // which is 127.
            background.setAlpha((int)(this.titleBarAlpha * 255.0F));
         }

         // The title text is all or nothing: it is hidden at any alpha below 1 and shown only when
         // the bar is fully opaque.
         this.titleView.setAlpha(this.titleBarAlpha != 1.0F ? 0.0F : 1.0F);
         // The video-style back icon is used only at exactly 0, i.e. when scrolled to the very
         // top.
         this.backButton.setImageResource(this.titleBarAlpha == 0.0F ? R.drawable.app_ic_video_back : R.drawable.ppx_ic_title_back);
         // At the top the status bar stays immersive over the video; any scroll switches to the
         // light-status-bar flag so dark icons show on the white bar.
         if (this.titleBarAlpha == 0.0F) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
         } else {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
         }
      }
   }

   @Override
   public void onGameDetailLoaded(TransferGameDetailResult result) {
      this.statusViewHelper.dismiss();
      // appInfo must be set before the two update calls, since both read it.
      this.appInfo = result.getAppInfo();
      this.updateAppInfoViews();
      // Applies the current alpha right away, so the bar matches the scroll position without
      // waiting for a scroll event.
      this.updateTitleBar();
      // Each HTML section is set only when non-empty; an empty one keeps the text the layout gives
      // it.
      if (!TextUtils.isEmpty(result.getIntroduce())) {
         this.binding.introduceView.setText(Html.fromHtml(result.getIntroduce()));
      }

      if (!TextUtils.isEmpty(result.getUpdateText())) {
         this.binding.updateView.setText(Html.fromHtml(result.getUpdateText()));
      }

      if (!TextUtils.isEmpty(result.getSimpleFuli())) {
         this.binding.simpleFuliView.setText(Html.fromHtml(result.getSimpleFuli()));
      }
   }

   @Override
   public View createContentView() {
      ActivityTransferGameDetailBinding inflated = ActivityTransferGameDetailBinding.inflate(this.getLayoutInflater());
      this.binding = inflated;
      return inflated.getRoot();
   }

   @Override
   public void getIntentData() {
      // appId is passed unchanged to loadDetail, to each retry and to the submit screen.
      this.appId = this.getIntent().getStringExtra("KEY_APP_ID");
      this.appName = this.getIntent().getStringExtra("KEY_APP_NAME");
   }

   public final void initView() {
      // The name from the intent is a provisional title; updateAppInfoViews replaces it with the
      // loaded app name.
      this.setTitle2(this.appName);
      app.sdk.utils.AppUtils.setImmersiveStatusBar(true, this);
      this.statusBarHeight = app.sdk.utils.AppUtils.getStatusBarHeight(this);
      // mutate gives this bar its own drawable state, so the later setAlpha calls do not change
      // other users of the same color resource.
      Drawable background = this.getResources().getDrawable(R.color.ppx_view_white).mutate();
      this.binding.titleBarView.setBackgroundDrawable(background);
      // The base title layout is made transparent so that only titleBarView's fading background
      // shows.
      this.findViewById(R.id.layout_titlebar).setBackgroundResource(android.R.color.transparent);
      // The bar also covers the immersive status bar: 49dp plus the status bar height.
      this.binding.titleBarView.getLayoutParams().height = DisplayUtils.dp2px(49.0F) + this.statusBarHeight;
      this.titleView.setWidth(DisplayUtils.getScreenSize()[0] / 2);
      this.titleView.setGravity(Gravity.CENTER);
      // The helper must exist before loadDetail, because onLoadStart calls show on it.
      this.statusViewHelper = new StatusViewHelper(this.binding.scrollView);
      this.binding.scrollView.setOnScrollChangeListener(new CanListenScrollNestedScrollView.OnScrollChangeListener() {
         @Override
         public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // The title bar becomes fully opaque after 50dp of scrolling.
            int fadeDistance = AppUtils.dpToPx(50.0F);
            // Example with a fade distance of 100 px: scrollY 40 gives 0.4, and scrollY 250 gives
            // 2.5, which is clamped to 1.
            TransferGameDetailActivity.this.titleBarAlpha = scrollY * 1.0F / fadeDistance;
            if (TransferGameDetailActivity.this.titleBarAlpha > 1.0F) {
               TransferGameDetailActivity.this.titleBarAlpha = 1.0F;
            }

            TransferGameDetailActivity.this.updateTitleBar();
         }
      });
      // Starts the load; results come back through the ViewCallback methods below.
      this.presenter.loadDetail(this.appId);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initView();
   }

   @OnClick({R.id.btn_apply, R.id.btn_service})
   public void onViewClicked(View view) {
      int id = view.getId();
      // Any id other than the two buttons returns without action.
      if (id != R.id.btn_apply) {
         if (id != R.id.btn_service) {
            return;
         }

         AppDetailLauncher.openCustomerService();
      } else {
         AppDetailLauncher.openSubmitTransfer(this.appId, this.appName);
      }
   }

   @Override
   public TransferGameDetailPresenter createPresenter() {
      return new TransferGameDetailPresenter(this);
   }

   @Override
   public void onLoadStart() {
      this.statusViewHelper.show();
   }

   @Override
   public void onLoadFailed() {
      // Retry shows the loading state again and repeats the load with the same appId.
      this.statusViewHelper.showAction(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            TransferGameDetailActivity.this.statusViewHelper.show();
            TransferGameDetailActivity.this.presenter.loadDetail(TransferGameDetailActivity.this.appId);
         }
      });
   }
}
