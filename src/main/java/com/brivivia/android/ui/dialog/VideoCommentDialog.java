/*
 * Shows an app's video comment list in a full-width dialog anchored to the bottom of the screen,
 * and lets the user close it or start writing a review. The constructor removes any fragment the
 * host activity already holds under the comment-list container id, then sets the layout and sizes
 * the window. onCreate binds the views and looks up that container again so the list fragment gets
 * this app's id as its target. dismiss removes the list fragment from the activity's fragment
 * manager again. Writing a review is only offered for installed packages; otherwise a confirm
 * dialog offers to download the app.
 */
package com.brivivia.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.VideoCommentListFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.google.gson.Gson;

import app.download.ui.DownloadUtils;

import app.home.AppDetailLauncher;

import app.util.AppUtils;

import app.AppManager;

import d.b.c.f.dialog.ConfirmDialog;

import app.util2.ToastUtil;

/**
 * 视频评论弹窗
 */
public class VideoCommentDialog extends Dialog {

    @BindView(R.id.iv_title_close)
    public AlphaImageView mIvTitleClose;
    @BindView(R.id.layout_comment)
    public AlphaLinearLaoyut mLayoutComment;

    public FragmentActivity mActivity;
    public AppInfo mAppInfo;
    /**
     * Last fragment found under R.id.view_fragment; when it is null, setup and removal are
     * skipped.
     */
    public VideoCommentListFragment mCommentFragment;

    public VideoCommentDialog(FragmentActivity fragmentActivity, AppInfo appInfo) {
        super(fragmentActivity, R.style.PpxAppTheme_Dialog);
        this.mActivity = fragmentActivity;
        this.mAppInfo = appInfo;

        // With a null activity or app info, the dialog gets no layout, no window sizing and no
        // outside-touch cancel.
        if (mActivity == null || mAppInfo == null) {
            return;
        }

        // 点击外部取消
        setCanceledOnTouchOutside(true);
        // 绑定评论列表
        bindCommentFragment();
        // Removes any fragment already registered under the container id before the layout is set.
        removeCommentFragment();
        // 界面
        setContentView(R.layout.app_dialog_game_video_comment);
        // 设置宽高
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        fragmentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width equals the display width, e.g. 1080 pixels on a 1080-pixel-wide screen; height
        // wraps the content and the window sits at the bottom.
        lp.width = displayMetrics.widthPixels;lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
    }

    private void startDownload(View view) {
        // Converts between the two AppInfo types by serializing to JSON with Gson and parsing that
        // JSON as the download model.
        DownloadUtils.startDownload(app.model.AppInfo.parse(new Gson().toJson(mAppInfo)), null, null);
        ToastUtil.show("开始下载");
    }

    /**
     * 绑定评论列表
     */
    public final void bindCommentFragment() {
        Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.view_fragment);
        mCommentFragment = (VideoCommentListFragment) fragment;
    }

    public final void bindViews() {
        ButterKnife.bind(this);
        // 绑定评论列表
        bindCommentFragment();
        // 设置评论列表
        if (mCommentFragment != null) {
            mCommentFragment.setTargetId(mAppInfo.getAppId());
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // commitAllowingStateLoss lets the removal commit even after the activity has saved its
        // state.
        removeCommentFragment();
    }

    public final void removeCommentFragment() {
        if (mCommentFragment != null) {
            FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
            ft.remove(mCommentFragment);
            ft.commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.iv_title_close, R.id.layout_comment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_close:
                dismiss();
                break;
            case R.id.layout_comment:
                // If the package is installed, this opens the write-comment screen for this app
                // id. Otherwise a confirm dialog over the topmost activity offers a download
                // button.
                if (AppUtils.isPackageInstalled(mAppInfo.getPackageName())) {
                    // 跳转游戏详情
                    AppDetailLauncher.openWriteComment(1, mAppInfo.getAppId(), null, null);
                } else {
                    ConfirmDialog dialog = new ConfirmDialog(AppManager.getInstance().getTopActivity(), "你还未下载这款游戏，暂无法评价，请下载并安装完成后再进行游戏评价。");
                    dialog.setTitle("写评价提示");
                    dialog.setPrimaryText("关闭");
                    dialog.setSecondaryButton("下载游戏", this::startDownload);
                    dialog.show();
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindViews();
    }
}
