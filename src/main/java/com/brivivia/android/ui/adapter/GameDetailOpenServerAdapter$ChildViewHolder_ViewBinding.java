/*
 * Wires the six views of a server-opening row holder to their layout ids, and later clears them.
 * The constructor looks up each view in the inflated row and assigns it to the holder's public
 * fields. The top and bottom dividers and the time, name and notify button are all required.
 * unbind releases the holder and nulls every field, and a second call throws because the target is
 * already gone.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AffairsNotifyButton;

public class GameDetailOpenServerAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public GameDetailOpenServerAdapter.ChildViewHolder target;

    public GameDetailOpenServerAdapter$ChildViewHolder_ViewBinding(GameDetailOpenServerAdapter.ChildViewHolder childViewHolder, View view) {
        this.target = childViewHolder;
        // The two divider views are bound as plain View, so only their presence is checked, not
        // their type.
        childViewHolder.mViewDividerTop = Utils.findRequiredView(view, R.id.view_divider_top, "field 'mViewDividerTop'");
        childViewHolder.mIvPoint = Utils.findRequiredViewAsType(view, R.id.iv_point, "field 'mIvPoint'", ImageView.class);
        childViewHolder.mViewDividerBottom = Utils.findRequiredView(view, R.id.view_divider_bottom, "field 'mViewDividerBottom'");
        childViewHolder.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        childViewHolder.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        // The reminder button must be the custom AffairsNotifyButton, because the adapter calls
        // its setData and refreshState.
        childViewHolder.mBtnSetNotify = Utils.findRequiredViewAsType(view, R.id.btn_set_notify, "field 'mBtnSetNotify'", AffairsNotifyButton.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        GameDetailOpenServerAdapter.ChildViewHolder childViewHolder = this.target;
        if (childViewHolder != null) {
            // Nulling target before the fields makes any repeated unbind fall through to the
            // exception.
            this.target = null;
            childViewHolder.mViewDividerTop = null;
            childViewHolder.mIvPoint = null;
            childViewHolder.mViewDividerBottom = null;
            childViewHolder.mTvTime = null;
            childViewHolder.mTvName = null;
            childViewHolder.mBtnSetNotify = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
