/*
 * Screen for posting either a new question or an answer: an empty or absent qaId means asking, and
 * a non-empty one means answering that question. onCreate reads the extras before it picks the
 * title, hint and tips visibility. A text watcher then enables the title-bar submit button as the
 * user types. Tapping submit hands appId, qaId and the text to SubmitPresenter, whose SubmitView
 * callbacks show and dismiss the progress dialog. On success it sends the SUBMIT_QA_SUCCESS local
 * broadcast and closes the screen, and pressing back with typed text asks for confirmation first.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.config.BroadcastActions;
import app.home.ProgressDialogManager;
import app.model.CustomerService;
import app.presenter.SubmitPresenter;
import app.sdk.utils.AppUtils;
import app.util2.BroadcastUtils;
import app.sdk.callback.SdkManager;
import d.b.c.f.dialog.ConfirmDialog;

public class SubmitQAActivity extends BaseTitleActivity<SubmitPresenter> implements SubmitPresenter.SubmitView {
    /**
     * Intent extra keys read by getIntentData; callers put the app id and, when answering, the
     * question id under these.
     */
    public static String EXTRA_APP_ID = "KEY_APP_ID";
    public static String EXTRA_QA_ID = "KEY_QA_ID";
    public String appId;
    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.layout_tips)
    public LinearLayout mLayoutTips;
    @BindView(R.id.tv_service)
    public TextView mTvService;
    @BindView(R.id.tv_title_text_submit)
    public Button mTvTitleTextSubmit;
    public String qaId;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_submit_qa;
    }

    @Override
    public void onSubmitFailed() {
        // Only the dialog is dismissed; the typed text stays in the field so the user can submit
        // again.
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void showLoading() {
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onSubmitSuccess() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("提交成功");
        // The local broadcast goes out before finish so receivers learn of the new post as this
        // screen closes.
        BroadcastUtils.sendLocalBroadcast(new Intent(BroadcastActions.SUBMIT_QA_SUCCESS));
        finish();
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        // A null intent leaves both ids null, which the rest of the screen treats as asking a
        // question.
        if (intent != null) {
            this.appId = intent.getStringExtra(EXTRA_APP_ID);
            this.qaId = intent.getStringExtra(EXTRA_QA_ID);
        }
    }

    @Override
    public void onBackClick() {
        EditText editText = this.mEtContent;
        // Whitespace counts as content here, so a single space still brings up the discard
        // confirmation.
        if (editText != null && !TextUtils.isEmpty(editText.getText().toString())) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, "你有未提交的内容，确认放弃吗？");
            confirmDialog.setPrimaryText("再想想");
            confirmDialog.setSecondaryButton("放弃吧", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SubmitQAActivity.this.finish();
                }
            });
            confirmDialog.show();
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the branch below, which reads qaId to choose question or answer mode.
        getIntentData();
        setRightText(true, "取消");
        if (TextUtils.isEmpty(this.qaId)) {
            setTitle2("提问");
            this.mEtContent.setHint("请输入您的提问，关于游戏玩法类问题，系统将邀请资深玩家为您解答。");
            this.mLayoutTips.setVisibility(View.VISIBLE);
        } else {
            setTitle2("回答");
            this.mEtContent.setHint("请认真回答哦，被评为精华奖励300积分");
            this.mLayoutTips.setVisibility(View.GONE);
        }
        this.mTvTitleTextSubmit.setVisibility(View.VISIBLE);
        // Starts disabled; the watcher below enables it once the length rule for the current mode
        // is met.
        this.mTvTitleTextSubmit.setEnabled(false);
        this.mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A question needs at least 10 characters, an answer just needs some text
                if (TextUtils.isEmpty(SubmitQAActivity.this.qaId)) {
                    // For example, 9 characters keep the button disabled and typing the tenth
                    // enables it; deleting back to 9 disables it again.
                    SubmitQAActivity.this.mTvTitleTextSubmit.setEnabled(editable.length() >= 10);
                } else {
                    SubmitQAActivity.this.mTvTitleTextSubmit.setEnabled(editable.length() > 0);
                }
            }
        });
        setBackVisible(false);
    }

    @Override
    public SubmitPresenter createPresenter() {
        return new SubmitPresenter(this);
    }

    @OnClick({R.id.tv_service, R.id.tv_title_text_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Opens a QQ chat only when SdkManager has customer service details; otherwise the tap
        // does nothing.
        if (id == R.id.tv_service) {
            CustomerService customerService = SdkManager.getInstance().getCustomerService();
            if (customerService != null) {
                AppUtils.openQqChat(customerService.getQq(), customerService.getQqUrl());
            }
        } else if (id == R.id.tv_title_text_submit) {
            // Guards against a click while the field is empty; non-empty text is passed to the
            // presenter untrimmed.
            if (TextUtils.isEmpty(this.mEtContent.getText().toString())) {
                showToast("内容不可为空");
            } else {
                this.presenter.submit(this.appId, this.qaId, this.mEtContent.getText().toString());
            }
        }
    }
}
