/*
 * Butter Knife binding for the return-task page. The constructor looks up ten required views by id
 * in the source view, casts each one that needs a specific type, and writes them into the
 * activity's fields. unbind releases those fields again.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TimerTextView;

import butterknife.internal.Utils;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already released.
 */
public class UserReturnTaskListActivity_ViewBinding implements Unbinder {
    // region 成员变量
    public UserReturnTaskListActivity target;

    // endregion

    // region 构造函数

    public UserReturnTaskListActivity_ViewBinding(UserReturnTaskListActivity target, View source) {
        // Saved first, so unbind can later find the same activity.
        this.target = target;

        // findRequiredViewAsType checks that the id exists and that the view has the given class,
        // and fails with the quoted field name otherwise.
        target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
        // The status spacer needs no cast, so the plain lookup is used.
        target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
        target.mRvRewards = Utils.findRequiredViewAsType(source, R.id.recycler_view_reward, "field 'mRvRewards'", RecyclerView.class);
        target.mRvTasks = Utils.findRequiredViewAsType(source, R.id.recycler_view_task, "field 'mRvTasks'", RecyclerView.class);
        target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TimerTextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
        target.mTvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'mTvReturn'", TextView.class);
    }

    // endregion

    // region Unbinder 相关

    @Override
    public void unbind() {
        UserReturnTaskListActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity stops referencing its
        // views after unbinding.
        target.mViewScroll = null;
        target.mViewStatus = null;
        target.mLayoutTitle = null;
        target.mViewContent = null;
        target.mRvRewards = null;
        target.mRvTasks = null;
        target.mTvTimer = null;
        target.mSwipeRefreshLayout = null;
        target.mTvReward = null;
        target.mTvReturn = null;
    }

    // endregion
}
