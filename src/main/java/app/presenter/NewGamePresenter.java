/*
 * Binds the shared list presenter to command 10103 with AppInfo as the item type. The screen gets
 * its results through the Callback list-page view.
 */
package app.presenter;

import com.brivivia.sdk.common.base.list.CommonListPresenter;
import com.brivivia.sdk.common.base.list.ListPresenter;

import app.model.AppInfo;

/**
 * 新游首发：命令 10103 按上线时间分页返回新游
 */
public class NewGamePresenter extends CommonListPresenter<AppInfo> {

    public interface Callback extends ListPresenter.ListPageView<AppInfo> {
    }

    public NewGamePresenter(Callback view) {
        super(view, AppInfo.class, 10103, false);
    }
}
