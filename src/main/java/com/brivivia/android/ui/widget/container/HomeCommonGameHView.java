/*
 * Shows a horizontally scrolling row of games, where each cell has an icon, a name, a category
 * text, an optional welfare tag and a MagicButton. The overrides supply an adapter, a horizontal
 * LinearLayoutManager and a zero-width divider. onItemClick opens the clicked game's detail page
 * and logs a click event. The public h5Module flag, set through setH5Module, is read each time a
 * row is bound and handed to that row's button.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class HomeCommonGameHView extends ItemCollectionView<AppInfo, HomeCommonGameHView.ViewHolder> {

    /**
     * Read in onBindViewHolder, so a change affects only rows bound afterwards; rows already on
     * screen keep their old button state until they are rebound.
     */
    public boolean h5Module = false;

    public HomeCommonGameHView(Context context) {
        super(context);
    }

    public HomeCommonGameHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCommonGameHView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseListAdapter<AppInfo, ViewHolder> createAdapter() {
        return new BaseListAdapter<AppInfo, ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflated with attachToRoot false because RecyclerView attaches item views
                // itself.
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_home_h_game_list, parent, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                AppInfo appInfo = getItem(position);
                // A null item leaves the recycled holder showing whatever it was last bound to.
                if (appInfo != null) {
                    ImageLoader.getRequestManager(holder.mIvIcon.getContext())
                            .load(appInfo.getIcon())
                            .placeholder(R.drawable.app_img_default_icon)
                            .into(holder.mIvIcon);
                    holder.mTvGameName.setText(appInfo.getAppName());
                    // Visibility is set on every bind because holders are reused. An item with an
                    // empty or null welfare text hides a tag that an earlier item may have shown.
                    holder.mTvWelfareTips.setVisibility(TextUtils.isEmpty(appInfo.getSimpleFuli()) ? View.GONE : View.VISIBLE);
                    holder.mTvWelfareTips.setText(appInfo.getSimpleFuli());
                    holder.mTvClass.setText(appInfo.getMargeName());
                    // The flag and the tag are both reassigned before refreshState, since a reused
                    // button would otherwise still carry the previous row's values; the tag holds
                    // the whole AppInfo.
                    holder.mBtnMagic.setIfFixedH5State(h5Module);
                    holder.mBtnMagic.setTag(appInfo);
                    holder.mBtnMagic.refreshState();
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
        // A 0 dp divider in a transparent colour, so cells sit directly next to each other.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(LinearLayoutManager.HORIZONTAL,
                AppUtils.dpToPx(0f), ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
        return itemDecoration;
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // The detail page is opened first, and the click is then logged with the same id and name.
        PageRouter.openGameDetailDefault(item.getAppId(), item.getAppName());

        EventTracker.logEvent("ACTION_CLICK_WELFARE_REC_GAME",
                item.getAppId(), item.getAppName());
    }

    public void setH5Module(boolean h5Module) {
        this.h5Module = h5Module;
    }

    /**
     * Holds one cell's views. Its constructor binds them through ButterKnife, so all five
     * annotated ids must exist in the inflated layout.
     */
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

}
