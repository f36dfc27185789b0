/*
 * Sends command 12114 with state, data id, alt id and coin, plus an SMS code when one is given. On
 * a 12114 reply it marks success and keeps the server message.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class PurchaseRequest extends ListRefreshPresenter {

    public PurchaseRequest requestPurchase(int state, String dataId, String altId, String coin,
                                           String smsCode) {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 12114);
        params.put("state", state);
        params.put("dataid", dataId);
        params.put("altid", altId);
        params.put("coin", coin);
        // A null or empty code leaves "smscode" out of the map entirely instead of sending a blank
        // value.
        if (!TextUtils.isEmpty(smsCode)) {
            params.put("smscode", smsCode);
        }
        list.add(params);
        execute(new PurchaseRequestUrl(), list);
        return this;
    }

    @Override
    public boolean handleFailure(int code, String result, String message) {
        // Any 12114 reply counts as success whatever its body, and the method returns false. Other
        // codes return true without changing state.
        if (code == 12114) {
            setSuccess(true);
            setMessage(message);
        } else {
            return true;
        }
        return false;
    }

    public static class PurchaseRequestUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
