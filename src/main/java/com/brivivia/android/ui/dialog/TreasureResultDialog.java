/*
 * Shows the result of a treasure draw: a win or lose message and icon, the winner's avatar and
 * name, the issue number and the winning numbers. The public constructor delegates to the themed
 * one. That constructor sets the content through the overridden setContentView, which inflates the
 * layout and binds the views, and then sizes the window. Only after that does the public
 * constructor store the info and run updateView. The view binding is held in unbinder: it is
 * released when the dialog leaves the window and bound again when it is attached. A tap on the
 * close text or outside the dialog dismisses it.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.bumptech.glide.Glide;

import app.base.ui.BasePresenter;

import sdk.base.BasePresenterDialog;

/**
 * Desc: 夺宝结果弹框
 */

public class TreasureResultDialog extends BasePresenterDialog {

    /**
     * 夺宝结果信息
     */
    public SeizeTreasureBaseInfo treasureInfo;

    @BindView(R.id.iv_draw_icon)
    public ImageView mIvDrawIcon;
    @BindView(R.id.tv_draw_result)
    public TextView mTvDrawResult;
    @BindView(R.id.tv_draw_result_desc)
    public TextView mTvDrawResultDesc;
    @BindView(R.id.iv_winner_avatar)
    public ImageView mIvWinnerAvatar;
    @BindView(R.id.tv_product_id)
    public TextView mTvProductId;
    @BindView(R.id.tv_winner)
    public TextView mTvWinner;
    @BindView(R.id.tv_winning_numbers)
    public TextView mTvWinningNumbers;
    @BindView(R.id.tv_close)
    public TextView mTvClose;

    /**
     * Holds the current view binding, or null once it has been released on detach.
     */
    public Unbinder unbinder;

    public TreasureResultDialog(Activity activity, SeizeTreasureBaseInfo treasureInfo) {
        // The delegated constructor has already bound the views, so updateView below can write to
        // them.
        this(activity, R.style.PpxAppTheme_Dialog);
        this.treasureInfo = treasureInfo;
        updateView();
    }

    public final void updateView() {
        if (treasureInfo == null)
            return;
        // Status 2 shows the win message and icon, and status 3 the lose one; any other value
        // leaves the layout's own text and image.
        if (treasureInfo.getStatus() == 2) {
            mTvDrawResult.setText("哇哦，中奖啦！");
            mTvDrawResultDesc.setText("去\"消息中心\"查看该中奖消息");
            mIvDrawIcon.setImageResource(R.drawable.app_img_treasure_winner);
        } else if (treasureInfo.getStatus() == 3) {
            mTvDrawResult.setText("哎呀，没有中奖");
            mTvDrawResultDesc.setText("再接再厉，大奖还在等着你");
            mIvDrawIcon.setImageResource(R.drawable.app_img_treasure_lose);
        }

        UserInfo userInfo = treasureInfo.getUser();
        // With no user, the avatar and name keep their layout defaults; Glide shows the
        // placeholder while the image loads.
        if (userInfo != null) {
            Glide.with(getContext()).load(userInfo.getHeadUrl())
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(mIvWinnerAvatar);
            mTvWinner.setText(userInfo.getUserName());
        }
        // The issue number is followed by the character 期, so issue 25 shows as "25期".
        mTvProductId.setText(treasureInfo.getOpenIssue() + "期");
        mTvWinningNumbers.setText(treasureInfo.getWinningNum());
    }

    @Override
    public BasePresenter createPresenter() {
        // The dialog has no presenter.
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The binding made in setContentView is still held on the first attach, so binding happens
        // here only after a detach has cleared it.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // unbinder is cleared after each unbind and set again on attach, hence the null check.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        // Inflating with a null parent ignores the root's layout params; the window settings below
        // size the dialog instead.
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, null);
        super.setContentView(view);
        // Binding against the inflated view means the fields are set before the dialog is shown.
        unbinder = ButterKnife.bind(this, view);
    }

    public TreasureResultDialog(final Activity context, int themeResId) {
        super(context, themeResId);
        // An outside tap dismisses this dialog, unlike the other dialogs shown here.
        this.setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_treasure_result_with_product_id);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Both dimensions wrap the content, and the window is centred.
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);
    }

    @OnClick(R.id.tv_close)
    public void onClick() {
        dismiss();
    }
}
