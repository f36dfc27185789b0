/*
 * Paged search presenter for NoticeItem entries. Each page request sends an OperationRequest with
 * the page number, the keyword and the base page size, and returns its page result, or null when
 * the request is null or did not succeed.
 */
package app.account;

import app.api.request.OperationRequest;
import app.model.NoticeItem;
import app.model.PageResult;
import sdk.base.BasePresenter;

public class SearchPresenter extends BasePresenter<SearchPresenter.SearchView, NoticeItem> {

    public SearchPresenter(SearchView view) {
        super(view);
    }

    @Override
    public PageResult<NoticeItem> requestData(int pageNo, String keyword) {
        OperationRequest request = new OperationRequest().submitOperation(pageNo, keyword, getPageSize(), OperationRequest.unusedCount);
        if (request != null && request.isSuccess()) {
            return request.getPageResult();
        }
        return null;
    }

    public interface SearchView extends BasePresenter.ViewCallback<NoticeItem> {
    }
}
