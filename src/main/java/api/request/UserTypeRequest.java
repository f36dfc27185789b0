/*
 * Requests a page of GoodsComment with command 15105 via ListRequest, sending type and the user id
 * as heuserid even when the id is empty.
 */
package api.request;

import app.data.entity.GoodsComment;

public class UserTypeRequest extends ListRequest<GoodsComment>{

    public UserTypeRequest requestByType(int page, String lastId, int size, int type, String userId) {

        putParam("type", type);
        putParam("heuserid", userId);
        request(15105,page,lastId,size, GoodsComment.class);
        return this;
    }
}
