/*
 * Loads one CMS column page with command 10211, sending cmsid along with page, lastid and
 * pagesize, and keeps both the column image URL and the parsed AppInfo page. requestByCmsId sends
 * the call; handleFailure reads the 10211 reply into imageUrl and result, and callers then read
 * them through the getters.
 */
package api.request;

import android.text.TextUtils;

import app.list.ListRefreshPresenter;
import app.model.AppInfo;
import app.model.PageResult;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ColumnRequest extends ListRefreshPresenter {

    public String imageUrl;
    public PageResult<AppInfo> result;

    public ColumnRequest requestByCmsId(String cmsId, int page, String lastId, int pageSize) {
        ArrayList<HashMap<String,Object>> params = new ArrayList<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("cmd", 10211);
        param.put("cmsid", cmsId);
        param.put("page", page);
        param.put("lastid", lastId);
        param.put("pagesize", pageSize);
        params.add(param);
        execute(new ColumnUrl(), params);
        return this;
    }

    @Override
    public boolean handleFailure(final int requestTag, final String jsonData, final String code) {
        if (requestTag == 10211 && !TextUtils.isEmpty(jsonData)){
            try {
                // The same JSON text is read twice: once as an object for imageurl, and once by
                // PageResult.fromJson for the page list.
                JSONObject jsonObject = new JSONObject(jsonData);
                setImageUrl(jsonObject.optString("imageurl"));
                setResult(PageResult.fromJson(jsonData, AppInfo.class));

                setSuccess(true);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Returns false for any non-empty 10211 reply, even if parsing threw; setSuccess(true)
            // runs only when both fields were set.
            return false;
        }
        return true;
    }


    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public PageResult<AppInfo> getResult() {
        return result;
    }

    public void setResult(PageResult<AppInfo> result) {
        this.result = result;
    }

    public static class ColumnUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }

    }
}
