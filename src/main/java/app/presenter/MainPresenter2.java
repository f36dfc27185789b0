/*
 * Loads the main screen's data, submits a survey as a JSON array, and reacts to app install and
 * download broadcasts plus login and user-info changes. loadHomeData first sends a user info
 * request when no user is cached, then shows loading and fetches the main data, ending in
 * showMainData or showEmpty. The callbacks for the main data and the survey skip the view only
 * when it is a Fragment that is no longer alive. Install, removal, replace and download events
 * each map to one onAppAction call, while login and user-info changes ask the view to reload.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.DetailRequest;
import api.request.RuleRequest;
import app.api.request.UserInfoRequest2;
import app.base.ui.BaseWorkerPresenter;
import app.config.BroadcastActions;
import app.sdk.callback.SdkActions;
import app.cache.user.UserManager;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 首页
 */
public class MainPresenter2 extends BaseWorkerPresenter<MainPresenter2.MainView> {

    public MainPresenter2(MainView view) {
        super(view);
    }

    /**
     * 加载条经
     */
    public void loadTerms() {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<UserInfoRequest2>() {

            @Override
            public UserInfoRequest2 get() {
                // The user info request is run, and the callback below does nothing with its
                // result.
                UserInfoRequest2 request2 = new UserInfoRequest2();
                request2.fetchUserInfo();
                return request2;
            }
        }, new AsyncLoader.ResponseCallback<UserInfoRequest2>() {

            @Override
            public void onResult(UserInfoRequest2 result) {
            }
        });
    }

    /**
     * 加载配置
     */
    public void loadHomeData() {
        // The user info request starts only when no user is cached, and it is not waited for: the
        // main data request starts right after it.
        if (UserManager.getUser() == null) {
            loadTerms();
        }
        // Loading is shown before the main data request, and the callback ends it with
        // showMainData or showEmpty.
        view.showLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<DetailRequest>() {

            @Override
            public DetailRequest get() {
                DetailRequest request3 = new DetailRequest();
                request3.requestDetail();
                return request3;
            }
        }, new AsyncLoader.ResponseCallback<DetailRequest>() {

            @Override
            public void onResult(DetailRequest result) {
                // The liveness check applies only to views of type Fragment; other views are always
                // updated.
                if ((view != null) && (view instanceof Fragment)) {
                    if (!AppUtils.isAlive(view)) {
                        return;
                    }
                }

                if (result.isSuccess()) {
                    view.showMainData(result);
                } else {
                    view.showEmpty();
                }
            }
        });
    }

    /**
     * 提交
     */
    public void submitSurvey(final JSONArray json) {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<RuleRequest>() {

            @Override
            public RuleRequest get() {
                RuleRequest request4 = new RuleRequest();
                // The JSON array is passed to the request as given.
                request4.requestRules(json);
                return request4;
            }
        }, new AsyncLoader.ResponseCallback<RuleRequest>() {

            @Override
            public void onResult(RuleRequest result) {
                // Same Fragment-only liveness guard as in loadHomeData.
                if ((view != null) && (view instanceof Fragment)) {
                    if (!AppUtils.isAlive(view)) {
                        return;
                    }
                }

                if (result.isSuccess()) {
                    view.onSubmitSuccess();
                } else {
                    // On failure only a toast is shown; the view gets no callback.
                    showToast(result.getMessage());
                }
            }
        });
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        actions.add(BroadcastActions.APP_INSTALL);
        actions.add(BroadcastActions.APP_REMOVE);
        actions.add(BroadcastActions.APP_REPLACE);
        actions.add(BroadcastActions.INSTALL_STATE_CHANGED);
        actions.add(BroadcastActions.DOWNLOAD_STATE_CHANGED);
        actions.add(BroadcastActions.DOWNLOAD_SERVICE_BIND);
        actions.add(SdkActions.LOGIN_STATE_CHANGED);
        actions.add(SdkActions.USER_INFO_CHANGED);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        // Any of the six app and download actions leads to one onAppAction call, with no extras
        // read.
        if (TextUtils.equals(intent.getAction(), BroadcastActions.APP_INSTALL) || TextUtils.equals(intent.getAction(), BroadcastActions.APP_REMOVE) || TextUtils.equals(intent.getAction(), BroadcastActions.APP_REPLACE) || TextUtils.equals(intent.getAction(), BroadcastActions.INSTALL_STATE_CHANGED) || TextUtils.equals(intent.getAction(), BroadcastActions.DOWNLOAD_STATE_CHANGED) || TextUtils.equals(intent.getAction(), BroadcastActions.DOWNLOAD_SERVICE_BIND)) {

            view.onAppAction();

        } else if (TextUtils.equals(SdkActions.LOGIN_STATE_CHANGED, intent.getAction()) || TextUtils.equals(SdkActions.USER_INFO_CHANGED, intent.getAction())) {

            // Login or user-info changes hand the reload to the view rather than calling
            // loadHomeData here.
            if (this.view != null) {
                this.view.reloadData();
            }
        }
    }

    public static interface MainView {

        void onSubmitSuccess();

        void showEmpty();

        void showMainData(DetailRequest result);

        void showLoading();

        void reloadData();

        void onAppAction();
    }

}
