/*
 * Listens for two broadcasts about an app and relays their extras to the view. A found sale app
 * arrives as an id and a name. A request to search this app arrives as a parcelled AppInfo, whose
 * name is shown before the view is told to refresh.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;

import app.base.ui.BaseWorkerPresenter;
import app.config.BroadcastActions;
import app.model.AppInfo;

import java.util.ArrayList;

/**
 * 应用详情
 */
public class AppActionPresenter extends BaseWorkerPresenter<AppActionPresenter.AppActionView> {

    public AppActionPresenter(AppActionView view) {
        super(view);
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        actions.add(BroadcastActions.SEARCH_SALE_APP_SUCCESS);
        actions.add(BroadcastActions.MARKET_SEARCH_THIS_APP);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        String action = intent.getAction();
        if (BroadcastActions.SEARCH_SALE_APP_SUCCESS.equals(action)) {
            // A missing appid extra reads as 0, which the check below treats as no app, so the
            // view is not called.
            int appid = intent.getIntExtra("appid", 0);
            String appname = intent.getStringExtra("appname");
            if (appid > 0) {
                view.onAppChanged(appid, appname);
            }
        } else if (BroadcastActions.MARKET_SEARCH_THIS_APP.equals(action)) {
            if (intent.hasExtra("appInfo")) {
                AppInfo appInfo = intent.getParcelableExtra("appInfo");
                // The name is pushed first, so the refresh that follows already sees it.
                view.onAppInfo(appInfo.getAppName());
                view.onRefresh();
            }
        }
    }

    public interface AppActionView {

        void onAppChanged(int appid, String appName);

        void onAppInfo(String appName);

        void onRefresh();
    }
}
