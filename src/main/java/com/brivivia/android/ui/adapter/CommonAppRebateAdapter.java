/*
 * Leaves all item binding to AppListCommonPartAdapter and only supplies the row. Each holder is
 * inflated from app_item_common_app and adds a divider view to the common holder's fields.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

public class CommonAppRebateAdapter extends AppListCommonPartAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.app_item_common_app, parent, false));
    }


    public static class ViewHolder extends AppListCommonPartAdapter.CommonViewHolder {
        @BindView(R.id.view_divider)
        public View mViewDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind looks up the binding for this runtime class, which binds the common
            // holder's views first and then finds mViewDivider.
            ButterKnife.bind(this, itemView);
        }
    }
}
