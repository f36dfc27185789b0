/*
 * Base for dialogs with an optional title, a content area supplied by a subclass, and up to two
 * text buttons. Callers set the title, button texts, listeners and dismiss flags through the
 * setters. onCreate then builds the window once from those fields in initViews, so changes made
 * after creation are not reapplied. The primary setters drive the view found as btnNegative and
 * the secondary ones drive btnPositive. A button appears only when its text is non-empty, and each
 * click first dismisses if its flag is set, then calls its listener.
 */
package d.b.c.f.dialog;

import android.content.Context;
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

import app.base.ui.BasePresenter;
import sdk.base.BasePresenterDialog;
import app.sdk.utils.ResIds;

/**
 * 弹窗父类
 */

public class BaseDialog<P extends BasePresenter> extends BasePresenterDialog<P> {

    public Context context;
    public RelativeLayout rootLayout;  // 标题栏
    public View customView;
    public TextView titleText;
    public LinearLayout buttonLayout;
    public Button primaryButton;
    public Button secondaryButton;
    public View footerDivider;
    public WindowManager.LayoutParams layoutParams;

    public String title;
    public String primaryText;
    public String secondaryText;
    /**
     * Applied to the title text only when a title is shown.
     */
    public int titleGravity = Gravity.CENTER;
    public boolean secondaryDismiss = true;
    public boolean primaryDismiss = true;
    public int primaryTextColor = 0;
    /**
     * Stays true until setPrimaryTextColor is called, so the default primaryTextColor of 0 is
     * never applied by itself.
     */
    public boolean useDefaultColor = true;
    /**
     * Zero by default. initViews applies it to both buttons, in dip, only when it exceeds 1.0.
     */
    public float buttonTextSize;
    public View.OnClickListener primaryListener;
    public View.OnClickListener secondaryListener;



    public BaseDialog(Context context) {
        super(context, ResIds.StyleIds.commonDialog);
        this.context = context;
    }

    public void setPrimaryButton(String primaryText, View.OnClickListener primaryListener) {
        this.primaryListener = primaryListener;
        this.primaryText = primaryText;
    }

    public void setSecondaryButton(String secondaryText, View.OnClickListener secondaryListener) {
        this.secondaryText = secondaryText;
        this.secondaryListener = secondaryListener;
    }

    public void setPrimaryDismiss(boolean primaryDismiss) {
        this.primaryDismiss = primaryDismiss;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    /**
     * Also turns off the default color so initViews uses this value. A dialog with only a primary
     * button still overrides it with the single-button color.
     */
    public void setPrimaryTextColor(int primaryTextColor) {
        this.primaryTextColor = primaryTextColor;
        useDefaultColor = false;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public void setSecondaryDismiss(boolean secondaryDismiss) {
        this.secondaryDismiss = secondaryDismiss;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public final void initViews() {
        setContentView(ResIds.LayoutIds.baseDialog);
        Window window = getWindow();
        layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Portrait windows take 80% of the screen width and others take 50%. For example, a
        // 1080x1920 screen gives 864 px and a 1920x1080 screen gives 960 px.
        if (displayMetrics.widthPixels < displayMetrics.heightPixels) {
            layoutParams.width = (int) (displayMetrics.widthPixels * 0.8);
        } else {
            layoutParams.width = (int) (displayMetrics.widthPixels * 0.5);
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        rootLayout = findViewById(ResIds.ViewIds.titleLayout);
        titleText = findViewById(ResIds.ViewIds.title);
        secondaryButton = findViewById(ResIds.ViewIds.btnPositive);
        primaryButton = findViewById(ResIds.ViewIds.btnNegative);
        buttonLayout = findViewById(ResIds.ViewIds.buttonLayout);
        footerDivider = findViewById(ResIds.ViewIds.buttonDivider);
        LinearLayout contentContainer = findViewById(ResIds.ViewIds.contentLayout);
        // A null or empty title hides the whole title bar.
        if (!TextUtils.isEmpty(title)) {
            rootLayout.setVisibility(View.VISIBLE);
            titleText.setText(title);
            titleText.setGravity(titleGravity);
        } else {
            rootLayout.setVisibility(View.GONE);
        }
        if (buttonTextSize > 1.0f) {
            secondaryButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonTextSize);
            primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonTextSize);
        }
        // The subclass's view takes priority; customView is added only when createContentView
        // returns null.
        View contentView = createContentView();
        if (contentView != null) {
            contentContainer.addView(contentView);
        } else if (customView != null) {
            contentContainer.addView(customView);
        }
        if (!TextUtils.isEmpty(primaryText)) {
            buttonLayout.setVisibility(View.VISIBLE);
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setText(primaryText);
            if (!useDefaultColor) {
                primaryButton.setTextColor(primaryTextColor);
            }
            // With no secondary button, the divider is hidden and the primary button takes the
            // single-button color and background. This replaces any color set by
            // setPrimaryTextColor just above.
            if (TextUtils.isEmpty(secondaryText)) {
                footerDivider.setVisibility(View.GONE);
                primaryButton.setTextColor(context.getResources().getColor(ResIds.ColorIds.singleButtonText));
                primaryButton.setBackgroundResource(ResIds.Dimens.singleButtonBg);
            }
            primaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal happens before the listener runs. A listener that needs the dialog
                    // to stay open must be paired with a false dismiss flag, as
                    // AddSmallNumberDialog does for its confirm button.
                    if (primaryDismiss) {
                        BaseDialog.this.dismiss();
                    }
                    if (primaryListener != null) {
                        primaryListener.onClick(v);
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(secondaryText)) {
            buttonLayout.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setText(secondaryText);
            secondaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (secondaryDismiss) {
                        BaseDialog.this.dismiss();
                    }
                    if (secondaryListener != null) {
                        secondaryListener.onClick(v);
                    }
                }
            });
        }
    }

    // 内容视图由子类提供
    public View createContentView() {
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
}
