/*
 * Resets a password by packing the phone, SMS code and new password into a Bundle message that the
 * worker thread handles in onWorkerMessage. The worker shows loading through a posted runnable,
 * runs the request, and posts the result to the view. On success it also marks the user as logged
 * out in the settings before the view is told; on failure it shows the server message and hides
 * loading.
 */
package app.presenter;

import android.os.Bundle;
import android.os.Message;

import app.api.request.ResetPasswordRequest;
import app.base.ui.BaseWorkerPresenter;
import app.home.SettingPreferences;
import app.util2.ToastUtil;

/**
 * 重置密码 Presenter。
 * 在工作线程提交重置密码请求，主线程回调 view。
 * 方法：
 *   - resetPassword()    —— 发送重置密码消息到工作线程
 *   - onWorkerMessage()  —— 工作线程处理消息
 */
public class PasswordPresenter2 extends BaseWorkerPresenter<PasswordPresenter2.PasswordView> {

    public interface PasswordView {
        void showLoading();
        void hideLoading();
        void onPasswordReset(String encPhone);
    }

    public PasswordPresenter2(PasswordView view) {
        super(view);
    }

    // ────────────────── 重置密码 ──────────────────

    /**
     * 重置密码。
     * 参数放入 Bundle，交给工作线程执行请求。
     */
    public void resetPassword(final String phone, final String smsCode, final String newPwd) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putString("smsCode", smsCode);
        args.putString("newPwd", newPwd);

        // Message code 1 links this sender to the branch in onWorkerMessage that unpacks the
        // Bundle.
        final Message msg = obtainWorkerMessage();
        msg.what = 1;
        msg.obj = args;
        // 先移除未处理的同类消息，避免重复提交
        cancelWorkerMessages(1);
        sendToWorker(msg);
    }

    // ────────────────── 工作线程处理消息 ──────────────────

    @Override
    public void onWorkerMessage(Message msg) {
        // The base handler runs first; only message code 1 is handled here.
        super.onWorkerMessage(msg);
        if (msg.what == 1) {
            // Loading is shown only when the worker begins handling the message, not when
            // resetPassword is called.
            post(new Runnable() {
                @Override
                public void run() {
                    view.showLoading();
                }
            });

            // The cast relies on resetPassword being the sender of code 1 messages, because it is
            // the only place that puts a Bundle in obj.
            Bundle args = (Bundle) msg.obj;
            final String phone = args.getString("phone");
            final String smsCode = args.getString("smsCode");
            final String newPwd = args.getString("newPwd");

            final ResetPasswordRequest req = new ResetPasswordRequest();
            req.resetPassword(phone, smsCode, newPwd);

            if (req.isSuccess()) {
                // The logged-out flag is saved on the worker before the success callback is
                // posted, so the view already sees it as set.
                SettingPreferences.getInstance().setUserLoggedOut(true);

                post(new Runnable() {
                    @Override
                    public void run() {
                        // The plain phone string from the Bundle is passed as the view's encPhone
                        // argument.
                        view.onPasswordReset(phone);
                    }
                });
            } else {
                // On failure the server message is shown as a toast, and the posted runnable then
                // clears the loading state.
                ToastUtil.show(req.getMessage());

                post(new Runnable() {
                    @Override
                    public void run() {
                        // 主线程通知请求失败
                        view.hideLoading();
                    }
                });
            }

        }
    }
}
