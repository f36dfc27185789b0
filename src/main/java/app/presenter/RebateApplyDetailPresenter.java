/*
 * Listens for the rebate-apply success broadcast and tells the attached view, on top of whatever
 * the base class registers and handles.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

import app.base.ui.BasePresenter;
import app.sdk.callback.SdkActions;

/**
 * 返利申请详情：重新申请成功后通知界面关闭。
 */
public class RebateApplyDetailPresenter extends BasePresenter<RebateApplyDetailPresenter.DetailView> {

    public RebateApplyDetailPresenter(DetailView view) {
        super(view);
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        actions.add(SdkActions.applyRebateSuccessAction);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        // The action is compared because the list passed to super may also hold other actions.
        // With no view attached, the broadcast is dropped.
        if (TextUtils.equals(SdkActions.applyRebateSuccessAction, intent.getAction()) && view != null) {
            view.onApplySubmitted();
        }
    }

    public interface DetailView {
        void onApplySubmitted();
    }
}
