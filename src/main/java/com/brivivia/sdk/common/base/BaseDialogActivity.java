/*
 * Dialog-styled activity that fills one shared dialog layout from fields set before the views are
 * built: a message, up to two buttons with their click listeners, a custom view and a button text
 * size. onCreate first checks that AppContext is initialized and finishes at once when it is not.
 * Otherwise it optionally locks orientation, makes the window title-less with a transparent
 * background, and sizes and centers it. It then binds the layout views and shows only the parts
 * whose text or view was supplied.
 */
package com.brivivia.sdk.common.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivia.framework.base.BaseMvpActivity;

import app.base.ui.BasePresenter;
import app.sdk.callback.AppContext;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ResIds;

public abstract class BaseDialogActivity<P extends BasePresenter> extends BaseMvpActivity<P> {
    /**
     * Holds this activity itself, set in onCreate.
     */
    public Context context;
    public RelativeLayout rootLayout;
    public TextView messageView;
    public Button leftButton, rightButton;
    public View dividerView;
    public LinearLayout buttonLayout;
    public View customView;
    public String messageText;
    public String leftText, rightText;
    public android.view.View.OnClickListener leftListener, rightListener;
    /**
     * Button text size in dp; a value of 1 or less leaves the layout's own size.
     */
    public float textSize;
    /**
     * Applied to the message text only.
     */
    public int gravity = Gravity.CENTER;
    /**
     * Both default to true, so a button click closes the dialog unless a subclass turns this off.
     */
    public boolean finishOnLeftClick = true, finishOnRightClick = true;
    public WindowManager.LayoutParams layoutParams;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When AppContext is not initialized, super.onCreate still runs in the else branch, since
        // an activity must call it, and the activity then finishes without building any view.
        if (AppContext.isInitialized()) {
            if (isOrientationLocked()) {
                // Only a recorded portrait orientation gives portrait; any other value locks to
                // landscape.
                if (AppContext.getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }

            // requestWindowFeature must come before any content view exists, so it precedes
            // super.onCreate. getLayoutId returns 0 here, so super sets no content unless
            // createContentView is overridden.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.onCreate(savedInstanceState);
            context = this;
            this.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            // With false, touches outside the dialog window do not close it.
            if (DisplayUtils.getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB) {
                setFinishOnTouchOutside(false);
            }

            setContentView(ResIds.LayoutIds.dialogLayout);

            Window window = getWindow();
            layoutParams = window.getAttributes();
            DisplayMetrics metric = context.getResources().getDisplayMetrics();
            int screenWidth = metric.widthPixels;
            // Example: a 1080x1920 portrait screen gives a window 864 px wide (0.8), and a
            // 1920x1080 landscape screen gives 960 px (0.5). A square screen takes the 0.5 branch.
            if (screenWidth < metric.heightPixels) {
                layoutParams.width = (int) (screenWidth * 0.8);
            } else {
                layoutParams.width = (int) (screenWidth * 0.5);
            }
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);

            rootLayout = (RelativeLayout) findViewById(ResIds.ViewIds.rootLayout);
            messageView = (TextView) findViewById(ResIds.ViewIds.messageView);
            leftButton = (Button) findViewById(ResIds.ViewIds.leftButton);
            rightButton = (Button) findViewById(ResIds.ViewIds.rightButton);
            buttonLayout = (LinearLayout) findViewById(ResIds.ViewIds.buttonLayout);
            dividerView = findViewById(ResIds.ViewIds.dividerView);
            LinearLayout customContainer = (LinearLayout) findViewById(ResIds.ViewIds
                    .customContainer);

            // The fields are read only once, here. Setters must run before this point, for example
            // from getIntentData, which BaseMvpActivity calls during super.onCreate. Later calls
            // to setMessageText or setRightButton change nothing on screen. Without message text
            // the whole rootLayout is hidden.
            if (!TextUtils.isEmpty(messageText)) {
                rootLayout.setVisibility(View.VISIBLE);
                messageView.setText(messageText);
                messageView.setGravity(gravity);
            } else {
                rootLayout.setVisibility(View.GONE);
            }

            if (textSize > 1f) {
                leftButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                rightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            }

            // The local shadows the field: getCustomView from a subclass takes priority, and the
            // view from setCustomView is used only when it returns null.
            View customView = getCustomView();
            if (customView == null) {// 子类没有定义自定义view，可能是用了set赋值
                customView = this.customView;
            }

            if (customView != null) {
                customContainer.addView(customView);
            }

            // The right button appears only with non-empty text. When there is no left text as
            // well, the divider is hidden and the single-button background is used. If both texts
            // are empty, buttonLayout keeps the layout's own visibility.
            if (!TextUtils.isEmpty(rightText)) {
                buttonLayout.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText(rightText);
                if (TextUtils.isEmpty(leftText)) {
                    dividerView.setVisibility(View.GONE);
                    rightButton
                            .setBackgroundResource(ResIds.Dimens.dialogButtonSingle);
                }
                rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finish is called before the listener, so the listener runs while the
                        // activity is already finishing.
                        if (finishOnRightClick) {
                            finish();
                        }
                        if (rightListener != null) {
                            rightListener.onClick(v);
                        }
                    }
                });

            }

            // The left button only needs its own text and listener; the divider and right-button
            // background were already chosen above from whether left text exists.
            if (!TextUtils.isEmpty(leftText)) {
                buttonLayout.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText(leftText);
                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (finishOnLeftClick) {
                            finish();
                        }
                        if (leftListener != null) {
                            leftListener.onClick(v);
                        }
                    }
                });
            }
        } else {
            super.onCreate(savedInstanceState);
            finish();
        }
    }

    /**
     * Takes effect only if called before onCreate builds the views, and is ignored when
     * getCustomView returns a view.
     */
    public void setCustomView(View customView) {
        this.customView = customView;
    }


    /**
     * 设置右键文字
     */
    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }


    /**
     * 定义对话框右按钮
     *
     * @param text     按钮文字
     * @param listener 点击事件监听器
     */
    public void setRightButton(String text, android.view.View.OnClickListener listener) {
        // Only stores the listener and text; the button is built from them in onCreate.
        rightListener = listener;
        rightText = text;
    }

    /**
     * 获取自定义View
     */
    public View getCustomView() {
        // Override to supply the dialog's content view; it takes priority over setCustomView.
        return null;
    }

    /**
     * 获取布局ID
     */
    @Override
    public int getLayoutId() {
        // Returns 0 so BaseActivity sets no layout; onCreate sets the dialog layout itself.
        return 0;
    }

    /**
     * 是否按初始化配置锁定屏幕方向
     */
    public boolean isOrientationLocked() {
        // When true, onCreate locks orientation to the one AppContext recorded.
        return false;
    }


}
