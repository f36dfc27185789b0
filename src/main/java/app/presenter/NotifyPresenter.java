/*
 * Registers for the SDK login-state broadcast and, each time it arrives, calls the view's
 * onNotified without passing any data.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.base.ui.BaseWorkerPresenter;
import app.sdk.callback.SdkActions;

import java.util.ArrayList;

public class NotifyPresenter extends BaseWorkerPresenter<NotifyPresenter.NotifyView> {

    public NotifyPresenter(final NotifyView view) {
        super(view);
    }

    @Override
    public void onActionsCreated(ArrayList actions) {
        super.onActionsCreated(actions);
        // Appended after the base class's actions, so both sets are received.
        actions.add(SdkActions.LOGIN_STATE_CHANGED);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        if (TextUtils.equals(SdkActions.LOGIN_STATE_CHANGED, intent.getAction())) {
            // The view is checked for null before it is notified.
            if (this.view != null) {
                this.view.onNotified();
            }
        }
    }

    public static interface NotifyView {

        /**
         * 消息
         */
        void onNotified();
    }

}
