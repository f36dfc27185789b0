/*
 * Holds the rank image, rank text, icon, game name and MagicButton of a home ranking row.
 * HomeRankingChildListAdapter$ViewHolder_ViewBinding assigns each field from the view with its
 * annotated id.
 */
package com.brivivia.android.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;

import com.brivivia.android.ui.widget.button.MagicButton;

public class HomeRankingChildListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_sort)
    public ImageView mIvSort;
    @BindView(R.id.tv_sort)
    public TextView mTvSort;
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;
    @BindView(R.id.btn_magic)
    public MagicButton mBtnMagic;

    protected HomeRankingChildListAdapter$ViewHolder() {
        super(null);
    }
}
