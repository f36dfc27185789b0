/*
 * Fetches user info through AsyncLoader and calls the callback's onSuccess only when a non-null,
 * successful result arrives while AppUtils.isAlive still reports the view alive; failures are
 * silent.
 */
package app.account;

import app.api.request.UserInfoRequest2;
import app.base.ui.BaseWorkerPresenter;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;

public class RealNameChecker extends BaseWorkerPresenter<RealNameChecker.Callback> {

    public RealNameChecker(Callback view) {
        super(view);
    }

    public void checkAndNotify() {

        AsyncLoader.load(new AsyncLoader.RequestSupplier<UserInfoRequest2>() {
            @Override
            public UserInfoRequest2 supply() {
                final UserInfoRequest2 request = new UserInfoRequest2();
                request.fetchUserInfo();
                return request;
            }
        }, new AsyncLoader.ResponseCallback<UserInfoRequest2>() {
            @Override
            public void onResponse(UserInfoRequest2 result) {
                // A null result, a failed request or a view no longer alive all end here with no
                // callback at all.
                if (result != null && result.isSuccess() && AppUtils.isAlive(view)) {
                    view.onSuccess();
                }
            }
        });
    }

    public interface Callback {
        void onSuccess();
    }
}
