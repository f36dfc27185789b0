/*
 * Requests a page of GoodsItem with command 12108, passing selectType through unchecked; the TYPE_
 * constants name the values 0 to 3 for it.
 */
package api.request;

import app.data.entity.GoodsItem;

public class SelectRequest extends ListRequest<GoodsItem> {


    public SelectRequest requestBySelectType(int selectType, int page, String lastId, int size) {
        putParam("selecttype",selectType);
        super.request(12108, page,lastId,size, GoodsItem.class);
        return this;
    }


    public static int TYPE_NONE = 0;
    public static int TYPE_FIRST = 1;
    public static int TYPE_SECOND = 2;
    public static int TYPE_THIRD = 3;
}
