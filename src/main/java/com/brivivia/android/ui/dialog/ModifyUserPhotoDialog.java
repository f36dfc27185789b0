/*
 * A bottom-anchored sheet offering three choices: take photo, album and cancel. Each choice is
 * backed by a click listener the caller sets. The two-argument constructor sets the layout and
 * stretches the window to the display width at the bottom. onCreate binds the views so their
 * clicks reach onClick, which forwards the clicked view to the matching listener. Nothing here
 * calls dismiss; apart from an outside tap, closing the dialog is left to the listeners.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;

/**
 * <p>
 * 修改用户头像的DIalog[拍照,相册]
 * </p>
 */

public class ModifyUserPhotoDialog extends Dialog {


    public View.OnClickListener takePhotoListener;
    public View.OnClickListener albumListener;
    public View.OnClickListener cancelListener;

    public ModifyUserPhotoDialog(Activity context) {
        this(context, R.style.PpxAppTheme_Dialog);
    }

    public void setAlbumListener(final View.OnClickListener albumListener) {
        this.albumListener = albumListener;
    }

    public void setCancelListener(final View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setTakePhotoListener(final View.OnClickListener takePhotoListener) {
        this.takePhotoListener = takePhotoListener;
    }

    /**
     * An option whose listener was never set does nothing when tapped, and that includes cancel.
     */
    @OnClick({R.id.app_tv_album, R.id.app_tv_cancel, R.id.app_tv_take_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_tv_album:
                //相册
                if (albumListener != null) {
                    albumListener.onClick(view);
                }
                break;
            case R.id.app_tv_cancel:
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
                break;
            case R.id.app_tv_take_photo:
                if (takePhotoListener != null) {
                    takePhotoListener.onClick(view);

                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The layout is set here, before onCreate, so the option views already exist when
     * ButterKnife.bind looks them up.
     */
    public ModifyUserPhotoDialog(Activity context, int theme) {
        super(context, theme);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_modify_user_photo);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        params.width = dm.widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }


}
