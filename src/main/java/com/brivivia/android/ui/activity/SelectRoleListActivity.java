/*
 * Lets the user pick one alt account (role) of a chosen game and sends the choice back as a local
 * broadcast. The game comes in as a Parcelable extra, and its id is given to the ItemPage
 * presenter that loads the roles. A header, bound through HeaderViewHolder, shows the sale
 * description and is filled with the game's icon and name in onAppLoaded. Selecting a row stores
 * it in roleInfo, highlights it in the adapter and enables the done button. Pressing done
 * broadcasts SELECT_GAME_ROLE_DONE with the game and role and then closes the screen.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.SelectRoleListAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseListActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.config.BroadcastActions;
import app.config.ImageLoader;
import app.config.ServerConfig;
import app.presenter.ItemPage;
import app.base.ui.BaseListAdapter;
import app.util2.BroadcastUtils;
import app.model.AltAccount;
import app.model.AppInfo;

public class SelectRoleListActivity extends BaseListActivity<ItemPage, AltAccount> implements ItemPage.ItemCallback {
    /**
     * Intent extra key under which callers pass the AppInfo; getIntentData reads it back with
     * getParcelableExtra.
     */
    public static String APP_INFO_KEY = "KEY_APP_INFO";
    public AppInfo appInfo;
    public HeaderViewHolder header;
    @BindView(R.id.btn_done)
    public TextView mBtnDone;
    /**
     * The currently selected role; null until a row is chosen, and the done button does nothing
     * while it is null.
     */
    public AltAccount roleInfo;

    /**
     * Holds the header's views; the constructor binds them at once, so the fields can be used as
     * soon as it returns.
     */
    public static class HeaderViewHolder {
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        @BindView(R.id.iv_arrow_right)
        public ImageView mIvArrowRight;
        @BindView(R.id.tv_app_name)
        public TextView mTvAppName;
        @BindView(R.id.tv_content)
        public TextView mTvContent;
        @BindView(R.id.view_divider)
        public View mViewDivider;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public boolean isAutoLoadEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public ItemPage createPresenter() {
        // If appInfo has not been set when the presenter is created, an empty id is passed instead
        // of failing on null.
        String appId;
        AppInfo info = this.appInfo;
        if (info == null) {
            appId = "";
        } else {
            appId = info.getAppId();
        }
        return new ItemPage(this, appId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_select_role;
    }

    @Override
    public View getHeaderView() {
        // The header is inflated with recyclerView as parent for its layout params but not
        // attached (false), so the list can add it itself.
        View inflate = LayoutInflater.from(this).inflate(R.layout.app_view_header_select_role, this.recyclerView, false);
        this.header = new HeaderViewHolder(inflate);
        this.header.mTvContent.setText(ServerConfig.tradingGoodsSaleAltDesc);
        return inflate;
    }

    @Override
    public String getEmptyText() {
        return "无可申请卖号的小号";
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            this.appInfo = (AppInfo) intent.getParcelableExtra(APP_INFO_KEY);
        }
    }

    @Override
    public BaseListAdapter createListConfig() {
        return new SelectRoleListAdapter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle2("选择小号");
        this.recyclerView.setBackgroundResource(R.color.ppx_view_bg);
    }

    @OnClick(R.id.btn_done)
    public void onViewClicked() {
        // Without a selected role the tap is ignored and the screen stays open.
        if (this.roleInfo != null) {
            Intent intent = new Intent(BroadcastActions.SELECT_GAME_ROLE_DONE);
            intent.putExtra("appInfo", this.appInfo);
            intent.putExtra("roleInfo", this.roleInfo);
            BroadcastUtils.sendLocalBroadcast(intent);
            finish();
        }
    }

    @Override
    public void onItemLoaded(int i, AltAccount altAccount) {
        // roleInfo is overwritten even with null, but the adapter selection and button state only
        // change for a non-null item.
        this.roleInfo = altAccount;
        if (altAccount != null) {
            BaseListAdapter baseListAdapter = this.listConfig;
            SelectRoleListAdapter selectRoleListAdapter = (SelectRoleListAdapter) baseListAdapter;
            // The adapter stores the row's index as its selection; for example, choosing the third
            // loaded role gives position 2, and notifyDataSetChanged redraws every row so the old
            // highlight clears.
            selectRoleListAdapter.setSelectedPosition(baseListAdapter.indexOfItem(altAccount));
            selectRoleListAdapter.notifyDataSetChanged();
            // The button is enabled only when the item was found in the adapter; a negative index
            // leaves it disabled.
            this.mBtnDone.setEnabled(selectRoleListAdapter.getSelectedPosition() >= 0);
        }
        // The background follows the button's current enabled state, including when the item was
        // null and that state was left unchanged.
        this.mBtnDone.setBackgroundResource(this.mBtnDone.isEnabled() ? R.drawable.ppx_bg_theme_18 : R.drawable.ppx_bg_radius18_disable);
    }

    @Override
    public void onAppLoaded(AppInfo info) {
        // A null AppInfo leaves the header as it was; otherwise the icon is cached from the
        // original image data with a default placeholder, and the arrow is hidden since the game
        // is already fixed here.
        if (info != null) {
            ImageLoader.with(BaseApplication.getAppContext()).load(info.getIcon()).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon).into(this.header.mIvAppIcon);
            this.header.mTvAppName.setText(info.getAppName());
            this.header.mIvArrowRight.setVisibility(View.GONE);
        }
    }
}
