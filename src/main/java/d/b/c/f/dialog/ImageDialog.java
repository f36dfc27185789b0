/*
 * Shows one image, with a close button, that navigates to the SDK's image jump target when tapped.
 * The static current field refers to the instance from onCreate until it is dismissed or detached.
 * SdkManager's image dialog type is read anew on each use and decides whether the dialog can be
 * closed. Type 2 hides the close button, ignores outside touches and the back key, and keeps the
 * dialog open after an image tap.
 */
package d.b.c.f.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import sdk.base.BasePresenterDialog;
import app.sdk.ui.helper.Navigator;
import app.sdk.callback.SdkManager;
import app.sdk.utils.ResIds;

/**
 *
 * 图片弹窗
 */

public class ImageDialog extends BasePresenterDialog implements View.OnClickListener {

    /**
     * Cleared both in dismiss and in onDetachedFromWindow, so it is reset whichever way the window
     * goes away.
     */
    public static ImageDialog current;
    public ImageView imageView; // 点击图片跳转
    public ImageView closeButton;
    public Drawable imageDrawable;

    public ImageDialog(Context context, Drawable imageDrawable) {
        super(context, ResIds.StyleIds.imageDialog);
        this.imageDrawable = imageDrawable;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        current = null;
    }

    public final void initViews() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getContext().getResources().getDisplayMetrics();
        // 宽高自适应
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setContentView(ResIds.LayoutIds.imageDialog);
        imageView = findViewById(ResIds.ViewIds.image);
        closeButton = findViewById(ResIds.ViewIds.imageClose);

        imageView.setImageDrawable(imageDrawable);
        imageView.setOnClickListener(this);
        // 类型为2时不可关闭：隐藏关闭按钮，点击外部不消失
        if (SdkManager.getInstance().getImageDialogType() == 2){
            closeButton.setVisibility(View.GONE);
            setCanceledOnTouchOutside(false);
        } else {
            setCanceledOnTouchOutside(true);
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        // For type 2 the back key does nothing, so only code can then close the dialog.
        if (SdkManager.getInstance().getImageDialogType() != 2) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == imageView){
            // Navigation runs before any dismissal, and for type 2 the dialog stays up after it.
            Navigator.dispatch(SdkManager.getInstance().getImageJumpInfo());
            if (SdkManager.getInstance().getImageDialogType() != 2){
                dismiss();
            }
        } else if (v == closeButton){
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        initViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        current = null;
    }
}
