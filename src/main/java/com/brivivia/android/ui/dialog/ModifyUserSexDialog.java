/*
 * A bottom-anchored sheet with man, woman and cancel options, each forwarding the clicked view to
 * a listener the caller sets. The constructor keeps the activity, sets the layout and sizes the
 * window to the full display width at the bottom. onCreate binds the views and colours the two
 * options according to the current user's sex value. Clicks go through onClick; nothing here
 * dismisses the dialog except a tap outside it.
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

import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;

/**
 * <p>
 * 修改用户性别的DIalog
 * </p>
 */

public class ModifyUserSexDialog extends Dialog {

    public View.OnClickListener manListener;
    public View.OnClickListener womanListener;
    public View.OnClickListener cancelListener;
    /**
     * The activity passed to the constructor. onCreate reads the theme colour from its resources.
     */
    public Activity activity;

    public ModifyUserSexDialog(Activity context) {
        this(context, R.style.PpxAppTheme_Dialog);
    }

    public void setCancelListener(final View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setManListener(final View.OnClickListener manListener) {
        this.manListener = manListener;
    }

    public void setWomanListener(final View.OnClickListener womanListener) {
        this.womanListener = womanListener;
    }

    @OnClick({R.id.app_tv_cancel, R.id.app_tv_choose_man, R.id.app_tv_choose_woman})
    public void onClick(View view) {
        switch (view.getId()) {
            //选择男
            case R.id.app_tv_choose_man:
                if (manListener != null)
                    manListener.onClick(view);
                break;
            //选择女
            case R.id.app_tv_choose_woman:
                if (womanListener != null)
                    womanListener.onClick(view);
                break;
            //取消
            case R.id.app_tv_cancel:
                if (cancelListener != null)
                    cancelListener.onClick(view);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        UserInfo userInfo = UserManager.getCurrentUser();
        if (userInfo != null) {
            // Only the values 2 and 1 change the colours. A value of 2 gives mTvMan the theme
            // colour and mTvWoman the content colour, and 1 does the reverse. Any other value, or
            // no current user, leaves the colours set by the layout.
            int sex = userInfo.getSex();
            if (sex == 2) {
                mTvMan.setTextColor(activity.getResources().getColor(R.color.ppx_theme));
                mTvWoman.setTextColor(getContext().getResources().getColor(R.color.ppx_text_content));
            } else if (sex == 1) {
                mTvMan.setTextColor(getContext().getResources().getColor(R.color.ppx_text_content));
                mTvWoman.setTextColor(activity.getResources().getColor(R.color.ppx_theme));
            }
        }
    }

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they stay null until onCreate
     * has run.
     */
    @BindView(R.id.app_tv_choose_man)
    public TextView mTvMan;
    @BindView(R.id.app_tv_choose_woman)
    public TextView mTvWoman;

    /**
     * The layout is set here, so the option views exist when onCreate binds them and recolours
     * them.
     */
    public ModifyUserSexDialog(Activity context, int theme) {
        super(context, theme);
        this.activity = context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_modify_user_sex);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        params.width = dm.widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }


}
