/*
 * Butter Knife binding that looks up the status view, title layout and content layout in the
 * source view and stores them on the activity, then clears them again in unbind.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class TrialTaskListActivity_ViewBinding implements Unbinder {
    // region 成员变量
    public TrialTaskListActivity target;

    // endregion

    // region 构造函数

    public TrialTaskListActivity_ViewBinding(TrialTaskListActivity target, View source) {
        this.target = target;

        // Fails with the quoted field name in its message if the layout lacks this id.
        target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
    }

    // endregion

    // region Unbinder 相关

    @Override
    public void unbind() {
        TrialTaskListActivity target = this.target;
        // A second unbind throws because target is nulled on the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStatus = null;
        target.mLayoutTitle = null;
        target.mViewContent = null;
    }

    // endregion
}
