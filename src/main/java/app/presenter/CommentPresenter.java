/*
 * Loads the replies under one item as a paged list, and separately asks the server to act on a
 * single comment by its id. requestData returns each page to PagedListLoader and, when the
 * response carries a comment reply, also posts that reply to the view. Broadcasts drive refreshes:
 * sending a comment or logging in loads the next page, and deleting a comment passes the changed
 * item to the view.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.CommentReplyRequest;
import api.request.TypedIdRequest;
import app.config.BroadcastActions;
import app.data.entity.CommentItem;
import app.list.PagedListLoader;
import app.model.PageResult;
import app.sdk.callback.SdkActions;
import app.sdk.ui.helper.AsyncLoader;
import app.util2.ToastUtil;

import java.util.ArrayList;

public class CommentPresenter extends PagedListLoader<CommentPresenter.CommentView,CommentItem>{
    /**
     * The item whose replies are paged. Every requestData call reads it, so changing it affects
     * the pages that follow.
     */
    public String itemId;

    public CommentPresenter(CommentView view,String itemId) {
        super(view);
        this.itemId = itemId;
    }

    @Override
    public PageResult<CommentItem> requestData(int pageIndex, String lastId) {
        final CommentReplyRequest request = new CommentReplyRequest();
        request.requestCommentReply(itemId,pageIndex,lastId,getPageSize());

        if(request.getCommentReply() != null){
            post(new Runnable() {
                @Override
                public void run() {
                    view.showComment(request.getCommentReply());
                }
            });
        }

        return request.getCallback();
    }

    /**
     * On success the view is told to show its empty state. On failure only the server message is
     * toasted and the view stays as it was.
     */
    public void loadComment(final String commentId) {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<TypedIdRequest>() {
            @Override
            public TypedIdRequest get() {
                TypedIdRequest request = new TypedIdRequest();
                request.requestTypedId(TypedIdRequest.TYPE_1,commentId);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<TypedIdRequest>() {
            @Override
            public void onResult(TypedIdRequest result) {
                if(result.isSuccess()){
                    view.showEmpty();
                }else{
                    ToastUtil.showToast(result.getMessage());
                }
            }
        });
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        actions.add(BroadcastActions.SEND_COMMENT_SUCCESS);
        actions.add(SdkActions.LOGIN_SUCCESS);
        actions.add(BroadcastActions.DELETE_COMMENT_SUCCESS);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);

        final String action = intent.getAction();
        if(TextUtils.equals(action,BroadcastActions.SEND_COMMENT_SUCCESS) ||
                TextUtils.equals(action,SdkActions.LOGIN_SUCCESS)){
            loadNextPage();
        }else if(TextUtils.equals(action,BroadcastActions.DELETE_COMMENT_SUCCESS)){
            // The deleted comment comes from the "commentInfo" extra. getParcelableExtra returns
            // null when that extra is absent, and the null is passed on unchanged.
            view.showCommentUpdate((CommentItem) intent.getParcelableExtra("commentInfo"));
        }
    }

    public interface CommentView extends ViewCallback<CommentItem>{
        void showComment(CommentItem commentReply);
        void showCommentUpdate(CommentItem commentInfo);
        void showEmpty();
    }
}
