/*
 * Pages AppInfo items of an owner page through OwnerPageRequest, filtered by the category string
 * given at construction.
 */
package app.presenter;

import android.text.TextUtils;

import api.request.OwnerPageRequest;
import app.cache.user.UserManager;
import app.list.PagedListLoader;
import app.model.AppInfo;
import app.model.PageResult;
import sdk.base.BasePresenter;

public class SearchPresenter3 extends PagedListLoader<SearchPresenter3.SearchView, AppInfo> {


  public String category;

  public SearchPresenter3(SearchView view, String category) {
    super(view);
    this.category = category;
  }

  @Override
  public PageResult<AppInfo> requestData(int page, String lastId) {
    OwnerPageRequest request = new OwnerPageRequest();
    // When category equals the current user token, an empty string is sent instead. For example,
    // category "abc" with token "abc" sends "".
    request.requestByOwnerPage(page, lastId, getPageSize(),TextUtils.equals(UserManager.getUserToken(),category)?"":category);
    if (request.isSuccess()) {
      return request.getCallback();
    }
    return null;
  }

  public interface SearchView extends BasePresenter.ViewCallback<AppInfo> {
  }

}
