/*
 * Keeps the last loaded return activity in info. requestData fetches it with the configured page
 * size and passes its end time and the whole object to the view. onRewardClick claims a return
 * reward picked by position from that stored list, and onTaskClick claims a task reward by task
 * item id. submitTaskContent reports browsed content. Each action pairs a start callback with a
 * success or a failure callback, and each failure also shows the server's message as a toast.
 */
package app.presenter;

import android.text.TextUtils;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.android.common.entity.RewardsTaskInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.api.request.CmdRequest;
import app.base.ui.BasePresenter;
import app.model.ReturnActivityInfo;
import app.sdk.ui.helper.AsyncLoader;

/**
 * 回归任务：读取回归活动（命令 11131）、领取回归奖励（11132）、领取任务奖励（11133）、提交浏览类任务（11134）。
 */
public class UserReturnTaskPresenter extends BasePresenter<UserReturnTaskPresenter.Callback> {

    /**
     * Fixed at construction and sent as "pagesize" with each activity load.
     */
    public int pageSize;
    /**
     * Null until the first successful load and replaced by each later one; onRewardClick indexes
     * its reward list.
     */
    public ReturnActivityInfo info;

    public UserReturnTaskPresenter(Callback view, int pageSize) {
        super(view);
        this.pageSize = pageSize;
    }

    public void requestData() {
        view.onLoadStart();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(11131).putParam("pagesize", pageSize).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                if (request == null || !request.isSuccess() || TextUtils.isEmpty(request.getData())) {
                    view.onLoadFailed();
                    showToast(request == null ? "加载失败" : request.getMessage());
                    return;
                }
                // Stored before the view is notified, so any reward click after this point indexes
                // the same list the view is given.
                info = new Gson().fromJson(request.getData(), ReturnActivityInfo.class);
                view.onEndTimeChanged(info.getEndTime());
                view.onReturnInfoLoaded(info);
            }
        });
    }

    public void onRewardClick(final int position) {
        // Does nothing before a load, when there is no reward list, or when the position is past
        // the end, and then onRewardReceiveStart is not called either. For example, with 3
        // rewards, position 3 returns here.
        if (info == null || info.getRewardList() == null || position >= info.getRewardList().size()) {
            return;
        }
        // Read now into a final local, so a reload during the request cannot change which reward
        // type is sent.
        final RewardsTaskInfo reward = info.getRewardList().get(position);
        view.onRewardReceiveStart();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(11132).putParam("type", reward.getType()).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                if (request != null && request.isSuccess()) {
                    view.onRewardReceived(position);
                } else {
                    view.onRewardReceiveFailed();
                    showToast(request == null ? "领取失败" : request.getMessage());
                }
            }
        });
    }

    public void onTaskClick(final String taskId, final int position) {
        view.onTaskRewardReceiveStart();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(11133).putParam("taskitemid", taskId).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                if (request != null && request.isSuccess() && !TextUtils.isEmpty(request.getData())) {
                    // The answer must carry "distcoin", the coins given, and "taskinfo", the
                    // updated task. The server's message goes to the view in the totalCoin slot.
                    JsonObject data = JsonParser.parseString(request.getData()).getAsJsonObject();
                    MakeMoneyTaskInfo task = new Gson().fromJson(data.get("taskinfo"), MakeMoneyTaskInfo.class);
                    view.onTaskRewardReceived(data.get("distcoin").getAsLong(), request.getMessage(), task, position);
                } else {
                    view.onTaskRewardReceiveFailed();
                    showToast(request == null ? "领取失败" : request.getMessage());
                }
            }
        });
    }

    /** Reports a browsing task's content as seen, after the delay its jump asks for. */
    public void submitTaskContent(final String content) {
        view.onTaskSubmitStart();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(11134).putParam("content", content).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                // Only success is checked; the answer's data is never read.
                if (request != null && request.isSuccess()) {
                    view.onTaskSubmitted();
                } else {
                    view.onTaskSubmitFailed();
                    showToast(request == null ? "提交失败" : request.getMessage());
                }
            }
        });
    }

    public interface Callback {
        void onLoadStart();

        void onLoadFailed();

        void onEndTimeChanged(long endTime);

        void onReturnInfoLoaded(ReturnActivityInfo retActivityInfo);

        void onRewardReceiveStart();

        void onRewardReceived(int position);

        void onRewardReceiveFailed();

        void onTaskRewardReceiveStart();

        void onTaskRewardReceived(long distCoin, String totalCoin, MakeMoneyTaskInfo info, int currentPosition);

        void onTaskRewardReceiveFailed();

        void onTaskSubmitStart();

        void onTaskSubmitted();

        void onTaskSubmitFailed();
    }
}
