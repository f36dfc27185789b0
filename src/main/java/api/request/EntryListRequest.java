/*
 * Fetches the entry list with the single command 10611 and parses the reply into a list of
 * BankItem held in entries. requestEntries starts the call, handleFailure consumes the 10611
 * reply, and EntryListUrl targets ServerConfig.getApiUrl().
 */
package api.request;

import android.text.TextUtils;

import app.data.entity.BankItem;
import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EntryListRequest extends ListRefreshPresenter {


    public List<BankItem> entries;

    public EntryListRequest requestEntries() {
        ArrayList<HashMap<String,Object>> params = new ArrayList<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("cmd", 10611);
        params.add(param);
        execute(new EntryListUrl(), params);
        return this;
    }

    @Override
    public boolean handleFailure(final int requestTag, final String jsonData, final String code) {

        // A non-empty 10611 reply returns false whether or not BankItem.parseList throws;
        // setSuccess(true) is reached only if it does not throw, and on a throw entries keeps its
        // old value.
        if (requestTag == 10611 && !TextUtils.isEmpty(jsonData)) {
            try {
                setEntries(BankItem.parseList(jsonData));
                setSuccess(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }

        return true;
    }

    public List<BankItem> getEntries() {
        return entries;
    }

    public void setEntries(List<BankItem> entries) {
        this.entries = entries;
    }

    public static class EntryListUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }

    }
}
