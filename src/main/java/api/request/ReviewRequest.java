/*
 * Publishes a review or reply with command 10904 through a ReviewTask on the API URL; the shorter
 * overload passes a null title to the full one.
 */
package api.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class ReviewRequest extends ListRefreshPresenter {

    public ReviewRequest submitReview(int type, String id, String toCommentId, String content, List<String> photos, float score) {
        return submitReview(type, id, toCommentId, null, content, photos, score);
    }

    /**
     * The same publish with a title (type 4: a strategy of the game given by id); a null title is
     * not sent.
     */
    public ReviewRequest submitReview(int type, String id, String toCommentId, String title, String content,
                                      List<String> photos, float score) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 10904);
        params.put("type", type);
        // A null id or toCommentId is sent as an empty string, so both keys are always present.
        params.put("id", id == null ? "" : id);
        params.put("tocommentid", toCommentId == null ? "" : toCommentId);
        if (title != null) {
            params.put("title", title);
        }
        params.put("content", content);
        params.put("score", score);

        // Each photo is copied into a JSON array that is sent as one string under photolist; an
        // empty list goes out as [].
        JSONArray array = new JSONArray();
        for (String photo : photos) {
            array.put(photo);
        }
        params.put("photolist", array.toString());

        paramList.add(params);
        execute(new ReviewTask(), paramList);
        return this;
    }

    public static class ReviewTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
