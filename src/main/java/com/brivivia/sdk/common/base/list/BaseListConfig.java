package com.brivivia.sdk.common.base.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.sdk.ui.helper.StatusViewHelper;

/**
 * The plain list config: no header, the default end-of-list footer, the status views for loading,
 * empty (with setEmptyText's text) and error (a tap asks for the first page again), and a first
 * load as soon as the list is set up unless setLoadOnInit(false).
 */
public class BaseListConfig<M> implements ListController.ListConfig {

    public final RecyclerView recyclerView;
    public final ListController.ListCallback<M> listCallback;
    public String emptyText;
    public boolean loadOnInit = true;

    public BaseListConfig(RecyclerView recyclerView, ListController.ListCallback<M> listCallback) {
        this.recyclerView = recyclerView;
        this.listCallback = listCallback;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public void setLoadOnInit(boolean loadOnInit) {
        this.loadOnInit = loadOnInit;
    }

    /**
     * Null keeps the status view's own text.
     */
    public String getErrorText() {
        return null;
    }

    @Override
    public View createHeaderView() {
        return null;
    }

    @Override
    public View createFooterView() {
        return null;
    }

    @Override
    public View createLoadingView() {
        return StatusViewHelper.StatusViewBuilder.create(0).build();
    }

    @Override
    public View createEmptyView() {
        StatusViewHelper.StatusViewBuilder builder = StatusViewHelper.StatusViewBuilder.create(1);
        builder.setParent(recyclerView);
        builder.setText(emptyText);
        return builder.build();
    }

    @Override
    public View createErrorView() {
        StatusViewHelper.StatusViewBuilder builder = StatusViewHelper.StatusViewBuilder.create(2);
        builder.setText(getErrorText());
        builder.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listCallback.onRefresh();
            }
        });
        return builder.build();
    }

    @Override
    public boolean isLoadOnInit() {
        return loadOnInit;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }
}
