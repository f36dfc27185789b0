/*
 * Runs two background sign-in requests and pushes their score, tips, today state and reward list
 * to the view. On success with a logged-in user, each writes the score into the cached user info
 * and broadcasts USER_INFO_CHANGED. This presenter also receives that broadcast, so showBalance
 * follows with the new score. onBroadcast reads the score from the cache, or uses 0 when no user
 * is logged in.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.SignInInfoRequest;
import api.request.SignInRequest;
import app.base.ui.BaseWorkerPresenter;
import app.config.BroadcastActions;
import app.data.entity.DailyReward;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;
import app.util2.BroadcastUtils;
import app.sdk.callback.SdkActions;
import app.cache.user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class UserInfoPresenter extends BaseWorkerPresenter<UserInfoPresenter.UserInfoView> {

    public UserInfoPresenter(UserInfoView view) {
        super(view);
    }

    public void loadUserInfo() {
        // The loading indicator is hidden before this request starts, not shown.
        view.hideLoading();
        AsyncLoader.execute(new AsyncLoader.RequestSupplier<SignInRequest>() {
            @Override
            public SignInRequest doInBackground() {
                SignInRequest request = new SignInRequest();
                request.requestSignIn();
                return request;
            }
        }, new AsyncLoader.ResponseCallback<SignInRequest>() {
            @Override
            public void onResult(SignInRequest result) {
                // Only Activity views are checked for being alive. Other views always receive the
                // result.
                if (view instanceof Activity && !AppUtils.isAlive(view)) {
                    return;
                }
                if (result.isSuccess()) {
                    view.updateUserInfo(result.getScore(), result.getSignInScore(),
                            result.getSignInTip(), result.getTodayTip(), result.getTodayState(),
                            result.getSignInList());
                    if (UserManager.isLogin()) {
                        // The long score is cast to int for the cache, so values outside the int
                        // range wrap.
                        UserManager.getUserInfo().setScore((int) result.getScore());
                        // This broadcast reaches onBroadcast below, which reads the balance back
                        // from the cache.
                        BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.USER_INFO_CHANGED));
                    }
                } else {
                    view.showEmpty();
                }
            }
        });

    }

    public void loadStatusInfo() {
        view.showLoading();
        AsyncLoader.execute(new AsyncLoader.RequestSupplier<SignInInfoRequest>() {
            @Override
            public SignInInfoRequest doInBackground() {
                SignInInfoRequest request = new SignInInfoRequest();
                request.requestSignInInfo();
                return request;
            }
        }, new AsyncLoader.ResponseCallback<SignInInfoRequest>() {
            @Override
            public void onResult(SignInInfoRequest result) {
                if (view instanceof Activity && !AppUtils.isAlive(view)) {
                    return;
                }
                // A successful request whose state is anything other than 1 is handled like a
                // failure, with a toast and onLoadError.
                if (result.isSuccess() && result.getState() == 1) {
                    view.showUserInfo(result.getScore(), result.getTomorrowScore(),
                            result.getTip(), result.getSignInTip(), result.getTodayState(),
                            result.getSignInList());
                    if (UserManager.isLogin()) {
                        UserManager.getUserInfo().setScore((int) result.getScore());
                        BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.USER_INFO_CHANGED));
                        // SIGN_SUCCESS is sent only on this path, after USER_INFO_CHANGED, and
                        // only for a logged-in user.
                        BroadcastUtils.sendLocalBroadcast(new Intent(BroadcastActions.SIGN_SUCCESS));
                    }
                } else {
                    showToast(result.getMessage());
                    view.onLoadError();
                }
            }
        });
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        actions.add(SdkActions.USER_INFO_CHANGED);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        if (TextUtils.equals(SdkActions.USER_INFO_CHANGED, intent.getAction())) {
            // Stays 0 when no user is logged in, so a change after logout shows a zero balance.
            long scoreNum = 0;
            if (UserManager.isLogin()) {
                scoreNum = UserManager.getUserInfo().getScore();
            }
            view.showBalance(scoreNum);
        }
    }

    /**
     * showUserInfo receives SignInInfoRequest results and updateUserInfo receives SignInRequest
     * results. showBalance receives the cached score.
     */
    public interface UserInfoView {

        public void showLoading();

        public void showEmpty();

        public void hideLoading();

        void showUserInfo(long userBalance, int addEc, String tip, String signInTip,
                          int todayState, List<DailyReward> rewardList);

        void updateUserInfo(long userBalance, int addEc, String signInTip, String tilte,
                          int todayState, List<DailyReward> rewardList);

        void showBalance(long integral);

        void onLoadError();
    }
}
