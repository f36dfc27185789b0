/*
 * Loads a text through FanTextRequest and shows it as the user name. loadUserInfo gives
 * AsyncLoader a supplier that creates and sends the request, and a callback that receives it.
 */
package app.account;

import app.api.request.FanTextRequest;
import app.base.ui.BaseWorkerPresenter;
import app.sdk.ui.helper.AsyncLoader;

public class UserInfoPresenter extends BaseWorkerPresenter<UserInfoPresenter.UserInfoView> {

    public UserInfoPresenter(UserInfoView view) {
        super(view);
    }

    public interface UserInfoView {

        void showUserName(String name);
    }


    // 读取用户数据
    public void loadUserInfo() {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<FanTextRequest>() {
            @Override
            public FanTextRequest get() {
                FanTextRequest request = new FanTextRequest();
                request.send();
                return request;
            }
        }, new AsyncLoader.ResponseCallback<FanTextRequest>() {
            @Override
            public void onResponse(FanTextRequest result) {
                // A null or failed result leaves the view untouched, so showUserName is called
                // only with text from a successful request.
                if (result != null && result.isSuccess()) {
                    view.showUserName(result.getText());
                }
            }
        });
    }
}
