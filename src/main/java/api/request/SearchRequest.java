/*
 * Pages through command 12101 for GoodsItem results. requestSearch adds search filters to the main
 * map and, on the first page only, a 10112 command whose "class" list fills classList.
 * requestSearchApp sends the same command with only an app id and state 1.
 */
package api.request;

import java.util.HashMap;
import java.util.List;

import app.data.entity.ClassInfo;
import app.data.entity.GoodsItem;

import org.json.JSONObject;

public class SearchRequest extends ListRequest<GoodsItem> {

    public List<ClassInfo> classList;

    public SearchRequest requestSearch(String tag, String searchType, int sortType, int state,
                                       int page, String lastId, int pageSize) {
        // putParam drops null strings, so a missing tag or search type is left out. The int
        // filters are always sent.
        putParam("searchappid", tag);
        putParam("searchtype", searchType);
        putParam("sorttype", sortType);
        putParam("state", state);
        // The class list is requested only with page 1, and it must be added before request
        // executes the batch.
        if (page == 1) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cmd", 10112);
            addParamMap(map);
        }
        super.request(12101, page, lastId, pageSize, GoodsItem.class);
        return this;
    }

    @Override
    public void onOtherResponse(int cmd, String result, String message) {
        super.onOtherResponse(cmd, result, message);
        // 10112 replies arrive here because ListRequest sends codes other than its own cmd to this
        // hook. An empty or malformed body throws, and the exception is printed.
        if (cmd == 10112) {
            try {
                JSONObject json = new JSONObject(result);
                setClassList(ClassInfo.parseList(json.optString("class")));
                setSuccess(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public List<ClassInfo> getClassList() {
        return classList;
    }

    public SearchRequest requestSearchApp(String goodsId, int page, String lastId, int pageSize) {
        putParam("searchappid", goodsId);
        putParam("state", 1);
        super.request(12101, page, lastId, pageSize, GoodsItem.class);
        return this;
    }

    public void setClassList(List<ClassInfo> classList) {
        this.classList = classList;
    }
}
