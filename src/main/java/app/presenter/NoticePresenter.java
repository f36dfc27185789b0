/*
 * Pages ActivityItem entries from ChannelListRequest through BasePresenter. It calls loadNextPage
 * again whenever a login or logout broadcast arrives.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import api.request.ChannelListRequest;
import app.data.entity.ActivityItem;
import app.model.PageResult;
import app.sdk.callback.SdkActions;
import sdk.base.BasePresenter;

import java.util.ArrayList;

public class NoticePresenter extends BasePresenter<NoticePresenter.NoticeView, ActivityItem> {

  public NoticePresenter(NoticeView view) {
    super(view);
  }

  @Override
  public PageResult<ActivityItem> requestData(int page, String lastId) {
    ChannelListRequest request = new ChannelListRequest();
    // The paging arguments are passed on unchanged, with this presenter's page size.
    request.requestChannelList(page, lastId, getPageSize());
    if (request.isSuccess()) {
      return request.getCallback();
    }
    // A failed request returns null instead of a page.
    return null;
  }

  @Override
  public void onWorkerMessage(Message message) {
    super.onWorkerMessage(message);
    switch (message.what) {
    }
  }

  @Override
  public Class getModelClass() {
    return ActivityItem.class;
  }

  @Override
  public void onActionsCreated(ArrayList<String> list) {
    super.onActionsCreated(list);
    // These two actions are exactly the ones that onBroadcast checks.
    list.add(SdkActions.loginSuccessAction);
    list.add(SdkActions.logoutSuccessAction);
  }

  @Override
  public void onBroadcast(Context context, Intent intent) {
    super.onBroadcast(context, intent);
    if (TextUtils.equals(SdkActions.loginSuccessAction, intent.getAction()) || TextUtils.equals(SdkActions.logoutSuccessAction, intent.getAction())) {
      // The same call handles both login and logout, so the list is requested under the new
      // session state.
      loadNextPage();
    }
  }

  public int getListId() {
    return 10201;
  }

  public interface NoticeView extends BasePresenter.ViewCallback<ActivityItem> {
  }

}
