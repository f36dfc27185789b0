/*
 * Supplies NoticeItem pages to the base presenter. It runs OperationRequest.submitOperation with
 * the page number, optype, page size and OperationRequest.defaultOptype, and returns the page
 * result only when the request succeeds.
 */
package app.account;

import app.api.request.OperationRequest;
import app.model.NoticeItem;
import app.model.PageResult;
import sdk.base.BasePresenter;

public class ProductListPresenter extends BasePresenter<ProductListPresenter.ProductListView, NoticeItem> {

    public ProductListPresenter(ProductListView view) {
        super(view);
    }

    @Override
    public PageResult<NoticeItem> requestData(int pageNum, String optype) {
        OperationRequest request = new OperationRequest().submitOperation(pageNum, optype,
                getPageSize(), OperationRequest.defaultOptype);
        if (request != null && request.isSuccess()) {
            return request.getPageResult();
        }
        // Any failed request yields null, with no error text.
        return null;
    }

    public interface ProductListView extends ViewCallback<NoticeItem> {
    }
}
