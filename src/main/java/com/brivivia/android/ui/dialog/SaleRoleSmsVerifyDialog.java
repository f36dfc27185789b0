/*
 * Asks the user for an SMS verification code for a role sale. The get-code button makes a
 * CountdownPresenter request a code, and the presenter reports back through the CountdownView
 * methods to toast results and run the countdown on the button. Confirm checks that some code was
 * entered and hands it to the OnConfirmListener. onCreate fills the tip and point texts passed to
 * the constructor.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;

import app.util2.ToastUtil;
import app.cache.user.UserManager;
import app.account.CountdownPresenter;
import d.b.c.f.dialog.BaseDialog;

public class SaleRoleSmsVerifyDialog extends BaseDialog implements CountdownPresenter.CountdownView {

    @BindView(R.id.et_verify_code)
    public EditText mEtVerifyCode;
    @BindView(R.id.tv_get_code)
    public TextView mTvGetCode;
    @BindView(R.id.layout_code)
    public RelativeLayout mLayoutCode;
    @BindView(R.id.layout_tip)
    public View mLayoutTip;
    @BindView(R.id.tv_point)
    public TextView mTvPoint;
    @BindView(R.id.tv_tip)
    public TextView mTvTip;

    /**
     * May be null; confirm then still validates the input but nothing receives it.
     */
    public SaleRoleSmsVerifyDialog.OnConfirmListener listener;
    public String tipText;
    public String pointText;
    /**
     * Created on the first get-code click and reused after that, so every request goes through the
     * same presenter.
     */
    public CountdownPresenter smsSender;

    public SaleRoleSmsVerifyDialog(Activity activity, String tip, String point) {
        super(activity);
        tipText = tip;
        pointText = point;

        setTitle("手机号验证");

        setPrimaryText("取消");

        setSecondaryDismiss(false);

        setSecondaryButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is passed as typed without trimming; only an empty field is rejected,
                // so a single space passes.
                String inputVal = mEtVerifyCode.getText().toString();
                if (TextUtils.isEmpty(inputVal)) {
                    ToastUtil.show("验证码不能为空哦");
                    return;
                }
                if (listener != null) {
                    listener.onConfirm(inputVal);
                }
            }
        });

    }


    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_sale_role_sms_verify, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The tip layout is hidden when pointText is null or empty, though mTvPoint is still set
        // below.
        mLayoutTip.setVisibility(TextUtils.isEmpty(pointText) ? View.GONE : View.VISIBLE);

        // A null or empty tip keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(tipText)) {
            mTvTip.setText(tipText);
        }
        mTvPoint.setText(pointText);
    }

    public interface OnConfirmListener {
        void onConfirm(String code);
    }

    @Override
    public void onCodeSent() {
        ToastUtil.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onCodeError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onTick(int remain) {
        // The button is disabled for the whole countdown so no second request starts; remain 42
        // shows as "42s".
        mTvGetCode.setEnabled(false);
        mTvGetCode.setText(remain + "s");
    }

    @Override
    public void onCountdownFinished() {
        // Re-enabled only here, when the presenter reports the countdown is over.
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("重新获取");
    }

    @OnClick(R.id.tv_get_code)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                if (smsSender == null) {
                    smsSender = new CountdownPresenter(this);
                }
                // User name, token and phone are read from UserManager at click time; the final
                // argument is passed as is.
                smsSender.requestSmsCode(UserManager.getUserName(), UserManager.getToken(), UserManager.getPhone(), 8);
                break;
        }
    }

    /**
     * Can be set any time before confirm, since the listener is read at click time.
     */
    public void setListener(SaleRoleSmsVerifyDialog.OnConfirmListener listener) {
        this.listener = listener;
    }
}
