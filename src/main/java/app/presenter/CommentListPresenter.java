/*
 * Pages AppInfo items through the base loader and, on page 1, puts the items from an
 * ItemListRequest in front of them, recording how many were added in lastCount. loadComments is
 * separate from the list: it runs one GiftRequest through AsyncLoader, then hands the gift to the
 * view or shows the error message as a toast.
 */
package app.presenter;

import api.request.ItemListRequest;
import app.api.request.GiftRequest;
import app.list.PagedListLoader;
import app.model.AppInfo;
import app.model.GiftItem;
import app.model.PageResult;
import app.sdk.ui.helper.AsyncLoader;
import sdk.base.BasePresenter;

public class CommentListPresenter extends PagedListLoader<CommentListPresenter.CommentListView, AppInfo> {

  /**
   * -1 means no extra items were added on the last first-page load. Otherwise it holds their
   * count: for example, 3 when ItemListRequest returned three items. Only page 1 changes it.
   */
  public int lastCount = -1;

  public CommentListPresenter(CommentListView view) {
    super(view);
  }

  public void loadComments(final String giftId) {
    AsyncLoader.load(new AsyncLoader.RequestSupplier<GiftRequest>() {
      @Override
      public GiftRequest get() {
        GiftRequest request = new GiftRequest();
        request.requestGift(giftId);
        return request;
      }
    }, new AsyncLoader.ResponseCallback<GiftRequest>() {
      @Override
      public void onResponse(GiftRequest request) {
        if (request.isSuccess()) {
          view.showComments(request.getGift());
        } else {
          showToast(request.getMessage());
        }
      }
    });
  }

  @Override
  public Class getModelClass() {
    return AppInfo.class;
  }

  public int getLastCount() {
    return lastCount;
  }

  @Override
  public PageResult<AppInfo> requestData(int page, String lastId) {
    // The base page is fetched first so the extra items can be placed ahead of it.
    PageResult<AppInfo> result = super.requestData(page, lastId);
    if (page == 1) {
      // the first page is preceded by the extra item list
      ItemListRequest request = new ItemListRequest();
      request.requestItems();
      if (request.isSuccess() && request.getItems() != null && request.getItems().size() > 0) {
        if (result != null && result.getList() != null) {
          // Inserting at index 0 puts the extra items before the page's own items, inside the list
          // the result already holds.
          result.getList().addAll(0, request.getItems());
        } else {
          // With no base page, a result is built from the extra items alone, with no next page and
          // a total equal to their count.
          result = new PageResult<>();
          result.setList(request.getItems());
          result.setHasNext(0);
          result.setPageSize(1);
          result.setTotal(request.getItems().size());
        }
        lastCount = request.getItems().size();
      } else {
        // A failed or empty extra request sets the count back to -1, even if an earlier load had
        // stored a number.
        lastCount = -1;
      }
    }
    return result;
  }

  @Override
  public int getStartPage() {
    return 10502;
  }

  public interface CommentListView extends BasePresenter.ViewCallback<AppInfo> {
    void showComments(GiftItem item);
  }

}
