/*
 * Fetches one AppInfo by id with command 10701 and stores it in item. requestById sends the call;
 * handleFailure turns a non-empty 10701 reply into item and marks success.
 */
package api.request;

import android.text.TextUtils;

import app.list.ListRefreshPresenter;
import app.model.AppInfo;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class ItemDetailRequest extends ListRefreshPresenter {


    public AppInfo item;

    public ItemDetailRequest requestById(final String entityId) {
        ArrayList<HashMap<String,Object>> params = new ArrayList<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("cmd", 10701);
        // String concatenation turns the id into text, so a null entityId is sent as "null".
        param.put("id",""+entityId);
        params.add(param);
        execute(new ItemDetailUrl(), params);
        return this;
    }

    @Override
    public boolean handleFailure(final int requestTag, final String jsonData, final String code) {
        // There is no catch here, so anything AppInfo.parse throws propagates out of this method.
        if (requestTag == 10701 && !TextUtils.isEmpty(jsonData)){
            setItem(AppInfo.parse(jsonData));
            setSuccess(true);
            return false;
        }
        return true;
    }

    public AppInfo getItem() {
        return item;
    }

    public void setItem(AppInfo item) {
        this.item = item;
    }

    public static class ItemDetailUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }

    }
}
