/*
 * Loads the user-center data for the home screen and reloads it when account broadcasts arrive.
 * loadHome runs a UserCenterRequest through AsyncLoader. The callback may store the user in
 * UserManager, then hands the menu lists, tips and three profile groups to HomeView and broadcasts
 * MINE_INFO_CHANGED. onActionsCreated registers the actions that onBroadcast handles, so an action
 * added there needs a matching branch in onBroadcast.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.UserCenterRequest;
import app.base.ui.BaseWorkerPresenter;
import app.config.BroadcastActions;
import app.data.entity.MenuItem;
import app.data.entity.UserProfile;
import app.sdk.callback.SdkActions;
import app.sdk.ui.helper.AsyncLoader;
import app.cache.user.UserManager;
import app.util2.BroadcastUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter2 extends BaseWorkerPresenter<HomePresenter2.HomeView> {

    public HomePresenter2(HomeView view) {
        super(view);
    }

    public void loadHome() {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<UserCenterRequest>() {
            @Override
            public UserCenterRequest get() {
                UserCenterRequest request = new UserCenterRequest();
                // The (String) cast selects the String overload of requestUserData for the null
                // argument.
                request.requestUserData((String) null);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<UserCenterRequest>() {
            @Override
            public void onResponse(UserCenterRequest request) {
                // The profile is saved and ACCOUNT_UPDATED is sent only when user info came back
                // with a non-empty avatar URL. Otherwise the cached user stays as it was, while
                // the view is still updated below.
                if (request.getUserInfo() != null && !TextUtils.isEmpty(request.getUserInfo().getAvatarUrl())) {
                    UserManager.saveUserInfo(request.getUserInfo());
                    BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACCOUNT_UPDATED));
                }
                view.showProfile(request.getCommonServices(), request.getMoreServices(), request.getAvatarTips(),
                        request.getVipTips(), request.getFirstGroup(), request.getSecondGroup(), request.getThirdGroup());
                BroadcastUtils.sendLocalBroadcast(new Intent(BroadcastActions.MINE_INFO_CHANGED));
            }
        });
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        actions.add(SdkActions.LOGIN_SUCCESS);
        actions.add(SdkActions.LOGOUT);
        actions.add(SdkActions.ACCOUNT_UPDATED);
        actions.add(BroadcastActions.LIBRARY_ACTION);
        actions.add(BroadcastActions.SHOW_RECYCLE_ALT_ACCOUNT_GUIDE);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        // Login and logout both reset the view through onLogout and then reload. ACCOUNT_UPDATED,
        // which loadHome itself can send, only calls onLogout and does not reload, so it starts no
        // further load.
        if (TextUtils.equals(SdkActions.LOGIN_SUCCESS, intent.getAction()) ||
                TextUtils.equals(SdkActions.LOGOUT, intent.getAction())) {
            if (view != null) {
                view.onLogout();
            }
            loadHome();
        } else if (TextUtils.equals(SdkActions.ACCOUNT_UPDATED, intent.getAction())) {
            if (view != null) {
                view.onLogout();
            }
        } else if (TextUtils.equals(BroadcastActions.LIBRARY_ACTION, intent.getAction())) {
            loadHome();
        } else if (TextUtils.equals(BroadcastActions.SHOW_RECYCLE_ALT_ACCOUNT_GUIDE, intent.getAction())) {
            if (view != null) {
                view.onRefresh();
            }
        }
    }

    public interface HomeView {
        void showProfile(List<MenuItem> commonServices, List<MenuItem> moreServices, String avatarTips, String vipTips, List<UserProfile> firstGroup, List<UserProfile> secondGroup, List<UserProfile> thirdGroup);

        void onLogout();

        void onRefresh();
    }

}
