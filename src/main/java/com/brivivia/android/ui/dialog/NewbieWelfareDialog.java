/*
 * Promotional dialog that shows a supplied image, sized to its content. Tapping the image or the
 * go button logs an event, opens the newbie-welfare screen through AppDetailLauncher and
 * dismisses. The close icon logs its own event and dismisses. Every view is set up in initViews,
 * which onCreate calls.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.home.AppDetailLauncher;

import app.analytics.EventTracker;

import sdk.base.BasePresenterDialog;

/**
 * 新手福利
 */
public class NewbieWelfareDialog extends BasePresenterDialog implements View.OnClickListener {

    @BindView(R.id.iv_image)
    public ImageView mIvImage;

    @BindView(R.id.iv_close)
    public ImageView mIvClose;

    @BindView(R.id.btn_go)
    public AlphaButton mBtnGo;

    /**
     * Shown as given; it is not copied or scaled here.
     */
    public Drawable imageDrawable;

    public NewbieWelfareDialog(Context context, Drawable imageDrawable) {
        super(context, R.style.PpxAppTheme_Dialog);

        this.imageDrawable = imageDrawable;
    }

    public final void initViews() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getContext().getResources().getDisplayMetrics();

        // 获取window设备参数，设置宽高
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        setContentView(R.layout.app_dialog_newbie_welfare);

        // Binding installs debounced click listeners on all three views. The setOnClickListener
        // calls below then replace them on the close icon and the image, so only the go button
        // stays debounced.
        ButterKnife.bind(this);
        mIvImage = (ImageView) findViewById(R.id.iv_image);

        mIvClose = findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);

        // A null drawable leaves the image view empty, but it can still be tapped.
        mIvImage.setImageDrawable(imageDrawable);
        mIvImage.setOnClickListener(this);
    }

    @OnClick({R.id.iv_image, R.id.iv_close, R.id.btn_go})
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.iv_close) {
            EventTracker.logEvent("NEW_ACTION_CLICK_CLOSE_NEWBIE_WELFARE_DIALOG");
            dismiss();
        } else if (id == R.id.btn_go || id == R.id.iv_image) {
            EventTracker.logEvent("NEW_ACTION_CLICK_GONOW_NEWBIE_WELFARE_DIALOG");
            AppDetailLauncher.launchNewbieWelfare();
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }
}
