/*
 * Submits a game suggestion with command 10618 through a GameSubmitTask on the API URL, without
 * reading any reply.
 */
package api.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class GameSubmitRequest extends ListRefreshPresenter {

    public GameSubmitRequest submitGame(String gamename, String platformname, String url, String discount, String contact, List<String> img) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 10618);
        params.put("gamename", gamename == null ? "" : gamename);
        params.put("platformname", platformname == null ? "" : platformname);
        params.put("url", url == null ? "" : url);
        params.put("discount", discount == null ? "" : discount);
        params.put("contact", contact == null ? "" : contact);
        // Null text fields above are sent as empty strings. The image list goes out as one JSON
        // array string; for example, the list a.png, b.png is sent as ["a.png","b.png"].
        params.put("img", new JSONArray(img).toString());
        paramList.add(params);
        execute(new GameSubmitTask(), paramList);
        return this;
    }

    public static class GameSubmitTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
