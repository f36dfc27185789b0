/*
 * Forwards user-change broadcasts to a view. The action is added to the list this presenter
 * contributes, and each matching broadcast calls onFilterAction. PaymentQueryPresenter sends this
 * action after it saves updated user info.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.base.ui.BaseWorkerPresenter;
import app.sdk.callback.SdkActions;

import java.util.ArrayList;

/**
 * 广播处理 Presenter
 */
public class ActionFilterPresenter extends BaseWorkerPresenter<ActionFilterPresenter.ActionFilterView> {

    public ActionFilterPresenter(ActionFilterView view) {
        super(view);
    }

    public interface ActionFilterView {

        void onFilterAction();
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        // Adding the action here is what lets onBroadcast below react to user changes.
        actions.add(SdkActions.ACTION_USER_CHANGED);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        if (TextUtils.equals(intent.getAction(), SdkActions.ACTION_USER_CHANGED)) {
            this.view.onFilterAction();
        }
    }
}
