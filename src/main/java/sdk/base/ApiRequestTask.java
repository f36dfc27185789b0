/*
 * Runs one API call and reads its reply. execute clears the result fields and stops with a message
 * when there is no network. Otherwise it blocks until OaidHelper reports it is loaded, attaches
 * the params to the request, and hands the request to HttpUtils with this object as the byte
 * callback. A reply that is not a single JSON object reaches parseText, which walks a JSON array
 * of command results and sends each item to an overridable hook chosen by its code; a hook
 * returning false stops the walk.
 */
package sdk.base;

import app.http.HttpUtils;
import app.util2.NetworkUtils;
import app.sdk.ui.helper.OaidHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiRequestTask extends BaseResponse {

    public void execute(final BaseRequest request, ArrayList<HashMap<String, Object>> params) {
        // Cleared first so a reused task never reports an earlier call's outcome.
        success = false;
        message = null;
        body = null;

        if (!NetworkUtils.isNetworkAvailable()) {
            setMessage("无网络连接，请检查网络配置");
            return;
        }

        //未获取设备号  等待一会 再执行请求
        synchronized (OaidHelper.getInstance()) {
            // wait releases the helper's monitor, and this thread resumes after a notify on that
            // same OaidHelper instance.
            if (!OaidHelper.getInstance().isLoaded()) {
                try {
                    OaidHelper.getInstance().wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Params must be set before requestBytes, because the request builds its URL, including
        // the encoded params and the sign value, from them.
        request.setParams(params);
        HttpUtils.requestBytes(request, this);
    }

    @Override
    public void parseText(String txt) {
        try {
            JSONArray jsons = new JSONArray(txt);
            int length = jsons.length();
            for (int i = 0; i < length; i++) {
                JSONObject object = jsons.getJSONObject(i);
                int cmd = object.optInt("cmd");
                int code = object.optInt("code");
                String msg = object.optString("message");
                // Code 1 goes to handleItem, 200011 calls handleError and ends the walk, and any
                // other code goes to handleCodeResult; e.g. [{code:1},{code:200011}] with the
                // default hooks stops after the first item, because handleItem returns false.
                if (code == 1) {//成功
                    if (!handleItem(cmd, object.optString("data"), msg, object)) {
                        return;
                    }
                } else if (code == 200011) {//错误消息
                    handleError(cmd, msg);
                    return;
                } else {
                    if (!handleCodeResult(cmd, code, msg)) {
                        return;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 不解析object
     */
    public boolean handleItem(int cmd, String data, String msg, JSONObject object) {
        return handleFailure(cmd, data, msg);
    }

    public void handleError(int cmd, String msg) {
        setMessage(msg);
    }

    /**
     * Returns true so the walk continues, so with several codes other than 1 the last one's code
     * and message are kept.
     */
    public boolean handleCodeResult(int cmd, int code, String msg) {
        setCode(code);
        setMessage(msg);
        setSuccess(false);
        return true;
    }

    /**
     * Marks the call successful with the server message and returns false, which makes parseText
     * stop at this item.
     */
    public boolean handleFailure(int cmd, String data, String msg) {
        setMessage(msg);
        setSuccess(true);
        return false;
    }
}
