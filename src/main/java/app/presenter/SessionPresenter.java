/*
 * Backs a screen with tabs, an unread count and a countdown that shows six values. loadTab and
 * loadUnread each run a request through AsyncLoader and then update the view, whatever the result.
 * The countdown is a chain of delayed messages that share the countdown and running fields.
 * Broadcasts for login, score, logout and refresh each map to one view call, and the game-activity
 * broadcast opens the game activity list.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import api.request.TaskListRequest;
import app.base.ui.BaseWorkerPresenter;
import app.config.BroadcastActions;
import app.config.ServerConfig;
import app.home.PageRouter;
import app.home.RedDotManager;
import app.api.request.UserInfoRequest2;
import app.sdk.callback.SdkActions;
import app.sdk.ui.helper.AsyncLoader;

import java.util.ArrayList;

public class SessionPresenter extends BaseWorkerPresenter<SessionPresenter.SessionView>{

    /**
     * Seconds left. Each tick of message 32 decrements it, and the next tick reads it.
     */
    public int countdown;
    /**
     * When false, ticks still count down but no longer show anything.
     */
    public boolean running;

    public interface SessionView{
        void onTabChanged(int pos);
        void refreshData();
        void showUnread(int count);
        void showCountdown(int countdown);
        void onLogout();
        void onRefreshed();
        void onMessageRead();
    }

    public SessionPresenter(SessionView view) {
        super(view);
    }

    public void loadTab(int index){
        // The shared share info is cleared before the task request, so it stays empty until
        // something sets it again.
        ServerConfig.shareInfo = null;
        AsyncLoader.load(new AsyncLoader.RequestSupplier<TaskListRequest>() {
            @Override
            public TaskListRequest get() {
                TaskListRequest request = new TaskListRequest();
                request.requestTasks();
                return request;
            }
        }, new AsyncLoader.ResponseCallback<TaskListRequest>() {
            @Override
            public void onResult(TaskListRequest result) {
                // Called whether or not the request succeeded; the result is not inspected.
                view.onTabChanged(index);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新角标
        RedDotManager.getInstance().refreshFromServer();
    }

    public void startCountdown(){
        countdown = 5;
        running = true;

        // Sends the first tick at once. Later ticks reschedule themselves from onMessage.
        sendEmptyMessage(32);
    }
    public void stopCountdown(){
        // Does not remove a queued tick. The next tick shows nothing, drops countdown to -1 and
        // ends the chain.
        countdown = 0;
        running = false;
    }

    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        if(msg.what == 32){

            // Trace from startCountdown: ticks show 5, 4, 3, 2, 1 and 0, one second apart. After 0
            // the value becomes -1 and no new tick is sent.
            if(running){
                view.showCountdown(countdown);
            }

            countdown--;
            if(countdown>=0){
                sendEmptyMessageDelayed(32,1000);
            }
        }
    }

    public void loadUnread(final int count){
        AsyncLoader.load(new AsyncLoader.RequestSupplier<UserInfoRequest2>() {
            @Override
            public UserInfoRequest2 get() {
                UserInfoRequest2 request = new UserInfoRequest2();
                request.fetchUserInfo();
                return request;
            }
        }, new AsyncLoader.ResponseCallback<UserInfoRequest2>() {
            @Override
            public void onResult(UserInfoRequest2 result) {
                // Shows the count passed in, not a value from the fetched user info. The fetch
                // only has to finish first.
                view.showUnread(count);
            }
        });
    }


    @Override
    public void onActionsCreated(ArrayList<String> actionList) {
        super.onActionsCreated(actionList);
        actionList.add(SdkActions.LOGIN_SUCCESS);
        actionList.add(SdkActions.DATA_REFRESHED);
        actionList.add(SdkActions.SCORE_CHANGED);
        actionList.add(SdkActions.LOGOUT);
        actionList.add(BroadcastActions.DOWNLOAD_STATE_CHANGED);
        actionList.add(SdkActions.GAME_ACTIVITY_REFRESH);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);

        // Each action takes one branch. Any registered action not listed here is left to
        // super.onBroadcast.
        if(TextUtils.equals(SdkActions.LOGIN_SUCCESS,intent.getAction())){
            view.refreshData();
        }else if(TextUtils.equals(SdkActions.SCORE_CHANGED,intent.getAction())){
            view.onMessageRead();
        }else if(TextUtils.equals(SdkActions.LOGOUT,intent.getAction())){
            view.onLogout();
        }else if(TextUtils.equals(SdkActions.DATA_REFRESHED,intent.getAction())){
            view.onRefreshed();
        }else if(TextUtils.equals(SdkActions.GAME_ACTIVITY_REFRESH,intent.getAction())){
            // The app id from the "appId" extra is passed to PageRouter unchanged, and it is null
            // when the extra is missing.
            String appId = intent.getStringExtra("appId");
            PageRouter.openGameActivityList(appId);
        }
    }
}
