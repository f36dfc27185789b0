/*
 * Base for paged list requests. request builds one parameter map with cmd, page, lastid and
 * pagesize, appends it to requestList after any maps already added through addParamMap, and
 * executes the whole list. Subclasses call putParam before request to extend that map. A response
 * whose code matches cmd is parsed into a PageResult of resultClass, and any other code goes to
 * the onOtherResponse hook.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.list.ListRefreshPresenter;
import app.model.PageResult;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class ListRequest<M> extends ListRefreshPresenter {
    public PageResult<M> callback;
    /**
     * Holds every command map sent in one call. Extra maps must be added before request runs,
     * because request executes the list immediately.
     */
    public ArrayList<HashMap<String, Object>> requestList = new ArrayList<>();
    /**
     * The main command's map, shared by putParam and request.
     */
    public HashMap<String, Object> params = new HashMap<>();
    public int cmd;
    /**
     * Passed to PageResult.fromJson to build the page items.
     */
    public Class resultClass;

    public ListRequest request(int cmd, int page, String lastId, int pageSize, Class resultClass) {
        this.cmd = cmd;
        this.resultClass = resultClass;
        params.put("cmd", cmd);
        params.put("page", page);
        params.put("lastid", lastId);
        params.put("pagesize", pageSize);
        requestList.add(params);
        execute(new ListRequestUrl(), requestList);
        return this;
    }

    public PageResult<M> getCallback() {
        return callback;
    }

    public void putParam(String key, Object value) {
        // Null keys or values are dropped instead of stored.
        if (key == null || value == null) {
            return;
        }
        params.put(key, value);
    }

    public void addParamMap(HashMap<String, Object> params) {
        requestList.add(params);
    }

    public void setCallback(PageResult<M> callback) {
        this.callback = callback;
    }

    @Override
    public boolean handleFailure(int code, String result, String message) {
        // An empty body for this request's own command also falls through to onOtherResponse.
        if (code == cmd && !TextUtils.isEmpty(result)) {
            setCallback(PageResult.fromJson(result, resultClass));
            setSuccess(true);
        } else {
            onOtherResponse(code, result, message);
        }
        return true;
    }

    @Override
    public boolean handleCodeResult(int cmd, int code, String message) {
        // Only an error code for this instance's cmd records the message, clears success and
        // returns false. Codes for batched side commands return true.
        if (cmd == this.cmd) {
            setMessage(message);
            setSuccess(false);
            return false;
        }
        return true;
    }

    public void onOtherResponse(int cmd, String result, String message) {
    }

    public static class ListRequestUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }

}
