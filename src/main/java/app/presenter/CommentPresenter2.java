/*
 * Loads pages of comment items for one user id through the paged-list base and keeps the list in
 * step with app-wide events. requestData runs the request, posts the reported total to the view,
 * and returns the page, or null on failure, for the base to merge. onActionsCreated lists the
 * broadcasts to receive. onBroadcast reloads on login or logout. For a comment send, delete or
 * praise event that concerns this user, or that carries no item, it reloads after a short delay.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import app.config.BroadcastActions;
import app.data.entity.CommentItem;
import app.list.PagedListLoader;
import app.model.PageResult;
import app.sdk.utils.AppUtils;
import api.request.UserRequest;
import app.sdk.callback.SdkActions;
import sdk.base.BasePresenter;

import java.util.ArrayList;

public class CommentPresenter2 extends PagedListLoader<CommentPresenter2.CommentView, CommentItem> {

    /**
     * User id sent with every page request and compared against the app id of items in comment
     * broadcasts.
     */
    public String commentUserId;

    public CommentPresenter2(CommentView view, String userId) {
        super(view);
        commentUserId = userId;
    }

    @Override
    public PageResult<CommentItem> requestData(final int page, String flag) {
        final UserRequest request = new UserRequest();
        request.requestUser(page, flag, getPageSize(), commentUserId);
        if (request.isSuccess()) {
            final PageResult<CommentItem> result = request.getCallback();
            if (result != null) {
                // The total is read again from the request inside the Runnable, so result only
                // decides whether the post happens at all.
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Skip the update once the hosting fragment is gone
                        if (view != null && view instanceof androidx.fragment.app.Fragment && !AppUtils.isAlive(view)) {
                            return;
                        }
                        view.onCommentChanged(request.getCallback().getTotal());
                    }
                });
            }
            return request.getCallback();
        }
        return null;
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        actions.add(BroadcastActions.SEND_COMMENT_SUCCESS);
        actions.add(BroadcastActions.DELETE_COMMENT_SUCCESS);
        actions.add(BroadcastActions.PRAISE_COMMENT_SUCCESS);
        actions.add(SdkActions.LOGIN_SUCCESS);
        actions.add(SdkActions.LOGOUT_SUCCESS);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(action, SdkActions.LOGOUT_SUCCESS)) {
            loadNextPage();
        } else if (TextUtils.equals(action, SdkActions.LOGIN_SUCCESS)) {
            loadNextPage();
        } else if (TextUtils.equals(action, BroadcastActions.DELETE_COMMENT_SUCCESS)
                || TextUtils.equals(action, BroadcastActions.PRAISE_COMMENT_SUCCESS)
                || TextUtils.equals(action, BroadcastActions.SEND_COMMENT_SUCCESS)) {
            // Only an item that is present needs its app id to match commentUserId. A broadcast
            // without a commentInfo extra still triggers the reload.
            final CommentItem item = intent.getParcelableExtra("commentInfo");
            if (item == null || (item.getAppInfo() != null
                    && TextUtils.equals(commentUserId, item.getAppInfo().getAppId()))) {
                // The reload waits 2000 ms on a Handler bound to the Looper of the thread that
                // received the broadcast.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNextPage();
                    }
                }, 2000);
            }
        }
    }

    /**
     * Callback the list host implements. onCommentChanged receives the total reported by each
     * successful page request.
     */
    public interface CommentView extends BasePresenter.ViewCallback<CommentItem> {

        void onCommentChanged(int total);
    }
}
