/*
 * Screen with a title bar. After the superclass onCreate it looks up the title, back and
 * right-button views and shows the back button. Back-button clicks, and right-button clicks when
 * it shows text, go to onBackClick, which finishes by default. It also times how long the screen
 * stays in front, from onResume to onPause, in whole seconds, and calls onPageLeave once that
 * figure is stored. Each view-changing method does nothing when its view is missing from the
 * layout.
 */
package com.brivivia.sdk.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.swipeback.SwipeBackActivity;

import app.base.ui.BasePresenter;
import app.sdk.utils.ResIds;

/**
 * 带有标题的Activity
 */
public abstract class BaseTitleActivity<P extends BasePresenter> extends SwipeBackActivity<P> {
    // 标题栏容器
    public ViewGroup titleBar;
    // 标题
    public TextView titleView;
    // 左边返回按钮
    public AlphaImageView backButton;
    // 右边按钮
    public AlphaButton rightButton;
    // 点击标题回到列表顶部
    public ScrollToTopHelper scrollToTopHelper;

    public ScrollToTopHelper getScrollToTopHelper() {
        // Built on first call and kept, so it wraps whatever titleView holds at that moment; call
        // it after onCreate has bound the views.
        if (scrollToTopHelper == null) {
            scrollToTopHelper = new ScrollToTopHelper(titleView);
        }
        return scrollToTopHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Being final, subclasses cannot change which ids are bound; a missing view leaves its field
     * null, which the setters below tolerate.
     */
    public final void initViews() {
        titleBar = findViewById(ResIds.ViewIds.titleBar);
        backButton = findViewById(ResIds.ViewIds.backButton);
        rightButton = findViewById(ResIds.ViewIds.titleRightButton);
        titleView = findViewById(ResIds.ViewIds.titleView);
        // The back button is visible by default with its layout image; setBackVisible(false) hides
        // it.
        setBackVisible(true);
    }

    /**
     * 设置标题文字
     */
    public void setTitle2(String title) {
        if (titleView != null) {
            // An empty or null title hides the title view rather than showing it blank.
            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置标题栏右边按钮文字
     *
     * @param isRight 文字为空时，是否显示返回按钮
     * @param text    按钮文字
     */
    public void setRightText(boolean isRight, String text) {
        // Non-empty text swaps the back button for the right text button, which still calls
        // onBackClick. Empty text falls back to setBackIcon(isRight, 0), which shows or hides the
        // back button without changing its image; the right button is left as it was.
        if (!TextUtils.isEmpty(text)) {
            if (backButton != null) {
                backButton.setVisibility(View.GONE);
            }
            if (rightButton != null) {
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText(text);
                rightButton.setOnClickListener(backClickListener);
            }
        } else {
            setBackIcon(isRight, 0);
        }
    }

    public void setBackVisible(boolean visible) {
        setBackIcon(visible, 0);
    }

    public void setRightVisible(boolean visible) {
        if (rightButton != null) {
            rightButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置标题栏返回按钮
     */
    public void setBackIcon(boolean show, int imgResId) {
        if (backButton != null) {
            if (show) {
                // An id of 0 keeps the current image; any other id replaces it.
                if (imgResId != 0) {
                    backButton.setImageResource(imgResId);
                }
                backButton.setVisibility(View.VISIBLE);
                backButton.setOnClickListener(backClickListener);
            } else {
                backButton.setVisibility(View.GONE);
            }
        }
    }

    // Seconds the screen was last in front, reported by onPageLeave
    public long stayDuration;
    public long resumeTime;

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Example: resumed at 10,000 ms and paused at 12,700 ms gives 2,700 / 1000 = 2 seconds;
        // integer division drops the fraction, so a stay under one second reports 0.
        stayDuration = (System.currentTimeMillis() - resumeTime) / 1000;
        // Runs after super.onPause and after stayDuration has been updated.
        onPageLeave();
    }

    /**
     * Called each time the screen leaves the front, after stayDuration is set; subclasses report
     * how long it was shown.
     */
    public void onPageLeave() {
    }

    /**
     * 返回按钮点击回调
     */
    public void onBackClick() {
        finish();
    }

    /**
     * One shared listener for the back and right text buttons; it calls onBackClick at click time,
     * so subclass overrides apply.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BaseTitleActivity.this.onBackClick();
        }
    };

    /**
     * 绑定点击事件
     */
    public void bindClick(int resId, android.view.View.OnClickListener listener) {
        // Passes empty text, so only the view's visibility and listener change.
        bindClickableText(resId, "", listener);
    }

    public void bindClickableText(int resId, String text, android.view.View.OnClickListener listener) {
        // A missing id does nothing. Otherwise the view is made visible and given the listener,
        // and the text is set only when it is non-empty and the view is a TextView, which includes
        // Buttons.
        View view = findViewById(resId);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(listener);
            if (!TextUtils.isEmpty(text)) {
                if (view instanceof TextView) {
                    ((TextView) view).setText(text);
                }
            }
        }
    }
}
