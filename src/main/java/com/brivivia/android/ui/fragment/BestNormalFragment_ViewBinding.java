/*
 * Binds BestNormalFragment's mViewSortType to the view_sort_type view under the given root,
 * failing if it is missing or of the wrong type. unbind clears the field and the stored fragment,
 * and throws IllegalStateException on a second call.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.SortTypeListVView;

public class BestNormalFragment_ViewBinding implements Unbinder {

    public BestNormalFragment target;

    public BestNormalFragment_ViewBinding(BestNormalFragment target, View source) {
        this.target = target;
        target.mViewSortType = Utils.findRequiredViewAsType(source, R.id.view_sort_type, "field 'mViewSortType'", SortTypeListVView.class);
    }

    @Override
    public void unbind() {
        BestNormalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mViewSortType = null;
    }
}
