/*
 * Paged list presenter for ServerInfo entries; it only supplies a fixed start page and the
 * ServerInfo model class, and BasePresenter does the loading.
 */
package app.account;

import app.model.ServerInfo;
import sdk.base.BasePresenter;

public class HistoryListPresenter extends BasePresenter<HistoryListPresenter.ListView, ServerInfo> {

    public HistoryListPresenter(ListView view) {
        super(view);
    }

    @Override
    public int getStartPage() {
        return 813;
    }

    @Override
    public Class getModelClass() {
        return ServerInfo.class;
    }


    public interface ListView extends BasePresenter.ViewCallback<ServerInfo> {
    }
}
