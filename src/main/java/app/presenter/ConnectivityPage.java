/*
 * Listens for login and logout broadcasts and calls the listener's onConnected for either one, but
 * only while AppUtils.isAlive accepts the listener.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.base.ui.BaseWorkerPresenter;
import app.sdk.callback.SdkActions;
import app.sdk.utils.AppUtils;

import java.util.ArrayList;

public class ConnectivityPage extends BaseWorkerPresenter<ConnectivityPage.ConnectivityListener> {

    public ConnectivityPage(ConnectivityListener connectivityListener) {
        super(connectivityListener);
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        actions.add(SdkActions.LOGIN_SUCCESS);
        actions.add(SdkActions.LOGOUT);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        if (TextUtils.equals(SdkActions.LOGIN_SUCCESS, intent.getAction())
                || TextUtils.equals(SdkActions.LOGOUT, intent.getAction())) {
            // The liveness check applies equally to both actions, so a listener that fails it
            // receives no callback at all.
            if (AppUtils.isAlive(view)) {
                view.onConnected();
            }
        }
    }

    public interface ConnectivityListener {
        void onConnected();
    }
}
