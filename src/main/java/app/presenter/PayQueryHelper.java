package app.presenter;

import android.content.Intent;
import android.os.Message;

import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import app.api.request.OrderQueryRequest;
import app.base.ui.BaseWorkerPresenter;
import app.cache.user.UserManager;
import app.sdk.callback.SdkActions;
import app.util2.BroadcastUtils;

/**
 * Asks the server for the state of an order after the pay channel answered (command 202, with the
 * user's refreshed info, 117). The query waits three seconds first, so the channel's notice can
 * reach the server. onQuerySuccess gets the order state (1 paid, 0 not yet), its money, its time,
 * the server's message and the app-download tip the server may add; an empty answer is a timeout.
 */
public class PayQueryHelper extends BaseWorkerPresenter<PayQueryHelper.PayQueryCallback> {

    public String orderId;

    public PayQueryHelper(PayQueryCallback callback) {
        super(callback);
    }

    public void queryOrder(String orderId) {
        this.orderId = orderId;
        view.onQueryStart();
        sendWorkerDelayed(16, 3000);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        if (msg.what != 16) {
            return;
        }
        final OrderQueryRequest request = new OrderQueryRequest();
        request.queryOrder(orderId, UserManager.getUserId(), UserManager.getToken());
        if (request.isSuccess()) {
            UserInfo user = request.getUser();
            if (user != null) {
                UserManager.saveUserInfo(user);
                BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACTION_USER_CHANGED));
            }
            final DownloadAppTipInfo tipInfo = request.getTipsInfo() == null ? null
                    : DownloadAppTipInfo.fromJson(new Gson().toJson(request.getTipsInfo()));
            post(new Runnable() {
                @Override
                public void run() {
                    view.onQuerySuccess(request.getState(), request.getMoney(), request.getTimeString(),
                            request.getMessage(), tipInfo);
                }
            });
        } else if (request.isBodyEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    view.onQueryTimeout();
                }
            });
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    view.onQueryFailed(request.getMessage());
                }
            });
        }
    }

    public interface PayQueryCallback {
        void onQueryStart();

        void onQuerySuccess(int state, int money, String timeString, String message, DownloadAppTipInfo tipInfo);

        void onQueryFailed(String message);

        void onQueryTimeout();
    }
}
