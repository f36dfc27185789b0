/*
 * Loads pages of ArticleItem for a user, sending an empty id when that user is the current one and
 * the stored userId otherwise.
 */
package app.presenter;

import android.text.TextUtils;

import api.request.OwnerUserRequest2;
import app.data.entity.ArticleItem;
import app.list.PagedListLoader;
import app.model.PageResult;
import sdk.base.BasePresenter;
import app.cache.user.UserManager;

public class UserInfoPage extends PagedListLoader<UserInfoPage.UserInfoListener, ArticleItem> {
    public String userId;

    public UserInfoPage(UserInfoListener listener, String userId) {
        super(listener);
        this.userId = userId;
    }

    @Override
    public PageResult<ArticleItem> requestData(int page, String filter) {
        final OwnerUserRequest2 request = new OwnerUserRequest2();
        String id;
        // TextUtils.equals treats two nulls as equal, so a null userId with no current user id
        // also sends "". For example, with current user "7", userId "7" sends "" and userId "9"
        // sends "9".
        if (TextUtils.equals(UserManager.getCurrentUserId(), userId)) {
            id = "";
        } else {
            id = userId;
        }
        request.loadOwnerUser(page, filter, getPageSize(), id);

        if (request.isSuccess()) {
            return request.getCallback();
        }
        return null;
    }

    public interface UserInfoListener extends BasePresenter.ViewCallback<ArticleItem> {
    }
}
