/*
 * Checks a recharge by account, password and duration and reports either the result fields or a
 * failure to the view. requestCheck shows progress at once and sends worker message 16 carrying
 * the three values as a String array. The handler runs RechargeInfo.queryRecharge and posts either
 * onCheckPassed or onCheckFailed.
 */
package app.account;

import android.os.Message;

import app.api.request.RechargeInfo;
import app.base.ui.BaseWorkerPresenter;

public class PaymentCheckPresenter extends BaseWorkerPresenter<PaymentCheckPresenter.PaymentCheckView> {

    public PaymentCheckPresenter(PaymentCheckView view) {
        super(view);
    }

    public interface PaymentCheckView {

        void showProgress();

        void onCheckPassed(int state, int total, int payed, String target, float points);

        void onCheckFailed();
    }

    @Override
    public void onWorkerMessage(Message message) {
        super.onWorkerMessage(message);
        if (message.what == 16) {
            // Any other payload is ignored, so the view stays in its progress state and gets no
            // result call.
            if (message != null && message.obj instanceof String[]) {
                // 参数：account, password, duration
                // The fields arrive as separate array entries; the order must match requestCheck.
                String[] info = (String[]) message.obj;
                String account = info[0];
                String password = info[1];
                String duration = info[2];

                // 查询支付结果
                final RechargeInfo request = new RechargeInfo();
                request.queryRecharge(account, password, duration);

                if (request.isSuccess()) {
                    // 显示结果
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Arguments map by position: getState fills state, getTotal fills
                            // total, getMoney fills payed, getDiscount fills target and getCoin
                            // fills points.
                            view.onCheckPassed(
                                    request.getState(),
                                    request.getTotal(),
                                    request.getMoney(),
                                    request.getDiscount(),
                                    request.getCoin()
                            );
                        }
                    });
                } else {
                    // 显示失败
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // No message from the request is passed on; the view only learns that
                            // the check failed.
                            view.onCheckFailed();
                        }
                    });
                }
            }
        }
    }

    // 请求校验
    public void requestCheck(String account, String password, int duration) {
        view.showProgress();

        Message msg = obtainWorkerMessage();
        msg.what = 16;
        // Passed as account, password, duration, the order onWorkerMessage reads back.
        msg.obj = new String[]{account, password, String.valueOf(duration)};
        msg.sendToTarget();
    }
}
