/*
 * Pages the AppInfo items of the column identified by code through ColumnRequest. For page 1 it
 * also posts the response's image URL to the view through onCodeReceived.
 */
package app.presenter;

import api.request.ColumnRequest;
import app.list.PagedListLoader;
import app.model.AppInfo;
import app.model.PageResult;
import app.sdk.utils.AppUtils;
import sdk.base.BasePresenter;

public class ReceiveCodePresenter extends PagedListLoader<ReceiveCodePresenter.ReceiveCodeView, AppInfo> {


  public String code;

  public ReceiveCodePresenter(ReceiveCodePresenter.ReceiveCodeView view,String code) {
    super(view);
    this.code = code;
  }

  @Override
  public PageResult<AppInfo> requestData(int page, String lastId) {
    ColumnRequest request = new ColumnRequest();
    request.requestByCmsId(code, page, lastId, getPageSize());
    if (request.isSuccess()) {
      // A view that is no longer alive gets null even after a successful request, so neither the
      // page nor the image URL reaches it.
      if (!AppUtils.isAlive(view)) {
        return null;
      }
      if (page == 1) {
        // The runnable reads the captured request after requestData has returned, on the thread
        // that post targets.
        post(new Runnable() {
          @Override
          public void run() {
            view.onCodeReceived(request.getImageUrl());
          }
        });
      }
      return request.getResult();
    }
    return null;
  }

  public interface ReceiveCodeView extends BasePresenter.ViewCallback<AppInfo> {
    void onCodeReceived(String code);
  }

}
