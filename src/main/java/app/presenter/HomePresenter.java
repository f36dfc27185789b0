/*
 * Loads the home screen data and, separately, the user's profile, each with its own request
 * through AsyncLoader. loadData shows loading before its request and, on failure, hides it and
 * toasts the message; loadProfile runs without a loading state. Both callbacks return early once
 * the view is no longer alive. Login and user-info broadcasts both reload the home data.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.HomeRequest;
import api.request.PortalRequest;
import app.base.ui.BasePresenter;
import app.sdk.callback.SdkActions;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;

import java.util.ArrayList;

/**
 * 首页Presenter
 */
public class HomePresenter extends BasePresenter<HomePresenter.HomeView> {

    public HomePresenter(HomeView view) {
        super(view);
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        actions.add(SdkActions.LOGIN_STATE_CHANGED);
        actions.add(SdkActions.USER_INFO_CHANGED);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        // Both actions lead to the same reload; neither reloads the profile.
        if (TextUtils.equals(SdkActions.LOGIN_STATE_CHANGED, intent.getAction())) {
            loadData();
        }else if(TextUtils.equals(SdkActions.USER_INFO_CHANGED, intent.getAction())){
            loadData();
        }
    }

    /**
     * 加载首页信息
     */
    public void loadData() {
        view.showLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<HomeRequest>() {

            @Override
            public HomeRequest get() {
                HomeRequest request = new HomeRequest();
                request.requestHome();
                return request;
            }
        }, new AsyncLoader.ResponseCallback<HomeRequest>() {

            @Override
            public void onResult(HomeRequest result) {
                // The result can arrive after the screen is gone, so a view that is no longer
                // alive gets no callback.
                if (!AppUtils.isAlive(view)) {
                    return;
                }
                if (result.isSuccess()) {
                    // hideLoading is called only on the failure branch; on success the view gets
                    // the whole request object.
                    view.showHome(result);
                } else {
                    view.hideLoading();
                    showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * 加载用户资料
     */
    public void loadProfile() {
        // No loading state is shown, and a failure only toasts, so the view keeps what it had.
        AsyncLoader.load(new AsyncLoader.RequestSupplier<PortalRequest>() {

            @Override
            public PortalRequest get() {
                PortalRequest request = new PortalRequest();
                request.requestPortal();
                return request;
            }
        }, new AsyncLoader.ResponseCallback<PortalRequest>() {

            @Override
            public void onResult(PortalRequest result) {
                if (!AppUtils.isAlive(view)) {
                    return;
                }
                if (result.isSuccess()) {
                    view.showProfile(result);
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    public interface HomeView {

        void showHome(HomeRequest result);

        void hideLoading();

        void showLoading();

        void showProfile(PortalRequest result);
    }

}
