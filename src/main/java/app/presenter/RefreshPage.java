/*
 * Loads pages of AppInfo by time type, keyed by the pageType fixed at construction, and calls
 * loadNextPage again after login or logout.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.TimeTypeRequest;
import app.list.PagedListLoader;
import app.model.AppInfo;
import app.model.PageResult;
import app.sdk.callback.SdkActions;
import sdk.base.BasePresenter;

import java.util.ArrayList;

public class RefreshPage extends PagedListLoader<RefreshPage.RefreshView, AppInfo> {
    public int pageType;

    public RefreshPage(RefreshView view, int pageType) {
        super(view);
        this.pageType = pageType;
    }

    @Override
    public PageResult<AppInfo> requestData(int page, String filter) {
        final TimeTypeRequest request = new TimeTypeRequest();
        request.requestTimeType(page, filter, getPageSize(), pageType);

        // Only a successful request returns its page; otherwise null goes back to the loader.
        if (request.isSuccess()) {
            return request.getCallback();
        }
        return null;
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        actions.add(SdkActions.LOGIN_SUCCESS);
        actions.add(SdkActions.LOGOUT);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        // 登录或退出后重新加载数据
        if (TextUtils.equals(SdkActions.LOGIN_SUCCESS, intent.getAction())) {
            loadNextPage();
        } else if (TextUtils.equals(SdkActions.LOGOUT, intent.getAction())) {
            loadNextPage();
        }
    }

    public interface RefreshView extends BasePresenter.ViewCallback<AppInfo> {
    }
}
