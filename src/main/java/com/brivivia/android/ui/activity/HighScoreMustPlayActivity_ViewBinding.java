/*
 * Assigns each of HighScoreMustPlayActivity's seven bound views from the inflated layout by id,
 * failing if a required view is missing or of the wrong class, and clears them again in unbind. No
 * click listeners are set here. unbind clears target first, so a second call throws
 * IllegalStateException instead of touching the activity again.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class HighScoreMustPlayActivity_ViewBinding implements Unbinder {
    public HighScoreMustPlayActivity target;

    public HighScoreMustPlayActivity_ViewBinding(HighScoreMustPlayActivity target, View source) {
        this.target = target;

        // mViewStatus is looked up without a type check because the activity stores it as a plain
        // View.
        target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
        target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
        target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
        target.mTvEditorDesc = Utils.findRequiredViewAsType(source, R.id.tv_editor_desc, "field 'mTvEditorDesc'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HighScoreMustPlayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewStatus = null;
        target.mLayoutTitle = null;
        target.mViewScroll = null;
        target.mViewContent = null;
        target.mIvBanner = null;
        target.mTvEditorDesc = null;
        target.mRecyclerView = null;

    }
}
