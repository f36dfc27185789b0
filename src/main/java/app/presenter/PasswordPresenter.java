/*
 * Changes a password through AsyncLoader. changePassword shows loading, the supplier sends the old
 * and new values in a YoungPasswordRequest, and the callback reports onPasswordChanged, or else
 * shows the server message as a toast and then calls onChangeFailed.
 */
package app.presenter;

import api.request.YoungPasswordRequest;
import app.base.ui.BaseWorkerPresenter;
import app.sdk.ui.helper.AsyncLoader;

public class PasswordPresenter extends BaseWorkerPresenter<PasswordPresenter.PasswordView> {

    public PasswordPresenter(PasswordView view) {
        super(view);
    }

    public void changePassword(final String oldPassword, final String newPassword) {
        view.showLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<YoungPasswordRequest>() {
            @Override
            public YoungPasswordRequest get() {
                YoungPasswordRequest request = new YoungPasswordRequest();
                request.requestYoungPassword(oldPassword, newPassword);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<YoungPasswordRequest>() {
            @Override
            public void onResponse(YoungPasswordRequest request) {
                // Only isSuccess() decides the branch; every other outcome shows the server
                // message as a toast and then calls onChangeFailed.
                if (request.isSuccess()) {
                    view.onPasswordChanged();
                } else {
                    showToast(request.getMessage());
                    view.onChangeFailed();
                }
            }
        });
    }

    public interface PasswordView {
        void showLoading();

        void onPasswordChanged();

        void onChangeFailed();
    }

}
