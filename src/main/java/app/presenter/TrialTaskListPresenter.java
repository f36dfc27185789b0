/*
 * Binds the shared list presenter to command 11125 with TrialTaskListInfo items. The Callback adds
 * nothing to the base list-page view.
 */
package app.presenter;

import com.brivivia.android.common.entity.TrialTaskListInfo;
import com.brivivia.sdk.common.base.list.CommonListPresenter;
import com.brivivia.sdk.common.base.list.ListPresenter;

/**
 * 试玩任务列表：按页请求正在进行的试玩活动（命令 11125）。
 */
public class TrialTaskListPresenter extends CommonListPresenter<TrialTaskListInfo> {

    public TrialTaskListPresenter(Callback view) {
        super(view, TrialTaskListInfo.class, 11125, false);
    }

    public interface Callback extends ListPresenter.ListPageView<TrialTaskListInfo> {
    }
}
