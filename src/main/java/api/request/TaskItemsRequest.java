/*
 * Loads the Coupon entries for one id under command 11114. requestItem sends the id, and
 * handleFailure turns a non-empty answer into the items list, which callers read through getItems.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.Coupon;
import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class TaskItemsRequest extends ListRefreshPresenter {
    public List<Coupon> items;

    @Override
    public boolean handleFailure(int cmd, String result, String message) {
        if(cmd == 11114 && !TextUtils.isEmpty(result)){
            // The whole result is handed to Coupon.fromJsonList, with no exception handling in
            // this method.
            setItems(Coupon.fromJsonList(result));
            setSuccess(true);
            // False is returned only on this path; other commands and empty answers return true
            // and leave items unchanged.
            return false;
        }
        return true;
    }

    public TaskItemsRequest requestItem(String id){
        ArrayList<HashMap<String, Object>> paramsModels = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> params = new HashMap<String,Object>();
        params.put("cmd",11114);
        params.put("id", id);
        paramsModels.add(params);
        execute(new TaskItemsSpec(), paramsModels);
        return this;
    }

    public List<Coupon> getItems() {
        return items;
    }

    public void setItems(List<Coupon> items) {
        this.items = items;
    }

    public static class TaskItemsSpec extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
