/*
 * Shows the details of one gift bag for one app and lets the user claim it or copy its code. Both
 * objects come from intent extras, and initView fills the views and sets the action button from
 * the gift's state. A claim goes through ProfilePresenter, whose callbacks show and dismiss a
 * progress dialog. On success the returned gift replaces the old one, the views are rebuilt, a
 * local broadcast announces the claim and a dialog shows the code.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.cache.user.UserManager;
import app.config.ImageLoader;
import app.home.PageRouter;
import app.model.AppInfo;
import app.model.GiftItem;
import app.presenter.ProfilePresenter;
import app.sdk.callback.SdkActions;
import d.b.c.f.dialog.CopyTextDialog;
import app.sdk.utils.AppUtils;
import app.util2.BroadcastUtils;
import app.util2.ToastUtil;

public class GiftBagDetailActivity extends BaseTitleActivity<ProfilePresenter> implements ProfilePresenter.ProfileView {

    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_period_of_validity)
    public TextView mTvPeriodOfValidity;
    @BindView(R.id.tv_condition)
    public TextView mTvCondition;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_method)
    public TextView mTvMethod;
    @BindView(R.id.iv_app_icon)
    public ImageView mIvAppIcon;
    @BindView(R.id.tv_app_name)
    public TextView mTvAppName;
    @BindView(R.id.magic_button)
    public MagicButton mMagicButton;
    @BindView(R.id.alpha_button)
    public AlphaButton mAlphaButton;


    public GiftItem gift;
    public AppInfo appInfo;
    public ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_gift_bag_detail;
    }

    @Override
    public void onDestroy() {
        // Dismissed here so the dialog does not stay attached to a destroyed activity's window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public ProfilePresenter createPresenter() {
        return new ProfilePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so gift and appInfo are already set while the
        // base onCreate runs.
        gift = getIntent().getParcelableExtra("intent_key_gift");
        appInfo = getIntent().getParcelableExtra("intent_key_appinfo");
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Also rerun with the new gift after a claim, so it rebuilds the progress dialog and click
     * listener and resets every view from the current fields; a missing gift or app info finishes
     * the activity.
     */
    public final void initView() {
        if (appInfo == null || gift == null){
            finish();
            return;
        }
        setTitle2("礼包详情");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在获取礼包码...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        ImageLoader.getRequestManager(BaseApplication.getAppContext()).load(appInfo.getIcon()).diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon).into(mIvAppIcon);
        mTvAppName.setText(appInfo.getAppName());
        mMagicButton.setTag(appInfo);
        mMagicButton.refreshState();
        mTvTitle.setText(gift.getGiftName());
        // An empty expiry time reads as long-term validity, and an empty description as no
        // condition, in a different text color.
        mTvPeriodOfValidity.setText("有效期：" + (TextUtils.isEmpty(gift.getExpireTime()) ? "长期有效" : gift.getExpireTime()));
        String desc = gift.getDesc();
        mTvCondition.setText(TextUtils.isEmpty(desc) ? "无条件" : desc);
        mTvCondition.setTextColor(getResources().getColor(TextUtils.isEmpty(desc) ? R.color.ppx_text_content : R.color.ppx_text_light));
        // String concatenation turns a null content or method into the text null before HTML
        // parsing.
        mTvContent.setText(Html.fromHtml("" + gift.getGiftContent()));
        mTvMethod.setText(Html.fromHtml("" + gift.getMethod()));
        mAlphaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out tap only prompts and routes to login; state 2 copies the existing
                // code, state 1 asks the presenter to claim by gift id, and any other state does
                // nothing.
                if (!UserManager.isLoggedIn()) {
                    ToastUtil.show("请先登录");
                    PageRouter.requireLogin();
                    return;
                }
                GiftItem giftItem = gift;
                if (giftItem != null) {
                    if (giftItem.getState() == 2) {
                        AppUtils.copyToClipboard(giftItem.getCard());
                        ToastUtil.show("已复制");
                        return;
                    }
                    if (giftItem.getState() == 1 && presenter != null) {
                        presenter.loadProfile(giftItem.getId());
                    }

                }
            }
        });
        // State 1 offers a claim, state 2 offers to copy the code with the button selected, and
        // any other state disables the button as exhausted.
        switch (gift.getState()) {
            case 1:
                mAlphaButton.setText("领取礼包");
                mAlphaButton.setEnabled(true);
                mAlphaButton.setSelected(false);
                break;
            case 2:
                mAlphaButton.setText("复制礼包码");
                mAlphaButton.setEnabled(true);
                mAlphaButton.setSelected(true);
                break;
            default:
                mAlphaButton.setText("已领完");
                mAlphaButton.setEnabled(false);
                break;
        }
    }

    @Override
    public void showLoading() {
        // Uses the dialog built in initView, so it depends on initView having passed its null
        // checks.
        progressDialog.show();
    }

    /**
     * 调用领取数据回调
     */
    @Override
    public void onProfileLoaded(GiftItem giftItem) {
        // A null gift only dismisses the dialog; otherwise the gift is replaced before initView so
        // the button shows its new state, and the broadcast carries the claimed gift under
        // giftInfo.
        progressDialog.dismiss();
        if (giftItem != null) {
            gift = giftItem;
            initView();
            Intent intent = new Intent(SdkActions.getGiftbagSuccessAction);
            intent.putExtra("giftInfo", giftItem);
            BroadcastUtils.sendLocalBroadcast(intent);
            CopyTextDialog dialog = new CopyTextDialog(this, giftItem.getCard(), giftItem.getMethod());
            dialog.show();
        }
    }

    @Override
    public void onProfileFailed() {
        progressDialog.dismiss();
    }


}
