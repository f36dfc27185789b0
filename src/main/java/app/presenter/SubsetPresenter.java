/*
 * Loads pages of TypedItem through TypedRequest, returning the page result on success and null
 * otherwise.
 */
package app.presenter;

import api.request.TypedRequest;
import app.data.entity.TypedItem;
import app.list.PagedListLoader;
import app.model.PageResult;
import sdk.base.BasePresenter;

public class SubsetPresenter extends PagedListLoader<SubsetPresenter.SubsetView, TypedItem> {

    /**
     * mode is set once at construction and read on every page request.
     */
    public int mode;

    public SubsetPresenter(SubsetView view, int mode) {
        super(view);
        this.mode = mode;
    }

    @Override
    public PageResult<TypedItem> requestData(int page, String key) {
        TypedRequest request = new TypedRequest();
        // mode 0 sends 1; every other mode, such as 1 or 5, sends 2.
        request.requestTyped(page, key, getPageSize(), mode == 0 ? 1 : 2);
        if (request.isSuccess()) {
            return request.getCallback();
        }
        return null;
    }

    public interface SubsetView extends BasePresenter.ViewCallback<TypedItem> {

    }

}
