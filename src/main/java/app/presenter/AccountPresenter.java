/*
 * Sends one YoungModeRequest through AsyncLoader with true and the given password, then tells an
 * AccountView how it went. The view shows loading first, and the callback then picks the success
 * or the error path.
 */
package app.presenter;

import api.request.YoungModeRequest;
import app.base.ui.BaseWorkerPresenter;
import app.sdk.ui.helper.AsyncLoader;

public class AccountPresenter extends BaseWorkerPresenter<AccountPresenter.AccountView>{

    public interface AccountView {
        void showLoading();
        void onLoadSuccess();
        void onLoadError();
    }

    public AccountPresenter(AccountView view) {
        super(view);
    }

    public void loadData(final String password) {
        // Loading is shown before the request is supplied, so the view shows it even when the
        // request fails at once.
        view.showLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<YoungModeRequest>() {
            @Override
            public YoungModeRequest get() {
                YoungModeRequest request = new YoungModeRequest();
                request.requestYoungMode(true,password);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<YoungModeRequest>() {
            @Override
            public void onResult(YoungModeRequest result) {
                // On failure the server message is toasted before onLoadError, so the view does
                // not need to show its own text.
                if(result.isSuccess()){
                    view.onLoadSuccess();
                }else{
                    showToast(result.getMessage());
                    view.onLoadError();
                }
            }
        });
    }
}
