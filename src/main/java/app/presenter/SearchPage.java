/*
 * Loads pages of ActivityItem for the keyword given at construction. Each page request sends that
 * same keyword with the loader's page, filter and page size, and a failed request yields null.
 */
package app.presenter;

import api.request.ItemRequest;
import app.list.PagedListLoader;
import app.model.ActivityItem;
import app.model.PageResult;
import sdk.base.BasePresenter;

public class SearchPage extends PagedListLoader<SearchPage.SearchView, ActivityItem> {
    public String keyword;

    public SearchPage(SearchView view, String keyword) {
        super(view);
        this.keyword = keyword;
    }

    @Override
    public PageResult<ActivityItem> requestData(int page, String filter) {
        final ItemRequest request = new ItemRequest();
        request.requestItem(page, filter, getPageSize(), keyword);

        if (request.isSuccess()) {
            return request.getCallback();
        }
        return null;
    }

    public interface SearchView extends BasePresenter.ViewCallback<ActivityItem> {

    }
}
