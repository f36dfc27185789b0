/*
 * Fetches a list of AppInfo with the single command 10501 and stores it in items. requestItems
 * sends the call, handleFailure parses a non-empty 10501 reply, and ItemListUrl targets
 * ServerConfig.getApiUrl().
 */
package api.request;

import android.text.TextUtils;

import app.list.ListRefreshPresenter;
import app.model.AppInfo;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemListRequest extends ListRefreshPresenter {

    public List<AppInfo> items;

    public ItemListRequest requestItems() {
        ArrayList<HashMap<String,Object>> params = new ArrayList<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("cmd", 10501);
        params.add(param);
        execute(new ItemListUrl(), params);
        return this;
    }

    @Override
    public boolean handleFailure(final int requestTag, final String jsonData, final String code) {

        // Other tags and empty data return true and leave items unchanged; a matching reply sets
        // items and success, with no catch around AppInfo.parseList.
        if (requestTag == 10501 && !TextUtils.isEmpty(jsonData)) {
            setItems(AppInfo.parseList(jsonData));
            setSuccess(true);
            return false;
        }

        return true;
    }

    public List<AppInfo> getItems() {
        return items;
    }

    public void setItems(List<AppInfo> items) {
        this.items = items;
    }

    public static class ItemListUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }

    }
}
