/*
 * Sends bank card details under command 10612 as one parameter map to the API URL. The identity
 * photo references are packed into a JSON array string under "idcard_photos", and no response
 * handling is overridden here.
 */
package api.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class BankCardRequest extends ListRefreshPresenter {

    public BankCardRequest requestBankCard(String bankName, String name, String idCard, String province, String cardNumber, String verifyCode, List<String> images){
        ArrayList<HashMap<String, Object>> paramsModels = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd",10612);
        params.put("bankname", bankName);
        params.put("name", name);
        params.put("idcard", idCard);
        params.put("province", province);
        // cardNumber is sent under the key "accountnumber" and verifyCode under "smscode".
        params.put("accountnumber", cardNumber);
        params.put("smscode", verifyCode);
        // Each string in images becomes one array element, so two photos give text such as
        // ["p1","p2"] rather than separate fields.
        JSONArray jsonArray = new JSONArray(images);
        params.put("idcard_photos", jsonArray.toString());
        paramsModels.add(params);
        execute(new BankCardSpec(),paramsModels);
        return this;
    }

    public static class BankCardSpec extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
