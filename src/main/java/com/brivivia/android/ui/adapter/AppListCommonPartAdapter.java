/*
 * Fills the part of a game-list row that all subclasses share, given an AppInfo from
 * BaseListAdapter. Subclasses supply the holder type, which must extend CommonViewHolder, and
 * onCreateViewHolder, and they can call this onBindViewHolder before filling their own views. It
 * sets the name, icon, tag rows, the MagicButton's item and state, the category and size labels,
 * and the welfare tip. Optional labels are shown or hidden on every bind according to their data.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.MagicButton;

import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.model.AppInfo;
import app.util.AppUtils;

/**
 * Description:    游戏列表相同部分适配器，由子类继承使用
 */

public abstract class AppListCommonPartAdapter<T extends AppListCommonPartAdapter.CommonViewHolder> extends BaseListAdapter<AppInfo, T> {


    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        // The base class binding runs before the common views are filled.
        super.onBindViewHolder(holder, position);
        AppInfo item = getItem(position);
        // A null item leaves every view exactly as the recycled holder last had it.
        if (item != null) {
            holder.mTvGameName.setText("" + item.getAppName());
            holder.mTagInfosLayout.setTags(item.getTagList());
            // The icon loads with the icon view's own context and the default placeholder, and no
            // disk cache strategy is set here.
            ImageLoader.getRequestManager(holder.mIvAppIcon.getContext()).load(item.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.mIvAppIcon);
            // The item becomes the button's tag before refreshState() is called, so the refresh
            // happens with this row's item attached.
            holder.mBtnMagic.setTag(item);
            holder.mBtnMagic.refreshState();
            holder.mTvClass.setVisibility(TextUtils.isEmpty(item.getMargeName()) ? View.GONE : View.VISIBLE);
            // When the category name is null or empty the label is already hidden, so the text set
            // here is not visible.
            holder.mTvClass.setText(String.valueOf(item.getMargeName()));
            // A package size under one byte, such as 0, hides the size label. The formatted text
            // is still set.
            holder.mTvFileSize.setVisibility(item.getPackageBytes() < 1 ? View.GONE : View.VISIBLE);
            holder.mTvFileSize.setText("" + AppUtils.formatSizeInMb(item.getPackageBytes()));
            holder.mTagsLayout.setTags(item.getRatioTips());
            // The welfare tip is shown only for a non-empty string. The text is set in every case.
            holder.mTvWelfareTips.setVisibility(!TextUtils.isEmpty(item.getSimpleFuli()) ? View.VISIBLE : View.GONE);
            holder.mTvWelfareTips.setText("" + item.getSimpleFuli());
        }
    }

    public static class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.taginfos_layout)
        public TagInfosLayout mTagInfosLayout;   //游戏标签
        @BindView(R.id.tags_layout)
        public TagsLayout mTagsLayout;          //返利比例标签
        @BindView(R.id.tv_class)
        public TextView mTvClass;        //游戏分类名称
        @BindView(R.id.tv_file_size)
        public TextView mTvFileSize;       //文件大小
        /**
         * Bound here but never filled by this class, so it is left to subclasses.
         */
        @BindView(R.id.tv_num)
        public TextView mTvNum;
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;   //游戏图标
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;   //游戏名称
        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;
        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;    //游戏福利标签

        public CommonViewHolder(View itemView) {
            super(itemView);
            // Fills all nine annotated fields, so every subclass row layout must provide each of
            // their ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
