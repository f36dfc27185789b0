package com.brivivia.android.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.ui.widget.button.MagicButton;

/**
 * Holds five views. Its fields are set only by HomeRankingChildListAdapter$ViewHolder_ViewBinding.
 */
public class HomeRankingChildListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView
    public ImageView mIvSort;
    @BindView
    public TextView mTvSort;
    @BindView
    public ImageView mIvIcon;
    @BindView
    public TextView mTvGameName;
    @BindView
    public MagicButton mBtnMagic;

    protected HomeRankingChildListAdapter$ViewHolder() {
        super(null);
    }
}
