/*
 * Loads a page of goods comments for the current keyword in the background, and reloads it when a
 * SUBMIT_QA_SUCCESS broadcast arrives. The keyword field is read when the background request is
 * built, so setKeyword must be called before loadRecommend for the new text to be used. Results
 * reach the view only while AppUtils reports it alive.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.PageRequest;
import app.base.ui.BaseWorkerPresenter;
import app.config.BroadcastActions;
import app.data.entity.GoodsComment;
import app.model.PageResult;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;

import java.util.ArrayList;

public class KeywordSearchPresenter extends BaseWorkerPresenter<KeywordSearchPresenter.KeywordSearchView> {

    /**
     * Null until setKeyword or a direct assignment sets it.
     */
    public String keyword;

    public KeywordSearchPresenter(KeywordSearchView view) {
        super(view);
    }

    public void loadRecommend() {
        AsyncLoader.execute(new AsyncLoader.RequestSupplier<PageRequest>() {
            @Override
            public PageRequest doInBackground() {
                PageRequest request = new PageRequest();
                request.requestPage(keyword);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<PageRequest>() {
            @Override
            public void onResult(PageRequest result) {
                // The page result is passed on without checking whether the request succeeded.
                if (!AppUtils.isAlive(view)) {
                    return;
                }
                view.onDataLoaded(result.getPageResult());
            }
        });
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        actions.add(BroadcastActions.SUBMIT_QA_SUCCESS);
    }

    public void setKeyword(String text) {
        keyword = text;
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        // The reload reuses whatever keyword is currently held.
        if (TextUtils.equals(BroadcastActions.SUBMIT_QA_SUCCESS, intent.getAction())) {
            loadRecommend();
        }
    }

    public interface KeywordSearchView {

        void onDataLoaded(PageResult<GoodsComment> result);
    }
}
