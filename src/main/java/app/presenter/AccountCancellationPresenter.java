package app.presenter;

import app.api.request.AccountCancellationRequest;
import app.base.ui.BaseWorkerPresenter;
import app.cache.user.UserManager;
import app.sdk.ui.helper.AsyncLoader;

/**
 * Runs the three cancellation requests (may the account be cancelled, check the user, cancel it)
 * off the main thread and reports each outcome with the server's message to the host.
 */
public class AccountCancellationPresenter
        extends BaseWorkerPresenter<AccountCancellationPresenter.VerifyPageHost> {

    /**
     * The activity hosting the cancellation steps; its fragments reach it through this interface.
     */
    public interface VerifyPageHost {
        void closePage();

        void showVerifyPage();

        void onApplyResult(boolean success, String message);

        void onVerifyStart(boolean hasPhone, String credential);

        void onVerifying();

        void onVerifyResult(boolean success, String message);

        void onCancelResult(boolean success, String message);

        String getCancelMessage();

        void setPageTitle(String title);

        boolean isFinishing();
    }

    public AccountCancellationPresenter(VerifyPageHost view) {
        super(view);
    }

    /**
     * Asks the server whether the signed-in account may be cancelled.
     */
    public void quickVerify() {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<AccountCancellationRequest>() {
            @Override
            public AccountCancellationRequest get() {
                return new AccountCancellationRequest().apply();
            }
        }, new AsyncLoader.ResponseCallback<AccountCancellationRequest>() {
            @Override
            public void onResult(AccountCancellationRequest request) {
                view.onApplyResult(request.isSuccess(), request.getMessage());
            }
        });
    }

    /**
     * hasPhone tells whether credential is the SMS code sent to the bound phone or the password.
     */
    public void verify(final boolean hasPhone, final String credential) {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<AccountCancellationRequest>() {
            @Override
            public AccountCancellationRequest get() {
                return new AccountCancellationRequest()
                        .verify(hasPhone, UserManager.getBindPhone(), credential);
            }
        }, new AsyncLoader.ResponseCallback<AccountCancellationRequest>() {
            @Override
            public void onResult(AccountCancellationRequest request) {
                view.onVerifyResult(request.isSuccess(), request.getMessage());
            }
        });
    }

    public void cancelAccount() {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<AccountCancellationRequest>() {
            @Override
            public AccountCancellationRequest get() {
                return new AccountCancellationRequest().cancel();
            }
        }, new AsyncLoader.ResponseCallback<AccountCancellationRequest>() {
            @Override
            public void onResult(AccountCancellationRequest request) {
                view.onCancelResult(request.isSuccess(), request.getMessage());
            }
        });
    }
}
