/*
 * Sends a login-reward request through AsyncLoader. The view hears onLoginStarted right away, then
 * success or failure once the request returns; on failure the server message is shown as a toast.
 */
package app.presenter;

import api.request.RuleRewardRequest;
import app.base.ui.BaseWorkerPresenter;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;
import app.util2.ToastUtil;

public class LoginPage extends BaseWorkerPresenter<LoginPage.LoginView> {
    public LoginPage(LoginView view) {
        super(view);
    }

    public void login(final String account, final String channel, final String token) {
        // Called before the async load, so the view is told a login began before any result can
        // arrive.
        view.onLoginStarted();

        AsyncLoader.load(new AsyncLoader.RequestSupplier<RuleRewardRequest>() {
            @Override
            public RuleRewardRequest get() {
                RuleRewardRequest request = new RuleRewardRequest();
                request.requestRuleReward(account, channel, token);

                return request;
            }
        }, new AsyncLoader.ResponseCallback<RuleRewardRequest>() {
            @Override
            public void onResult(RuleRewardRequest resp) {
                // A result that returns after the view is gone is dropped, so neither the callback
                // nor the toast follows.
                if (!AppUtils.isAlive(view)) {
                    return;
                }

                if (resp.isSuccess()) {
                    // The view receives the channel argument, not the account.
                    view.onLoginSucceeded(channel);
                } else {
                    ToastUtil.show(resp.getMessage());
                    view.onLoginFailed();
                }
            }
        });
    }

    public interface LoginView {
        void onLoginStarted();

        void onLoginSucceeded(String user);

        void onLoginFailed();

    }
}
