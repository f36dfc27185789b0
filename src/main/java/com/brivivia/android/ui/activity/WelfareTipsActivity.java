/*
 * Shows a transparent welfare dialog whose content depends on welfareType from the intent: type 0
 * offers sharing for a reward, and other types offer a chat with the logged-in contact. A share
 * calls presenter.submitFeedback. Its callbacks either switch the dialog to type 1 and broadcast
 * LIBRARY_ACTION, or send the user to the coupons page. Results can arrive while the screen is
 * paused, so isResumed gates them, and pendingHandle or pendingFailureMsg replay them in onResume.
 * PopupManager status is updated when the screen is created and again when it is destroyed.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpActivity;

import app.data.entity.PageState;
import app.home.PageRouter;
import app.home.PopupManager;
import app.model.CouponInfo;
import app.model.CustomerService;
import app.presenter.FeedbackPresenter;
import app.sdk.callback.SdkManager;
import app.sdk.utils.AppUtils;
import app.ui.dialog.ShareDialog;
import app.util2.BroadcastUtils;
import app.util2.ToastUtil;
import app.config.BroadcastActions;

import java.util.ArrayList;
import java.util.List;

public class WelfareTipsActivity extends BaseMvpActivity<FeedbackPresenter>
        implements View.OnClickListener, FeedbackPresenter.FeedbackView {

    @BindView(R.id.iv_delete)
    public ImageView mIvDelete;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_operate)
    public TextView mTvOperate;
    @BindView(R.id.iv_welfare_bg)
    public ImageView mIvWelfareBg;

    /**
     * 0 means share; 1 and any other value show the contact button. It starts from INTENT_KEY_TYPE
     * with 2 as the default and becomes 1 after a successful submit.
     */
    public int welfareType;
    public String title;
    public String shareTargetId;
    public String shareTargetName;
    public CouponInfo shareConfig;
    public CouponInfo serverConfig;
    /**
     * Created only after the early-exit check in onCreate, so it stays null when the screen
     * finishes at once.
     */
    public ProgressDialog progressDialog;
    /**
     * True between onResume and onPause; presenter callbacks check it before touching views or
     * finishing.
     */
    public boolean isResumed;
    public boolean pendingHandle;
    public boolean pendingFailureMsg;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_welfare_tips;
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Updated before any check below, so it runs even when onCreate finishes early; onDestroy
        // makes the matching call with 4 as the second argument.
        PopupManager.getInstance().updatePopupStatus(4, 3);
        // Window features must be requested before content is added, so this call and the
        // transparent background come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.ppx_view_transparent);
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        welfareType = getIntent().getIntExtra("INTENT_KEY_TYPE", 2);
        title = getIntent().getStringExtra("INTENT_KEY_TITLE");
        CustomerService mLoginInfo = SdkManager.getInstance().getLoginInfo();
        shareConfig = SdkManager.getInstance().getPayConfig();
        serverConfig = SdkManager.getInstance().getChannelConfig();
        if (mLoginInfo != null) {
            shareTargetId = mLoginInfo.getQq();
            shareTargetName = mLoginInfo.getQqUrl();
        }

        // && binds tighter than ||: the screen finishes when the title is empty, or when a
        // non-share type has no contact id. For example, type 2 with a title and no login info
        // finishes, while type 0 with a title continues even without a contact.
        if (TextUtils.isEmpty(title) || welfareType != 0 && TextUtils.isEmpty(shareTargetId)) {
            finish();
            return;
        }

        mIvDelete.setOnClickListener(this);
        mTvOperate.setOnClickListener(this);

        refreshView();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCancelable(false);
    }

    /**
     * Types 0 and 1 replace title with the coupon title from the matching config, so after a
     * successful submit the heading changes too; other types keep the intent title.
     */
    public final void refreshView() {
        switch (welfareType) {
            case 0:
                title = shareConfig.getCouponTitle();
                mTvOperate.setText("分享给好友");
                mIvWelfareBg.setImageResource(R.drawable.app_bg_dialog_welfare);
                break;
            case 1:
                title = serverConfig.getCouponTitle();
                mTvOperate.setText("联系客服");
                mIvWelfareBg.setImageResource(R.drawable.app_bg_dialog_welfare1);
                break;
            case 2:
            default:
                mTvOperate.setText("联系客服");
                mIvWelfareBg.setImageResource(R.drawable.app_bg_dialog_welfare1);
                break;
        }
        mTvTitle.setText(title);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void onSubmitFailed() {
        progressDialog.dismiss();
        // When paused, the toast, navigation and finish wait for onResume through
        // pendingFailureMsg.
        if (isResumed) {
            // 获取失败，跳转至礼券账号页
            ToastUtil.show("请求服务器失败，请到代金券页重新分享获取奖励");
            PageRouter.openCoupons();
            finish();
        } else {
            pendingFailureMsg = true;
        }
    }

    @Override
    public void onSubmitSuccess() {
        progressDialog.dismiss();
        // Switching to 1 turns the button into the contact action for the rest of this screen.
        welfareType = 1;
        if (isResumed) {
            refreshView();
            // The broadcast is posted 3000 ms later on the delete icon's handler; the deferred
            // path in onResume sends it at once instead.
            mIvDelete.postDelayed(new Runnable() {

                @Override
                public void run() {
                    BroadcastUtils.sendLocalBroadcast(new Intent(BroadcastActions.LIBRARY_ACTION));
                }
            }, 3000);

        } else {
            pendingHandle = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Each flag is cleared before it is acted on, so a later resume does not repeat it; a
        // pending failure finishes the screen even if a success was pending too.
        if (pendingHandle) {
            pendingHandle = false;
            refreshView();
            BroadcastUtils.sendLocalBroadcast(new Intent(BroadcastActions.LIBRARY_ACTION));
        }
        if (pendingFailureMsg) {
            pendingFailureMsg = false;
            ToastUtil.show("请求服务器失败，请到代金券页重新分享获取奖励");
            PageRouter.openCoupons();
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                finish();
                break;
            case R.id.tv_operate:
                // Platforms 2 and 5 are passed to ShareDialog as given; each onShare callback,
                // whatever the position, submits the share tag.
                if (welfareType == 0) {
                    List<Integer> platforms = new ArrayList<>();
                    platforms.add(2);
                    platforms.add(5);
                    ShareDialog shareDialog = new ShareDialog(this, shareConfig.getShareInfo(), platforms);
                    shareDialog.setListener(new ShareDialog.ShareListener() {

                        @Override
                        public void onShare(int position, PageState pageState) {
                            // 领取奖励
                            presenter.submitFeedback(shareConfig.getShareTag());
                        }
                    });
                    shareDialog.show();
                } else {
                    // Uses the contact id that onCreate required for non-share types, then closes
                    // the dialog.
                    AppUtils.openQqChat(shareTargetId, shareTargetName);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Null when onCreate finished early.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        PopupManager.getInstance().updatePopupStatus(4, 4);
    }
}
