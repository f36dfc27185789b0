/*
 * Binds the image entries of a game detail screen into rounded thumbnails. onCreateViewHolder
 * inflates the item layout. onBindViewHolder sizes each image from the entry's aspect ratio and
 * loads either the big image or the low thumbnail through ImageLoader. It then toggles the
 * trailing padding view and the gif and video markers. The corner radius passed to the constructor
 * is applied to the thumbnail on each bind.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.model.ImageInfo;

/**
 * 功能：游戏详情快捷方式图片
 */
public class GameDetailShortcupListAdapter extends BaseListAdapter<ImageInfo, GameDetailShortcupListAdapter.ViewHolder> {

    /**
     * Read on every onBindViewHolder call, so a change affects only the items bound afterwards.
     */
    public int cornerRadius;

    public GameDetailShortcupListAdapter(int cornerRadius){
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageInfo info = getItem(position);
        // A null entry returns early, so the holder keeps whatever a previous bind left in it.
        if (info == null) {
            return;
        }
        holder.mIvShortcup.setCornerRadius(cornerRadius);
        // 尽量按原始图片宽高比设置ImageView宽度
        LinearLayout.LayoutParams ivLP = (LinearLayout.LayoutParams) holder.mIvShortcup.getLayoutParams();
        // Falls back to 0.6 when either dimension is zero or negative. A 300x500 image also gives
        // 0.6, while 800x400 gives 2.0, so a view 150px high becomes 300px wide. This relies on
        // the layout height already being a pixel value.
        float ratio = (info.getWidth() > 0 && info.getHeight() > 0)
                ? (info.getWidth() * 1.0f / info.getHeight())
                : 0.6f;
        ivLP.width = (int) (ivLP.height * ratio);
        holder.mIvShortcup.setLayoutParams(ivLP);

        // Entries with a media source, which get the video marker below, load the low thumbnail;
        // all others load the big image. DATA caching stores the downloaded source rather than
        // transformed results.
        ImageLoader.getRequestManager(holder.itemView.getContext())
                .load(TextUtils.isEmpty(info.getMediaSource()) ?  info.getBigImageUrl() : info.getMediaThumbLow())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.ppx_img_default_image)
                .into(holder.mIvShortcup);
        // 最后一个条目，添加尾部空白分割线
        holder.mViewPadding.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        // gif标识
        holder.mIvGifMark.setVisibility(TextUtils.isEmpty(info.getGifUrl()) ? View.GONE : View.VISIBLE);
        // 视频标识
        holder.mIvPlayerMark.setVisibility(TextUtils.isEmpty(info.getMediaSource()) ? View.GONE : View.VISIBLE);
    }

    /**
     * The inflated layout must contain all four ids the binding looks up, or creating the holder
     * throws.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_gamedetail_shortcup, parent, false));
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the matching _ViewBinding
     * class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_shortcup)
        public RoundedImageView mIvShortcup;
        @BindView(R.id.view_padding)
        public View mViewPadding;
        @BindView(R.id.iv_gif_mark)
        public ImageView mIvGifMark;
        @BindView(R.id.iv_play_mark)
        public ImageView mIvPlayerMark;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
