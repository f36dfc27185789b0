/*
 * Lays out related games as equal-width columns, each showing an icon, a name and an optional
 * welfare tip, and opens that game's detail page on click. The constructor derives a column width
 * from the screen width and the column count, and from that a right margin for the tip label.
 * Every bind applies this margin to the label. onBindViewHolder stores the AppInfo as a keyed tag
 * on the cell root, and the shared clickListener reads it back to route to the game's detail page.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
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

import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.home.PageRouter;
import app.util.AppUtils;
import app.model.AppInfo;

public class GameDetailRelativeListAdapter extends BaseListAdapter<AppInfo, GameDetailRelativeListAdapter.ViewHolder> {

    /**
     * Screen width divided by the column count using integer division, so any remainder pixels are
     * dropped.
     */
    public int itemWidth;
    /**
     * Right margin for the welfare tip; it can be negative when the columns are narrow.
     */
    public int rightMargin;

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

    public GameDetailRelativeListAdapter(int columnCount) {
        // A columnCount of 0 throws ArithmeticException from this integer division.
        itemWidth = AppUtils.getScreenSize()[0] / columnCount;
        // Half of the space left beside a 52dp block, minus 10dp. For example, width 1080 with 4
        // columns gives 270; if dpToPx returns 156 and 30, the margin is (270 − 156) / 2 − 30 =
        // 27.
        rightMargin = (itemWidth - AppUtils.dpToPx(52.0F)) / 2 - AppUtils.dpToPx(10.0F);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.app_item_relative_game, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((LinearLayout.LayoutParams) holder.mTvWelfareTips.getLayoutParams()).rightMargin = rightMargin;

        AppInfo appInfo = getItem(position);
        if (appInfo == null) {
            return;
        }

        holder.mTvGameName.setText(appInfo.getAppName() + "");
        ImageLoader.getRequestManager(holder.mIvIcon.getContext())
                .load(appInfo.getIcon())
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.mIvIcon);
        // Appending "" would show a null tip as "null", but the next line hides the tip whenever
        // the raw value is null or empty.
        holder.mTvWelfareTips.setText(appInfo.getSimpleFuli() + "");
        holder.mTvWelfareTips.setVisibility(TextUtils.isEmpty(appInfo.getSimpleFuli()) ? View.GONE : View.VISIBLE);
        // The item is stored under the root's own id as the key, and the listener reads it back
        // with v.getId() from that same view.
        holder.mLlRootview.setTag(holder.mLlRootview.getId(), appInfo);
        holder.mLlRootview.setOnClickListener(clickListener);
    }


    /**
     * One listener is shared by all cells. It reads the AppInfo stored in onBindViewHolder and
     * opens that game's detail page by id and name.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppInfo info = (AppInfo) v.getTag(v.getId());
            PageRouter.openGameDetailDefault(info.getAppId(), info.getAppName());
        }
    };
}
