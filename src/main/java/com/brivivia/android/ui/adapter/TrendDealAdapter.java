/*
 * Shows deal-ranking rows, turning each GoodsItem into a row with a cover image, title, deal time,
 * price, app name and class name. bindClickListeners fills the row and loads the image through
 * ImageResizeTransformation. That transformation scales the bitmap while keeping its aspect ratio:
 * a landscape bitmap gets the target height, and a portrait or square one gets the target width.
 * The adapter declares no fields; holders come from onCreateViewHolder and are filled by position.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import app.config.ImageLoader;
import app.data.entity.GoodsItem;
import app.util.AppUtils;
import app.base.ui.BaseListAdapter;
import app.util2.BitmapUtils;
import app.sdk.callback.AppContext;

import java.security.MessageDigest;

/**
 * 成交榜 列表适配器
 */

public class TrendDealAdapter extends BaseListAdapter<GoodsItem, TrendDealAdapter.AppViewHolder> {
    @Override
    public void bindClickListeners(AppViewHolder holder, int position) {
        // Runs the base adapter's binding before filling this row.
        super.bindClickListeners(holder, position);

        GoodsItem goodsItem = getItem(position);

        // The 138 by 78 dp target is converted to device pixels first. With DiskCacheStrategy.DATA
        // only the fetched source data is cached on disk, so the resize runs again on each decode.
        ImageLoader.with(BaseApplication.getAppContext())
                .load(goodsItem.getImgUrl())
                .transform(new ImageResizeTransformation(BaseApplication.getAppContext(), AppUtils.dpToPx(138.0F), AppUtils.dpToPx(78.0F)))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.ivBanner);

        holder.tvTitle.setText(goodsItem.getGoodsTitle());
        // The goods time is multiplied by 1000L to give milliseconds without int overflow. It is
        // then formatted with a dash-separated pattern after a fixed deal-time label.
        holder.tvTime.setText("成交时间：" + AppUtils.formatTime(goodsItem.getGoodsTime() * 1000L, "yyyy-MM-dd HH:mm"));
        holder.tvMoney.setText("¥"+goodsItem.getGoodsMoney());
        holder.tvAppName.setText(goodsItem.getAppName());
        holder.tvClassName.setText(goodsItem.getClassName());
    }

    @Override
    public TrendDealAdapter.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new TrendDealAdapter.AppViewHolder(LayoutInflater.from(
                AppContext.getContext()).inflate(
                R.layout.app_item_trend_deal, parent, false));
    }

    /**
     * Holder for one deal row. ButterKnife.bind fills its fields from ids in app_item_trend_deal.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_banner)
        public ImageView ivBanner;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_money)
        public TextView tvMoney;
        @BindView(R.id.tv_app_name)
        public TextView tvAppName;
        @BindView(R.id.tv_class_name)
        public TextView tvClassName;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Glide transformation that fixes one side of the bitmap to a pixel target and derives the
     * other side from the source aspect ratio.
     */
    public static class ImageResizeTransformation extends BitmapTransformation {
        public int targetWidth;
        public int targetHeight;

        public ImageResizeTransformation(Context context, int targetWidth, int targetHeight) {
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // 原始图片尺寸
            int originalWidth = toTransform.getWidth();
            int originalHeight = toTransform.getHeight();

            Bitmap resizedBitmap;

            // 横向图片
            if (originalWidth > originalHeight) {
                // 根据目标高度等比例缩放
                int newWidth = targetHeight * originalWidth / originalHeight;
                // Example with targets of 138 by 78 px: a 400 by 200 source gives newWidth 78 *
                // 400 / 200 = 156, so the result is 156 by 78. Multiplication happens before the
                // integer division, so truncation drops only the final remainder.
                resizedBitmap = BitmapUtils.scaleBitmap(toTransform, newWidth, targetHeight);
            } else {
                // 根据目标宽度等比例缩放
                int newHeight = targetWidth * originalHeight / originalWidth;
                // A 200 by 400 source gives newHeight 138 * 400 / 200 = 276, so the result is 138
                // by 276. A square source also takes this branch, so 300 by 300 becomes 138 by
                // 138.
                resizedBitmap = BitmapUtils.scaleBitmap(toTransform, targetWidth, newHeight);
            }
            return resizedBitmap;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }
}
