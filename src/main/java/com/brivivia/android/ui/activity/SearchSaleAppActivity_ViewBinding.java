/*
 * Binds the sale-app search screen's back button, search icon, keyword box and list container into
 * the activity's fields. Clicks on the back button and on the search icon both go to the
 * activity's onClick(View), which branches on the view id. unbind nulls every bound field,
 * detaches both listeners and throws if the binding was already cleared.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SearchSaleAppActivity_ViewBinding implements Unbinder {
    public SearchSaleAppActivity target;
    public View btnBackView;
    /**
     * The two clickable views are kept here so their listeners can be removed in unbind.
     */
    public View ivSearchView;

    public SearchSaleAppActivity_ViewBinding(final SearchSaleAppActivity searchSaleAppActivity, View view) {
        this.target = searchSaleAppActivity;
        View btnBack = Utils.findRequiredView(view, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
        searchSaleAppActivity.mBtnBack = Utils.castView(btnBack, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        this.btnBackView = btnBack;
        // The same debounced listener type is used for both buttons; each passes the clicked view
        // so the activity can tell back from search by id.
        btnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                searchSaleAppActivity.onClick(view);
            }
        });
        View ivSearch = Utils.findRequiredView(view, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
        searchSaleAppActivity.mIvSearch = Utils.castView(ivSearch, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        this.ivSearchView = ivSearch;
        ivSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                searchSaleAppActivity.onClick(view);
            }
        });
        // The keyword box and list container get no listener, so only their activity fields are
        // cleared on unbind.
        searchSaleAppActivity.mEtKeyword = Utils.findRequiredViewAsType(view, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
        searchSaleAppActivity.mLayoutList = Utils.findRequiredView(view, R.id.layout_list, "field 'mLayoutList'");
    }

    @Override
    public void unbind() {
        SearchSaleAppActivity searchSaleAppActivity = this.target;
        // Nulling target first makes a repeated unbind reach the IllegalStateException instead of
        // touching the already-cleared views.
        if (searchSaleAppActivity != null) {
            this.target = null;
            searchSaleAppActivity.mBtnBack = null;
            searchSaleAppActivity.mIvSearch = null;
            searchSaleAppActivity.mEtKeyword = null;
            searchSaleAppActivity.mLayoutList = null;
            this.btnBackView.setOnClickListener(null);
            this.btnBackView = null;
            this.ivSearchView.setOnClickListener(null);
            this.ivSearchView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
