/*
 * Lists comment notifications, and tapping one dispatches its action object through PageRouter.
 * After a first-page load, the first item's id is kept in mCommentId. When the page becomes
 * visible, that id is stored as the last seen comment id and then cleared, so it is handed over
 * once per load.
 */
package app.ui.fragment;

import com.brivivia.android.ui.adapter.CommentMsgListAdapter;

import java.util.List;

import app.analytics.EventTracker;
import app.base.ui.BaseListAdapter;
import app.data.entity.NoticeItem;
import app.home.PageRouter;
import app.model.PageResult;
import app.presenter.FeedPresenter;
import app.presenter.FeedPresenter.FeedView;
import sdk.base.BaseListFragment;

/**
 * 消息页面-评论通知
 */
public class CommentMsgFragment extends BaseListFragment<FeedPresenter, NoticeItem> implements FeedView {
    public static CommentMsgFragment newInstance() {
        return new CommentMsgFragment();
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new CommentMsgListAdapter();
    }

    @Override
    public FeedPresenter createPresenter() {
        return new FeedPresenter(this);
    }

    @Override
    public void onItemClick(int position, NoticeItem data) {
        if (data != null) {
            PageRouter.dispatch(data.getActObj());
        }
    }

    /**
     * Called for each reload from page one, which replaces the list, so mCommentId becomes the
     * newest notice's id.
     */
    @Override
    public void onMoreDataLoaded(PageResult<NoticeItem> result, boolean fromCache) {
        super.onMoreDataLoaded(result, fromCache);
        // 保存最近一条评论消息的id
        saveLatestCommentId(result.getList());
    }

    /**
     * The first element counts as the newest. A null or empty list keeps the previously saved id.
     */
    public final void saveLatestCommentId(List<NoticeItem> data) {
        if (data != null && data.size() > 0) {
            NoticeItem latestReplyMsg = data.get(0);
            mCommentId = latestReplyMsg.getId();
        }
    }

    @Override
    public void onDataLoaded(PageResult<NoticeItem> result, boolean fromCache) {
        super.onDataLoaded(result, fromCache);
        // Only first-page loads count, since later pages hold older notices.
        if (adapter.getPage() == 1) {
            saveLatestCommentId(result.getList());
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            EventTracker.logPage("OPEN_MSG_COMMENT_COMMUNION");
        }
        // Clearing after hand-off stops repeat visibility changes from storing the id again.
        if (isVisibleToUser && mCommentId != null) {
            app.sdk.utils.EventTracker.getInstance().setCommentMsgLastId(mCommentId);
            mCommentId = null;
        }
    }

    public String mCommentId;
}
