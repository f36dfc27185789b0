/*
 * Fetches the category index with the single command 10606 and rebuilds two static tables on
 * app.config.ServerConfig from the reply: serverList, the ordered group names, and groupedServers,
 * which maps each name to its list of ids. requestCategories sends the command through execute,
 * and handleFailure later receives the reply tagged 10606 and parses it. The nested CategoryUrl
 * points the call at ServerConfig.getApiUrl() from app.server.
 */
package api.request;

import android.text.TextUtils;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 分类索引
 */

public class CategoryMapRequest extends ListRefreshPresenter {


    public CategoryMapRequest requestCategories() {
        ArrayList<HashMap<String,Object>> params = new ArrayList<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("cmd", 10606);
        params.add(param);
        execute(new CategoryUrl(), params);
        return this;
    }

    @Override
    public boolean handleFailure(final int requestTag, final String jsonData, final String code) {

        // Only a non-empty reply to 10606 is parsed, and that path returns false; any other tag or
        // empty data returns true and touches nothing.
        if (requestTag == 10606 && !TextUtils.isEmpty(jsonData)) {

            try {

                // Both static tables are replaced before parsing, so a reply that throws midway
                // leaves them holding only the groups read up to that point, or nothing if the
                // JSON itself is unreadable.
                app.config.ServerConfig.serverList = new ArrayList<>();
                app.config.ServerConfig.groupedServers = new HashMap<>();
                JSONObject jObject = new JSONObject(jsonData);
                Iterator<String> iterator = jObject.keys();
                String name;

                while (iterator.hasNext()) {

                    name = iterator.next();
                    if (TextUtils.isEmpty(name) || app.config.ServerConfig.serverList.contains(name)) continue;

                    app.config.ServerConfig.serverList.add(name);
                    List<String> serverIDs = new ArrayList<>();

                    JSONArray jArray = jObject.optJSONArray(name);
                    if(jArray.length() > 0) {
                        for(int temp=0; temp<jArray.length(); temp++) {
                            String id = jArray.optString(temp);
                            // Empty and repeated ids are dropped, so ["7","7",""] stores ["7"].
                            if(TextUtils.isEmpty(id) || serverIDs.contains(id)) continue;
                            serverIDs.add(id);
                        }
                    }

                    app.config.ServerConfig.groupedServers.put(name, serverIDs);
                }

                setSuccess(true);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }

        return true;
    }

    public static class CategoryUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }

    }
}
