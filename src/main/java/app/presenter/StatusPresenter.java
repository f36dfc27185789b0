/*
 * Fetches score status as worker messages, shows it, and keeps the cached user score in step.
 * requestStatus sends code 16 for a ScoreInfoRequest. checkStatusOnce sends code 18 for a
 * ScoreRequest and uses pending so that no second code 18 is sent until the worker has handled the
 * first. Both paths post their results to the view. When the server score differs from the cached
 * one, they store it and broadcast SCORE_CHANGED, which comes back to onBroadcast here and shows
 * the balance.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import api.request.ScoreInfoRequest;
import api.request.ScoreRequest;
import app.base.ui.BaseWorkerPresenter;
import app.data.entity.LevelInfo;
import app.sdk.callback.SdkActions;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import app.util2.BroadcastUtils;

import java.util.ArrayList;
import java.util.List;

public class StatusPresenter extends BaseWorkerPresenter<StatusPresenter.StatusView>{

    /**
     * True from checkStatusOnce until the worker finishes handling code 18.
     */
    public boolean pending;

    public interface StatusView{
        void showStatus(int index,String tip,int score,List<LevelInfo> levelList);
        void showFailure(int index,int score,String tip);
        void showEmpty();
        void showBalance(long balance);
    }

    public StatusPresenter(StatusView view) {
        super(view);
    }

    @Override
    public void onActionsCreated(ArrayList<String> actionList) {
        super.onActionsCreated(actionList);
        actionList.add(SdkActions.SCORE_CHANGED);
    }

    public void checkStatusOnce(){
        if(!pending){
            sendWorkerEmpty(18);
            pending = true;
        }
    }

    /**
     * There is no guard here, so each call queues its own request.
     */
    public void requestStatus(){
        sendWorkerEmpty(16);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        switch (msg.what){
            case 16:
                final ScoreInfoRequest request = new ScoreInfoRequest();
                request.requestScoreInfo();

                // The request has already run. If the view is an Activity that is no longer alive,
                // the result is dropped and nothing is posted.
                if(view != null && view instanceof Activity){
                    if(!AppUtils.isAlive((Object) view)){
                        return;
                    }
                }

                if(request.isSuccess()){
                    post(new Runnable() {
                        @Override
                        public void run() {
                            view.showStatus(request.getScore(),request.getTip(),request.getScoreBonus(),request.getSignInList());

                            // Comparing first means SCORE_CHANGED is sent only when the stored
                            // score changes. For example, with 100 cached and 120 from the server,
                            // 120 is stored, the broadcast fires and onBroadcast shows a balance
                            // of 120.
                            if(UserManager.isLoggedIn() && UserManager.getUserInfo().getScore() != request.getScore()) {

                                UserManager.getUserInfo().setScore(request.getScore());
                                BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.SCORE_CHANGED));
                            }
                        }
                    });
                }else{
                    post(new Runnable() {
                        @Override
                        public void run() {
                            view.showEmpty();
                        }
                    });
                }
                break;
            case 18:
                final ScoreRequest request2 = new ScoreRequest();
                request2.requestScore();

                // Only a success is checked against the Activity's state; a failure goes straight
                // to the toast below.
                if(request2.isSuccess()){

                    if(view != null && view instanceof Activity){
                        // pending is cleared before this return, so later checkStatusOnce calls
                        // still queue message 18.
                        if(!AppUtils.isAlive((Object) view)){
                            pending = false;
                            return;
                        }
                    }

                    post(new Runnable() {
                        @Override
                        public void run() {
                            view.showFailure(request2.getIndex(),request2.getScore(),request2.getTip());

                            if(UserManager.isLoggedIn() && UserManager.getUserInfo().getScore() != request2.getScore()) {

                                UserManager.getUserInfo().setScore(request2.getScore());

                                BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.SCORE_CHANGED));
                            }
                        }
                    });
                }else{
                    showToast(request2.getMessage());
                }

                // Cleared after both outcomes, so a later checkStatusOnce can send code 18 again.
                pending = false;

                break;
        }
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        if(TextUtils.equals(SdkActions.SCORE_CHANGED,intent.getAction())){
            // A logged-out user shows a balance of 0. Otherwise the cached score is shown, which
            // onWorkerMessage has just updated when this broadcast came from there.
            final long score = UserManager.isLoggedIn() ? UserManager.getUserInfo().getScore() : 0;
            view.showBalance(score);
        }
    }
}
