/*
 * Binds the category row holder's single text field to its view by id and nulls it on unbind. The
 * lookup throws if the view is missing or has the wrong type, and a second unbind throws
 * IllegalStateException.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SortTypeListVView$ViewHolder_ViewBinding implements Unbinder {
    public SortTypeListVView.ViewHolder target;

    public SortTypeListVView$ViewHolder_ViewBinding(SortTypeListVView.ViewHolder target, View source) {
        this.target = target;

        target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    }

    @Override
    public void unbind() {
        SortTypeListVView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSort = null;
    }
}
