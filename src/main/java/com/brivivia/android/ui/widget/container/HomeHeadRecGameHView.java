/*
 * Shows a horizontal row of recommended games followed by one extra trailing cell with its own
 * layout. The adapter reports one position more than its data and marks that last position as view
 * type 1, so onCreateViewHolder builds a LastViewHolder for it and a ViewHolder for every game.
 * Game cells are sized from the screen width at bind time. onItemClick opens a game's detail page,
 * or main tab 1 for a null item.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import app.analytics.EventTracker;
import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.home.PageRouter;
import app.model.AppInfo;
import app.util.AppUtils;
import app.view.decoration.DividerItemDecoration;

/**
 * Typed on the plain RecyclerView.ViewHolder because the adapter mixes two holder classes.
 */
public class HomeHeadRecGameHView extends ItemCollectionView<AppInfo, RecyclerView.ViewHolder> {

    public HomeHeadRecGameHView(Context context) {
        super(context);
    }

    public HomeHeadRecGameHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHeadRecGameHView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseListAdapter<AppInfo, RecyclerView.ViewHolder> createAdapter() {
        return new BaseListAdapter<AppInfo, RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                // one extra trailing item for the "more" entry
                return super.getItemCount() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                // getItemCount here is the overridden one, so the last position equals the data
                // size. With three games, positions 0 to 2 are type 0 and position 3 is type 1;
                // with no data, only position 0 exists, and it is the trailing cell.
                return position == getItemCount() - 1 ? 1 : 0;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 1) {
                    return new LastViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_home_common_last, parent, false));
                } else {
                    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_home_h_game_list, parent, false));
                }
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
                super.onBindViewHolder(holder0, position);
                // The trailing cell gets no data here. Only positions before it are cast to
                // ViewHolder, and the cast holds because getItemViewType gave them type 0.
                if (position != getItemCount() - 1) {
                    ViewHolder holder = (ViewHolder) holder0;
                    try {
                        int mwidth = AppUtils.getScreenSize()[0];
                        int mmargin = AppUtils.dpToPx(19f);
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.mIvIcon.getLayoutParams();
                        // Worked case: on a 1080 px screen where 1 dp is 3 px, mmargin is 57, and
                        // (1080 - 285) / 4.1 is about 193.9, cast to 193 px for both width and
                        // height. Dividing by 4.1 instead of 4 makes the icon a little narrower
                        // than a quarter of the width left after five margins.
                        layoutParams.width = (int) ((mwidth - mmargin * 5) / 4.1f);
                        layoutParams.height = layoutParams.width;
                        // The first cell gets the margin minus 3 dp (57 - 9 = 48 px in the case
                        // above); later cells get half the margin, which is 28 px after the int
                        // cast.
                        if (position == 0) {
                            layoutParams.leftMargin = mmargin - AppUtils.dpToPx(3f);
                        } else {
                            layoutParams.leftMargin = (int) ((float) mmargin / 2f);
                        }
                        // Integer division turns the icon width into a character limit; for
                        // example, 193 / 36 = 5, so the name filter cuts the set text to 5
                        // characters.
                        int fitWidth = layoutParams.width / AppUtils.dpToPx(12f);
                        InputFilter[] filters = new InputFilter[1];
                        filters[0] = new InputFilter.LengthFilter(fitWidth);
                        holder.mTvGameName.setFilters(filters);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppInfo appInfo = getItem(position);
                    if (appInfo != null) {
                        ImageLoader.getRequestManager(holder.mIvIcon.getContext())
                                .load(appInfo.getIcon())
                                .placeholder(R.drawable.app_img_default_icon)
                                .into(holder.mIvIcon);
                        holder.mTvGameName.setText(appInfo.getAppName());
                        // The welfare tag is always hidden in this row, whatever the item's
                        // welfare text.
                        holder.mTvWelfareTips.setVisibility(GONE);
                        holder.mTvClass.setText(appInfo.getMargeName());
                        holder.mBtnMagic.setTag(appInfo);
                        holder.mBtnMagic.refreshState();
                    }
                }
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // A 0 dp transparent divider, so cells are spaced only by the left margins set at bind
        // time.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(LinearLayoutManager.HORIZONTAL,
                AppUtils.dpToPx(0f), ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
        return itemDecoration;
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // A null item takes the else branch and opens main tab index 1 with no bundle instead of a
        // detail page.
        if (item != null) {
            PageRouter.openGameDetailDefault(item.getAppId(), item.getAppName());
            EventTracker.logEvent("ACTION_CLICK_WELFARE_REC_GAME",
                    item.getAppId(), item.getAppName());
        } else {
            PageRouter.openMainTab(1, (Bundle) null);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        // 游戏图标
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        // 福利标签
        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;

        // 类型标签
        @BindView(R.id.tv_class)
        public TextView mTvClass;
        // 游戏名称
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;

        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder of the trailing cell. It is created for view type 1 and never receives item data in
     * this adapter's onBindViewHolder.
     */
    public static class LastViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goto)
        public TextView mTvGoto;
        @BindView(R.id.layout_content)
        public LinearLayout mLayoutContent;

        public LastViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
