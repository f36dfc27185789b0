/*
 * Pages MessageInfo items: requestData queries with the page index, page info, page size and
 * PagedUnitRequest.initialPage, and returns the page result, or null when the request fails.
 */
package app.account;

import app.api.request.PagedUnitRequest;
import app.model.MessageInfo;
import app.model.PageResult;
import sdk.base.BasePresenter;

public class MessageListPresenter extends BasePresenter<MessageListPresenter.ListView, MessageInfo> {

    public MessageListPresenter(ListView view) {
        super(view);
    }

    @Override
    public PageResult<MessageInfo> requestData(int pageIndex, String pageInfo) {
        PagedUnitRequest request = new PagedUnitRequest().queryByOptype(pageIndex, pageInfo, getPageSize(), PagedUnitRequest.initialPage);
        if (request != null && request.isSuccess()) {
            return request.getPageResult();
        }

        return null;
    }

    public interface ListView extends BasePresenter.ViewCallback<MessageInfo> {
    }
}
