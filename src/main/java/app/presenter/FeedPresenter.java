/*
 * Shows a paged list of NoticeItem entries and leaves the fetching to PagedListLoader's default
 * request, supplying only the model class and the start value. It adds the login and data-refresh
 * actions to those of the base class and loads the next page when either one arrives.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.data.entity.NoticeItem;
import app.list.PagedListLoader;
import app.sdk.callback.SdkActions;

import java.util.ArrayList;

public class FeedPresenter extends PagedListLoader<FeedPresenter.FeedView,NoticeItem>{

    public FeedPresenter(FeedView view) {
        super(view);
    }

    @Override
    public void onActionsCreated(ArrayList<String> actionList) {
        // super runs first so the base class keeps its own actions in the list.
        super.onActionsCreated(actionList);
        actionList.add(SdkActions.LOGIN_SUCCESS);
        actionList.add(SdkActions.DATA_REFRESHED);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);

       final String action = intent.getAction();
        if(TextUtils.equals(SdkActions.LOGIN_SUCCESS,action) ||
                TextUtils.equals(SdkActions.DATA_REFRESHED,action)){
            loadNextPage();
        }
    }

    @Override
    public Class<NoticeItem> getModelClass(){
        return NoticeItem.class;
    }

    @Override
    public int getStartPage() {
        // PagedListLoader sends this value as the list's command (10911, the comment replies); pages
        // still start at 1.
        return 10911;
    }

    public interface FeedView extends ViewCallback<NoticeItem>{

    }
}
