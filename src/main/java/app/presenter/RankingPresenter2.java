/*
 * Pages GoodsItem results from SearchRequest with fixed "0", "0", 0 and detail-mode arguments.
 * Only the page, the last id and the page size vary between calls, and the response is returned
 * without a success check.
 */
package app.presenter;

import api.request.SearchRequest;
import app.data.entity.GoodsItem;
import app.list.PagedListLoader;
import app.model.PageResult;
import sdk.base.BasePresenter;

public class RankingPresenter2 extends PagedListLoader<RankingPresenter2.RankingView, GoodsItem> {

  public RankingPresenter2(RankingView view) {
    super(view);
  }

  @Override
  public PageResult<GoodsItem> requestData(int page, String lastId) {
    SearchRequest request = new SearchRequest();
    request.requestSearch("0", "0", 0, AppInfoPage.MODE_DETAIL, page, lastId, getPageSize());
    return request.getCallback();
  }

  public interface RankingView extends BasePresenter.ViewCallback<GoodsItem> {
  }

}
