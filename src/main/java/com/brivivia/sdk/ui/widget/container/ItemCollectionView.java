package com.brivivia.sdk.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.ui.BaseListAdapter;

/**
 * A RecyclerView that sets itself up from its subclass: layout manager, optional item decoration
 * and adapter, and item clicks routed to onItemClick. Set up once the layout has inflated it.
 */
public abstract class ItemCollectionView<T, VH extends RecyclerView.ViewHolder> extends RecyclerView {

    public BaseListAdapter<T, VH> itemAdapter;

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

    public abstract RecyclerView.LayoutManager createLayoutManager();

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
        if (itemAdapter != null) {
            return;
        }
        setLayoutManager(createLayoutManager());
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            addItemDecoration(decoration);
        }
        itemAdapter = createAdapter();
        itemAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<T>() {
            @Override
            public void onItemClick(int position, T item) {
                ItemCollectionView.this.onItemClick(position, item);
            }
        });
        setAdapter(itemAdapter);
    }

    public void setDatas(List<T> list) {
        itemAdapter.replaceData(list);
    }

    public void notifyDataChanged() {
        itemAdapter.notifyDataSetChanged();
    }
}
