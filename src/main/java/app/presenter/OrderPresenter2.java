package app.presenter;

import api.request.GoodsStatusRequest;
import api.request.SelectRequest;
import app.data.entity.GoodsItem;
import app.list.PagedListLoader;
import app.model.PageResult;
import app.sdk.ui.helper.AsyncLoader;
import sdk.base.BasePresenter;

/**
 * Paged list of GoodsItem filtered by orderType, with an action that sets one item's status.
 */
public class OrderPresenter2 extends PagedListLoader<OrderPresenter2.OrderView, GoodsItem> {

  public int orderType;

  public OrderPresenter2(OrderView view, int orderType) {
    super(view);
    this.orderType = orderType;
  }

  public void submitOrder(final String goodsId, final int status) {
    view.showLoading();
    AsyncLoader.load(new AsyncLoader.RequestSupplier<GoodsStatusRequest>() {
      @Override
      public GoodsStatusRequest get() {
        GoodsStatusRequest request = new GoodsStatusRequest();
        request.requestSetGoodsStatus(goodsId, status);
        return request;
      }
    }, new AsyncLoader.ResponseCallback<GoodsStatusRequest>() {
      @Override
      public void onResponse(GoodsStatusRequest request) {
        if (request.isSuccess()) {
          // The goodsId and status are passed back so the view can update just that entry.
          view.onSubmitSuccess(goodsId,status);
        } else {
          showError(request.getErrorMessage());
          view.onSubmitFailed();
        }
      }
    });
  }

  @Override
  public PageResult<GoodsItem> requestData(int page, String lastId) {
    SelectRequest request = new SelectRequest();
    request.requestBySelectType(orderType, page, lastId, getPageSize());
    return request.getResult();
  }

  public interface OrderView extends BasePresenter.ViewCallback<GoodsItem> {
    void onSubmitSuccess(String goodsId,int status);

    void onSubmitFailed();

    void showLoading();
  }

}
