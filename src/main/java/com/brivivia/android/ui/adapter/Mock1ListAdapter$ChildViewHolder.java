/*
 * Plain RecyclerView holder that only passes its row view to the base holder.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class Mock1ListAdapter$ChildViewHolder extends RecyclerView.ViewHolder {

    protected Mock1ListAdapter$ChildViewHolder(View itemView) {
        super(itemView);
    }
}
