/*
 * Binds FirstPayCouponFragment's mRecyclerView to the recycler_view view under the given root,
 * failing if it is missing or not a RecyclerView. unbind clears the field and the stored fragment,
 * and throws IllegalStateException on a second call.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class FirstPayCouponFragment_ViewBinding implements Unbinder {

    public FirstPayCouponFragment target;

    public FirstPayCouponFragment_ViewBinding(FirstPayCouponFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FirstPayCouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
    }
}
