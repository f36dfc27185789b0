/*
 * Fills the three title-bar view fields of a NewGameFirstFragment from its inflated layout and
 * sets them to null again on unbind. Each lookup also checks the view's type, and unbind may run
 * only once.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import butterknife.internal.Utils;

public class NewGameFirstFragment_ViewBinding implements Unbinder {
    public NewGameFirstFragment target;

    public NewGameFirstFragment_ViewBinding(NewGameFirstFragment newGameFirstFragment, View view) {
        this.target = newGameFirstFragment;
        // findRequiredViewAsType fails when the id is missing or the view is not of the given
        // class; the string names the field in that error.
        newGameFirstFragment.mLayoutTitleBar = Utils.findRequiredViewAsType(view, R.id.layout_titlebar, "field 'mLayoutTitleBar'", RelativeLayout.class);
        newGameFirstFragment.mIvBack = Utils.findRequiredViewAsType(view, R.id.btn_titlebar_back, "field 'mIvBack'", AlphaImageView.class);
        newGameFirstFragment.mTvTitlebarName = Utils.findRequiredViewAsType(view, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
    }

    @Override
    public void unbind() {
        NewGameFirstFragment newGameFirstFragment = this.target;
        // target doubles as the bound flag: after the first unbind it is null, and a second call
        // throws.
        if (newGameFirstFragment != null) {
            this.target = null;
            newGameFirstFragment.mLayoutTitleBar = null;
            newGameFirstFragment.mIvBack = null;
            newGameFirstFragment.mTvTitlebarName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
