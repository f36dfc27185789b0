/*
 * Pages through comment details for a keyword and area via the paged-list base loader, which calls
 * requestData for each page. When a response carries its header data, that data is posted to the
 * view apart from the page. Login changes and submitted questions load another page.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.CommentDetailRequest;
import app.data.entity.CommentDetail;
import app.data.entity.GoodsComment;
import app.list.PagedListLoader;
import app.model.AppInfo;
import app.model.PageResult;
import app.config.BroadcastActions;
import sdk.base.BasePresenter;
import app.sdk.callback.SdkActions;

import java.util.ArrayList;

/**
 * 搜索
 */
public class SearchPresenter extends PagedListLoader<SearchPresenter.SearchView, CommentDetail> {

    /**
     * keyword and area are read on each request, so the setters apply from the next page loaded.
     */
    public String keyword;

    public String area;

    public SearchPresenter(SearchView searchPresenter, String keyword, String area) {
        super(searchPresenter);
        this.keyword = keyword;
        this.area = area;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setArea(String area) {
        this.area = area;
    }

    @Override
    public PageResult<CommentDetail> requestData(int currentPage, String lastId) {
        final CommentDetailRequest request = new CommentDetailRequest();
        request.requestCommentDetail(keyword, area, currentPage, lastId, getPageSize());

        // Header data goes to the view only when the response has it; the page result is returned
        // either way.
        if (request.getCommentClass() != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    // The request is final and captured, so the posted runnable reads this same
                    // response after requestData has returned.
                    view.onDataLoaded(request.getCommentClass(), request.getCommentInfo(), request.getCommentText(), request.getCommentCount());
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

    public interface SearchView extends BasePresenter.ViewCallback<CommentDetail> {

        /**
         * 加载
         */
        void onDataLoaded(AppInfo appInfo, GoodsComment commentInfo, String commentText, int commentCount);
    }

}
