/*
 * Configures a paged list loader for ArticleItem entries with a fixed start page value, leaving
 * loading, paging and broadcast handling to PagedListLoader; the overridden action, worker-message
 * and broadcast hooks only call through to the superclass.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import app.data.entity.ArticleItem;
import app.list.PagedListLoader;
import sdk.base.BasePresenter;

import java.util.ArrayList;

public class ArticleListPresenter extends PagedListLoader<ArticleListPresenter.ArticleListView, ArticleItem> {

    public ArticleListPresenter(ArticleListView callback) {
        super(callback);
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        int what = msg.what;
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
    }

    @Override
    public int getStartPage() {
        return 10901;
    }

    @Override
    public Class getModelClass() {
        return ArticleItem.class;
    }

    /**
     * View callback that receives the loaded ArticleItem results; it adds nothing to the base
     * ViewCallback.
     */
    public interface ArticleListView extends BasePresenter.ViewCallback<ArticleItem> {}
}
