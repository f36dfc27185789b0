/*
 * Pays directly through the app's own payment API, without a third-party SDK or a pre-built order;
 * the order passed up is null. startPay queues worker message 16. The worker gathers session,
 * device and pay-info values, sends the PayRequest, posts end (34) and stores the returned order
 * id. On success it updates the current user's coin balances and then posts 35. Otherwise it posts
 * 36 with the server message and code, which onMessage passes to onApiError.
 */
package app.pay.flow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;

import app.api.request.PayRequest;
import app.sdk.callback.AppContext;
import app.pay.manager.PayManager;
import app.cache.user.UserManager;

public class ApiPayPresenter extends PayPresenter<ApiPayPresenter.ApiPayView> {

    public ApiPayPresenter(ApiPayView view, Activity activity) {
        super(view, activity, null);
    }

    @SuppressLint("NewApi")
    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        // Fallback shown when a 36 message carries no String text, for example when the request
        // returned a null message.
        String errorInfo = "支付失败";
        switch (msg.what) {
            case 32:
                view.onPayStart();
                break;
            case 35:
                view.onSuccess();
                break;
            case 36:
                Object error = msg.obj;
                if (error != null && error instanceof String) {
                    errorInfo = (String) error;
                }
                // arg1 carries the server code set by the worker, so the view can branch on the
                // code as well as on the text.
                view.onApiError(msg.arg1, errorInfo);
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
                // Start is signalled before the slow request so the view can show progress.
                sendEmptyMessage(32);

                int productType = PayManager.getProductType();
                String token = UserManager.getSessionId();
                String userId = UserManager.getUserId();
                String deviceId = UserManager.getDeviceId();
                long requestTime = AppContext.getRequestTime();
                // Pay type is fixed at 1 on this path; every other field comes from PayManager's
                // pay info or from UserManager.
                int payType = 1;
                int quantity = PayManager.getPayInfo().getQuantity();
                int amount = PayManager.getPayInfo().getAmount();
                String outTradeNo = PayManager.getPayInfo().getOutTradeNo();
                String goodsId = PayManager.getPayInfo().getGoodsId();
                String goodsName = PayManager.getPayInfo().getGoodsName();
                String email = PayManager.getPayInfo().getEmail();
                String phone = PayManager.getPayInfo().getPhone();
                String body = PayManager.getPayInfo().getBody();
                String attach = PayManager.getPayInfo().getAttach();
                String cardNo = PayManager.getPayInfo().getCardNo();

                PayRequest request = new PayRequest();
                // The request is made synchronously on the worker, and its outcome is read back
                // below through isSuccess, getOrderId, getCode and getMessage.
                request.pay(productType, userId, deviceId, requestTime, payType,
                        quantity, amount, outTradeNo, goodsId, email, phone,
                        body, attach, token, goodsName ,cardNo);
                // End is posted before the outcome, so onEnd reaches the view ahead of onSuccess
                // or onApiError.
                sendEmptyMessage(34);

                // The order id is saved whether or not the payment succeeded.
                PayManager.saveOrderId(request.getOrderId());
                if (request.isSuccess()) {
                    // Balances from the response are narrowed to float for the user model before
                    // success is reported.
                    UserManager.getCurrentUser().setCoin((float) request.getCoin());
                    UserManager.getCurrentUser().setBlackCoin((float) request.getBlackCoin());
                    Message successMsg = obtainMessage();
                    successMsg.what = 35;
                    successMsg.sendToTarget();
                } else {
                    Message error = obtainMessage();
                    error.what = 36;
                    error.obj = request.getMessage();
                    error.arg1 = request.getCode();
                    error.sendToTarget();
                }

                break;
        }
    }

    @Override
    public void startPay() {
        sendWorkerDelayed(16, 300);
    }

    /**
     * Extends PayView with an error callback that also receives the server's numeric code.
     */
    public interface ApiPayView extends PayView {

        void onApiError(int code, String msg);

    }

}
