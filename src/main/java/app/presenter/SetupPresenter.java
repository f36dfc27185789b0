/*
 * Shows a paged list of UserInfo together with a setting state that the user can change.
 * startSetup guards against repeated taps with the requesting flag and sends message 1, with the
 * new state in arg1, to the worker. onWorkerMessage runs the SetRequest there, clears the flag and
 * posts the outcome. requestData loads pages with SetStateRequest and also pushes the current
 * state to the view.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import api.request.SetRequest;
import api.request.SetStateRequest;
import app.list.PagedListLoader;
import app.model.PageResult;
import app.sdk.callback.SdkActions;
import com.brivivia.sdk.common.user.UserInfo;
import sdk.base.BasePresenter;

import java.util.ArrayList;

public class SetupPresenter extends PagedListLoader<SetupPresenter.SetupView, UserInfo> {

    public SetupPresenter(SetupView view) {
        super(view);
    }

    /**
     * The flag is true from startSetup until the worker has finished the SetRequest; while it is
     * true, further startSetup calls only show a toast.
     */
    public boolean requesting = false;

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        if (msg.what == 1) {
            final SetRequest request = new SetRequest();
            request.requestSet(msg.arg1);
            // The flag is cleared right after the request returns and before the result is posted,
            // so a new setup can start before the UI shows the result.
            requesting = false;
            post(new Runnable() {
                @Override
                public void run() {
                    // The result reaches the view only when the view is an Activity that is not
                    // finishing; for any other view nothing in this block runs.
                    if (view != null && view instanceof Activity) {
                        Activity activity = (Activity) view;
                        if (activity.isFinishing()) {
                            return;
                        }
                        if (request.isSuccess()) {
                            showToast("设置完成");
                            view.onStateChanged(request.getState());
                            // After a successful change the list is reloaded from page 1.
                            loadPage(1);
                        } else {
                            showToast(request.getMessage());
                            view.onSetupFailed();
                        }
                    }
                }
            });
        }
    }

    public void startSetup(int state) {
        // Ignore taps while a request is still pending
        if (requesting) {
            showToast("正在请求服务器，请勿点击太频繁...");
            return;
        }
        requesting = true;
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = state;
        sendToWorker(msg);
    }

    @Override
    public PageResult<UserInfo> requestData(int page, String refreshTime) {
        final SetStateRequest request = new SetStateRequest();
        // The fourth argument is true only for page 1, so page 1 passes true and page 2 passes
        // false. The last argument is always 0.
        request.requestSetState(page, refreshTime, getPageSize(), (page == 1), 0);
        // A state below 0, such as -1, counts as failure even when isSuccess() is true, and the
        // method returns null without updating the view.
        if (request.isSuccess() && request.getState() > -1) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        view.onStateChanged(request.getState());
                    }
                }
            });
            return request.getCallback();
        }
        return null;
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        actions.add(SdkActions.LOGOUT);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        if (TextUtils.equals(SdkActions.LOGOUT, intent.getAction())) {
            if (view != null) {
                view.logout();
            }
        }
    }

    public interface SetupView extends BasePresenter.ViewCallback<UserInfo> {

        void onStateChanged(int state);

        void onSetupFailed();

        void logout();
    }


}
