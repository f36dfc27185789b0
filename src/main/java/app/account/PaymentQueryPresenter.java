/*
 * Polls an order's payment result by sign and reports it to the view. sendQuery sends worker
 * message 16 with the sign. The handler calls onStart, waits three seconds, then queries with the
 * stored user id and token. On success any returned UserInfo is saved and announced with a local
 * ACTION_USER_CHANGED broadcast before onResult. On failure an empty body leads to onEmpty and
 * anything else to onError.
 */
package app.account;

import android.content.Intent;
import android.os.Message;

import app.api.request.OrderQueryRequest;
import app.base.ui.BaseWorkerPresenter;
import app.model.DownloadConfig;
import app.sdk.callback.SdkActions;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.util2.BroadcastUtils;

public class PaymentQueryPresenter extends BaseWorkerPresenter<PaymentQueryPresenter.PaymentQueryView> {

    public PaymentQueryPresenter(PaymentQueryView view) {
        super(view);
    }

    // 发送请求
    public void sendQuery(String sign) {
        Message msg = obtainWorkerMessage();
        msg.what = 16;
        // A null sign becomes an empty string because null would fail the instanceof String check
        // in the handler, and the query would be dropped without any view call.
        msg.obj = sign != null ? sign : "";
        msg.sendToTarget();
    }

    @Override
    public void onWorkerMessage(Message message) {
        super.onWorkerMessage(message);
        if (message.what == 16 &&
                message != null && message.obj instanceof String) {
            // 显示状态
            post(new Runnable() {
                @Override
                public void run() {
                    view.onStart();
                }
            });
            // 延迟查询
            try {
                // The pause comes after onStart is posted, so the view shows its state during the
                // wait. An interrupt only prints the trace, and the query still runs.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // 获取参数
            final String sign = (String) message.obj;
            String userId = UserManager.getUserId();
            String token = UserManager.getToken();
            // 请求信息
            final OrderQueryRequest request = new OrderQueryRequest();
            // 执行请求
            request.queryOrder(sign, userId, token);

            // 显示结果
            if (request.isSuccess()) {
                // 更新用户信息
                UserInfo info = request.getUser();
                // When no user info is returned, the stored user and the broadcast are left alone,
                // but onResult still follows.
                if (info != null) {
                    // Saving comes before the broadcast, so listeners such as
                    // ActionFilterPresenter react only after the new info is stored.
                    UserManager.saveUserInfo(info);
                    // 发送状态更新广播
                    BroadcastUtils.sendLocalBroadcast(
                            new Intent(SdkActions.ACTION_USER_CHANGED));
                }

                // 显示数据
                post(new Runnable() {
                    @Override
                    public void run() {
                        // 显示结果
                        view.onResult(
                                request.getState(),
                                request.getMoney(),
                                request.getTimeString(),
                                request.getMessage(), request.getTipsInfo()
                        );
                    }
                });
            } else {
                if (request.isBodyEmpty()) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            view.onEmpty();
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
            }
        }
    }


    public interface PaymentQueryView {

        void onStart();

        void onResult(int errno, int money, String date, String message, DownloadConfig config);

        void onError(String hint);

        void onEmpty();
    }
}
