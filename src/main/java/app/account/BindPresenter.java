/*
 * Binds an account to a phone with a blocking request run from a worker message, and reports
 * progress and outcome to a BindPhoneView. bind stores its four arguments in public fields and
 * then sends an empty worker message. The worker case reads those fields back, so a second bind
 * before the first is handled changes what is sent. The view sees onLoading, then either onBound
 * with the returned user or onBindError with the server message, each delivered through post.
 */
package app.account;

import android.os.Message;

import app.api.request.BindPhoneRequest;
import app.base.ui.BaseWorkerPresenter;
import com.brivivia.sdk.common.user.UserInfo;

public class BindPresenter extends BaseWorkerPresenter<BindPresenter.BindPhoneView> {

    private static final int WORKER_ACTION_BIND_PHONE = 16;
    public String accountName;
    public String accountPassword;
    public String accountToken;
    public String accountExtra;

    public BindPresenter(BindPhoneView view) {
        super(view);
    }

    public void bind(String accountName, String accountPassword, String accountToken, String accountExtra) {
        this.accountName = accountName;
        this.accountPassword = accountPassword;
        this.accountToken = accountToken;
        this.accountExtra = accountExtra;
        // The message carries no payload; the request takes its values from the fields set just
        // above.
        sendWorkerEmpty(WORKER_ACTION_BIND_PHONE);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        switch (msg.what) {
            case WORKER_ACTION_BIND_PHONE: {
                post(new Runnable() {
                    @Override
                    public void run() {
                        view.onLoading();
                    }
                });
                final BindPhoneRequest request = new BindPhoneRequest();
                request.bindPhone(accountName, accountPassword, accountToken, accountExtra);
                // Only isSuccess decides the branch; getUser and getMessage are read later, inside
                // the posted runnables.
                if (request.isSuccess()) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            view.onBound(request.getUser());
                        }
                    });
                } else {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            view.onBindError(request.getMessage());
                        }
                    });
                }
                break;
            }
        }
    }

    public interface BindPhoneView {
        void onLoading();

        void onBound(UserInfo userInfo);

        void onBindError(String message);
    }
}
