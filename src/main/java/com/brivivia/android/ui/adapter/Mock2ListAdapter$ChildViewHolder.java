package com.brivivia.android.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class Mock2ListAdapter$ChildViewHolder extends RecyclerView.ViewHolder {

    protected Mock2ListAdapter$ChildViewHolder() {
        super(null);
    }
}
