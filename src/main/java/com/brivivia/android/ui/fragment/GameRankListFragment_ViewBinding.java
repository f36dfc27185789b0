/*
 * Binds the ranking fragment's category selector on construction and clears that field on unbind.
 * A missing view throws during binding, and a second unbind throws as well.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.SortTypeListVView;

public class GameRankListFragment_ViewBinding implements Unbinder {
    public GameRankListFragment target;

    public GameRankListFragment_ViewBinding(GameRankListFragment target, View source) {
        this.target = target;

        target.mViewSortType = Utils.findRequiredViewAsType(source, R.id.view_sort_type, "field 'mViewSortType'", SortTypeListVView.class);
    }

    @Override
    public void unbind() {
        GameRankListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind throw.
        this.target = null;

        target.mViewSortType = null;
    }
}
