/*
 * Pages server list entries for one app under command 10913. When a command-10913 answer reaches
 * handleFailure, it also pulls the app's own details out of the answer's "app" field, and callers
 * read them with getAppInfo.
 */
package api.request;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.AppInfo;
import app.model.ServerInfo;

public class AppDetailRequest2 extends ListRequest<ServerInfo> {

    public AppInfo appInfo;

    public AppDetailRequest2 loadAppDetail(int mode, String orderby, int page, String id){
        // id is already a String, so the concatenation only matters for null, which becomes the
        // text "null".
        putParam("id", "" + id);
        request(10913, mode, orderby, page, ServerInfo.class);
        return this;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public boolean handleFailure(int cmd, String result, String message) {
        if(10913 == cmd){
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A missing or JSON-null "app" key leaves the previous appInfo in place, and a
                // malformed result is caught; either way the parent handler below still runs.
                if(!jsonObject.isNull("app")) {
                    setAppInfo(AppInfo.parse(jsonObject.getString("app")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return super.handleFailure(cmd, result, message);
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
