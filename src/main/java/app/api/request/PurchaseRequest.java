/*
 * Sends command 256 with an order id and a goods id to ServerConfig.getBackupUrl(); no reply
 * handler is overridden, so the class fills no result fields of its own.
 */
package app.api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class PurchaseRequest extends ApiRequestTask {

    public PurchaseRequest purchase(String orderId, String goodsId) {
        ArrayList<HashMap<String, Object>> requests = new ArrayList<>();
        HashMap<String, Object> dataRequest = new HashMap<>();
        dataRequest.put("cmd", 256);
        dataRequest.put("orderid", orderId);
        dataRequest.put("goodsid", goodsId);
        requests.add(dataRequest);
        execute(new ApiUrl(), requests);
        return this;
    }

    public static class ApiUrl extends BaseRequest {

        @Override
        public String getDownloadUrl() {
            return ServerConfig.getBackupUrl();
        }
    }
}
