/*
 * Submits account, password, captcha and token through BindPhoneRequest2 and reports the returned
 * UserInfo or an error message to the view. submit stores the four values in fields and then sends
 * worker message 16. The handler reads those fields, so they must be set before the message is
 * handled. Each view call is wrapped in post.
 */
package app.account;

import android.os.Message;

import app.api.request.BindPhoneRequest2;
import app.base.ui.BaseWorkerPresenter;
import com.brivivia.sdk.common.user.UserInfo;

public class OrderSubmitPresenter extends BaseWorkerPresenter<OrderSubmitPresenter.OrderSubmitView> {
    public String account;
    public String password;
    public String captcha;
    public String token;

    public OrderSubmitPresenter(OrderSubmitView view) {
        super(view);
    }

    public interface OrderSubmitView {

        void showProgress();

        void onSuccess(UserInfo info);

        void onFailure(String message);
    }

    // 校验
    public void submit(String account, String password, String captcha, String token) {
        this.account = account;
        this.password = password;
        this.captcha = captcha;
        this.token = token;
        // The values travel through the fields rather than the message, so a second submit before
        // the handler runs overwrites what the first one sends.
        sendWorkerEmpty(16);
    }

    @Override
    public void onWorkerMessage(Message message) {
        super.onWorkerMessage(message);
        if (message.what == 16) {
            post(new Runnable() {
                @Override
                public void run() {
                    view.showProgress();
                }
            });

            // 获取请求实例
            final BindPhoneRequest2 request = new BindPhoneRequest2();
            request.submitBindPhone(account, password, captcha, token);

            // Exactly one of onSuccess or onFailure follows each showProgress.
            if (request.isSuccess()) {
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
                        view.onFailure(request.getMessage());
                    }
                });
            }
        }
    }
}
