/*
 * Pages comment items for a user under a chosen sort type, and also sends a favorite toggle and a
 * typed-id value in the background. requestData loads the page with userId, sortType and the
 * paging arguments, and posts any accompanying ArticleItem to the view. It then records the sort
 * type on success and returns the request's page. setSortType changes the sort and reloads.
 * Broadcasts for a sent comment, login or logout also reload.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.FavoriteRequest;
import api.request.ShortTypeRequest;
import api.request.TypedIdRequest;
import app.data.entity.ArticleItem;
import app.data.entity.CommentItem;
import app.list.PagedListLoader;
import app.model.PageResult;
import app.config.BroadcastActions;
import app.sdk.ui.helper.AsyncLoader;
import app.util2.ToastUtil;
import app.sdk.callback.SdkActions;
import sdk.base.BasePresenter;

import java.util.ArrayList;

public class SettingPresenter extends PagedListLoader<SettingPresenter.SettingView, CommentItem> {

    /**
     * Starts at ShortTypeRequest.requestCount and is read each time a page request is built.
     */
    public int sortType;

    // Sort type of the last successful load
    public int lastLoadedPage;

    public String userId;

    public SettingPresenter(SettingView view, String userId) {
        super(view);
        this.userId = userId;
        sortType = ShortTypeRequest.requestCount;
    }

    /**
     * The reload starts right away, so the new sort applies to the next request.
     */
    public void setSortType(int type) {
        sortType = type;
        loadNextPage();
    }

    public int getLastLoadedPage() {
        return lastLoadedPage;
    }

    /**
     * The request is sent with the negated value, while the view is told value itself on success.
     */
    public void saveOption(final String key, final boolean value) {
        AsyncLoader.execute(new AsyncLoader.RequestSupplier<FavoriteRequest>() {
            @Override
            public FavoriteRequest doInBackground() {
                FavoriteRequest request = new FavoriteRequest();
                request.requestFavorite(key, !value);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<FavoriteRequest>() {
            @Override
            public void onResult(FavoriteRequest result) {
                if (result.isSuccess()) {
                    view.onStateChanged(value);
                } else {
                    ToastUtil.show(result.getMessage());
                }
            }
        });
    }

    /**
     * On success the view is asked to refresh. On failure the request's message is toasted.
     */
    public void saveValue(final String value) {
        AsyncLoader.execute(new AsyncLoader.RequestSupplier<TypedIdRequest>() {
            @Override
            public TypedIdRequest doInBackground() {
                TypedIdRequest request = new TypedIdRequest();
                request.requestTypedId(TypedIdRequest.TYPE_2, value);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<TypedIdRequest>() {
            @Override
            public void onResult(TypedIdRequest result) {
                if (result.isSuccess()) {
                    view.onRefresh();
                } else {
                    ToastUtil.show(result.getMessage());
                }
            }
        });
    }

    @Override
    public PageResult<CommentItem> requestData(final int page, final String flag) {
        final ShortTypeRequest request = new ShortTypeRequest();
        request.loadShortType(userId, sortType, page, flag, getPageSize());
        // The ArticleItem is posted whenever it is non-null, independent of the request's success
        // flag.
        if (request.getShortTypeInfo() != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    view.onListLoaded(request.getShortTypeInfo());
                }
            });
        }
        // lastLoadedPage lags behind sortType until a request succeeds. For example,
        // setSortType(2) followed by a failed load leaves the old value in place.
        if (request.isSuccess()) {
            lastLoadedPage = sortType;
        }
        // The request's page is returned whether or not the request reported success.
        return request.getCallback();
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        // The superclass's actions are not added here, only these three.
        actions.add(BroadcastActions.SEND_COMMENT_SUCCESS);
        actions.add(SdkActions.LOGIN_SUCCESS);
        actions.add(SdkActions.LOGOUT_SUCCESS);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(action, BroadcastActions.SEND_COMMENT_SUCCESS)
                || TextUtils.equals(action, SdkActions.LOGIN_SUCCESS)) {
            loadNextPage();
        } else if (TextUtils.equals(action, SdkActions.LOGOUT_SUCCESS)) {
            loadNextPage();
        }
    }

    public interface SettingView extends BasePresenter.ViewCallback<CommentItem> {

        void onStateChanged(boolean value);

        void onListLoaded(ArticleItem item);

        void onRefresh();
    }
}
