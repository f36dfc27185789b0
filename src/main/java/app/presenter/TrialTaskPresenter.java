/*
 * Each action is one CmdRequest through AsyncLoader whose result becomes view calls. loadData
 * reads the trial named by trialId and splits the answer into its header fields and its task list;
 * a failure shows the empty view plus a message. signUpTrial enrolls, shows the server's message
 * and asks the view to hide loading and reload. receiveTaskReward claims one sub-task's reward
 * under trialId and returns the updated task along with its list position.
 */
package app.presenter;

import android.text.TextUtils;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.api.request.CmdRequest;
import app.base.ui.BasePresenter;
import app.model.TaskListResult;
import app.sdk.ui.helper.AsyncLoader;

/**
 * 试玩任务详情：读取一个试玩任务（命令 11127）、报名试玩（11135）、领取子任务奖励（11129）。
 */
public class TrialTaskPresenter extends BasePresenter<TrialTaskPresenter.TrialTaskView> {

    /**
     * Set once in the constructor. loadData and receiveTaskReward both send it as "id", while
     * signUpTrial takes its id as an argument.
     */
    public int trialId;

    public TrialTaskPresenter(TrialTaskView view, int trialId) {
        super(view);
        this.trialId = trialId;
    }

    public void loadData() {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(11127).putParam("id", trialId).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                // Called before the result check, so the refresh indicator stops on success and
                // failure alike.
                view.hideRefreshing();
                if (request == null || !request.isSuccess() || TextUtils.isEmpty(request.getData())) {
                    view.showEmptyView();
                    view.onRequestFailed(request == null ? "加载失败" : request.getMessage());
                    return;
                }
                Gson gson = new Gson();
                JsonObject data = JsonParser.parseString(request.getData()).getAsJsonObject();
                // "app" is optional and gives a null AppInfo when it is absent. "endtime", "desc",
                // "trial_status" and "ratio" are read directly, so the answer must carry all four.
                AppInfo appInfo = data.has("app") ? gson.fromJson(data.get("app"), AppInfo.class) : null;
                view.onTaskInfoUpdated(appInfo, data.get("endtime").getAsLong(), data.get("desc").getAsString(),
                        data.get("trial_status").getAsInt(), data.get("ratio").getAsInt());
                // The same top-level object is decoded a second time as TaskListResult, so the
                // list fields sit beside the header fields in one answer.
                view.onTaskListLoaded(gson.fromJson(data, TaskListResult.class));
            }
        });
    }

    public void signUpTrial(final int id) {
        view.showServerLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(11135).putParam("id", id).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                if (request != null && request.isSuccess()) {
                    // The server's success message is shown as it is, before the view hides
                    // loading and reloads.
                    showToast(request.getMessage());
                    view.hideLoadingAndReload();
                } else {
                    view.onRequestFailed(request == null ? "报名失败" : request.getMessage());
                }
            }
        });
    }

    public void receiveTaskReward(final String taskItemId, final int position) {
        view.showSubmitLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(11129).putParam("id", trialId).putParam("taskitemid", taskItemId).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                if (request != null && request.isSuccess() && !TextUtils.isEmpty(request.getData())) {
                    MakeMoneyTaskInfo taskInfo = new Gson().fromJson(request.getData(), MakeMoneyTaskInfo.class);
                    // taskItemId travels as a String in the request but reaches the view as a
                    // long. It must therefore hold a decimal number, or Long.parseLong throws
                    // NumberFormatException.
                    view.onTaskActionDone(Long.parseLong(taskItemId), request.getMessage(), taskInfo, position);
                } else {
                    view.onRequestFailed(request == null ? "领取失败" : request.getMessage());
                }
            }
        });
    }

    /** The notice a sub-task's jump carries, shown after its delay. */
    public void handleNotice(String content) {
        showToast(content);
    }

    public interface TrialTaskView {
        void hideLoading();

        void hideLoadingAndReload();

        void showWaitingDialog();

        void hideRefreshing();

        void showEmptyView();

        void showServerLoading();

        void showSubmitLoading();

        void onTaskInfoUpdated(AppInfo appInfo, long endTime, String desc, int status, int ratio);

        void onTaskListLoaded(TaskListResult result);

        void onTaskActionDone(long taskId, String taskMsg, MakeMoneyTaskInfo taskInfo, int position);

        void retryRefresh();

        void cancelLoading();

        void onRequestFailed(String msg);
    }
}
