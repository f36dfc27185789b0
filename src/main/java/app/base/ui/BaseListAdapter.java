/*
 * Holds a RecyclerView adapter's item list with paging and click wiring for subclasses that supply
 * the view holders. Pages arrive through replaceData, which resets the list and sets page to 1,
 * and appendPage, which adds a non-empty batch and advances page. Items are found or removed by
 * the string from getItemKey. onBindViewHolder attaches click wrappers that read the item by its
 * bound position at tap time.
 */
package app.base.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Rows placed before the data items; only refreshItemById adds this, to turn a data index into
     * an adapter position.
     */
    public int headerCount;
    public List<M> data = new ArrayList<>();
    /**
     * Pages loaded so far: 0 before any load, 1 after replaceData, plus one per non-empty
     * appendPage.
     */
    public int page = 0;
    public OnItemClickListener itemClickListener;
    public BaseListAdapter.OnItemLongClickListener itemLongClickListener;

    public void setHeaderCount(int count) {
        headerCount = count;
    }

    public List<M> getData() {
        return data;
    }

    public int getHeaderCount() {
        return headerCount;
    }

    /**
     * After replaceData and one non-empty append, page is 2, so this returns 3.
     */
    public int getNextPage() {
        return page + 1;
    }

    public int getPage() {
        return page;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * clearData has already notified once; this second notify covers the added items. page becomes
     * 1 even when newData is null or empty.
     */
    public void replaceData(List<M> newData) {
        clearData();
        addAllData(newData);
        notifyDataSetChanged();
        page = 1;
    }

    public void appendPage(List<M> newData) {
        // A null or empty batch leaves page unchanged, so getNextPage keeps asking for the same
        // page.
        if (newData != null && newData.size() > 0) {
            addAllData(newData);
            notifyDataSetChanged();
            page++;
        }
    }

    public void clearData() {
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored, and unlike replaceData and appendPage no change is notified,
     * so callers must do it.
     */
    public void addAllData(List<M> newData) {
        if (newData != null && newData.size() > 0) {
            data.addAll(newData);
        }
    }


    public void addItem(M item) {
        if (item != null) {
            data.add(item);
        }
    }

    public void refreshItemById(String id) {
        int pos = removeItemById(id);
        if (pos >= 0) {
            // Shifts past the header rows: with one header, removing data index 3 reports adapter
            // position 4.
            notifyItemRemoved(pos + getHeaderCount());
        }
    }

    /**
     * Removes only the first match and returns its former index, or -1. TextUtils.equals treats
     * two nulls as equal, so with the default key a null id matches the first item.
     */
    public int removeItemById(String itemId) {
        if (data != null && data.size() > 0) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                M item = data.get(i);
                if (TextUtils.equals(getItemKey(item), itemId)) {
                    data.remove(item);
                    return i;
                }
            }
        }
        return -1;
    }

    public int indexOfItem(M item) {
        if (item != null) {
            return data.indexOf(item);
        }
        return -1;
    }

    /**
     * Out-of-range positions give null instead of throwing, which the click wrappers rely on.
     */
    public M getItem(int position) {
        if (data != null && position >= 0 && position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    public M getItemById(String itemId) {
        int pos = indexOfId(itemId);
        if (pos >= 0) {
            return getItem(pos);
        }
        return null;
    }

    public void setItem(int position, M item) {
        if (data != null && data.size() > 0) {
            if (position > -1 && position < data.size()) {
                data.set(position, item);
            }
        }
    }

    public int indexOfId(String itemId) {
        if (data != null && data.size() > 0) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                M item = data.get(i);
                if (TextUtils.equals(getItemKey(item), itemId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The default key is null for every item, so the id lookups only tell items apart once a
     * subclass overrides this.
     */
    public String getItemKey(M m) {
        return null;
    }

    /**
     * Keeps the position from bind time and reads the item only on click, so the item passed is
     * null if the list has since shrunk below that position.
     */
    public static class ClickListener implements View.OnClickListener {

        public OnItemClickListener listener;
        public int position;
        public BaseListAdapter adapter;

        public ClickListener(BaseListAdapter adapter, OnItemClickListener listener, int position) {
            this.adapter = adapter;
            this.listener = listener;
            this.position = position;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(position, adapter.getItem(position));
            }
        }

    }

    public static class LongClickListener implements View.OnLongClickListener {
        public OnItemLongClickListener listener;
        public int position;
        public BaseListAdapter adapter;

        public LongClickListener(BaseListAdapter adapter, OnItemLongClickListener listener, int position) {
            this.adapter = adapter;
            this.listener = listener;
            this.position = position;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                // The listener's answer decides whether the long click is consumed; with no
                // listener, false lets the event go on.
                return listener.onItemLongClick(position, adapter.getItem(position));
            }
            return false;
        }
    }

    public interface OnItemClickListener<M> {
        void onItemClick(int position, M item);
    }

    public interface OnItemLongClickListener<M> {
        boolean onItemLongClick(int position, M item);
    }

    /**
     * A fresh wrapper per bind carries the position being bound; when no listener is set, the
     * view's existing handler is left in place.
     */
    public void bindClickListeners(VH holder, int position) {
        if (itemClickListener != null) {
            View.OnClickListener listener = new ClickListener(this, itemClickListener, position);
            holder.itemView.setOnClickListener(listener);
        }
        if (itemLongClickListener != null) {
            View.OnLongClickListener listener = new LongClickListener(this, itemLongClickListener, position);
            holder.itemView.setOnLongClickListener(listener);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Subclasses overriding this must call it or bindClickListeners to keep item clicks
        // working.
        bindClickListeners(holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

}
