/*
 * Turns the locally visible download tasks into a one-shot list for DownloadPresenter, ordered by
 * rank value with the largest first. requestData reads the tasks from DownloadUtils, sorts them in
 * place and wraps them in a PageResult. No server call is made.
 */
package app.presenter;

import app.download.DownloadTask;
import app.download.ui.DownloadPresenter;
import app.download.ui.DownloadUtils;
import app.model.PageResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RankPresenter extends DownloadPresenter<RankPresenter.RankView,DownloadTask> {

    public interface RankView extends DownloadView<DownloadTask>{

    }

    public RankPresenter(RankView view) {
        super(view);
    }

    @Override
    public PageResult<DownloadTask> requestData(int pageIndex, String lastId) {
        PageResult<DownloadTask> result = new PageResult<>();
        ArrayList<DownloadTask> list = DownloadUtils.getVisibleTasks();
        sortByRank(list);

        result.setList(list);
        result.setPageSize(1);
        result.setPageIndex(list.size());

        return result;
    }

    /** Sorts the tasks by rank value, highest first. */
    public void sortByRank(List<DownloadTask> datas) {
        // Null or empty lists are left as they are, so requestData can pass on whatever
        // DownloadUtils returns.
        if (datas == null || datas.size() <= 0) {
            return;
        }
        Collections.sort(datas, new Comparator<DownloadTask>() {
            @Override
            public int compare(DownloadTask t1, DownloadTask t2) {
                // Returning 1 when t1 is lower puts t1 after t2. For values 3, 7 and 5 the order
                // becomes 7, 5, 3. Equal values keep their order because Collections.sort is
                // stable.
                if (t1.getRank().getValue() < t2.getRank().getValue()) {
                    return 1;
                } else if (t1.getRank().getValue() == t2.getRank().getValue()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

}
