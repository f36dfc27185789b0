/*
 * Loads a single, unpaged list of user profiles for a page value and keyword. It splits off the
 * first profile for the view's header and gives the rest to the list. The paged-list base calls
 * requestData with the page number and last id, and the header is posted to the view separately.
 * Login and user-info broadcasts reload the list from page 1.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.ListRequest;
import api.request.UserListRequest;
import app.data.entity.UserProfile;
import app.list.PagedListLoader;
import app.model.PageResult;
import sdk.base.BasePresenter;
import app.sdk.callback.SdkActions;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息
 */
public class DetailPresenter extends PagedListLoader<DetailPresenter.DetailView, UserProfile> {

    /**
     * Sent with every request next to the loader's own page number; paging does not change it.
     */
    public int page;

    public String keyword;

    public DetailPresenter(DetailView detailView, int page, String keywords) {
        super(detailView);
        this.page = page;
        this.keyword = keywords;
    }

    @Override
    public PageResult<UserProfile> requestData(int pageNumber, String lastId) {
        final ListRequest listRequest;
        final UserListRequest request = new UserListRequest();
        listRequest = request;
        // When the keyword equals the logged-in user's id, an empty keyword is sent instead.
        request.requestUserList(pageNumber, lastId, getPageSize(), page, TextUtils.equals(UserManager.getUserId(), keyword) ? "" : keyword);

        if (request.getCallback() == null) {
            return null;
        }

        // 无分页
        request.getCallback().setHasNext(0);

        if (request.isSuccess()) {
            final List<UserProfile> users = request.getCallback().getList();

            if (users != null && users.size() > 0) {
                // Worked example: 5 users give start 1 and a list of users 1 to 4. A single user
                // also gives start 1 and an empty list. In both cases users.get(0) goes to the
                // header.
                int start = (users.size() > 1 ? 1 : users.size());
                // 去掉第一项
                request.getCallback().setList(users.subList(start, users.size()));

                // post defers the header callback, and by then a Fragment view may be gone, hence
                // the liveness check inside.
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a Fragment view is checked for liveness; other views are called
                        // directly.
                        if ((view != null) && (view instanceof Fragment)) {
                            if (!AppUtils.isAlive((Fragment) view)) {
                                return;
                            }
                        }
                        view.onItemLoaded(users.get(0), listRequest.getCallback().getExt());
                    }
                });
            }

            // The trimmed callback, with the first user removed, is the page result.
            return request.getCallback();
        }

        // A request that failed yields null, as does a missing callback above.
        return null;
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        actions.add(SdkActions.LOGIN_STATE_CHANGED);
        actions.add(SdkActions.USER_INFO_CHANGED);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        if (TextUtils.equals(SdkActions.LOGIN_STATE_CHANGED, intent.getAction()) || TextUtils.equals(SdkActions.USER_INFO_CHANGED, intent.getAction())) {
            // Either change reloads from page 1 rather than appending.
            loadPage(1);
        }
    }

    public interface DetailView extends BasePresenter.ViewCallback<UserProfile> {

        /**
         * 加载第一个用户信息
         */
        void onItemLoaded(UserProfile userProfile, String userInfo);
    }

}
