/*
 * Shows a list of image URLs at one common width, with each row's height following the downloaded
 * bitmap's aspect ratio. onCreateViewHolder computes imageWidth from the screen width.
 * onBindViewHolder loads each URL as a bitmap and scales the view height when it arrives. Each
 * holder remembers its last bound URL, so a late result for a recycled row is dropped.
 */
package com.brivivia.android.ui.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.util.AppUtils;

/**
 * 商品图文详情列表适配器
 */
public class GoodsImgsListAdapter extends BaseListAdapter<String, GoodsImgsListAdapter.ChildViewHolder> {

    /**
     * Screen width minus 20dp, in pixels. It is recomputed on each onCreateViewHolder and stays
     * zero until the first holder is created.
     */
    public int imageWidth;

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final String url = getItem(position);
        // Recorded before loading, so the callback can tell whether this holder has since been
        // rebound to another URL.
        holder.mBoundUrl = url;
        ImageLoader.getRequestManager(holder.mIvImg.getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource != null && TextUtils.equals(url, holder.mBoundUrl)) {
                    RelativeLayout.LayoutParams ivImgLayoutParams = (RelativeLayout.LayoutParams) holder.mIvImg.getLayoutParams();
                    // Keeps the bitmap's proportions at imageWidth. For example, a width of 1060
                    // and a 500x1000 bitmap give 1060*1000/500 = 2120. The params object is
                    // changed in place before setImageBitmap.
                    ivImgLayoutParams.height = imageWidth* resource.getHeight()/resource.getWidth();
                    holder.mIvImg.setImageBitmap(resource);
                }
            }
        });

    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int[] screenSize = AppUtils.getScreenSize();
        imageWidth = screenSize[0] - AppUtils.dpToPx(20f);
        int imageHeight = screenSize[1];

        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_goods_imgs, parent, false));
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        public ImageView mIvImg;

        String mBoundUrl;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
