/*
 * Loads pages of ActionCard items with a request keyed by the pageType given at construction,
 * returning the page on success and null otherwise.
 */
package app.presenter;

import api.request.TypeIdRequest;
import app.data.entity.ActionCard;
import app.list.PagedListLoader;
import app.model.PageResult;
import sdk.base.BasePresenter;

public class FeedbackPage extends PagedListLoader<FeedbackPage.FeedbackView, ActionCard> {
    public int pageType;

    public FeedbackPage(FeedbackView view, int pageType) {
        super(view);
        this.pageType = pageType;
    }

    @Override
    public PageResult<ActionCard> requestData(int page, String filter) {
        final TypeIdRequest request = new TypeIdRequest();
        request.requestTypeId(page, filter, getPageSize(), pageType);

        // A failed request yields null rather than a partial page.
        if (request.isSuccess()) {
            return request.getCallback();
        }
        return null;
    }

    public interface FeedbackView extends BasePresenter.ViewCallback<ActionCard> {
    }
}
