/*
 * One lottery tile: an image with an overlay view on top, which is hidden to mark the tile as
 * focused. setFocus and setImgUrl are the calls LotteryPanelView makes on each tile through
 * PanelItem.
 */
package com.brivivia.android.ui.widget.lottery;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.config.ImageLoader;
import com.brivivia.android.ui.widget.lottery.PanelItem;

public class PanelItemView extends FrameLayout implements PanelItem {

    public View overlayView;
    public ImageView imageView;

    public PanelItemView(Context context) {
        this(context, null);
    }

    public PanelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.app_view_panel_item, this);
        overlayView = findViewById(R.id.overlay);
        imageView = (ImageView) findViewById(R.id.iv_img);
    }

    @Override
    public void setFocus(boolean focus) {
        if (overlayView != null) {
            // Focus hides the overlay, so the focused tile shows its image plainly while the other
            // tiles stay covered.
            overlayView.setVisibility(focus ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    public void setImgUrl(String imgUrl) {
        // An empty URL is skipped and leaves the current image. The DATA strategy caches the
        // downloaded source data on disk.
        if (imageView != null && !TextUtils.isEmpty(imgUrl)) {
            ImageLoader.getRequestManager(getContext())
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(imageView);
        }
    }

}
