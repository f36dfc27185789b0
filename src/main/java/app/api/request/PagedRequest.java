/*
 * Runs a generic paged query. queryPage records the command and model class, fills paramMap with
 * cmd, page, lastid and pagesize, and sends that map as the entry of params. A reply for the same
 * command with a non-empty payload is parsed by PageResult.fromJson into pageResult, and any other
 * reply goes to the overridable onUnhandled hook. handleCodeResult stores the message and clears
 * success for the request's own command.
 */
package app.api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.model.PageResult;
import app.server.ServerConfig;
import sdk.base.ApiRequestTask;
import sdk.base.BaseRequest;

public class PagedRequest<M> extends ApiRequestTask {

    public ArrayList<HashMap<String, Object>> params = new ArrayList<>();

    /**
     * requestCmd and modelClass are set first because the reply handlers compare against and parse
     * with them. Extra keys must be added through putParam before this call, since the map is sent
     * here.
     */
    public PagedRequest queryPage(int cmd, int page, String lastId, int size, Class modelClass) {
        this.requestCmd = cmd;
        this.modelClass = modelClass;

        paramMap.put("cmd", cmd);
        paramMap.put("page", page);
        paramMap.put("lastid", lastId);
        paramMap.put("pagesize", size);

        params.add(paramMap);

        execute(new ApiUrl(), params);
        return this;
    }

    public PageResult<M> pageResult;
    public Class modelClass;
    public int requestCmd;
    public HashMap<String, Object> paramMap = new HashMap<>();

    public PageResult<M> getPageResult() {
        return pageResult;
    }

    public void setPageResult(PageResult<M> pageResult) {
        this.pageResult = pageResult;
    }

    public void putParam(String key, Object val) {
        paramMap.put(key, val);
    }

    @Override
    public boolean handleFailure(int code, String fields, String msg) {
        if (code == requestCmd && !TextUtils.isEmpty(fields)) {
            setPageResult(PageResult.fromJson(fields, modelClass));
            setSuccess(true);
        } else {
            onUnhandled(code, fields, msg);
        }
        return true;
    }

    /**
     * Returns false only for this request's own command, after storing msg and clearing success;
     * state is not inspected.
     */
    @Override
    public boolean handleCodeResult(int cmd, int state, String msg) {
        if (cmd == requestCmd) {
            setMessage(msg);
            setSuccess(false);
            return false;
        }
        return true;
    }

    public void onUnhandled(int cmd, String fields, String msg) {

    }

    /**
     * 接口地址
     */
    public static class ApiUrl extends BaseRequest {

        @Override
        public String getDownloadUrl() {
            return ServerConfig.getBackupUrl();
        }
    }
}
