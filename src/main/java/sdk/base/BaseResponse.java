/*
 * Holds the outcome of one HTTP call and receives its raw bytes. onBytes keeps the body and
 * decodes it with the platform default charset. Text starting with "{" is treated as a failure
 * whose message comes from that object; any other text goes to the subclass's parseText.
 * getMessage gives a fallback text, chosen by success, when no message was set.
 */
package sdk.base;

import android.text.TextUtils;

import app.http.BytesCallback;
import app.log.Logger;

import org.json.JSONObject;

public abstract  class BaseResponse implements BytesCallback {
    public int code;
    public String message;
    public byte[] body;
    public boolean success;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        if (TextUtils.isEmpty(message)) {
            return isSuccess() ? "result_ok" : "连接失败";
        }
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isBodyEmpty() {
        return this.body == null;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public abstract void parseText(String txt);

    @Override
    public void onBytes(byte[] data) {
        body = data;
        // A null or empty body leaves success and message as they were before the call.
        if (body != null && body.length > 0) {
            try {
                String text = new String(body);
                Logger.log("response", text);
                if (!TextUtils.isEmpty(text)) {
                    if (text.startsWith("{")) {
                        JSONObject object = new JSONObject(text);
                        setSuccess(false);
                        setMessage(object.optString("message", "网络请求失败"));
                    } else {
                        parseText(text);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void setMessage(String msg) {
        this.message = msg;
    }

}
