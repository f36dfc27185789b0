package app.presenter;

import com.brivivia.sdk.common.base.list.CommonListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

/**
 * The transfer games whose name holds a keyword (command 18101 with "keyword").
 */
public class SearchTransferPresenter extends CommonListPresenter<AppInfo> {

    public SearchTransferPresenter(ListPageView<AppInfo> view) {
        super(view, AppInfo.class, 18101, false);
    }

    public void search(String keyword) {
        addParam("keyword", keyword);
        refresh();
    }
}
