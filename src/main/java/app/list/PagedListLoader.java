/*
 * Generic paged-list presenter: requestData issues a ListRequest with the start page, requested
 * page, argument, page size and model class from BasePresenter, returning its PageResult or null
 * when the request fails.
 */
package app.list;

import api.request.ListRequest;
import app.model.PageResult;
import sdk.base.BasePresenter;

/**
 * 分页列表加载基类
 */
public class PagedListLoader<V extends BasePresenter.ViewCallback, M> extends BasePresenter<V, M> {

    public PagedListLoader(V view) {
        super(view);
    }

    @Override
    public PageResult<M> requestData(int page, String arg) {
        ListRequest<M> request = new ListRequest<>();
        request.request(getStartPage(), page, arg, getPageSize(), getModelClass());
        if (request.isSuccess()) {
            return request.getCallback();
        }
        return null;
    }
}
