/*
 * Pages gift items for a search: requestData passes the search info and page size with
 * PageListRequest.typeHot and returns the page result, or null when the request fails.
 */
package app.account;

import app.api.request.PageListRequest;
import app.model.GiftItem;
import app.model.PageResult;
import sdk.base.BasePresenter;

public class SearchPresenter2 extends BasePresenter<SearchPresenter2.SearchView, GiftItem> {

    public SearchPresenter2(SearchView view) {
        super(view);
    }

    @Override
    public PageResult<GiftItem> requestData(int pageIndex, String info) {
        final PageListRequest request = new PageListRequest().query(pageIndex, info, getPageSize(), PageListRequest.typeHot);
        if (request.isSuccess()) {
            return request.getPageResult();
        }
        return null;
    }

    public interface SearchView extends BasePresenter.ViewCallback<GiftItem> {
    }
}
