package app.presenter;

import com.brivivia.sdk.common.base.list.CommonListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

/**
 * The games a role can be transferred into (command 18101); each page's "ext" is the address of
 * the transfer questions page.
 */
public class TransferGamePresenter extends CommonListPresenter<AppInfo> {

    public TransferGamePresenter(ListPageView<AppInfo> view) {
        super(view, AppInfo.class, 18101, false);
    }
}
