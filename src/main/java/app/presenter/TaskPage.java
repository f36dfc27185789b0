/*
 * Drives a task screen for one category. requestData loads the rule and the task list as a single
 * page. On success, it posts the rule text, score and time window to the view and syncs the cached
 * user score. loadTask and updateTask send one-off requests through AsyncLoader and report back
 * unless an Activity view is no longer alive. The score syncs broadcast SCORE_CHANGED only when
 * the score differs, and onBroadcast answers that action by passing the cached score to
 * onTaskDeleted.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.RuleTaskRequest;
import api.request.TaskInfoRequest;
import app.data.entity.TaskItem;
import app.model.PageResult;
import app.sdk.callback.SdkActions;
import app.api.request.ChatSendRequest;
import sdk.base.BasePresenter;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;
import app.cache.user.UserManager;
import app.util2.BroadcastUtils;

import java.util.ArrayList;

public class TaskPage extends BasePresenter<TaskPage.TaskView, TaskItem> {
    public int category;

    public TaskPage(TaskView view, int category) {
        super(view);
        this.category = category;
    }

    @Override
    public PageResult<TaskItem> requestData(int page, String filter) {
        final RuleTaskRequest request = new RuleTaskRequest();
        request.requestRule(category);

        // Built before the success check with hasNext 0, so the whole task list is one page.
        PageResult<TaskItem> result = new PageResult<>();
        result.setHasNext(0);
        result.setList(request.getTaskList());

        if (request.isSuccess()) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Only an Activity view is checked for liveness. For a dead Activity, the
                    // return skips the rest of the runnable, so neither the view callback nor the
                    // score sync below runs.
                    if (view != null && view instanceof Activity) {
                        if (!AppUtils.isAlive((Activity) view)) {
                            return;
                        }
                    }
                    view.onTaskUpdated(request.getRuleDesc(), request.getScore(),
                            request.getRuleTime(), request.getStartTime(), request.getEndTime());

                    // 更新用户积分
                    if (UserManager.isLogin() && request.getScore() != UserManager.getUser().getScore()) {
                        UserManager.getUser().setScore((int) request.getScore());
                        BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.SCORE_CHANGED));
                    }
                }
            });

            return result;
        }
        return null;
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        actions.add(SdkActions.SCORE_CHANGED);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        // 积分变化时刷新积分
        if (TextUtils.equals(intent.getAction(), SdkActions.SCORE_CHANGED)) {
            // A logged-out user gets no callback. Otherwise the view receives the cached score,
            // which the senders in this class store before they broadcast.
            if (UserManager.isLogin()) {
                view.onTaskDeleted(UserManager.getUser().getScore());
            }
        }
    }

    public void loadTask(final String taskId) {
        // Fired before the request starts, so the view hears about the query before any result.
        view.onQueryStart();

        AsyncLoader.load(new AsyncLoader.RequestSupplier<ChatSendRequest>() {
            @Override
            public ChatSendRequest get() {
                ChatSendRequest request = new ChatSendRequest();
                request.sendChat(taskId);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<ChatSendRequest>() {
            @Override
            public void onResult(ChatSendRequest resp) {
                if (view != null && view instanceof Activity) {
                    if (!AppUtils.isAlive((Activity) view)) {
                        return;
                    }
                }
                if (resp.isSuccess()) {
                    view.onSuccess();
                } else {
                    view.onFail();
                }
            }
        });
    }

    public void updateTask(final String taskId, final int state) {
        view.onPrepare();

        AsyncLoader.load(new AsyncLoader.RequestSupplier<TaskInfoRequest>() {
            @Override
            public TaskInfoRequest get() {
                TaskInfoRequest request = new TaskInfoRequest();
                // Claims the reward of the finished task.
                request.requestTaskInfo(taskId);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<TaskInfoRequest>() {
            @Override
            public void onResult(TaskInfoRequest resp) {
                if (view != null && view instanceof Activity) {
                    if (!AppUtils.isAlive((Activity) view)) {
                        return;
                    }
                }
                // Success needs both isSuccess and state 1; any other state, even on a successful
                // request, takes the failure branch. The caller's state is passed back unchanged
                // as the type argument of onTaskLoaded.
                if (resp.isSuccess() && resp.getState() == 1) {
                    view.onTaskLoaded(resp.getScore(), resp.getMessage2(), resp.getTaskInfo(), state);

                    // 更新用户积分
                    if (UserManager.isLogin() && resp.getScore() != UserManager.getUser().getScore()) {
                        UserManager.getUser().setScore((int) resp.getScore());
                        BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.SCORE_CHANGED));
                    }
                } else {
                    view.onTaskEmpty();
                    // message2 is preferred, with a fallback to the general message when message2
                    // is null or empty.
                    String message = TextUtils.isEmpty(resp.getMessage2()) ? resp.getMessage() : resp.getMessage2();
                    showToast(message);
                }
            }
        });
    }

    public interface TaskView extends BasePresenter.ViewCallback<TaskItem> {
        // 加载任务列表成功
        void onTaskUpdated(String message, long score, String time, long startTime, long endTime);

        void onQueryStart();

        // 开始加载具体任务
        void onPrepare();

        void onFail();

        void onSuccess();

        void onTaskLoaded(long score, String message, TaskItem task, int type);

        void onTaskDeleted(long score);

        void onTaskEmpty();

    }
}
