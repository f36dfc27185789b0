/*
 * Loads a category list four items per page through ClassSearchRequest, sending the current tab
 * id, keyword and first-load flag with each request. After the first successful request that
 * returns a non-empty tag list, it posts that list and the related items to the view and then
 * stops doing so. setTabId, setKeyword and login or logout broadcasts each store any new state
 * first and then call loadNextPage.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.ClassSearchRequest;
import app.data.entity.ClassInfo;
import app.list.PagedListLoader;
import app.model.AppInfo;
import app.model.PageResult;
import app.sdk.callback.SdkActions;
import app.sdk.utils.AppUtils;
import sdk.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresenter extends PagedListLoader<CategoryPresenter.CategoryView, AppInfo> {

  /**
   * Passed with every request and cleared only inside the posted runnable, so requests made before
   * that runnable runs still send true.
   */
  public boolean firstLoad = true;
  /**
   * Tab "0" and an empty keyword are sent until setTabId or setKeyword replace them.
   */
  public String tabId = "0";
  public String keyword = "";

  public CategoryPresenter(CategoryView view) {
    super(view);
  }

  @Override
  public PageResult<AppInfo> requestData(int page, String lastId) {
    ClassSearchRequest request = new ClassSearchRequest();
    request.requestWithTags(page, lastId, getPageSize(), tabId, keyword, firstLoad);
    if (request.isSuccess()) {
      if (firstLoad) {
        // View updates go through post, and isAlive skips them when the view is no longer alive by
        // the time the runnable runs.
        post(() -> {
          if (AppUtils.isAlive(view)) {
            List<ClassInfo> list = request.getClassTags();
            // A null or empty tag list leaves firstLoad true, so the next request asks again and
            // the view keeps whatever tags it had.
            if (list != null && list.size() > 0) {
              firstLoad = false;
              view.showItems(list);
              view.showBanners(request.getRelatedItems());
            }
          }
        });
      }
      return request.getCallback();
    }
    // A failed request returns null instead of a page.
    return null;
  }

  public void setTabId(String tabId) {
    this.tabId = tabId;
    // The field is set before loadNextPage so that the following request uses the new tab.
    loadNextPage();
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
    loadNextPage();
  }

  @Override
  public void onActionsCreated(ArrayList list) {
    super.onActionsCreated(list);
    list.add(SdkActions.loginSuccessAction);
    list.add(SdkActions.logoutSuccessAction);
  }

  @Override
  public void onBroadcast(Context context, Intent intent) {
    super.onBroadcast(context, intent);
    if (TextUtils.equals(SdkActions.loginSuccessAction, intent.getAction()) || TextUtils.equals(SdkActions.logoutSuccessAction, intent.getAction())) {
      loadNextPage();
    }
  }

  @Override
  public int getPageSize() {
    // This value is also the page size sent to ClassSearchRequest.
    return 4;
  }

  public interface CategoryView extends BasePresenter.ViewCallback<AppInfo> {
    void showItems(List<ClassInfo> items);

    void showBanners(List<AppInfo> banners);
  }

}
