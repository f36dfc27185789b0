/*
 * Shows recommended games as equal-width cells across the screen, each with an icon and a name and
 * opening the game detail page on tap. The constructor derives the column width and a right margin
 * for the welfare tip from the screen width and column count. Each bind applies that margin, fills
 * the cell and attaches the shared click listener, which reads the AppInfo stored under the root
 * view's id.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.config.ImageLoader;
import app.model.AppInfo;
import app.util.AppUtils;
import app.home.PageRouter;
import app.base.ui.BaseListAdapter;

/**
 * 搜索-热门推荐
 */

public class SearchRecommendAdapter extends BaseListAdapter<AppInfo, SearchRecommendAdapter.ViewHolder> {

    /**
     * Screen width in pixels divided by the column count, rounded down.
     */
    public int columnWidth;
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppInfo appInfo = (AppInfo) v.getTag(v.getId());

            PageRouter.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());

        }
    };

    /**
     * Negative when a column is narrower than 52dp plus twice 15dp.
     */
    public int rightMargin;

    public SearchRecommendAdapter(int columnCount) {

        // Each column gets an equal share of the screen width; the tip margin is derived from it
        this.columnWidth = AppUtils.getScreenSize()[0] / columnCount;
        // With a 1080-pixel width, four columns, and dpToPx giving 156 for 52 and 45 for 15, the
        // column is 270 and the margin (270 - 156) / 2 - 45 = 12; a column count of 0 throws
        // ArithmeticException.
        this.rightMargin = (this.columnWidth - AppUtils.dpToPx(52.0F)) / 2 - AppUtils.dpToPx(15.0F);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((LinearLayout.LayoutParams) holder.mTvWelfareTips.getLayoutParams()).rightMargin = rightMargin;
        AppInfo info = getItem(position);
        if (info != null) {
            holder.mTvGameName.setText(info.getAppName() + "");
            ImageLoader.getRequestManager(holder.mIvIcon.getContext()).load(info.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.mIvIcon);
            holder.mTvWelfareTips.setText(info.getSimpleFuli() + "");
            holder.mLlRootview.setTag(holder.mLlRootview.getId(), info);
            holder.mLlRootview.setOnClickListener(clickListener);
        }
        // Runs whatever the item, so the tip stays hidden in every cell.
        holder.mTvWelfareTips.setVisibility(View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_search_recommend_game, parent, false);
        return new ViewHolder(view);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.ll_rootview)
        public RelativeLayout mLlRootview;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
