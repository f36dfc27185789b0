/*
 * Sends a reply to a comment under command 15102 as one parameter map to the API URL. The response
 * goes to the inherited handling, since nothing here overrides it.
 */
package api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class CommentReplyRequest2 extends ListRefreshPresenter {

    public CommentReplyRequest2 requestCommentReply(String id, String tocommentid, String content){
        ArrayList<HashMap<String, Object>> paramsModels = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> params = new HashMap<String,Object>();
        params.put("cmd",15102);
        // A null id or tocommentid is sent as an empty string, while content is put as given, null
        // included.
        params.put("id", id == null ? "" :id);
        params.put("tocommentid", tocommentid == null ? "" :tocommentid);
        params.put("content", content);
        paramsModels.add(params);
        execute(new CommentReplySpec(),paramsModels);
        return this;
    }

    public static class CommentReplySpec extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
