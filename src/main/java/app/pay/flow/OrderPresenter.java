/*
 * Creates a payment order on the server and hands the resulting request object to the view.
 * startPay queues worker message 16. The worker posts start (32), calls buildOrder, posts end (34)
 * and saves the order id. It then posts 35 with the request object, or 36 with the request's
 * message and code. onMessage turns these into onPayStart, onOrderReady, onOrderError and onEnd.
 */
package app.pay.flow;

import android.annotation.SuppressLint;
import android.os.Message;

import app.api.request.OrderCreateRequest;
import app.base.ui.BaseWorkerPresenter;
import app.sdk.callback.AppContext;
import app.pay.manager.PayManager;
import app.cache.user.UserManager;

import java.util.UUID;

public class OrderPresenter extends BaseWorkerPresenter<OrderPresenter.OrderView> {


    public OrderPresenter(OrderView view) {
        super(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        // Fallback order-failure text, used when a 36 message has no String payload.
        String errorInfo = "下单失败";
        switch (msg.what) {
            case 32:
                view.onPayStart();
                break;
            case 35:
                Object result = msg.obj;
                // The payload is the OrderCreateRequest posted by the worker; any other payload
                // would fail this cast.
                view.onOrderReady((OrderCreateRequest) result);
                break;
            case 36:
                Object error = msg.obj;
                if (error != null && error instanceof String) {
                    errorInfo = (String) error;
                }
                view.onOrderError(msg.arg1, errorInfo);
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
                sendEmptyMessage(32);

                OrderCreateRequest order = buildOrder();

                // End is posted before the outcome, so onEnd reaches the view before onOrderReady
                // or onOrderError.
                sendEmptyMessage(34);
                // The order id is stored even when order creation failed.
                PayManager.saveOrderId(order.getOrderId());
                if (order.isSuccess()) {
                    Message message = obtainMessage();
                    message.what = 35;
                    // The whole request object goes to the view, so its pay data and order id can
                    // be read later.
                    message.obj = order;
                    message.sendToTarget();
                } else {
                    Message error = obtainMessage();
                    error.what = 36;
                    error.obj = order.getMessage();
                    error.arg1 = order.getCode();
                    error.sendToTarget();
                }
                break;
        }
    }

    public void startPay() {
        // Runs buildOrder on the worker after a delay of 300.
        sendWorkerDelayed(16, 300);
    }

    /**
     * Collects the session from UserManager and the item details from PayManager's pay info, calls
     * createOrder, and returns the request so that its success, code, message and order id can be
     * read. It is called from the worker path.
     */
    public final OrderCreateRequest buildOrder() {
        String token = UserManager.getSessionId();
        String userId = UserManager.getUserId();
        long requestTime = AppContext.getRequestTime();
        int productType = PayManager.getProductType();
        int payMode = PayManager.getPayMode();
        int quantity = PayManager.getPayInfo().getQuantity();
        String body = PayManager.getPayInfo().getBody();
        String subject = PayManager.getPayInfo().getSubject();
        String returnUrl = PayManager.getPayInfo().getReturnUrl();
        String notifyUrl = PayManager.getPayInfo().getNotifyUrl();
        // In pay mode 1 the caller's own out-trade number becomes the order id; any other mode
        // gets a new random UUID on each call.
        String orderId = payMode == 1 ?
                         PayManager.getPayInfo().getOutTradeNo() : UUID.randomUUID().toString();
        String goodsId = PayManager.getPayInfo().getGoodsId();
        String goodsName = PayManager.getPayInfo().getGoodsName();
        String email = PayManager.getPayInfo().getEmail();
        String phone = PayManager.getPayInfo().getPhone();
        String cardNo = PayManager.getPayInfo().getCardNo();
        String attach = PayManager.getPayInfo().getAttach();
        OrderCreateRequest order = new OrderCreateRequest();
        order.createOrder(userId, requestTime, productType, payMode, quantity,
                orderId, goodsId, email, phone, body, subject,
                returnUrl, notifyUrl, attach, token, goodsName , cardNo);
        return order;
    }

    /**
     * Callbacks driven by onMessage; onOrderError receives the server code together with the
     * message.
     */
    public interface OrderView {
        void onPayStart();
        void onOrderReady(OrderCreateRequest order);
        void onOrderError(int code, String msg);
        void onEnd();
    }

}
