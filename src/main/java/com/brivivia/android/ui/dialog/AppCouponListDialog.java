/*
 * Shows the user's coupons in a full-width dialog pinned to the bottom, with an intro button and a
 * close button. The constructor sets the layout and sizes the window. onCreate then binds the
 * views and hands the coupon list to the list view, so the bound fields are usable only after
 * onCreate. The intro button opens a second dialog that shows an instructions string.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.CouponListVView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.model.Coupon;
import d.b.c.f.dialog.HtmlContentDialog;

import java.util.List;

public class AppCouponListDialog extends Dialog {

    @BindView(R.id.tv_title_text_btn)
    public AlphaButton mTvTitleTextBtn;
    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;
    @BindView(R.id.iv_title_coupon_intro)
    public AlphaImageView mIvTitleCouponIntro;
    @BindView(R.id.collection_coupon)
    public CouponListVView mCollectionCoupon;

    public Activity mActivity;
    public List<Coupon> mCoupons;

    public AppCouponListDialog(Activity context, List<Coupon> coupons) {
        super(context, R.style.PpxAppTheme_Dialog);
        mActivity = context;
        mCoupons = coupons;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_app_coupon_list);
        // The width is the activity display's width in pixels, so the dialog spans the screen. The
        // height wraps the content and the gravity keeps it at the bottom.
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wlp.width = dm.widthPixels;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wlp);
    }


    public final void setupCouponList() {
        // A null or empty list is skipped, which leaves the list view with whatever data it
        // already had.
        if (mCoupons != null && mCoupons.size() > 0) {
            mCollectionCoupon.setDatas(mCoupons);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before setupCouponList, which reads mCollectionCoupon.
        ButterKnife.bind(this);
        setupCouponList();
    }

    @OnClick({R.id.iv_title_coupon_intro, R.id.tv_title_text_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_coupon_intro:
                // The second dialog is built on mActivity, the activity given to the constructor.
                HtmlContentDialog dialog = new HtmlContentDialog(mActivity);
                dialog.setContent(mActivity.getString(R.string.ppx_instructions));
                dialog.show();
                break;
            case R.id.tv_title_text_btn:
                dismiss();
                break;
        }
    }
}
