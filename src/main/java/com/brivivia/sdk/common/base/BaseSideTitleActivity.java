/*
 * Adds title-bar handling on top of the side-panel base. After the base has inflated the content,
 * initTitleViews looks up the title, back, right-button and version views by id, sets the version
 * label and shows the back button, which calls onBackClick (finish by default). The setters show,
 * hide or fill those views and skip any that the current layout lacks, so content layouts without
 * a title bar still work.
 */
package com.brivivia.sdk.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.base.ui.BasePresenter;

import app.sdk.utils.ResIds;

/**
 * 侧边栏Activity基类
 *
 */
public abstract class BaseSideTitleActivity<P extends BasePresenter> extends BaseSideActivity<P> {
    public ViewGroup titleContainer;
    public TextView versionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because the title views live in the content inflated by
        // initSideViews.
        initTitleViews();
    }

    public AlphaImageView backButton;
    public TextView titleText;
    public AlphaButton rightButton;

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackClick();
        }
    };

    public final void initTitleViews() {
        titleContainer = (ViewGroup) findViewById(ResIds.IdRes.layout_title);
        backButton = (AlphaImageView) findViewById(ResIds.IdRes.btn_title_back);
        rightButton = (AlphaButton) findViewById(ResIds.IdRes.btn_title_right);
        titleText = (TextView) findViewById(ResIds.IdRes.tv_title);
        versionText = (TextView) findViewById(ResIds.IdRes.tv_version);
        if (versionText != null) {
            versionText.setText("版本号：v3.0.5");
        }
        setBackVisible(true);
    }

    public void onBackClick() {
        finish();
    }

    /**
     * A resId of 0 keeps the current image; hiding uses GONE, so the button takes no space.
     */
    public void setBackButton(boolean visible, int resId) {
        if (backButton != null) {
            if (visible) {
                if (resId != 0) {
                    backButton.setImageResource(resId);
                }
                backButton.setVisibility(View.VISIBLE);
                backButton.setOnClickListener(backClickListener);
            } else {
                backButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finds the view anywhere in the layout by id; empty text leaves its current label, and
     * non-text views only get visibility and the listener.
     */
    public void setTitleButton(int id, String text, View.OnClickListener clickListener) {
        View button = findViewById(id);
        if (button != null) {
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(clickListener);
            if (!TextUtils.isEmpty(text) && button instanceof TextView) {
                ((TextView) button).setText(text);
            }
        }
    }

    public void setBackVisible(boolean visible) {
        setBackButton(visible, 0);
    }

    public void setTitleAction(int id, View.OnClickListener clickListener) {
        // Passes empty text, so only visibility and the listener change.
        setTitleButton(id, "", clickListener);
    }

    public void setVersionVisible(boolean visible) {
        if (versionText != null) {
            versionText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setPageTitle(String title) {
        setTitleText(title);
    }

    /**
     * Null or empty text hides the title instead of showing a blank one.
     */
    public void setTitleText(String title) {
        if (titleText != null) {
            if (!TextUtils.isEmpty(title)) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(title);
            } else {
                titleText.setVisibility(View.GONE);
            }
        }
    }

}
