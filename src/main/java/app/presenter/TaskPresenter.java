/*
 * Sends a young-mode request for a task id through AsyncLoader after showing loading, then reports
 * success to the view, or on failure shows the server message and reports the failure.
 */
package app.presenter;

import api.request.YoungModeRequest;
import app.base.ui.BaseWorkerPresenter;
import app.sdk.ui.helper.AsyncLoader;

/**
 * 任务 Presenter：后台线程发起请求，主线程回调 view。
 * 支持的操作：
 *   - fetchTask(...)   —— 请求任务
 */
public class TaskPresenter extends BaseWorkerPresenter<TaskPresenter.TaskView> {

    public interface TaskView {
        void showLoading();
        void onTaskLoaded();
        void onTaskLoadFailed();
    }

    public TaskPresenter(TaskView view) {
        super(view);
    }
    public void fetchTask(final String taskId) {
        view.showLoading();

        AsyncLoader.load(new AsyncLoader.RequestSupplier<YoungModeRequest>(){
            @Override
            public YoungModeRequest get() {
                YoungModeRequest req = new YoungModeRequest();
                // The first argument is fixed at false; only the task id depends on the caller.
                req.requestYoungMode(false, taskId);
                return req;
            }
        }, new AsyncLoader.ResponseCallback<YoungModeRequest>(){

            @Override
            public void onResult(YoungModeRequest req) {

                // Unlike other presenters here, this callback does not check whether the view is
                // still alive before calling it.
                if (req.isSuccess()) {
                    view.onTaskLoaded();
                } else {
                    showToast(req.getMessage());
                    view.onTaskLoadFailed();
                }
            }
        });
    }
}
