/*
 * Pages CommentItem entries for an id and short type under command 10903. On action 1 it also adds
 * a command-10902 map, so the same call fetches the type info. onOtherResponse parses any
 * non-empty answer it receives into shortTypeInfo, which callers read through getShortTypeInfo.
 */
package api.request;

import android.text.TextUtils;

import java.util.HashMap;

import app.data.entity.ArticleItem;
import app.data.entity.CommentItem;

public class ShortTypeRequest extends ListRequest<CommentItem> {

    public ArticleItem shortTypeInfo;
    public static int defaultType = 1;
    public static int requestCount;
    public ShortTypeRequest loadShortType(String id, int shorttype, int action, String orderby, int page) {
        // the first page also asks for the type info
        if(action==1){
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("cmd", 10902);
            // Called before id and shorttype are put and before the list request starts.
            addParamMap(params);
        }


        putParam("id", id);
        putParam("shorttype", shorttype);
        super.request(10903, action, orderby, page, CommentItem.class);
        return this;
    }

    @Override
    public void onOtherResponse(int cmd, String result, String message) {
        // cmd is not checked, so every answer routed here is parsed as an ArticleItem; an empty
        // result keeps the previous info.
        if(!TextUtils.isEmpty(result)) {
            setShortTypeInfo(ArticleItem.fromJson(result));
        }
    }

    public ArticleItem getShortTypeInfo() {
        return shortTypeInfo;
    }

    public void setShortTypeInfo(ArticleItem shortTypeInfo) {
        this.shortTypeInfo = shortTypeInfo;
    }


}
