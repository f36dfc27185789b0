/*
 * Loads a user's shared profile, with posts and three user groups, through UserProfileRequest, and
 * shows it, or an empty state on failure. shareUrl is read each time the request is built. When it
 * equals the logged-in user's id an empty string is sent instead, and the login, user-info and
 * account-switch broadcasts reload only in that case.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.UserProfileRequest;
import app.base.ui.BaseWorkerPresenter;
import app.data.entity.UserProfile;
import app.model.AppInfo;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.sdk.callback.SdkActions;

import java.util.ArrayList;
import java.util.List;

public class ShareInfoPresenter extends BaseWorkerPresenter<ShareInfoPresenter.ShareView> {

    /**
     * Compared with UserManager.getUserId(), so it holds the id of the user whose profile is
     * loaded.
     */
    public String shareUrl;

    public ShareInfoPresenter(ShareView view) {
        super(view);
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void loadShareInfo() {

        view.showLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<UserProfileRequest>() {
            @Override
            public UserProfileRequest get() {
                UserProfileRequest request = new UserProfileRequest();
                // For example, logged in as user 42 with shareUrl "42" sends ""; with shareUrl
                // "7", or when logged out, "7" is sent as is.
                request.requestUserData(UserManager.isLogin()&&TextUtils.equals(UserManager.getUserId(),shareUrl)?"":shareUrl);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<UserProfileRequest>() {
            @Override
            public void onResult(UserProfileRequest request) {
                // A view that is no longer alive gets neither the info nor the empty state.
                if (!AppUtils.isAlive(view)) {
                    return;
                }
                if(request.isSuccess()){
                    view.showShareInfo(request.getUserInfo(), request.getPagedPosts(),
                            request.getFirstGroup(), request.getSecondGroup(),request.getThirdGroup());
                }else{
                    view.showEmpty();
                }
            }
        });
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        actions.add(SdkActions.USER_LOGIN);
        actions.add(SdkActions.USER_INFO_CHANGED);
        actions.add(SdkActions.ACCOUNT_SWITCHED);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);

        // Any registered broadcast reloads only when shareUrl equals the logged-in user's id;
        // super.onBroadcast runs either way.
        if (UserManager.isLogin() && TextUtils.equals(UserManager.getUserId(),
                shareUrl)) {
            loadShareInfo();
        }
    }

    public interface ShareView{

        void showLoading();

        void showEmpty();

        void showShareInfo(UserInfo info ,List<AppInfo> collections,List<UserProfile> inviters,List<UserProfile> invited,List<UserProfile> privileges);
    }
}
