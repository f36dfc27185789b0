/*
 * Reports the outcome of a payment finished in another activity by reading it from the returned
 * Intent.
 */
package app.pay.flow;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.api.request.OrderCreateRequest;

public class IntentPresenter extends PayPresenter<PayPresenter.PayView>  {


    public IntentPresenter(PayView view, Activity activity, OrderCreateRequest order) {
        super(view, activity, order);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without a result can return no Intent, and that case is reported as not
        // paid.
        if (data == null) {
            view.onError("未支付");
            return;
        }
        // Only a "resultCode" extra equal to "success", in any letter case, counts as paid; a
        // missing, empty or different value gives the not-paid error.
        String result = data.getStringExtra("resultCode");
        if (!TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("success")) {
                view.onSuccess();
            } else {
                view.onError("未支付");
            }
        } else {
            view.onError("未支付");
        }
    }

    @Override
    public void startPay() {
        view.onPayStart();
        order.getPayData();
        order.getOrderId();
        order.getPayType();
    }
}
