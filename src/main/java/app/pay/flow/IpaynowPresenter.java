/*
 * Pays through the Ipaynow plugin and receives the outcome through the ReceivePayResult callback.
 * The constructor initialises the plugin with the activity. startPay then registers this presenter
 * as the receiver and passes in the order's pay data. onIpaynowTransResult maps the response code
 * to one view callback.
 */
package app.pay.flow;

import android.app.Activity;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;

import app.api.request.OrderCreateRequest;

public class IpaynowPresenter extends PayPresenter<PayPresenter.PayView>  implements ReceivePayResult {

    public IpaynowPresenter(PayView view, Activity activity, OrderCreateRequest order) {
        super(view, activity, order);
        IpaynowPlugin.getInstance().init(activity);
    }

    @Override
    public void onIpaynowTransResult(ResponseParams result) {
        // A null response is treated as not paid.
        if (result == null) {
            view.onError("未支付");
            return;
        }

        String respCode=result.respCode;
        String errorCode=result.errorCode;
        String respMsg=result.respMsg;
        if ("00".equals(respCode)) {
            view.onSuccess();
        } else if("02".equals(respCode)) {
            view.onCancel();
        } else {
            // Codes 01 (failed) and 03 (unknown state) build a detailed text. For example,
            // respCode "01", errorCode "E1" and respMsg "x" give the failure label, a newline,
            // then 错误码:E1原因:x. Any other code gets the generic failure text.
            StringBuilder payInfo=new StringBuilder();
            if ("01".equals(respCode)) {
                payInfo.append("交易状态:失败").append("\n")
                        .append("错误码:").append(errorCode).append("原因:")
                        .append(respMsg);
            }
            else if("03".equals(respCode)) {
                payInfo.append("交易状态:未知").append("\n")
                        .append("原因:").append(respMsg);
            }
            else {
                payInfo.append("支付失败");
            }
            view.onError(payInfo.toString());
        }
    }

    @Override
    public void startPay() {
        String payData = order.getPayData();
        // The receiver is set before pay so that the result can reach this presenter.
        IpaynowPlugin.getInstance().setCallResultReceiver(this).pay(payData);
    }
}
