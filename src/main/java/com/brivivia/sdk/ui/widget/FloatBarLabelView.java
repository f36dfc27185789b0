/*
 * Shows a floating-ball image with an optional red text badge on its left or right edge. initView
 * inflates one layout and keeps its image and badge views. It then fills the image from the
 * channel config or a bundled drawable, lays out the badge, and attaches the tree. The setters
 * change the badge fields, and setRedLabelGravity also reruns updateRedLabel. The badge appears
 * only while redLabelVisible is true and the text is non-empty.
 */
package com.brivivia.sdk.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.ChlConfInfo;

import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ImageLoader;
import app.sdk.utils.ResIds;
import app.sdk.utils.AppConfigManager;

/**
 * 描述：悬浮球角标 View
 */
public class FloatBarLabelView extends FrameLayout {
    public ImageLoader imageLoader;
    public ImageView floatBar;
    public TextView redLabel;
    public String redLabelText = "";
    public int redLabelGravity = Gravity.START;
    public boolean redLabelVisible = false;
    /**
     * A 7dp gap that moves to the badge's side of the image whenever the badge is shown;
     * getPaddingValue returns it.
     */
    public final int padding = DisplayUtils.dipToPx(7.0F);

    public FloatBarLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FloatBarLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        imageLoader = new ImageLoader();
        // The views are looked up before loadFloatImage and updateRedLabel run, because both use
        // floatBar and redLabel. The inflated tree is added to this frame only afterwards.
        View inflate = LayoutInflater.from(context).inflate(ResIds.layout.sdk_view_float_bar_label, null);
        floatBar = inflate.findViewById(ResIds.id.sdk_ivFloatBar);
        redLabel = inflate.findViewById(ResIds.id.sdk_tvRedLabel);

        loadFloatImage();
        updateRedLabel();
        addView(inflate);
    }

    /**
     * START and LEFT pick the left-hand background and left padding. Any other gravity, such as
     * END, RIGHT or CENTER, falls to the right-hand style. The badge's layout params are cast to
     * FrameLayout.LayoutParams, so the badge must sit directly in a FrameLayout in the inflated
     * layout.
     */
    @SuppressLint("RtlHardcoded")
    public final void updateRedLabel() {
        // 红色标签情况
        if (redLabelVisible && !TextUtils.isEmpty(redLabelText)) {
            redLabel.setVisibility(VISIBLE);
            redLabel.setText(redLabelText);
            // 左侧情况
            if (redLabelGravity == Gravity.START
                    || redLabelGravity == Gravity.LEFT) {
                // 背景
                redLabel.setBackgroundResource(ResIds.drawable.sdk_shape_red_label_left);
                // 内边距
                floatBar.setPadding(padding, 0, 0, 0);
                // 左侧显示
                LayoutParams layoutParams = (LayoutParams) redLabel.getLayoutParams();
                layoutParams.gravity = Gravity.START;
                redLabel.setLayoutParams(layoutParams);
            } else {
                // 默认是右侧情况
                redLabel.setBackgroundResource(ResIds.drawable.sdk_shape_red_label);
                floatBar.setPadding(0, 0, padding, 0);

                LayoutParams layoutParams = (LayoutParams) redLabel.getLayoutParams();
                layoutParams.gravity = Gravity.END;
                redLabel.setLayoutParams(layoutParams);
            }
        } else {
            redLabel.setVisibility(GONE);
            floatBar.setPadding(0, 0, 0, 0);
            // The hidden case asks for a layout pass itself; the visible branches get one through
            // setLayoutParams.
            requestLayout();
        }
    }

    public void loadFloatImage() {
        ChlConfInfo chlConf = AppConfigManager.getInstance().getChlConfInfo();
        if (chlConf != null && !TextUtils.isEmpty(chlConf.getSdkIcon())) {
            String iconUrl = chlConf.getSdkIcon();
            // The remote icon is requested at 56dp square, with the bundled float-ball drawable as
            // both placeholder and error image.
            int size = DisplayUtils.dipToPx(56.0F);
            imageLoader.loadImageWithSize(getFloatBar(), ResIds.drawable.sdk_ic_float_bar, ResIds.drawable.sdk_ic_float_bar,
                    iconUrl, size, size);
        } else {
            setImageResource(ResIds.drawable.sdk_ic_float_bar);
        }
    }

    public void setRedLabel(String text) {
        // Only stores the text; the badge shows it the next time updateRedLabel runs, for example
        // from setRedLabelGravity.
        this.redLabelText = text;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setImageResource(int id) {
        floatBar.setImageResource(id);
    }

    public void setRedLabelGravity(int gravity) {
        this.redLabelGravity = gravity;
        updateRedLabel();
    }

    public ImageView getFloatBar() {
        return floatBar;
    }

    public int getPaddingValue() {
        return padding;
    }
}
