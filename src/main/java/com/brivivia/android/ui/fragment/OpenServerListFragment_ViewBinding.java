/*
 * Looks up the title-bar layout, back button and title text of an OpenServerListFragment by id,
 * checks their types and assigns them to the fragment's fields. unbind clears those fields once
 * and throws if called again.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import butterknife.internal.Utils;

public class OpenServerListFragment_ViewBinding implements Unbinder {
    public OpenServerListFragment target;

    public OpenServerListFragment_ViewBinding(OpenServerListFragment openServerListFragment, View view) {
        this.target = openServerListFragment;
        // Each lookup fails with the quoted field name when the id is missing or the view is of
        // another type.
        openServerListFragment.mLayoutTitleBar = Utils.findRequiredViewAsType(view, R.id.layout_titlebar, "field 'mLayoutTitleBar'", RelativeLayout.class);
        openServerListFragment.mIvBack = Utils.findRequiredViewAsType(view, R.id.btn_titlebar_back, "field 'mIvBack'", AlphaImageView.class);
        openServerListFragment.mTvTitlebarName = Utils.findRequiredViewAsType(view, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
    }

    @Override
    public void unbind() {
        OpenServerListFragment openServerListFragment = this.target;
        // Clearing target first makes any further unbind reach the exception below.
        if (openServerListFragment != null) {
            this.target = null;
            openServerListFragment.mLayoutTitleBar = null;
            openServerListFragment.mIvBack = null;
            openServerListFragment.mTvTitlebarName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
