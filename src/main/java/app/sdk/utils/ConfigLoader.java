package app.sdk.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.server.ServerConfig;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

/**
 * Fetches the ad channel config (toutiao / gdt: {"adtype", "params"}) with command 10601 and
 * saves it, so the next start can apply it before the network answers.
 */
public class ConfigLoader extends ApiRequestTask {

    public String config;

    /**
     * Blocking; call off the main thread. Returns the fetched config, or null when the request
     * failed, in which case the saved config is kept.
     */
    public static String loadConfig() {
        ArrayList<HashMap<String, Object>> params = new ArrayList<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("cmd", 10601);
        params.add(param);
        ConfigLoader loader = new ConfigLoader();
        loader.execute(new ConfigUrl(), params);
        if (!TextUtils.isEmpty(loader.config)) {
            EventTracker.getInstance().setToutiaoAndGdtConfig(loader.config);
        }
        return loader.config;
    }

    @Override
    public boolean handleFailure(int cmd, String data, String msg) {
        if (cmd == 10601 && !TextUtils.isEmpty(data)) {
            config = data;
            setSuccess(true);
        }
        return true;
    }

    public static class ConfigUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
