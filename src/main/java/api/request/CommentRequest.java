/*
 * Sends a single command, 10905, that carries one comment id to the API URL. The class adds no
 * response parsing of its own.
 */
package api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class CommentRequest extends ListRefreshPresenter {

    public CommentRequest requestComment(String commentId) {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 10905);
        // A null id is sent as an empty string, so the "commentid" key is always present.
        params.put("commentid", commentId == null ? "" : commentId);
        list.add(params);
        execute(new CommentRequestUrl(), list);
        return this;
    }

    /**
     * Points the request at ServerConfig.getApiUrl(), the endpoint every presenter in this package
     * uses.
     */
    public static class CommentRequestUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
