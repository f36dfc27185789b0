/*
 * Handles one SDK action for its view: it appends ACTION_FOUR to the action list the base class
 * builds, and when a broadcast carrying that action arrives it calls the view's onActionReceived.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

import app.base.ui.BaseWorkerPresenter;
import app.sdk.callback.SdkActions;

public class ActionPresenter extends BaseWorkerPresenter<ActionPresenter.ActionView> {
    public ActionPresenter(ActionView view) {
        super(view);
    }

    @Override
    public void onActionsCreated(ArrayList<String> list) {
        super.onActionsCreated(list);
        list.add(SdkActions.ACTION_FOUR);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        final String action = intent.getAction();

        // TextUtils.equals accepts a null action, so an intent without one is ignored here.
        if (TextUtils.equals(action, SdkActions.ACTION_FOUR)) {
            view.onActionReceived();
        }
    }

    public interface ActionView {
        void onActionReceived();
    }
}
