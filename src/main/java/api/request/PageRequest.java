/*
 * Fetches the first page of comments for one item with command 15101 and keeps the parsed
 * PageResult for the caller.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.data.entity.GoodsComment;
import app.list.ListRefreshPresenter;
import app.model.PageResult;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class PageRequest extends ListRefreshPresenter {
    public PageResult<GoodsComment> pageResult;

    @Override
    public boolean handleFailure(int cmd, String json, String msg) {
        // A non-empty 15101 reply is turned into a PageResult of GoodsComment and false is
        // returned. Success is not marked here, and pageResult stays null until such a reply
        // arrives.
        if (cmd == 15101 && !TextUtils.isEmpty(json)) {
            setPageResult(PageResult.fromJson(json, GoodsComment.class));
            return false;
        }
        return true;
    }

    public PageRequest requestPage(String itemid) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 15101);
        params.put("id", itemid);
        // Page 1 with pagesize 2 asks only for the first two comments.
        params.put("pagesize", 2);
        params.put("page", 1);
        paramList.add(params);
        execute(new PageTask(), paramList);
        return this;
    }

    public PageResult<GoodsComment> getPageResult() {
        return pageResult;
    }

    public void setPageResult(PageResult<GoodsComment> pageResult) {
        this.pageResult = pageResult;
    }

    public static class PageTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
