/*
 * Shows a promotional popup that displays a supplied drawable and acts on an IconAction. onCreate
 * calls initViews, which sizes the window to its content, inflates and binds the layout, and sets
 * the image. It then raises a static flag. Tapping the image or the go button routes config's
 * action object through PageRouter and dismisses. The close view only dismisses, and the checkbox
 * stores either the current time or 0 in BtgoPreferences.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.data.entity.IconAction;
import app.home.BtgoPreferences;
import app.home.PageRouter;
import sdk.base.BasePresenterDialog;

/**
 * desc：专题活动弹窗
 */

public class FestivalPopDialog extends BasePresenterDialog implements View.OnClickListener {

    @BindView(R.id.iv_image)
    public ImageView mIvImage;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.cb_choose)
    public CheckBox mCbChoose;
    @BindView(R.id.btn_go)
    public AlphaButton mBtnGo;

    /**
     * Optional: when it is null, the image and go taps just dismiss without routing.
     */
    public IconAction config;
    /**
     * Held until initViews places it into mIvImage.
     */
    public Drawable image;

    /**
     * Static, so it is shared across all instances for the whole process. onCreate sets it to
     * true, and nothing in this class resets it.
     */
    public static boolean festivalShown = false;

    public FestivalPopDialog(Context context, Drawable drawable, IconAction config) {
        super(context, R.style.PpxAppTheme_Dialog);

        image = drawable;
        this.config = config;
    }

    /**
     * Sets the window attributes to content size and inflates the layout. The image is placed
     * after binding, so mIvImage is non-null.
     */
    public final void initViews() {
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        getContext().getResources().getDisplayMetrics();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(params);

        this.setContentView(R.layout.app_dialog_festival_pop);
        ButterKnife.bind(this);
        mIvImage = (ImageView) findViewById(R.id.iv_image);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
        mIvImage.setImageDrawable(image);
        mIvImage.setOnClickListener(this);
    }

    @OnClick({R.id.iv_image, R.id.iv_close, R.id.cb_choose, R.id.btn_go})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.cb_choose:

                if (mCbChoose.isChecked()) {
                    // Checked stores the current millisecond time, and unchecked stores 0. Both
                    // write to the same preference.
                    BtgoPreferences.getInstance().setFestivalDialogTime(System.currentTimeMillis());
                } else {
                    BtgoPreferences.getInstance().setFestivalDialogTime(0);
                }

                break;
            // btn_go falls through to iv_image, so both taps share the routing and dismiss.
            case R.id.btn_go:
            case R.id.iv_image:
                if (config != null) {
                    PageRouter.dispatch(config.getActObj());
                }

                dismiss();

                break;

            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        // The flag is raised only once the dialog is actually created, not when it is constructed.
        festivalShown = true;
    }
}
