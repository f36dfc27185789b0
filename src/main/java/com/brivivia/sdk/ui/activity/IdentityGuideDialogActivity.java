/*
 * Shows the image file named by the INTENT_KEY_IMAGE_IMAGE_PATH extra in an ImageDialog over a
 * transparent, full-screen, titleless window. The page closes itself when the dialog is dismissed,
 * when the path or decoded bitmap is unusable, or when it resumes without a usable login.
 */
package com.brivivia.sdk.ui.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.brivivia.framework.base.BaseActivity;

import app.cache.user.UserManager;
import app.util2.ImageUtils;
import d.b.c.f.dialog.ImageDialog;

/**
 * 以对话框形式显示引导图片的页面
 */
public class IdentityGuideDialogActivity extends BaseActivity {

    public String imagePath;

    private ImageDialog imageDialog;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added to the window, so these calls
        // come before the base setup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setFinishOnTouchOutside(false);

        imagePath = getIntent().getStringExtra("INTENT_KEY_IMAGE_IMAGE_PATH");
        if (TextUtils.isEmpty(imagePath)) {
            finish();
            return;
        }
        Bitmap bitmap = ImageUtils.decodeFile(imagePath);
        // A path that yields no bitmap, or a recycled one, closes the page before any dialog
        // exists, so onDestroy then finds imageDialog null.
        if (bitmap == null || bitmap.isRecycled()) {
            finish();
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(bitmap);

        imageDialog = new ImageDialog(this, drawable);
        imageDialog.show();
        // Dismissing the dialog by any path finishes the activity, so the page and the dialog
        // close together.
        imageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume: a logged-out user, or login state 1, closes the page.
        if (!UserManager.isLoggedIn() || UserManager.getLoginState() == 1) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // A dialog still showing is dismissed before destruction, so its window does not outlive
        // the activity.
        if (imageDialog != null && imageDialog.isShowing()) {
            imageDialog.dismiss();
        }
        super.onDestroy();
    }
}
