package api.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

/**
 * Publishes content with a title (type 4: a strategy of the game given by id) through the publish
 * command 10904 that ReviewRequest sends for comments; the photo URLs go as a JSON array string.
 */
public class ContentRequest extends ListRefreshPresenter {

    public ContentRequest submitContent(int type, String id, String toCommentId, String title, String content,
                                        List<String> photos, float score) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 10904);
        params.put("type", type);
        params.put("id", id == null ? "" : id);
        params.put("tocommentid", toCommentId == null ? "" : toCommentId);
        params.put("title", title);
        params.put("content", content);
        params.put("score", score);
        JSONArray array = new JSONArray();
        for (String photo : photos) {
            array.put(photo);
        }
        params.put("photolist", array.toString());
        paramList.add(params);
        execute(new ContentTask(), paramList);
        return this;
    }

    public static class ContentTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
