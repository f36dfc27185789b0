/*
 * Shows a list of AppInfo rows, each with an icon, welfare tips, name, two tag rows, category,
 * size and a MagicButton. onCreateViewHolder inflates app_item_common_app_download, and the
 * AppViewHolder constructor binds its views through ButterKnife. onBindViewHolder first lets the
 * base adapter bind, then copies one item into those views.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.config.ImageLoader;
import app.util.AppUtils;
import app.base.ui.BaseListAdapter;
import app.model.AppInfo;

public class CommonAppDownloadAdapter extends BaseListAdapter<AppInfo, CommonAppDownloadAdapter.AppViewHolder> {

    @Override
    public String getItemKey(AppInfo item) {
        // The key comes straight from getAppId(), so two items with the same app id share one key
        // in the base list.
        return item.getAppId();
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // The base adapter's binding runs before this method touches any view.
        super.onBindViewHolder(holder, position);


        AppInfo item = getItem(position);
        // A null item skips every step below.
        if (item != null) {

            //加载游戏图标
            ImageLoader.getRequestManager(BaseApplication.getAppContext()).load(item.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvAppIcon);

            //福利Tips
            holder.mTvWelfareTips.setVisibility(TextUtils.isEmpty(item.getSimpleFuli()) ? View.GONE : View.VISIBLE);
            // Visibility and text are both set on every bind, so a recycled row never keeps
            // another item's tips; null or empty tips hide the view.
            holder.mTvWelfareTips.setText(item.getSimpleFuli());

            //游戏名称
            holder.mTvGameName.setText(item.getAppName());

            //标签
            holder.mTagInfosLayout.setTags(item.getTagList());

            //分类名称
            holder.mTvClass.setVisibility(TextUtils.isEmpty(item.getMargeName()) ? View.GONE : View.VISIBLE);
            // The same show-or-hide rule as the tips applies here: an empty category name hides
            // the view, but its text is still replaced.
            holder.mTvClass.setText(item.getMargeName());

            //文件大小
            holder.mTvFileSize.setVisibility(item.getPackageBytes() < 1 ? View.GONE : View.VISIBLE);
            // A size of 0 or any negative value hides the view, though formatSizeInMb still
            // formats that value and sets the text.
            holder.mTvFileSize.setText(AppUtils.formatSizeInMb(item.getPackageBytes()));

            //返利Tips
            holder.mTagsLayout.setTags(item.getRatioTips());

            //魔术按钮
            holder.mBtnMagic.setTag(item);
            // The item is stored as the button's tag just before refreshState(), so the refresh
            // runs with this row's item attached rather than the one from the holder's last use.
            holder.mBtnMagic.refreshState();
        }
    }

    @Override
    public CommonAppDownloadAdapter.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout root's params be built for it.
        return new AppViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.app_item_common_app_download, parent, false));
    }

    /**
     * Holds the row's views; ButterKnife.bind in the constructor fills all eight fields through
     * the matching binding class, so each id must exist in the row layout.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;
        @BindView(R.id.taginfos_layout)
        public TagInfosLayout mTagInfosLayout;
        @BindView(R.id.tags_layout)
        public TagsLayout mTagsLayout;
        @BindView(R.id.tv_class)
        public TextView mTvClass;
        @BindView(R.id.tv_file_size)
        public TextView mTvFileSize;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
