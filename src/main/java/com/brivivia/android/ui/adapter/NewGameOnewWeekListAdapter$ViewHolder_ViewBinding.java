/*
 * Binds the root, rank image and rank text views of NewGameOnewWeekListAdapter.ViewHolder after
 * super has bound the common holder's fields. unbind clears these three before super clears the
 * shared ones. A second call throws because target is already null. A missing id or a wrong view
 * type makes the lookup throw with the field name.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class NewGameOnewWeekListAdapter$ViewHolder_ViewBinding extends AppListCommonPartAdapter$CommonViewHolder_ViewBinding {
    public NewGameOnewWeekListAdapter.ViewHolder target;

    public NewGameOnewWeekListAdapter$ViewHolder_ViewBinding(NewGameOnewWeekListAdapter.ViewHolder viewHolder, View view) {
        super(viewHolder, view);
        target = viewHolder;
        // Looked up as a plain View with no type check, since only its padding is set.
        viewHolder.mLayoutRootView = Utils.findRequiredView(view, R.id.layout_root_view, "field 'mLayoutRootView'");
        viewHolder.ivSort = Utils.findRequiredViewAsType(view, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        viewHolder.tvSort = Utils.findRequiredViewAsType(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    }

    @Override
    public void unbind() {
        NewGameOnewWeekListAdapter.ViewHolder viewHolder = target;
        if (viewHolder != null) {
            target = null;
            viewHolder.mLayoutRootView = null;
            viewHolder.ivSort = null;
            viewHolder.tvSort = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
