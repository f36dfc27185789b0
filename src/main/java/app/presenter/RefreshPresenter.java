/*
 * Loads pages of GoodsComment for one account through UserTypeRequest, and calls loadNextPage
 * again on login, a user-info change or a successful question submit.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.UserTypeRequest;
import app.config.BroadcastActions;
import app.data.entity.GoodsComment;
import app.list.PagedListLoader;
import app.model.PageResult;
import app.sdk.callback.SdkActions;
import sdk.base.BasePresenter;

import java.util.ArrayList;

public class RefreshPresenter extends PagedListLoader<RefreshPresenter.RefreshView, GoodsComment> {

    /**
     * Held from construction and sent as the last request argument, separate from the paging token
     * that requestData receives.
     */
    public String token;

    public int accountId;

    public RefreshPresenter(RefreshView view, int accountId, String token) {
        super(view);
        this.accountId = accountId;
        this.token = token;
    }

    @Override
    public PageResult<GoodsComment> requestData(int start, String token) {
        final UserTypeRequest request = new UserTypeRequest();
        request.requestByType(start, token, getPageSize(), accountId,this.token);
        // A failed request returns null rather than a page.
        if (request.isSuccess()) {
            return request.getCallback();
        } else {
            return null;
        }
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        // super first keeps the base actions; the three added here are the ones matched in
        // onBroadcast.
        super.onActionsCreated(actions);
        actions.add(SdkActions.USER_LOGIN);
        actions.add(SdkActions.USER_INFO_CHANGED);
        actions.add(BroadcastActions.SUBMIT_QA_SUCCESS);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);

        // All three matched actions lead to the same loadNextPage call.
        if (TextUtils.equals(SdkActions.USER_LOGIN, intent.getAction())) {

            loadNextPage();
        } else if (TextUtils.equals(SdkActions.USER_INFO_CHANGED, intent.getAction())) {

            loadNextPage();
        } else if (TextUtils.equals(BroadcastActions.SUBMIT_QA_SUCCESS, intent.getAction())) {

            loadNextPage();
        }
    }

    public interface RefreshView extends BasePresenter.ViewCallback<GoodsComment> {

    }
}
