/*
 * Shows a guide screen with one image and one button that both lead to the same native jump.
 * onCreate finds the two views and then hands the intent to ModuleGuidePresenter. The presenter
 * answers through onGuideInfoLoaded, which fills title, image, button and jumpInfo and only then
 * attaches the click listeners. On failure it answers through onGuideInfoFailed, which shows the
 * message and closes the screen.
 */
package com.brivivia.sdk.ui.activity;

import app.sdk.ui.helper.ContactUtils;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ImageLoader;
import app.sdk.utils.ResIds;

import app.presenter.ModuleGuidePresenter;

/**
 * 模块引导
 */
public class ModuleGuideActivity extends BaseSideTitleActivity<ModuleGuidePresenter> implements ModuleGuidePresenter.Callback, View.OnClickListener {

    public AlphaButton button;

    public AlphaImageView imageView;

    public ImageLoader imageLoader;

    public JumpInfo jumpInfo;

    @Override
    public int getContentLayoutId() {
        return ResIds.LayoutRes.activityModuleGuide;
    }

    @Override
    public ModuleGuidePresenter createPresenter() {
        return new ModuleGuidePresenter(this);
    }

    @Override
    public boolean isViewAlive() {
        // Presenter callbacks and clicks are ignored once the activity is finishing.
        return !isFinishing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must exist before handleIntent, since the presenter's callbacks write to them.
        initViews();
        presenter.handleIntent(getIntent());
    }

    public final void initViews() {
        setVersionVisible(false);
        imageView = (AlphaImageView) findViewById(ResIds.IdRes.guideImage);
        button = (AlphaButton) findViewById(ResIds.IdRes.guideButton);
    }

    @Override
    public void onGuideInfoLoaded(String title, String imageUrl, String btnText, JumpInfo jumpInfo) {
        if (!isViewAlive())
            return;

        setTitleText(title);

        // The loader is created on first use and reused if guide info arrives again.
        if (imageLoader == null)
            imageLoader = new ImageLoader();

        imageLoader.loadImage(imageView, ResIds.DrawableRes.guideImageDefault, ResIds.DrawableRes.guideImageDefault, imageUrl);

        button.setText(btnText);
        button.setBackground(createButtonBackground());

        this.jumpInfo = jumpInfo;

        // Listeners are attached only here, so clicks before the info arrives do nothing.
        imageView.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    @Override
    public void onGuideInfoFailed(String message) {
        showMessage(message);
        finish();
    }

    public GradientDrawable createButtonBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        int cornerRadius = DisplayUtils.dp2px(4);
        // Radii come in x/y pairs clockwise from top-left, so only the bottom-right and
        // bottom-left corners are rounded, by 4 dp.
        gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        gradientDrawable.setColor(getResources().getColor(ResIds.ColorRes.guideButtonBg));
        return gradientDrawable;
    }

    @Override
    public void onClick(View view) {
        if (view != imageView && view != button)
            return;
        if (!isViewAlive())
            return;
        ContactUtils.jump(jumpInfo);
    }
}
