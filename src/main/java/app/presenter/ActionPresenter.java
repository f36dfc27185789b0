/*
 * Subscribes its view to the SDK's login-state broadcast and forwards each such broadcast to the
 * view as a bare notification, with no data attached.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.base.ui.BaseWorkerPresenter;
import app.sdk.callback.SdkActions;

import java.util.ArrayList;

/**
 * action
 */
public class ActionPresenter extends BaseWorkerPresenter<ActionPresenter.ActionView> {

    public ActionPresenter(ActionView view) {
        super(view);
    }

    @Override
    public void onActionsCreated(ArrayList actions) {
        super.onActionsCreated(actions);
        // Added after the base class's actions, so the receiver also listens for login changes.
        actions.add(SdkActions.LOGIN_STATE_CHANGED);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        if (TextUtils.equals(SdkActions.LOGIN_STATE_CHANGED, intent.getAction())) {
            // The view may be null, so it is checked before the callback.
            if (this.view != null) {
                this.view.onNotified();
            }
        }
    }

    public static interface ActionView {

        void onNotified();
    }

}
