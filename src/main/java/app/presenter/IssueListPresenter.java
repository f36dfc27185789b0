/*
 * Configures a paged list loader for IssueItem entries with its own fixed start page, relying on
 * PagedListLoader for loading and paging.
 */
package app.presenter;

import app.data.entity.IssueItem;
import app.list.PagedListLoader;
import sdk.base.BasePresenter;

public class IssueListPresenter extends PagedListLoader<IssueListPresenter.IssueListView, IssueItem> {

    public IssueListPresenter(IssueListView callback) {
        super(callback);
    }

    @Override
    public int getStartPage() {
        return 16104;
    }

    @Override
    public Class getModelClass() {
        return IssueItem.class;
    }

    public interface IssueListView extends BasePresenter.ViewCallback<IssueItem> {}
}
