/*
 * Adapter for a row of category labels with one selected class id. The item at position 0 is
 * always labelled 全部, whatever its class name. Selection compares selectedKey with each item's
 * getClassId, so the 全部 item is selected when its own id is the key. Changing the key refreshes
 * the whole list.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;

import app.base.ui.BaseListAdapter;

public class FleaMarketClassifyAdapter extends BaseListAdapter<ClassInfo, FleaMarketClassifyAdapter.ChildViewHolder> {

    /**
     * While null, any item whose getClassId() is also null counts as selected, since
     * TextUtils.equals treats two nulls as equal.
     */
    public String selectedKey = null;

    public void setSelectedKey(String mSelectedKey) {
        this.selectedKey = mSelectedKey;
        // A full refresh rebinds both the old and the new selected rows, so only one stays
        // highlighted.
        notifyDataSetChanged();
    }

    public String getSelectedKey() {
        return selectedKey;
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ClassInfo classInfo = getItem(position);
        if (classInfo != null) {
            // The first position gets a fixed label, but its class id still decides whether it is
            // selected.
            if (position == 0) {
                holder.mTvClassifyName.setText("全部");
            } else {
                holder.mTvClassifyName.setText(classInfo.getClassName());
            }
            // Sets the view's selected state, which state-dependent resources on the text view can
            // react to.
            holder.mTvClassifyName.setSelected(TextUtils.equals(selectedKey, classInfo.getClassId()));
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_flea_market_classify, parent, false));
    }

    /**
     * An inner class, not static, so each holder keeps a reference to its adapter.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_classify_name)
        public TextView mTvClassifyName;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
