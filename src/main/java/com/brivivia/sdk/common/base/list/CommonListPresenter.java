package com.brivivia.sdk.common.base.list;

import java.util.HashMap;
import java.util.Map;

import app.api.request.PagedRequest;

/**
 * List presenter for a list command: asks command cmd for pages of modelClass items, with the
 * parameters added through addParam.
 */
public class CommonListPresenter<M> extends ListPresenter<ListPresenter.ListPageView<M>, M> {

    public final Class<M> modelClass;
    public final int cmd;
    public final HashMap<String, Object> params = new HashMap<>();

    /**
     * sdkList is true on the in-game SDK screens and false on the app's; the request is the same.
     */
    public CommonListPresenter(ListPageView<M> view, Class<M> modelClass, int cmd, boolean sdkList) {
        super(view);
        this.modelClass = modelClass;
        this.cmd = cmd;
    }

    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    @Override
    public PageData<M> requestPage(int page) {
        final String[] reply = new String[1];
        PagedRequest<M> request = new PagedRequest<M>() {
            @Override
            public boolean handleFailure(int code, String fields, String msg) {
                if (code == requestCmd) {
                    reply[0] = fields;
                }
                return super.handleFailure(code, fields, msg);
            }
        };
        for (Map.Entry<String, Object> param : params.entrySet()) {
            request.putParam(param.getKey(), param.getValue());
        }
        // Later pages carry the cursor of the page before.
        String lastId = page > 1 && lastData != null && lastData.lastId != null ? lastData.lastId : "0";
        request.queryPage(cmd, page, lastId, getPageSize(), modelClass);
        if (request.isSuccess() && request.getPageResult() != null) {
            return PageData.from(request.getPageResult(), reply[0]);
        }
        return null;
    }
}
