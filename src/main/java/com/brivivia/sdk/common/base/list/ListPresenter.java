package com.brivivia.sdk.common.base.list;

import android.os.Message;

import app.base.ui.BaseWorkerPresenter;

/**
 * Presenter of a paged list screen: loads pages on its worker thread (page 1 on refresh, the next
 * page on load more) and hands them to the view on the main thread.
 */
public abstract class ListPresenter<V extends ListPresenter.ListPageView<M>, M> extends BaseWorkerPresenter<V> {

    public static final int MSG_REFRESH = 1;
    public static final int MSG_LOAD_MORE = 2;

    /**
     * The last page shown; 0 before the first one.
     */
    public int page;
    public PageData<M> lastData;

    public ListPresenter(V view) {
        super(view);
    }

    /**
     * Loads the given page (from 1), or returns null when the request fails.
     */
    public abstract PageData<M> requestPage(int page);

    public int getPageSize() {
        return 20;
    }

    public void refresh() {
        sendWorkerEmpty(MSG_REFRESH);
    }

    public void loadMore() {
        sendWorkerEmpty(MSG_LOAD_MORE);
    }

    public void deleteItem(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.deleteItem(position);
                }
            }
        });
    }

    @Override
    public void onWorkerMessage(Message msg) {
        if (msg.what != MSG_REFRESH && msg.what != MSG_LOAD_MORE) {
            return;
        }
        final boolean refresh = msg.what == MSG_REFRESH;
        final int nextPage = refresh ? 1 : page + 1;
        final PageData<M> data = requestPage(nextPage);
        post(new Runnable() {
            @Override
            public void run() {
                if (data == null) {
                    if (view != null) {
                        view.finishLoading();
                    }
                    return;
                }
                page = nextPage;
                lastData = data;
                if (view == null) {
                    return;
                }
                if (refresh) {
                    view.onDataRefreshed(data, data.hasNext);
                } else {
                    view.onDataLoaded(data, data.hasNext);
                }
            }
        });
    }

    public interface ListPageView<M> {
        void refreshList();

        void deleteItem(int position);

        void onDataLoaded(PageData<M> pageData, boolean hasNext);

        void onDataRefreshed(PageData<M> pageData, boolean hasNext);

        void finishLoading();
    }
}
