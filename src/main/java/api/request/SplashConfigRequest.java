/*
 * Fetches the splash configuration with command 10620 and writes the parsed AppInfo into the
 * static field SplashActivity.sdkCallback, which is state shared outside this object.
 */
package api.request;

import android.text.TextUtils;

import app.list.ListRefreshPresenter;
import app.model.AppInfo;
import app.server.ServerConfig;
import sdk.base.BaseRequest;
import com.brivivia.android.ui.activity.SplashActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SplashConfigRequest extends ListRefreshPresenter {
    public SplashConfigRequest requestConfig() {
        ArrayList<HashMap<String,Object>> params = new ArrayList<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("cmd", 10620);
        params.add(param);
        execute(new SplashConfigUrl(), params);
        return this;
    }
    @Override
    public boolean handleFailure(final int requestTag, final String jsonData, final String code) {
        // Only a non-empty 10620 reply overwrites sdkCallback, but for every tag, even with empty
        // data, the method still calls setSuccess(true) and returns true.
        if (requestTag == 10620 && !TextUtils.isEmpty(jsonData)){
            SplashActivity.sdkCallback =  AppInfo.parse(jsonData);
        }
        setSuccess(true);
        return true;
    }

    public static class SplashConfigUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }

    }
}
