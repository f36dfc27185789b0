/*
 * Uploads the installed app list under command 10111 as a multipart form and keeps the AppInfo
 * list the server returns. uploadAppList stores the list on the instance and sends a parameter map
 * holding only the command. The inner AppListUploadSpec reads that stored list back when it builds
 * the body, so the list must be set before execute, as uploadAppList does. handleFailure parses a
 * non-empty 10111 answer into resultList, which callers read with getResultList.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.list.ListRefreshPresenter;
import app.model.AppInfo;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class AppListUploadRequest extends ListRefreshPresenter {
    public ArrayList<AppInfo> appList;
    public List<AppInfo> resultList;

    /**
     * Raw-typed static accessor the inner spec uses to reach the outer instance's list; the caller
     * casts the result back to ArrayList<AppInfo>.
     */
    public static ArrayList getAppList(AppListUploadRequest request) {
        return request.appList;
    }

    public List<AppInfo> getResultList() {
        return resultList;
    }

    public AppListUploadRequest uploadAppList(ArrayList<AppInfo> appList){
        this.appList = appList;
        ArrayList<HashMap<String, Object>> paramsModels = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> params = new HashMap<String,Object>();
        params.put("cmd",10111);
        paramsModels.add(params);
        execute(new AppListUploadSpec(),paramsModels);
        return this;
    }

    @Override
    public boolean handleFailure(int cmd, String result, String message) {
        // True is returned whether or not the answer matched; an empty result or another command
        // leaves resultList as it was.
        if(cmd == 10111 && !TextUtils.isEmpty(result)){
            List<AppInfo> list = AppInfo.parseList(result);
            setResultList(list);
            setSuccess(true);
            return true;
        }
        return true;
    }

    public void setResultList(List<AppInfo> resultList) {
        this.resultList = resultList;
    }

    /**
     * Not static, so each spec is tied to the AppListUploadRequest that created it and sees that
     * object's current appList.
     */
    public class AppListUploadSpec extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }

        @Override
        public int getMethod() {
            return 2;
        }

        @Override
        public RequestBody getBody() {
            // Stays empty when appList is null or building the JSON throws, so the form still
            // carries an "applist" field holding an empty string.
            String content = "";
            if(AppListUploadRequest.getAppList(AppListUploadRequest.this) != null){
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (AppInfo appInfo : (ArrayList<AppInfo>) AppListUploadRequest.getAppList(AppListUploadRequest.this)) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("packagename", appInfo.getPackageName());
                        jsonObject.put("versioncode", appInfo.getVersionCode());
                        jsonObject.put("versionname", appInfo.getVersionName());
                        jsonArray.put(jsonObject);
                    }
                    // For example, two apps give a two-element array, each element holding the
                    // packagename, versioncode and versionname keys.
                    content = jsonArray.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // The JSON text travels as one multipart form part named "applist", while the "cmd"
            // map is handed to execute separately.
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("applist", content)
                    .build();

            return body;
        }
    }
}
