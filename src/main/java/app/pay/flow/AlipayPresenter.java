/*
 * Runs an Alipay payment for an order created elsewhere and turns the SDK result into view
 * callbacks. startPay queues worker message 16. onWorkerMessage then posts start (32), makes the
 * blocking payV2 call with the order's pay data, and posts end (34) followed by the result map
 * (35). onMessage maps that result to success, cancel or an error text.
 */
package app.pay.flow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import app.api.request.OrderCreateRequest;
import app.pay.result.AlipayResult;

import java.util.Map;

public class AlipayPresenter extends PayPresenter<PayPresenter.PayView> {


    public AlipayPresenter(PayView view, Activity activity, OrderCreateRequest order) {
        super(view, activity, order);
    }

    @SuppressLint("NewApi")
    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        // Default text, used when the result is not a Map, when the status is not recognised, or
        // when an error message carries no String.
        String errorInfo = "支付失败";
        switch (msg.what) {
            case 32:
                view.onPayStart();
                break;
            case 35:
                Object result = msg.obj;
                // The SDK result arrives untyped in msg.obj, and anything other than a non-null
                // Map is reported with the default error.
                if (result != null && result instanceof Map) {
                    AlipayResult payResult = new AlipayResult((Map<String, String>) result);
                    payResult.parse();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        view.onSuccess();
                    } else {
                        // Status 6001 means the user backed out, 8000 means the transaction is
                        // still being processed, and 6002 is a network error; any other status,
                        // for example "4000", falls through to the default text.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            view.onCancel();
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            view.onError("正在处理交易，请稍候");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            view.onError("网络连接错误");
                        } else {
                            view.onError(errorInfo);
                        }
                    }
                } else {
                    view.onError(errorInfo);
                }
                break;
            // The worker path in this class never posts 36; if one does arrive, a String payload
            // replaces the default text.
            case 36:
                Object error = msg.obj;
                if (error != null && error instanceof String) {
                    errorInfo = (String) error;
                }
                view.onError(errorInfo);
                break;
            case 34:
                view.onEnd();
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        switch (msg.what) {
            case 16:
                // This runs on the worker because payV2 blocks until the Alipay flow finishes.
                final String payData = order.getPayData();
                sendEmptyMessage(32);
                PayTask alipay = new PayTask(activity);
                Map<String, String> payResult = alipay.payV2(payData, true);
                // End (34) is queued before the result (35), so the view's onEnd fires before
                // onSuccess, onCancel or onError.
                sendEmptyMessage(34);
                Message message = obtainMessage();
                message.what = 35;
                message.obj = payResult;
                message.sendToTarget();
                break;
        }
    }

    @Override
    public void startPay() {
        // Hands the payment to the worker after a delay of 300 rather than running it on the
        // caller's thread.
        sendWorkerDelayed(16, 300);
    }


}
