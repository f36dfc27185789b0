/*
 * Shows the comments for a target id that is set from outside, using CommentPresenter and
 * CommentListAdapter. Its list config does not load on creation. Loading starts when setTargetId
 * stores the id in the fragment, adapter and presenter and then reloads the presenter. The config
 * supplies custom empty and error views: the empty view opens the comment editor, or the login
 * screen when the user is logged out, and the error view refreshes the list.
 */
package com.brivivia.android.ui.fragment;

import app.sdk.ui.helper.StatusViewHelper;

import android.view.View;

import com.brivivia.android.R;
import app.data.entity.CommentItem;
import com.brivivia.android.ui.adapter.CommentListAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListController;

import app.base.ui.BaseListAdapter;

import app.home.AppDetailLauncher;

import app.util.AppUtils;

import app.cache.user.UserManager;

import java.lang.ref.SoftReference;

import com.brivivia.sdk.common.base.list.CommentPresenter;

import com.brivivia.sdk.common.base.list.BaseListConfig;

public class VideoCommentListFragment extends BaseListFragment<CommentPresenter, CommentItem> implements CommentPresenter.Callback {
    /**
     * Null until setTargetId is called; the empty view's click passes it to the comment editor.
     */
    public String targetId;

    public static class CommentStateViewFactory extends BaseListConfig<CommentItem> {
        /**
         * A soft reference, so the config does not keep the fragment reachable. Every use checks
         * for null and then falls back to the base view or does nothing.
         */
        public SoftReference<VideoCommentListFragment> fragmentRef;

        public CommentStateViewFactory(VideoCommentListFragment videoCommentListFragment) {
            super(videoCommentListFragment.mRecyclerView, videoCommentListFragment.mListCallback);
            // Load-on-init is off, so nothing is fetched until setTargetId calls reload.
            setLoadOnInit(false);
            this.fragmentRef = new SoftReference<>(videoCommentListFragment);
        }

        @Override
        public View createEmptyView() {
            VideoCommentListFragment videoCommentListFragment = this.fragmentRef.get();
            if (videoCommentListFragment == null) {
                // Once the fragment is gone, the base class's default empty view is used.
                return super.createEmptyView();
            }
            // Empty state invites the user to write the first comment
            return StatusViewHelper.StatusViewBuilder.create(1).setParent(videoCommentListFragment.mRecyclerView).setPaddingTop(30).setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The reference is read again at click time because the fragment may have been
                    // collected since the view was built.
                    VideoCommentListFragment currentFragment = CommentStateViewFactory.this.fragmentRef.get();
                    if (currentFragment == null) {
                        return;
                    }
                    // A logged-out user is sent to login with a toast, and the editor is not
                    // opened.
                    if (!UserManager.isLoggedIn()) {
                        AppDetailLauncher.openLogin();
                        currentFragment.showToast("请先登录");
                        return;
                    }
                    AppDetailLauncher.openWriteComment(1, currentFragment.targetId, null, null);
                }
            }).setText("写写你对游戏的评价").build();
        }

        @Override
        public View createErrorView() {
            VideoCommentListFragment videoCommentListFragment = this.fragmentRef.get();
            if (videoCommentListFragment == null) {
                return super.createErrorView();
            }
            // Error state retries loading on click
            return StatusViewHelper.StatusViewBuilder.create(2).setText(getErrorText()).setPaddingTop(30).setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoCommentListFragment currentFragment = CommentStateViewFactory.this.fragmentRef.get();
                    if (currentFragment == null) {
                        return;
                    }
                    // The retry goes through the list controller's refresh, not the presenter's
                    // reload.
                    currentFragment.mListController.refresh();
                }
            }).build();
        }
    }

    @Override
    public BaseListAdapter<CommentItem, ?> createAdapter() {
        // The adapter starts with an empty target id, which setTargetId overwrites.
        return new CommentListAdapter(CommentListAdapter.MODE_OTHER, "");
    }

    @Override
    public ListController.ListConfig createListConfig() {
        return new CommentStateViewFactory(this);
    }

    @Override
    public CommentPresenter createPresenter() {
        // The presenter likewise starts with an empty target id until setTargetId runs.
        return new CommentPresenter(this, "");
    }

    /**
     * Count changes reported by the presenter are ignored.
     */
    @Override
    public void onCountChanged(int count) {
    }

    @Override
    public void onItemClick(int position, CommentItem commentInfo) {
        // A null comment is ignored.
        if (commentInfo != null) {
            AppDetailLauncher.openCommentDetail(commentInfo.getCommentId());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ppx_fragment_common_list_no_refresh;
    }

    /**
     * Must be called after the adapter and presenter exist, since it uses both; the cast expects
     * mAdapter to be the CommentListAdapter from createAdapter.
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
        ((CommentListAdapter) this.mAdapter).targetId = targetId;
        this.mPresenter.setTargetId(targetId);
        // The reload runs last, after both the adapter and the presenter carry the new id.
        this.mPresenter.reload();
    }
}
