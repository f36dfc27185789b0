/*
 * Shows a horizontal row of upcoming games, where each cell has an icon, a name, a category, a
 * launch time, a reservation count and a MagicButton. The overrides supply the adapter, a
 * horizontal LinearLayoutManager and an 8 dp divider, and onItemClick opens the clicked game's
 * detail page. Binding runs per position: margins first, then the item's data, then hiding the
 * welfare tag.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.home.PageRouter;
import app.model.AppInfo;
import app.util.AppUtils;
import app.view.decoration.DividerItemDecoration;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HomeNewGameHView extends ItemCollectionView<AppInfo, HomeNewGameHView.ViewHolder> {

    public HomeNewGameHView(Context context) {
        super(context);
    }

    public HomeNewGameHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewGameHView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseListAdapter<AppInfo, ViewHolder> createAdapter() {
        return new BaseListAdapter<AppInfo, ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(HomeNewGameHView.this.getContext()).inflate(R.layout.app_item_home_new_game, parent, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Cast to LinearLayout.LayoutParams, so the card's parent in
                // app_item_home_new_game must be a LinearLayout or this throws.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mCardView.getLayoutParams();
                // Set on every bind because holders are recycled: position 0 gets a 15 dp left
                // inset and every other position gets 3 dp.
                if (position == 0) {
                    layoutParams.leftMargin = AppUtils.dpToPx(15f);
                } else {
                    layoutParams.leftMargin = AppUtils.dpToPx(3f);
                }
                AppInfo appInfo = getItem(position);
                if (appInfo != null) {
                    ImageLoader.getRequestManager(holder.mIvIcon.getContext())
                            .load(appInfo.getIcon())
                            .placeholder(R.drawable.app_img_default_icon)
                            .into(holder.mIvIcon);
                    holder.mTvWelfareTips.setVisibility(TextUtils.isEmpty(appInfo.getSimpleFuli()) ? View.GONE : View.VISIBLE);
                    holder.mTvWelfareTips.setText(appInfo.getSimpleFuli());
                    holder.mTvClass.setText(appInfo.getMargeName());
                    holder.mTvGameName.setText(appInfo.getAppName());
                    // A new formatter is built on each bind. The letters MM, dd, HH and mm are
                    // fields, and the Chinese characters are copied as literal text around them.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm上线");
                    // Date takes milliseconds, so the open time is treated as seconds and scaled
                    // by 1000; for example, 1000 becomes 1000000 ms.
                    holder.mTvTime.setText(sdf.format(new Date(appInfo.getOpenTime() * 1000)));
                    // The button shows its left drawable in this row and gets the item as its tag
                    // before refreshState runs.
                    holder.mBtnMagic.setShowLeftDrawable(true);
                    holder.mBtnMagic.setTag(appInfo);
                    holder.mBtnMagic.refreshState();
                    // The count is joined directly to a fixed suffix; for example, 25 becomes
                    // "25人已预约".
                    holder.mTvBookCount.setText(appInfo.getWarmups() + "人已预约");
                }
                // Runs after the data block and also for null items, so the welfare tag ends up
                // hidden in every cell, even when the visibility set above showed it.
                holder.mTvWelfareTips.setVisibility(GONE);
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
        // An 8 dp gap between cells in a transparent colour.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(LinearLayoutManager.HORIZONTAL,
                AppUtils.dpToPx(8f), ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
        return itemDecoration;
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // Opens the detail page with the item's id and name; no click event is logged here.
        PageRouter.openGameDetailDefault(item.getAppId(), item.getAppName());
    }

    /**
     * Its constructor binds all eight annotated views through ButterKnife, so each id must exist
     * in the inflated layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_card)
        public CardView mCardView;
        // 游戏图标
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        // 福利标签
        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;

        // 游戏名称
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;

        // 类型标签
        @BindView(R.id.tv_class)
        public TextView mTvClass;

        // 上线时间
        @BindView(R.id.tv_time)
        public TextView mTvTime;

        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;

        // 人已预约
        @BindView(R.id.tv_book_count)
        public TextView mTvBookCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
