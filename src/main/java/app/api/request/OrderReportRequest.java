/*
 * Reports an order's details with a single command 704. The server name, role, role name and
 * remark come from the PayOrder, and seq is sent as optype. Any 704 reply marks success, whatever
 * its payload.
 */
package app.api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.model.PayOrder;
import app.server.ServerConfig;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class OrderReportRequest extends ApiRequestTask {

    /**
     * order must not be null, because its getters are called directly.
     */
    public OrderReportRequest reportOrder(String orderId, PayOrder order, int seq) {
        ArrayList<HashMap<String, Object>> requests = new ArrayList<>();
        HashMap<String, Object> infoRequest = new HashMap<>();
        infoRequest.put("cmd", 704);
        infoRequest.put("orderid", orderId);
        infoRequest.put("servername", order.getServerName());
        infoRequest.put("role", order.getRole());
        infoRequest.put("rolename", order.getRoleName());
        infoRequest.put("remark", order.getRemark());
        infoRequest.put("optype", seq);
        // stepid is added only when the order has an alt with a non-empty id; otherwise the key is
        // left out entirely rather than sent empty.
        if (order.getAlt() != null && !TextUtils.isEmpty(order.getAlt().getAltId())) {
            infoRequest.put("stepid", order.getAlt().getAltId());
        }

        requests.add(infoRequest);
        execute(new ApiUrl(), requests);
        return this;
    }

    @Override
    public boolean handleFailure(int code, String fields, String msg) {
        if (code == 704) {
            setSuccess(true);
        }
        return true;
    }

    public static class ApiUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getBackupUrl();
        }
    }
}
