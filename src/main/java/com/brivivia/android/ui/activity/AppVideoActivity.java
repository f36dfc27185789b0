/*
 * Shows a full-screen, immersive video page for one app, with the app's icon, score, name,
 * category, size and tags overlaid, plus a back button and a tappable info area that opens the
 * app's detail page. getIntentData stores the video URL and app info in fields. initView, called
 * from onCreate after the window flags are set, relies on those fields already being filled. It
 * populates the bound views and, if a URL is present, reads an orientation flag from its query
 * string and starts playback. Click handling only reads the same fields.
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

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.config.ImageLoader;
import app.home.PageRouter;
import app.base.ui.BasePresenter;
import app.model.AppInfo;
import app.model.ImageInfo;
import app.model.StarRating;
import app.util.AppUtils;
import app.sdk.utils.DisplayUtils;

/**
 * 游戏视频页面
 */
public class AppVideoActivity extends BaseMvpActivity {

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
     * Video address from the intent; an "islandscape" query parameter in it decides the player's
     * scale control.
     */
    public String videoUrl;
    /**
     * Stays false unless the URL's "islandscape" parameter parses to exactly 1.
     */
    public boolean landscape;
    /**
     * May be null when the extra is absent; every use below checks for null first.
     */
    public AppInfo appInfo;

    @Override
    public void getIntentData() {
        // Either extra may be missing, which leaves the field null; initView and onViewClicked
        // guard against that.
        videoUrl = getIntent().getStringExtra("KEY_VIDEO_URL");
        appInfo = getIntent().getParcelableExtra("KEY_APP_INFO");
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_app_video;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setFullScreen(true, this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
        // Runs after the full-screen and immersive flags, so the views are filled in on the
        // already-configured window.
        initView();
    }

    /**
     * Fills the app section only when appInfo is present and the video section only when videoUrl
     * is non-empty, so either part can be skipped independently.
     */
    public final void initView() {
        // 设置游戏信息
        if (appInfo != null) {
            ImageLoader.getRequestManager(BaseApplication.getAppContext())
                    .load(appInfo.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon).into(mIvAppIcon);
            // With no star rating the whole score row is hidden rather than showing empty text.
            StarRating starRating = appInfo.getStarInfo();
            if (starRating != null) {
                mLayoutScore.setVisibility(View.VISIBLE);
                mTvScore.setText(appInfo.getStarInfo().getAscore());
            } else {
                mLayoutScore.setVisibility(View.GONE);
            }

            mTvGameName.setText(appInfo.getAppName());
            // The tag-info layout is always hidden on this page, whatever the app info holds.
            mTagInfosLayout.setVisibility(View.GONE);

            // A null or empty category hides the label; the text is still assigned either way.
            mTvClass.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
            mTvClass.setText(appInfo.getMargeName());
            // Size is shown only for one byte or more, so a package size of 0 hides the label
            // while the formatted text is still set.
            mTvFileSize.setVisibility(appInfo.getPackageBytes() >= 1L ? View.VISIBLE : View.GONE);
            mTvFileSize.setText(AppUtils.formatSizeInMb(appInfo.getPackageBytes()));

            mTagsLayout.setBackgroundColor(getResources().getColor(R.color.ppx_text_light));
            mTagsLayout.setTextColor(getResources().getColor(R.color.ppx_text_white));
            mTagsLayout.setTags(appInfo.getRatioTips());

            // The app info is attached as the button's tag before refreshState is called.
            mBigMagicBtn.setTag(appInfo);
            mBigMagicBtn.refreshState();
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            Uri uri = Uri.parse(videoUrl);
            if (uri != null) {
                try {
                    // For "...?islandscape=1" this gives true and for "=0" false; a missing or
                    // non-numeric value makes parseInt throw NumberFormatException, which is
                    // caught, so landscape keeps its default false.
                    landscape = Integer.parseInt(uri.getQueryParameter("islandscape")) == 1;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // 设置视频链接
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setMediaSource(videoUrl);
            // The scale control is shown only for landscape videos.
            mViewVideo.setScaleVisibility(landscape);
            // Converts 150 dp to pixels for the controller's bottom margin.
            mViewVideo.setControllerMarginBottom(DisplayUtils.dpToPx(150.0F));
            mViewVideo.setImageInfo(imageInfo);
            // The media source is set before play is called.
            mViewVideo.play();
        }
    }

    /**
     * Dispatches both bound clicks by view id: the info area opens the detail page only when
     * appInfo exists, and back closes the activity.
     */
    @OnClick({R.id.iv_back, R.id.layout_app_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_app_info:
                if (appInfo != null) {
                    PageRouter.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
