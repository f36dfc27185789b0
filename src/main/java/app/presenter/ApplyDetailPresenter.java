package app.presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import app.base.ui.BasePresenter;

/**
 * Closes the rebate record screen once the record was applied for again.
 */
public class ApplyDetailPresenter extends BasePresenter<ApplyDetailPresenter.ApplyDetailView> {

    public ApplyDetailPresenter(ApplyDetailView view) {
        super(view);
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        actions.add(SDKActions.actionApplyRebateSuccess);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        if (SDKActions.actionApplyRebateSuccess.equals(intent.getAction())) {
            view.onCloseRequested();
        }
    }

    public interface ApplyDetailView {
        void onCloseRequested();
    }
}
