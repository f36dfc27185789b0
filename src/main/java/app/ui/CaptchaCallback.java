/*
 * Drives a verification-code button from countdown events: ticks disable it and show the remaining
 * seconds, the finish re-enables it with retry text, and code sent or code errors show toasts.
 */
package app.ui;

import com.brivivia.android.ui.adapter.IssueConfigListAdapter;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.account.CountdownPresenter;
import app.util2.ToastUtil;

public class CaptchaCallback implements CountdownPresenter.CountdownView {

    public final AlphaButton button;

    public CaptchaCallback(IssueConfigListAdapter issueConfigListAdapter, AlphaButton tvRegGetVerificationCode) {
        button = tvRegGetVerificationCode;
    }

    @Override
    public void onTick(int i) {
        button.setEnabled(false);
        // Example: onTick(42) shows "42s" on the disabled button.
        button.setText(i + "s");
    }

    @Override
    public void onCodeError(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onCountdownFinished() {
        button.setEnabled(true);
        button.setText("重新获取");
    }

    @Override
    public void onCodeSent() {
        ToastUtil.show("验证码发送成功，请注意查收");
    }


}
