/*
 * Shows a list of games in a RecyclerView, one row per AppInfo. onCreateViewHolder inflates a row,
 * and AppViewHolder binds its views through ButterKnife. onBindViewHolder then fills the row from
 * the item at the position: icon through Glide, score, name, tag infos, class name, package size
 * and ratio tags. Optional parts such as the score block, class and size are hidden rather than
 * left empty, because rows are reused.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ScoreInfo;
import com.bumptech.glide.Glide;

import app.util.AppUtils;

import app.base.ui.BaseListAdapter;

public class TransferGameListAdapter extends BaseListAdapter<AppInfo, TransferGameListAdapter.AppViewHolder> {

    /**
     * 列表项ViewHolder
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        // 图标
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;

        // 分数
        @BindView(R.id.layout_score)
        public LinearLayout mLayoutScore;
        /**
         * Score text inside mLayoutScore. It is only written while the star info is present.
         */
        @BindView(R.id.tv_score)
        public TextView mTvScore;

        // 游戏名称
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;

        // tag管理
        @BindView(R.id.taginfos_layout)
        public TagInfosLayout mTagInfosLayout;

        // 标签
        @BindView(R.id.tags_layout)
        public TagsLayout mTagsLayout;

        // 类型
        @BindView(R.id.tv_class)
        public TextView mTvClass;

        // 大小
        @BindView(R.id.tv_file_size)
        public TextView mTvFileSize;

        public AppViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view); // 绑定View和ViewHolder
        }
    }

    @Override
    public String getItemKey(AppInfo item) {
        // An item's key is its app id, so two items with the same app id give the same key.
        return item.getAppId();
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // The base class binding runs first, and the row views are then overwritten below.
        super.onBindViewHolder(holder, position);

        AppInfo info = getItem(position);
        // With no item at the position nothing below runs, so a reused row keeps the previous
        // item's content.
        if (info != null) {
            // 图标
            Glide.with(BaseApplication.getAppContext())
                    .load(info.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvAppIcon);
            // 分数
            ScoreInfo scoreInfo = info.getStarInfo();
            // The whole score block is hidden when there is no star info, so a reused row cannot
            // show another game's score.
            if(scoreInfo != null){
                holder.mLayoutScore.setVisibility(View.VISIBLE);
                holder.mTvScore.setText(info.getStarInfo().getAScore());
            }else{
                holder.mLayoutScore.setVisibility(View.GONE);
            }
            // 标题
            holder.mTvGameName.setText(info.getAppName());
            holder.mTagInfosLayout.setTagInfos(info.getTag());
            // 分类
            holder.mTvClass.setVisibility(TextUtils.isEmpty(info.getMargeName()) ? View.GONE : View.VISIBLE);
            // Visibility is decided from the same value: a null or empty class name hides the
            // view, and its text is still set.
            holder.mTvClass.setText(info.getMargeName());
            // 安装包大小
            holder.mTvFileSize.setVisibility(info.getPackageBytes() < 1 ? View.GONE : View.VISIBLE);
            // Sizes below one byte, such as 0 or a negative value, hide the size view. The
            // formatted text is written either way.
            holder.mTvFileSize.setText(AppUtils.formatFileSize(info.getPackageBytes()));
            // 标签
            holder.mTagsLayout.setTags(info.getRatioTip());
        }
    }

    @Override
    public TransferGameListAdapter.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params, while the RecyclerView attaches it itself.
        return new TransferGameListAdapter.AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_transfer_game, parent, false));
    }

}
