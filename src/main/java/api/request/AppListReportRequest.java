/*
 * Reports the installed apps to the server under command 10107 and takes the answer back as one
 * page of AppInfo. reportAppList turns each app into a packagename/versioncode/versionname object,
 * stores the array as a single "applist" parameter and starts a list request. execute forces every
 * send onto AppListReportSpec, which posts the parameters form-encoded to the API URL, and
 * handleFailure turns a non-empty answer into the page result.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.AppInfo;
import app.model.PageResult;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

/**
 * 上报安装列表
 */
public class AppListReportRequest extends ListRequest<AppInfo> {

    public AppListReportRequest reportAppList(List<AppInfo> list, int mode, String orderby, int page){
        JSONArray jsonArray = new JSONArray();
        for (AppInfo appInfo : list) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("packagename", appInfo.getPackageName());
                jsonObject.put("versioncode", appInfo.getVersionCode());
                jsonObject.put("versionname", appInfo.getVersionName());
            } catch (JSONException e) {
                // A put that fails still leaves the partly filled object in the array.
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }

        putParam("applist", jsonArray.toString());
        request(10107, mode, orderby, page, AppInfo.class);
        return this;
    }

    @Override
    public void execute(BaseRequest baseRequest, ArrayList<HashMap<String, Object>> params) {
        super.execute(new AppListReportSpec(), params);
    }

    @Override
    public boolean handleFailure(int cmd, String result, String message) {
        // Any other command, or an empty result, goes to onOtherResponse instead; true is returned
        // on both paths.
        if(cmd == 10107 && !TextUtils.isEmpty(result)) {
            PageResult<AppInfo> pageResult = new PageResult<>();
            pageResult.setList(AppInfo.parseList(result));
            // The whole answer is put into one page, so the has-next flag is 0 whatever page was
            // asked for.
            pageResult.setHasNext(0);
            setCallback(pageResult);
            setSuccess(true);
        } else {
            onOtherResponse(cmd, result, message);
        }
        return true;
    }

    public static class AppListReportSpec extends BaseRequest {
        /**
         * Content type used by getBody; each spec instance parses it once.
         */
        public MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");

        @Override
        public int getMethod() {
            // This is the same method code AppListUploadSpec returns; the specs in this package
            // that don't override getMethod keep the base value.
            return 2;
        }

        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }

        @Override
        public String getUrl() {
            return getDownloadUrl();
        }

        @Override
        public RequestBody getBody() {
            // buildParamString supplies the parameter text, and the body carries it as a
            // url-encoded form.
            return RequestBody.create(mediaType, buildParamString());
        }

    }

}
