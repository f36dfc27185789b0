/*
 * Defines an AppInfo list only by its item class and list id, leaving loading and paging to
 * PagedListLoader. The view interface adds no methods.
 */
package app.presenter;

import app.list.PagedListLoader;
import app.model.AppInfo;
import sdk.base.BasePresenter;

public class HomePresenter3 extends PagedListLoader<HomePresenter3.HomeView, AppInfo> {


  public HomePresenter3(HomeView view) {
    super(view);
  }

  @Override
  public Class getItemClass() {
    return AppInfo.class;
  }

  @Override
  public int getListId() {
    return 10503;
  }

  public interface HomeView extends BasePresenter.ViewCallback<AppInfo> {
  }

}
