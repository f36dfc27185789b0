/*
 * Fetches a page of MessageInfo items through command 501, with optype added to the parameter map
 * before PagedRequest.queryPage sends the batch.
 */
package app.api.request;

import app.model.MessageInfo;

public class PagedUnitRequest extends PagedRequest<MessageInfo> {

    public static int initialPage = 1;
    public static int pageCursor = 0;

    public PagedUnitRequest queryByOptype(int page, String lastId, int pageSize, int optype) {
        putParam("optype", optype);
        super.queryPage(501, page, lastId, pageSize, MessageInfo.class);
        return this;
    }
}
