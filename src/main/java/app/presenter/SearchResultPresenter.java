/*
 * Supplies pages of comment items to the paged-list base from a user-home request keyed by the
 * text passed in. requestData returns the request's page on success and null otherwise.
 */
package app.presenter;

import android.text.TextUtils;

import api.request.UserHomeRequest;
import app.data.entity.CommentItem;
import app.list.PagedListLoader;
import app.model.PageResult;
import sdk.base.BasePresenter;
import app.cache.user.UserManager;

public class SearchResultPresenter extends PagedListLoader<SearchResultPresenter.SearchResultView, CommentItem> {

    /**
     * Compared with UserManager.getUserId() on every request before being sent.
     */
    public String searchKeyword;

    public SearchResultPresenter(SearchResultView view, String text) {
        super(view);
        searchKeyword = text;
    }

    @Override
    public PageResult<CommentItem> requestData(int page, String flag) {
        UserHomeRequest request = new UserHomeRequest();
        // The current user's own id is sent as an empty string
        request.requestUserHome(page, flag, getPageSize(),
                TextUtils.equals(UserManager.getUserId(), searchKeyword)
                        ? "" : searchKeyword);
        // A null return on failure leaves the base to decide how the list reacts.
        if (request.isSuccess()) {
            return request.getCallback();
        }
        return null;
    }

    public interface SearchResultView extends BasePresenter.ViewCallback<CommentItem> {

    }
}
