/*
 * Updates the user's nickname through AsyncLoader and reports the outcome to a DetailView.
 * showLoading is called at once. The supplier builds and runs the SetNicknameRequest, and the
 * callback passes the returned UserAccount to onDetailLoaded on success; otherwise it shows the
 * server message as a toast and calls onDetailError.
 */
package app.account;

import app.api.request.SetNicknameRequest;
import app.base.ui.BaseWorkerPresenter;
import app.model.UserAccount;
import app.sdk.ui.helper.AsyncLoader;
import app.util2.ToastUtil;

public class DetailPresenter extends BaseWorkerPresenter<DetailPresenter.DetailView> {

    public DetailPresenter(DetailView view) {
        super(view);
    }

    public void loadDetail(final String nickname) {
        view.showLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<SetNicknameRequest>() {
            @Override
            public SetNicknameRequest get() {
                SetNicknameRequest request = new SetNicknameRequest();
                request.updateNickname(nickname);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<SetNicknameRequest>() {
            @Override
            public void onResponse(SetNicknameRequest response) {
                if (response != null && response.isSuccess()) {
                    view.onDetailLoaded(response.getResult());
                } else {
                    // Concatenating with "" turns a null message into the text "null" instead of
                    // passing null to the toast.
                    ToastUtil.show("" + response.getMessage());
                    view.onDetailError();
                }
            }
        });
    }

    public interface DetailView {
        void showLoading();
        void onDetailLoaded(UserAccount detail);
        void onDetailError();
    }
}
