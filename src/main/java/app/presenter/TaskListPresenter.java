/*
 * Reports the device's installed app list with each page request and pages the returned app
 * entries through the paged-list base. App install and removal broadcasts trigger a reload, so the
 * list follows the device.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.AppListReportRequest;
import app.config.BroadcastActions;
import app.list.PagedListLoader;
import app.model.AppInfo;
import app.model.PageResult;
import app.util.AppUtils;
import sdk.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TaskListPresenter extends PagedListLoader<TaskListPresenter.TaskListView, AppInfo> {
    public TaskListPresenter(TaskListView view) {
        super(view);
    }

    @Override
    public PageResult<AppInfo> requestData(int page, String flag) {
        // The installed list is read on every page, so apps installed or removed between pages
        // change what is sent.
        List<AppInfo> installedApps = AppUtils.getInstalledAppList();
        AppListReportRequest request = new AppListReportRequest();
        request.reportAppList(installedApps, page, flag, getPageSize());
        if (request.isSuccess()) {
            // A failed report returns null to the base.
            return request.getCallback();
        }
        return null;
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        actions.add(BroadcastActions.APP_REMOVE);
        actions.add(BroadcastActions.APP_INSTALL);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(BroadcastActions.APP_REMOVE, action)) {
            loadNextPage();
        } else if (TextUtils.equals(BroadcastActions.APP_INSTALL, action)) {
            loadNextPage();
        }
    }

    public interface TaskListView extends BasePresenter.ViewCallback<AppInfo> {

    }
}
