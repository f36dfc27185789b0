/*
 * Base for screens drawn beside a sliding side panel. On create it picks a light or dark layout
 * once, from SideConfig.isDarkMode, and inflates the subclass's content layout inside it. The open
 * state is kept twice: in the instance field sideOpen and in the shared static
 * SideConfig.sideOpen. The expand and collapse buttons update both, hide the root layouts of other
 * side screens in the stack and slide the panel; syncSideState, run on create and resume, makes
 * this screen match a toggle done elsewhere. After each slide the end callback calls
 * onSideChanged, restyles the panel and pushes the content bounds to SideConfig.
 */
package com.brivivia.sdk.common.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivivia.framework.base.BaseMvpActivity;

import app.config.ConfigManager;
import app.config.SideConfig;

import app.sdk.ui.helper.SideViewHelper;

import app.activity.ActivityStack;

import app.base.ui.BasePresenter;

import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ResIds;
import app.util2.ToastUtil;

/**
 * 侧边栏Activity基类
 *
 */
public abstract class BaseSideActivity<P extends BasePresenter> extends BaseMvpActivity<P> {
    /**
     * Read once per instance, so a dark-mode switch only affects screens created afterwards.
     */
    public final boolean darkMode = SideConfig.isDarkMode();
    public ViewGroup sidePanel;
    public FrameLayout contentContainer;
    public ImageView collapseButton;
    public ImageView expandButton;
    public View closeButton;
    public RelativeLayout rootLayout;
    /**
     * Starts open; syncSideState corrects it from SideConfig.sideOpen during onCreate.
     */
    public boolean sideOpen = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (needsConfigRefresh()) {
            ConfigManager.getInstance().refresh();
        }
        initSideViews();
        syncSideState();
        // Runs after syncSideState so the panel background matches the state actually shown.
        setPanelBackground(sideOpen);
    }

    /**
     * Each toggle writes both the field and SideConfig.sideOpen, so every other side screen syncs
     * to it when it resumes.
     */
    public View.OnClickListener sideClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks on the panel itself match no id here and do nothing; the listener on the
            // panel only stops its clicks reaching views underneath.
            if (v.getId() == ResIds.IdRes.btn_side_expand) {
                sideOpen = true;
                SideConfig.sideOpen = true;
                hideTitleBarsOfStack();
                animatePanel(true, true);
            } else if (v.getId() == ResIds.IdRes.btn_side_collapse) {
                sideOpen = false;
                SideConfig.sideOpen = false;
                hideTitleBarsOfStack();
                animatePanel(false, true);
            } else if (v.getId() == ResIds.IdRes.view_side_close) {
                finish();
            }
        }
    };

    private void setPanelBackground(boolean open) {
        int bgRes;
        // The dark layout keeps its own background; only the light layout switches between the
        // open and closed drawables.
        if (darkMode) {
            return;
        }
        bgRes = open ? ResIds.DrawableRes.bg_side_panel_open : ResIds.DrawableRes.bg_side_panel_close;
        sidePanel.setBackgroundResource(bgRes);
    }

    public final void hideTitleBarsOfStack() {
        // Checks at most ten ActivityStack entries, from index 1, and stops at the first null;
        // onResume makes a hidden root visible again.
        for (int i = 1; i <= 10; i++) {
            Activity activity = ActivityStack.getInstance().getActivity(i);
            if (activity == null) {
                break;
            } else if (!activity.isFinishing() && !activity.isDestroyed() &&
                    activity instanceof BaseSideActivity) {
                View targetView = ((BaseSideActivity) activity).rootLayout;
                if (targetView != null)
                    targetView.setVisibility(View.INVISIBLE);
            }
        }
        refreshSideView();
    }

    public final void refreshSideView() {
        SideViewHelper.refresh();
    }

    public final void initSideViews() {
        if (!darkMode) {
            setContentView(ResIds.LayoutRes.activity_side);
        } else {
            setContentView(ResIds.LayoutRes.activity_side_dark);
        }
        collapseButton = (ImageView) findViewById(ResIds.IdRes.btn_side_collapse);
        expandButton = (ImageView) findViewById(ResIds.IdRes.btn_side_expand);
        closeButton = findViewById(ResIds.IdRes.view_side_close);
        sidePanel = (ViewGroup) findViewById(ResIds.IdRes.layout_side_panel);
        rootLayout = (RelativeLayout) findViewById(ResIds.IdRes.layout_side_root);
        contentContainer = (FrameLayout) findViewById(ResIds.IdRes.layout_side_content);

        // Content is inflated only for a positive layout id; otherwise the container keeps
        // whatever the side layout already holds.
        if (getContentLayoutId() > 0) {
            View contentView = View.inflate(this, getContentLayoutId(), null);
            contentContainer.removeAllViews();
            contentContainer.addView(contentView);
        }

        sidePanel.setOnClickListener(sideClickListener);
        collapseButton.setOnClickListener(sideClickListener);
        expandButton.setOnClickListener(sideClickListener);
        // When close is disabled the listener is removed, so the close view does nothing on tap.
        if (isCloseEnabled()) {
            closeButton.setOnClickListener(sideClickListener);
        } else {
            closeButton.setOnClickListener(null);
        }
        // Never removed, so every layout pass of the content container pushes its bounds to
        // SideConfig.
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                SideConfig.updateContentArea(contentContainer);
            }
        });
    }

    /**
     * Snaps without animation; e.g. field true and SideConfig false calls animatePanel(false,
     * false), then sets the field to false.
     */
    public final void syncSideState() {
        if (SideConfig.sideOpen != sideOpen) {
            animatePanel(!sideOpen, false);
            sideOpen = !sideOpen;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        syncSideState();
        rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 切换面板动画
     *
     * @param open    是否展开面板
     * @param animate 是否动画
     */
    public final void animatePanel(final boolean open, boolean animate) {
        if (sidePanel == null) {
            return;
        }

        sidePanel.clearAnimation();
        // Only one of expand or collapse is visible: expand while closed, collapse while open.
        expandButton.setVisibility(!open ? View.VISIBLE : View.INVISIBLE);
        collapseButton.setVisibility(!open ? View.INVISIBLE : View.VISIBLE);
        int screenWidth = DisplayUtils.getScreenSize()[0];
        // The closed offset is the screen width minus 290dp; e.g. a 1080px screen where 290dp is
        // 870px slides the panel 210px right.
        int panelWidth = screenWidth - DisplayUtils.dip2px(290.0F);
        float[] floats;
        if (open) {
            floats = new float[]{0};
        } else {
            // Closing always starts from 0, so the panel jumps back to its open position before it
            // slides.
            floats = new float[]{0, panelWidth};
        }
        ObjectAnimator animator;
        if (animate) {
            animator = ObjectAnimator.ofFloat(sidePanel, "translationX", floats).setDuration(300);
            animator.start();
        } else {
            animator = ObjectAnimator.ofFloat(sidePanel, "translationX", floats).setDuration(0);
            animator.start();
        }

        // The end callback does the restyling for both the 300ms and the zero-length run.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onSideChanged(darkMode, open);
                applyTheme(open);
                SideConfig.updateContentArea(contentContainer);
            }
        });

    }

    public final void applyTheme(boolean open) {
        setPanelBackground(open);
        clearCache();
    }

    /**
     * While the panel is open the toast is shown with an offset; the flag is true in light mode.
     */
    public void showMessage(String msg) {
        if (isSideOpen()) {
            ToastUtil.getInstance().showWithOffset(msg, !isDarkModeEnabled());
        } else {
            ToastUtil.getInstance().show(msg, !isDarkModeEnabled());
        }
    }

    public void showMessageRes(int resId) {
        showMessage(getResources().getString(resId));
    }


    public abstract int getContentLayoutId();

    public void onSideChanged(boolean darkMode, boolean opening) {

    }

    @Override
    public void finish() {
        super.finish();
        // Android applies the exit transition only when it is set right after finish.
        overridePendingTransition(ResIds.AnimRes.side_close_enter, ResIds.AnimRes.side_close_exit);
        clearCache();
    }

    public final void clearCache() {
        SideViewHelper.refresh();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BaseSideActivity.this.hideSoftKeyboard(this);
        finish();
    }

    public boolean isCloseEnabled() {
        return true;
    }

    public boolean isSideOpen() {
        return sideOpen;
    }

    public boolean isDarkModeEnabled() {
        return darkMode;
    }

    public boolean needsConfigRefresh() {
        return false;
    }

    public GradientDrawable createCornerDrawable(float radiusDp) {
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setCornerRadius(DisplayUtils.dip2px(radiusDp));
        backgroundDrawable.setColor(getResources().getColor(ResIds.ColorRes.side_corner_bg));
        return backgroundDrawable;
    }

    public GradientDrawable createDefaultGradient(float radiusDp) {
        return createGradient(radiusDp, new int[]{getResources().getColor(ResIds.ColorRes.side_gradient_start), Color.parseColor("#05EDFF")});
    }

    /**
     * Linear gradient from left to right; the radius is given in dp and converted to pixels.
     */
    public GradientDrawable createGradient(float radiusDp, int[] colors) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DisplayUtils.dip2px(radiusDp));
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setColors(colors);
        return gradientDrawable;
    }

}
