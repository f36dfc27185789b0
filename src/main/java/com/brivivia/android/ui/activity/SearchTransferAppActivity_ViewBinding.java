/*
 * Connects SearchTransferAppActivity's fields to the layout and sends clicks from the back, search
 * and delete views to the activity's onClick through debouncing listeners. unbind clears the
 * fields and detaches those listeners.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchTransferAppActivity_ViewBinding implements Unbinder {

    public SearchTransferAppActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners after the target's
     * fields are nulled.
     */
    public View backClickView;
    public View searchClickView;
    public View clearClickView;

    public SearchTransferAppActivity_ViewBinding(SearchTransferAppActivity target, View source) {
        this.target = target;

        View backBtnView = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
        target.mBtnBack = Utils.castView(backBtnView, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        backClickView = backBtnView;
        backBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View searchView = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = Utils.castView(searchView, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        searchClickView = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The keyword field and the list container are bound without click handlers; mLayoutList
        // stays a plain View, so no type check is made.
        target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
        target.mLayoutList = Utils.findRequiredView(source, R.id.layout_list, "field 'mLayoutList'");

        View deleteView = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
        target.mIvDelete = Utils.castView(deleteView, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        clearClickView = deleteView;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchTransferAppActivity target = this.target;
        // A second unbind throws, because the target was nulled by the first one.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mBtnBack = null;
        target.mTvSearch = null;
        target.mEtKeyword = null;
        target.mLayoutList = null;
        target.mIvDelete = null;

        // Detaching the listeners means the views no longer hold a reference to the activity.
        backClickView.setOnClickListener(null);
        backClickView = null;

        searchClickView.setOnClickListener(null);
        searchClickView = null;

        clearClickView.setOnClickListener(null);
        clearClickView = null;
    }
}
