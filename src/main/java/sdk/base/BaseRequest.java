/*
 * Builds the URL for an API call. getUrl appends to getDownloadUrl a query string of common
 * device, app and user fields, the caller's params encoded as a JSON array, and a sign value.
 * Subclasses supply getDownloadUrl, and the other HttpRequestParams values are fixed here, with
 * both timeouts at 60. setParams must be called before getUrl, since params are read only when the
 * URL is built.
 */
package sdk.base;

import android.os.Build;
import android.text.TextUtils;

import app.http.HttpRequestParams;
import app.log.Logger;
import app.util2.EncodeUtils;
import app.util2.HashUtils;
import app.util2.NetworkUtils;
import app.util2.TokenUtil;
import app.sdk.ui.helper.OaidHelper;
import app.sdk.callback.AppContext;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import app.sdk.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseRequest implements HttpRequestParams {

    /**
     * Each map becomes one JSON object in the params array; when null, no params field is sent,
     * but sign still is.
     */
    public ArrayList<HashMap<String, Object>> params;

    /**
     * E.g. {a=1,b=2} with first true gives "?a=1&b=2"; first false starts with "&". Values are
     * appended through their string form with no escaping here. A null or empty map gives "".
     */
    public static String buildQueryString(boolean first, LinkedHashMap<String, Object> params) {
        if (params == null || params.size() <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(first ? "?" : "&");
        for (String key : params.keySet()) {
            sb.append(key).append("=").append(params.get(key)).append("&");
        }
        // Removes the "&" that follows the last pair.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }


    /**
     * Returns a new map on each call, and its insertion order sets the field order in the query
     * string. The user fields and the brand are added only when they are non-empty.
     */
    public static LinkedHashMap<String, Object> getCommonParams() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("platform", 1);
        map.put("appid", AppContext.getAppId());
        map.put("imei", DisplayUtils.getImei());
        map.put("imei2", DisplayUtils.getImei2());
        map.put("androidid", EncodeUtils.encode(AppUtils.getAndroidId()));
        map.put("model", DisplayUtils.getModel());
        map.put("nettype", NetworkUtils.getNetworkType());

        map.put("sdkversioncode", String.valueOf(220));
        map.put("sdkversionname", "2.2.0");
        map.put("appversioncode", String.valueOf(DisplayUtils.getAppVersionCode()));
        map.put("appversionname", DisplayUtils.getAppVersionName());

        map.put("channelid", String.valueOf(DisplayUtils.getChannelId()));

        map.put("sdktype", 0);
        map.put("sdkid", 10000);

        map.put("oaid", OaidHelper.getInstance().getOaid());
        map.put("vaid", OaidHelper.getInstance().getVaid());
        map.put("aaid", OaidHelper.getInstance().getAaid());

        map.put("osversion", Build.VERSION.SDK_INT);

        map.put("toutiaooaid", DisplayUtils.getToutiaoOaid());

        if (!TextUtils.isEmpty(UserManager.getUserId())) {
            map.put("userid", UserManager.getUserId());
        }
        if (!TextUtils.isEmpty(UserManager.getUserName())) {
            map.put("username", UserManager.getUserName());
        }
        if (!TextUtils.isEmpty(UserManager.getToken())) {
            // The token is encrypted with TokenUtil and then encoded before it is sent.
            map.put("token", EncodeUtils.encode(TokenUtil.encrypt(UserManager.getToken())));
        }
        if (!TextUtils.isEmpty(UserManager.getUserChannelId())) {
            map.put("userchannelid", UserManager.getUserChannelId());
        }
        if (!TextUtils.isEmpty(UserManager.getAltId())) {
            map.put("altid", UserManager.getAltId());
        }
        if (!TextUtils.isEmpty(DisplayUtils.getBrand())) {
            map.put("brandtype", DisplayUtils.getBrand());
        }
        return map;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public RequestBody getBody() {
        return null;
    }

    @Override
    public int getConnectTimeout() {
        return 60;
    }

    @Override
    public int getReadTimeout() {
        return 60;
    }

    @Override
    public HashMap<String, String> getHeaders() {
        return null;
    }

    @Override
    public String getUrl() {
        return getDownloadUrl() + buildParamString();
    }

    public String buildParamString() {
        LinkedHashMap<String, Object> map = BaseRequest.getCommonParams();
        String params2 = "";
        if (params != null) {
            params.size();
            int length = params.size();
            try {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < length; i++) {
                    HashMap<String, Object> item = params.get(i);
                    JSONObject o = new JSONObject();
                    for (String key : item.keySet()) {
                        // A caller key that matches a common field removes that field from the
                        // top-level query, so its value appears only inside the params JSON.
                        map.remove(key);
                        o.put(key, item.get(key));
                    }
                    jsonArray.put(o);
                }
                // If building the JSON throws, params2 stays "", and an encoded empty string is
                // still sent as params.
                params2 = jsonArray.toString();
            } catch (Exception e) {

                e.printStackTrace();
            }
            map.put("params", EncodeUtils.encode(params2));
        }

        // sign hashes the app key, app id, channel id and raw params JSON joined with no
        // separators; with no params, params2 is "" and only the first three count.
        map.put("sign", EncodeUtils.encode(HashUtils.hash(AppContext.getAppKey() + AppContext.getAppId() + DisplayUtils.getChannelId() + params2)));

        String url = BaseRequest.buildQueryString(true, map);
        Logger.log("request",getDownloadUrl() + url);
        return url;
    }

    public void setParams(ArrayList<HashMap<String, Object>> params) {
        this.params = params;
    }
}
