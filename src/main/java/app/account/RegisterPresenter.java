/*
 * Signs up by phone on the worker: submit stores phone, code and password in fields and queues
 * code 16. That handler calls PhoneSignupRequest and posts onSuccess with the returned user or
 * onError with the server message.
 */
package app.account;

import android.os.Message;

import app.api.request.PhoneSignupRequest;
import app.base.ui.BaseWorkerPresenter;
import com.brivivia.sdk.common.user.UserInfo;

public class RegisterPresenter extends BaseWorkerPresenter<RegisterPresenter.RegisterView> {

    /**
     * Shared between submit and the worker branch; a second submit before the worker runs
     * overwrites them, so the earlier values are never sent.
     */
    public String phone;
    public String code;
    public String password;

    public RegisterPresenter(RegisterView view) {
        super(view);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        switch (msg.what) {
            case 16:
                final PhoneSignupRequest request = new PhoneSignupRequest();
                request.signupByPhone(phone, code, password);
                if (request.isSuccess()) {
                    // Both outcomes reach the view through post, never directly from the worker
                    // handler.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            view.onSuccess(request.getUser());
                        }
                    });
                } else {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            view.onError(request.getMessage());
                        }
                    });
                }
                break;
        }
    }

    public void submit(String account, String code, String password) {
        this.phone = account;
        this.code = code;
        this.password = password;
        sendWorkerEmpty(16);
    }

    public interface RegisterView {
        void onSuccess(UserInfo user);

        void onError(String message);
    }
}
