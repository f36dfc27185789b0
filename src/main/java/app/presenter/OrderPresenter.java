/*
 * Drives a score and order screen with three independent AsyncLoader calls. loadOrders fetches
 * user info and balance, loadPage submits a score update, and refreshOrders submits an order whose
 * response is matched against lastRequestTime. Each callback first drops the result when a
 * Fragment view is no longer alive, then calls the matching OrderView method. Successful balance
 * changes are written to UserManager for a logged-in user and announced with ACCOUNT_UPDATED,
 * which this presenter registers and answers with view.onRefresh().
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.ScoreRequest2;
import api.request.ScoreUpdateRequest;
import api.request.UserInfoRequest;
import app.base.ui.BaseWorkerPresenter;
import androidx.fragment.app.Fragment;
import app.model.SettleAccount;
import app.sdk.callback.SdkActions;
import app.sdk.ui.helper.AsyncLoader;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import app.util2.BroadcastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderPresenter extends BaseWorkerPresenter<OrderPresenter.OrderView> {

    public OrderPresenter(OrderView view) {
        super(view);
    }

    public void loadOrders() {
        view.showLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<UserInfoRequest>() {
            @Override
            public UserInfoRequest get() {
                UserInfoRequest request = new UserInfoRequest();
                request.request();
                return request;
            }
        }, new AsyncLoader.ResponseCallback<UserInfoRequest>() {
            @Override
            public void onResponse(UserInfoRequest response) {
                // Liveness is checked only for Fragment views; any other view type always receives
                // the result.
                if (view != null && view instanceof Fragment) {
                    Fragment fragment = (Fragment) view;
                    if (!AppUtils.isAlive(fragment)) {
                        return;
                    }
                }
                if (response.isSuccess()) {
                    // The view gets the server values whether or not a user is logged in; only the
                    // cache update below depends on login.
                    view.showUserInfo(response.getDescription(), response.getScore(), response.getAccountList(), response.isPhone());
                    if (UserManager.isLoggedIn()) {
                        // The int cast narrows the long score and keeps only its low 32 bits;
                        // values within int range pass unchanged.
                        UserManager.getInstance().setScore((int) response.getScore());
                        BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACCOUNT_UPDATED));
                    }
                } else {
                    view.onInfoFailed();
                    showToast(response.getMessage());
                }
            }
        });
    }

    public void loadPage(long score) {
        view.showScoreLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<ScoreUpdateRequest>() {
            @Override
            public ScoreUpdateRequest get() {
                ScoreUpdateRequest request = new ScoreUpdateRequest();
                request.requestScore(score);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<ScoreUpdateRequest>() {
            @Override
            public void onResponse(ScoreUpdateRequest response) {
                if (view != null && view instanceof Fragment) {
                    Fragment fragment = (Fragment) view;
                    if (!AppUtils.isAlive(fragment)) {
                        return;
                    }
                }
                // Success needs both isSuccess() and state 1. A successful response with any other
                // state goes to the failure branch.
                if (response.isSuccess() && response.getState() == 1) {
                    view.onScoreUpdated(response.getLeftScore(), response.getReplyMessage());
                    if (UserManager.isLoggedIn()) {
                        UserManager.getInstance().setScore((int) response.getLeftScore());
                        BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACCOUNT_UPDATED));
                    }
                } else {
                    view.onScoreFailed();
                    // Prefers replyMessage and uses the general message when replyMessage is empty.
                    showToast(TextUtils.isEmpty(response.getReplyMessage()) ? response.getMessage() : response.getReplyMessage());
                }
            }
        });
    }

    /**
     * Holds the timestamp of the most recent refreshOrders call; handleOrder compares each
     * response against it.
     */
    public long lastRequestTime;

    public void refreshOrders(long orderId) {
        view.showOrderLoading();
        // The same timestamp is given to the request and stored in lastRequestTime, so handleOrder
        // can tell which call a response belongs to.
        final long requestTime = System.currentTimeMillis();
        lastRequestTime = requestTime;
        AsyncLoader.load(new AsyncLoader.RequestSupplier<ScoreRequest2>() {
            @Override
            public ScoreRequest2 get() {
                ScoreRequest2 request = new ScoreRequest2();
                request.submitScore(orderId, requestTime);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<ScoreRequest2>() {
            @Override
            public void onResponse(ScoreRequest2 response) {
                if (view != null && view instanceof Fragment) {
                    Fragment fragment = (Fragment) view;
                    if (!AppUtils.isAlive(fragment)) {
                        return;
                    }
                }
                handleOrder(response);
            }
        });
    }

    /**
     * Example: calls at times 1000 and 1500 leave lastRequestTime at 1500. A response whose
     * getRank() is 1000 is then ignored, and only one reporting 1500 reaches the view. Success
     * again needs state 1.
     */
    public final void handleOrder(ScoreRequest2 request) {
        // Only the response to the latest request is handled
        if (request.getRank() != lastRequestTime) {
            return;
        }
        if (request.isSuccess() && request.getState() == 1) {
            view.showOrderSuccess(request.getMoney());
        } else {
            view.showOrderError(request.getMessage());
        }
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        // Adds ACCOUNT_UPDATED, the same action the balance updates above send. When that
        // broadcast is delivered here, onBroadcast turns each successful update into
        // view.onRefresh().
        actions.add(SdkActions.ACCOUNT_UPDATED);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        if (TextUtils.equals(intent.getAction(), SdkActions.ACCOUNT_UPDATED)) {
            if (view != null) {
                view.onRefresh();
            }
        }
    }

    public interface OrderView {

        void showLoading();

        void showOrderLoading();

        void showScoreLoading();

        void onInfoFailed();

        void onScoreFailed();

        void onScoreUpdated(long leftScore, String message);

        void showUserInfo(String warnInfo, long leftScore, List<SettleAccount> accounts, boolean phoneAdded);

        void showOrderSuccess(String money);

        void showOrderError(String msg);

        void onRefresh();
    }

}
