package com.brivivia.sdk.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.ui.BaseListAdapter;

/**
 * A RecyclerView that sets itself up from its subclass: layout manager, optional item decoration
 * and adapter, and item clicks routed to onItemClick. Set up once the layout has inflated it.
 */
public abstract class ItemCollectionView<T, VH extends RecyclerView.ViewHolder> extends RecyclerView {

    public BaseListAdapter<T, VH> adapter;

    public ItemCollectionView(Context context) {
        super(context);
    }

    public ItemCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract BaseListAdapter<T, VH> createAdapter();

    /**
     * A vertical list unless a subclass lays the items out otherwise.
     */
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * No decoration unless a subclass returns one.
     */
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    public void onItemClick(int position, T item) {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Sets up the list the first time it runs; later calls change nothing, so subclasses may call
     * it around their own setup.
     */
    public void initViews() {
        if (adapter != null) {
            return;
        }
        setLayoutManager(createLayoutManager());
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            addItemDecoration(decoration);
        }
        adapter = createAdapter();
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<T>() {
            @Override
            public void onItemClick(int position, T item) {
                ItemCollectionView.this.onItemClick(position, item);
            }
        });
        setAdapter(adapter);
    }

    public void setDatas(List<T> list) {
        adapter.replaceData(list);
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }
}
