/*
 * Shows a one-week ranking of new games, where each row's rank comes from its position: the top
 * three get a medal image and the rest a number. onCreateViewHolder stores the parent's context,
 * which onBindViewHolder needs to load the medal drawables. Binding therefore relies on a holder
 * having been created first.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.util.AppUtils;

public class NewGameOnewWeekListAdapter extends AppListCommonPartAdapter<NewGameOnewWeekListAdapter.ViewHolder> {
    public static class ViewHolder extends AppListCommonPartAdapter.CommonViewHolder {
        @BindView(R.id.layout_root_view)
        public View mLayoutRootView;
        @BindView(R.id.iv_sort)
        public ImageView ivSort;
        @BindView(R.id.tv_sort)
        public TextView tvSort;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public Context context;

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        // Only row 0 gets a 10 dp top gap. Every other row resets to 0, because a recycled view
        // may still carry the first row's padding.
        viewHolder.mLayoutRootView.setPadding(0, i == 0 ? AppUtils.dpToPx(10.0f) : 0, 0, 0);
        viewHolder.ivSort.setVisibility(i < 3 ? View.VISIBLE : View.GONE);
        viewHolder.tvSort.setVisibility(i <= 2 ? View.GONE : View.VISIBLE);
        viewHolder.tvSort.setText(String.valueOf(i + 1));
        // Positions 2 and above all get the third drawable; from position 3 on it is set but the
        // image is hidden. Example: position 4 hides the image and shows the text 5.
        viewHolder.ivSort.setImageDrawable(context.getResources().getDrawable(i == 0 ? R.drawable.app_ic_new_game_ranking_first : i == 1 ? R.drawable.app_ic_new_game_ranking_second : R.drawable.app_ic_new_game_ranking_third));
        viewHolder.mTvWelfareTips.setVisibility(View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_new_game_one_week, viewGroup, false));
    }
}
