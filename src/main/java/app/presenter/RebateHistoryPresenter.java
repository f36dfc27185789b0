/*
 * Binds the shared list presenter to command 703 with RebateRecordInfo items. Results go to
 * RebateHistoryView, which adds nothing to the base list-page view.
 */
package app.presenter;

import com.brivivia.sdk.common.base.list.CommonListPresenter;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.RebateRecordInfo;

/**
 * 返利申请记录：按页请求当前用户的返利申请（命令 703），最新的在前。
 */
public class RebateHistoryPresenter extends CommonListPresenter<RebateRecordInfo> {

    public RebateHistoryPresenter(RebateHistoryView view) {
        super(view, RebateRecordInfo.class, 703, false);
    }

    public interface RebateHistoryView extends ListPresenter.ListPageView<RebateRecordInfo> {
    }
}
