/*
 * Binds the four child views of a gift grid item into the holder's public fields by resource id,
 * and clears them again on unbind. The constructor must run before unbind, and unbind works only
 * once: after the first call the target reference is null, so a second call throws.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class NewbieWelfareGridAppListView$ViewHolder_ViewBinding implements Unbinder {
    public NewbieWelfareGridAppListView.ViewHolder target;

    public NewbieWelfareGridAppListView$ViewHolder_ViewBinding(NewbieWelfareGridAppListView.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: it fails if the id is missing from the source layout or the
        // view is not of the given class, and the quoted field name goes into the error message.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvSelectTips = Utils.findRequiredViewAsType(source, R.id.tv_select_tips, "field 'mTvSelectTips'", TextView.class);
        target.mCbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'mCbChoose'", CheckBox.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    }

    @Override
    public void unbind() {
        NewbieWelfareGridAppListView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIcon = null;
        target.mTvSelectTips = null;
        target.mCbChoose = null;
        target.mTvGameName = null;
    }
}
