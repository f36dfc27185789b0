/*
 * Pages through comments for a keyword via the paged-list base loader, which calls requestData for
 * each page. When a response carries its header data, that data is posted to the view apart from
 * the list page. Login changes and submitted questions trigger another page load.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.CommentInfoRequest;
import app.config.BroadcastActions;
import app.data.entity.GoodsComment;
import app.list.PagedListLoader;
import app.model.AppInfo;
import app.model.PageResult;
import sdk.base.BasePresenter;
import app.sdk.callback.SdkActions;

import java.util.ArrayList;

/**
 * 列表
 */
public class ListPresenter extends PagedListLoader<ListPresenter.ListView, GoodsComment> {

    /**
     * Read on each request, so setKeyword takes effect from the next page loaded.
     */
    public String keyword;

    public ListPresenter(ListView listView, String keyword) {
        super(listView);
        this.keyword = keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public PageResult<GoodsComment> requestData(int currentPage, String lastId) {
        final CommentInfoRequest request = new CommentInfoRequest();
        request.requestCommentInfo(keyword, currentPage, lastId, getPageSize());

        // Header data is sent only when the response carries it; the page result is returned
        // either way.
        if (request.getCommentClass() != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    // The request is final and captured, so the posted runnable reads this same
                    // response after requestData has returned.
                    view.onItemsLoaded(request.getCommentClass(), request.getCommentText(), request.getCommentCount(), request.getCommentReplyCount());
                }
            });
        }

        // The request's callback is the page result handed back to the base loader.
        return request.getCallback();
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        // Only these two actions are added to the list given in.
        actions.add(SdkActions.LOGIN_STATE_CHANGED);
        actions.add(BroadcastActions.SUBMIT_QA_SUCCESS);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(action, SdkActions.LOGIN_STATE_CHANGED) || TextUtils.equals(action, BroadcastActions.SUBMIT_QA_SUCCESS)) {
            // Either broadcast loads the next page rather than reloading page 1.
            loadNextPage();
        }
    }

    public interface ListView extends BasePresenter.ViewCallback<GoodsComment> {

        /**
         * 加载
         */
        void onItemsLoaded(AppInfo appInfo, String title, int pageIndex, int pageCount);
    }
}
