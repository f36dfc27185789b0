/*
 * Shows one app's promo video full screen, with an info card for that app below it. The launching
 * intent supplies a video URL and an AppInfo. initView fills the card (icon, score, name,
 * category, size, tags, action button) and starts playback. The islandscape query parameter of the
 * URL decides whether the player's scale control is shown. The view fields are assigned by
 * FloatGameVideoActivity_ViewBinding. Back closes the screen, and tapping the card opens the app's
 * detail page.
 */
package com.brivivia.android.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import app.model.ImageInfo;
import com.brivivia.sdk.common.entity.ScoreInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;
import com.bumptech.glide.Glide;

import app.home.AppDetailLauncher;

import app.util.AppUtils;

import app.sdk.utils.DisplayUtils;

import app.base.ui.BasePresenter;

public class FloatGameVideoActivity extends BaseMvpActivity
{

    @BindView(R.id.view_video)
    public VideoPlayerView mViewVideo;

    @BindView(R.id.big_magic_btn)
    public BigMagicButton mBigMagicBtn;

    @BindView(R.id.iv_app_icon)
    public ImageView mIvAppIcon;

    @BindView(R.id.tv_score)
    public TextView mTvScore;

    @BindView(R.id.layout_score)
    public LinearLayout mLayoutScore;

    @BindView(R.id.layout_icon)
    public FrameLayout mLayoutIcon;

    @BindView(R.id.taginfos_layout)
    public TagInfosLayout mTagInfosLayout;

    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;

    @BindView(R.id.layout_game_name)
    public LinearLayout mLayoutGameName;

    @BindView(R.id.tv_class)
    public TextView mTvClass;

    @BindView(R.id.tv_file_size)
    public TextView mTvFileSize;

    @BindView(R.id.tags_layout)
    public TagsLayout mTagsLayout;

    @BindView(R.id.tv_welfare_tips)
    public TextView mTvWelfareTips;

    @BindView(R.id.iv_back)
    public AlphaImageView mIvBack;

    @BindView(R.id.layout_app_info)
    public AlphaRelativeLayout mLayoutAppInfo;

    /**
     * Raw URL from the intent; null or empty means no video is set up or played.
     */
    public String videoUrl;
    /**
     * Stays false unless the URL carries islandscape=1.
     */
    public boolean landscape;
    /**
     * Null when the intent has no app; initView then leaves the whole card unfilled.
     */
    public AppInfo appInfo;

    @Override
    public void getIntentData() {
        // Both extras may be absent; every later use checks for null or empty first.
        videoUrl = getIntent().getStringExtra("KEY_VIDEO_URL");
        appInfo  = getIntent().getParcelableExtra("KEY_APP_INFO");
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_app_video;
    }

    @Override
    public BasePresenter createPresenter() {
        // The screen has no presenter; all data comes straight from the intent.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app.sdk.utils.AppUtils.setImmersiveStatusBar(true,this);
        // Immersive flag on the decor view lets the video use the area under the system bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
        initView();
    }

    /**
     * Each part is optional: the card is filled only when appInfo is non-null, and playback starts
     * only when videoUrl is non-empty, so a screen can show either one, both or neither.
     */
    public final void initView() {
        if (appInfo != null) {
            Glide.with(BaseApplication.getAppContext())
                    .load(appInfo.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(mIvAppIcon);

            ScoreInfo scoreInfo = appInfo.getStarInfo();
            // Without star info, the whole score row is hidden rather than showing an empty value.
            if (scoreInfo != null) {
                mLayoutScore.setVisibility(View.VISIBLE);
                mTvScore.setText(appInfo.getStarInfo().getAScore());
            } else {
                mLayoutScore.setVisibility(View.GONE);
            }

            mTvGameName.setText(appInfo.getAppName());
            // A null or empty category hides the label; setText still runs with that value.
            mTvClass.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
            mTvClass.setText(appInfo.getMargeName());
            mTagInfosLayout.setVisibility(View.GONE);
            // Size is shown only for at least one byte, so a package size of 0 hides the label
            // while formatting still runs.
            mTvFileSize.setVisibility((appInfo.getPackageBytes() < 1) ? View.GONE : View.VISIBLE);
            mTvFileSize.setText(AppUtils.formatFileSize(appInfo.getPackageBytes()));

            mTagsLayout.setBackgroundColor(getResources().getColor(R.color.ppx_text_light));
            mTagsLayout.setTextColor(getResources().getColor(R.color.ppx_text_white));
            mTagsLayout.setTags(appInfo.getRatioTip());

            // 智能大按钮
            mBigMagicBtn.setTag(app.model.AppInfo.parse(new com.google.gson.Gson().toJson(appInfo)));
            // Runs after setTag so the button refreshes with the converted app already attached.
            mBigMagicBtn.refreshState();
        }

        if (!TextUtils.isEmpty(videoUrl)) {
            Uri uri = Uri.parse(videoUrl);
            if (uri != null) {
                try {
                    // Integer.parseInt throws NumberFormatException for a missing parameter as
                    // well as for text: "...?islandscape=1" gives true, "=0" gives false, and an
                    // absent or non-numeric value is caught below, leaving landscape false.
                    landscape = Integer.parseInt(uri.getQueryParameter("islandscape")) == 1;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            ImageInfo mVideoInfo = new ImageInfo();
            mVideoInfo.setMediaSource(videoUrl);
            // The scale control is shown only for landscape videos.
            mViewVideo.setScaleVisibility(landscape);
            // Lifts the player controls 150dp so they sit above the app card at the bottom.
            mViewVideo.setControllerMarginBottom(DisplayUtils.dp2px(150f));
            mViewVideo.setImageInfo(mVideoInfo);
            mViewVideo.play();
        }
    }

    @OnClick({R.id.iv_back, R.id.layout_app_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_app_info:
                if (appInfo != null) {
                    // A tap with no appInfo does nothing; the screen stays open.
                    AppDetailLauncher.openAppDetail(appInfo.getAppId(), appInfo.getAppName());
                }
                break;
        }
    }
}
