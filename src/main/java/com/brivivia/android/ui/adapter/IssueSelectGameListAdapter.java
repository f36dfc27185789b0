/*
 * Lists the games a user can pick for an issue report, one row per SelectOption, and checks the
 * row whose value matches selectedValue. Each row shows the option's icon through Glide, its title
 * and a recent label, with ButterKnife binding the holder's views.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.data.entity.SelectOption;
import app.sdk.callback.AppContext;

/**
 * 游戏问题反馈：我的游戏（选择）列表
 */
public class IssueSelectGameListAdapter extends BaseListAdapter<SelectOption, IssueSelectGameListAdapter.AppViewHolder> {

    /**
     * Value of the option shown as checked; it is compared with each item's value on bind.
     */
    public String selectedValue;

    public IssueSelectGameListAdapter(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AppViewHolder(LayoutInflater.from(AppContext.getContext()).inflate(R.layout.app_item_issue_select_game, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final AppViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // The item is used without a null check, so every position must hold an option.
        SelectOption item = getItem(position);
        ImageLoader.getRequestManager(BaseApplication.getAppContext())
                .load(item.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .into(viewHolder.mIvAppIcon);
        viewHolder.mTvAppName.setText(item.getTitle());
        viewHolder.mTvRecent.setVisibility(item.isRecent() ? View.VISIBLE : View.GONE);
        // TextUtils.equals treats two nulls as equal, so with no selection an option whose value
        // is null would be checked. An option valued 1001 is checked only when selectedValue is
        // 1001.
        viewHolder.mCbCheck.setChecked(TextUtils.equals(selectedValue, item.getValue()));
    }

    /**
     * Stores the new selection without notifying the adapter; rows show it only after they are
     * rebound, so callers must refresh the list.
     */
    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_divider)
        public View mViewDivider;
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        @BindView(R.id.tv_app_name)
        public TextView mTvAppName;
        @BindView(R.id.tv_recent)
        public TextView mTvRecent;
        @BindView(R.id.cb_check)
        public CheckBox mCbCheck;
        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
