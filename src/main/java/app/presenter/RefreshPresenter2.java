/*
 * Registers for the user-changed and data-changed broadcasts and calls the view's refresh when
 * either one arrives, provided a view is attached.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.base.ui.BaseWorkerPresenter;
import app.sdk.callback.SdkActions;

import java.util.ArrayList;

/**
 * 收到用户变化或数据变化广播时，通知 view 刷新。
 */
public class RefreshPresenter2 extends BaseWorkerPresenter<RefreshPresenter2.RefreshView> {

    // 收到广播时回调 view 刷新

    public interface RefreshView {
        void refresh();
    }

    public RefreshPresenter2(RefreshView view) {
        super(view);
    }

    // 第一步：添加关注的事件
    @Override
    public void onActionsCreated(ArrayList actions) {
        // The base actions are kept and both actions are added to the same list that onBroadcast
        // later matches against.
        super.onActionsCreated(actions);
        actions.add(SdkActions.USER_CHANGED);
        actions.add(SdkActions.DATA_CHANGED);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);

        // 第二步：通知 view 刷新
        if (TextUtils.equals(SdkActions.USER_CHANGED, intent.getAction())
                || TextUtils.equals(SdkActions.DATA_CHANGED, intent.getAction())) {
            // If no view is attached, a matching broadcast is ignored.
            if (view != null) {
                view.refresh();
            }
        }
    }

}
