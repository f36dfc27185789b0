/*
 * Loads the task-center summary as a single page. On success it updates the logged-in user's
 * score, broadcasts SCORE_CHANGED, and hands the title message and score to the view through post.
 * Broadcasts map to view calls: login or logout calls onRefresh, a score change calls onFailure,
 * and sign-in success calls onLoginRequired. SCORE_CHANGED is both sent by requestData and listed
 * in onActionsCreated, so a successful load may lead back into onBroadcast and then to onFailure.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.TaskCenterRequest;
import api.request.TaskListRequest;
import app.config.BroadcastActions;
import app.data.entity.TaskSummary;
import app.model.PageResult;
import app.sdk.callback.SdkActions;
import sdk.base.BasePresenter;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;
import app.cache.user.UserManager;
import app.util2.BroadcastUtils;

import java.util.ArrayList;

public class HomePage extends BasePresenter<HomePage.HomeView, TaskSummary> {
    public HomePage(HomeView homeView) {
        super(homeView);
    }

    /**
     * Runs the task list request through AsyncLoader; the result callback only calls isSuccess, so
     * nothing reaches the view.
     */
    public void runAsyncTask() {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<TaskListRequest>() {
            @Override
            public TaskListRequest get() {
                TaskListRequest request = new TaskListRequest();
                request.requestTasks();

                return request;
            }
        }, new AsyncLoader.ResponseCallback<TaskListRequest>() {
            @Override
            public void onResult(TaskListRequest resp) {
                resp.isSuccess();
            }
        });
    }

    @Override
    public PageResult<TaskSummary> requestData(int page, String filter) {
        final TaskCenterRequest request = new TaskCenterRequest();
        request.requestTaskCenter();

        // The result is built before the success check and always reports no next page, so the
        // whole task list arrives as one page.
        PageResult<TaskSummary> result = new PageResult<>();
        result.setHasNext(0);
        result.setList(request.getTaskList());

        if (request.isSuccess()) {
            post(new Runnable() {
                @Override
                public void run() {
                    // 登录时才修改积分
                    if (UserManager.isLogin()) {
                        // The long score from the server is narrowed to int for the cached user,
                        // and the broadcast goes out only after the score is stored.
                        UserManager.getUser().setScore((int) request.getScore());
                        // 通知积分变更
                        BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.SCORE_CHANGED));
                    }
                    // 界面已销毁时不再回调
                    if (view != null && view instanceof androidx.fragment.app.Fragment) {
                        androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment) view;
                        if (!AppUtils.isAlive(page)) {
                            return;
                        }
                    }
                    if (view != null) {
                        view.onShared(request.getTitleMessage(), request.getScore());
                    }
                }
            });

            return result;
        }
        // On failure, null is returned even though a result object was already built, and no
        // runnable is posted.
        return null;
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        actions.add(SdkActions.LOGIN_SUCCESS);
        actions.add(SdkActions.LOGOUT);
        actions.add(SdkActions.SCORE_CHANGED);
        actions.add(BroadcastActions.SIGN_SUCCESS);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        // 登录或退出时刷新
        if (TextUtils.equals(SdkActions.LOGIN_SUCCESS, intent.getAction())
                || TextUtils.equals(SdkActions.LOGOUT, intent.getAction())) {
            if (view != null) {
                view.onRefresh();
            }
        } else if (TextUtils.equals(SdkActions.SCORE_CHANGED, intent.getAction())) {
            if (view != null) {
                view.onFailure();
            }
        } else if (TextUtils.equals(BroadcastActions.SIGN_SUCCESS, intent.getAction())) {
            // 签到成功
            view.onLoginRequired();
        }
    }

    public interface HomeView extends BasePresenter.ViewCallback<TaskSummary> {
        void onRefresh();

        void onLoginRequired();

        void onShared(String message, long score);

        void onFailure();

    }
}
