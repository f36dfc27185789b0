/*
 * A view group that shows up to nine thumbnails in a grid and opens a preview screen when one is
 * tapped. setImagesData adds or removes CustomImageView children to match the list size.
 * updateGridSize then picks the rows and columns, and layoutImages sizes the group and places each
 * child directly with layout(), which is why onLayout does nothing. The images field is shared
 * with the click handlers, which pass the list current at tap time to the preview.
 */
package com.brivivia.android.ui.widget.gridpic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivivia.android.ui.activity.ImagePreviewActivity;

import app.util.AppUtils;
import app.model.ImageInfo;
import app.activity.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class NineGridlayout extends ViewGroup {
    /** 网格构成 */
    public int rowCount;
    public int columnCount;

    /** 各个元素之间的间隙 */
    public int gap = AppUtils.dpToPx(5.0F);

    /** 显示内容区域（ViewGroup）的宽度 */
    public int contentWidth;

    /** 图片集合 */
    public List<ImageInfo> images;

    public NineGridlayout(Context context) {
        super(context);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getGap() {
        return gap;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void setImagesData(List<ImageInfo> imagesData) {
        // A null or empty list leaves the current children and images unchanged.
        if (imagesData == null || imagesData.isEmpty()) {
            return;
        }
        updateGridSize(imagesData.size());
        if (images == null) {
            for (int i = 0; i < imagesData.size(); i++) {
                addView(createImageView(i), generateDefaultLayoutParams());
            }
        } else {
            // Existing children are reused, so only the difference is removed from the end or
            // appended. Appended views take their child index as their click position. Example: 5
            // old and 3 new removes children 3 and 4.
            int oldViewCount = images.size();
            int newViewCount = imagesData.size();
            if (oldViewCount > newViewCount)
                removeViews(newViewCount, oldViewCount - newViewCount);
            else if (oldViewCount < newViewCount)
                for (int i = 0; i < newViewCount - oldViewCount; i++)
                    addView(createImageView(oldViewCount + i), generateDefaultLayoutParams());
        }
        images = imagesData;
        layoutImages();
    }

    /** 布局 */
    public final void layoutImages() {
        // The width comes from the screen width minus 81dp, not from measurement. Example: a
        // 1080px screen at density 3 gives 1080-243=837 and a gap of 15.
        contentWidth = AppUtils.getScreenSize()[0] - AppUtils.dpToPx(81.0F);
        int imageViewCount = images.size();
        // Cells always split the width three ways, even when columnCount is 2, so four images form
        // a 2x2 block of full-size cells. Example: (837-30)/3=269px.
        int imageWidth = (contentWidth - 2 * gap) / 3;  // 每个imageView的宽度
        // 重新设置NineGridlayout的高度
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // This view must already have layout params. With two rows the height is 269*2+15=553px.
        layoutParams.height = imageWidth * rowCount + (rowCount - 1) * gap;
        setLayoutParams(layoutParams);
        // 摆放图片
        for (int i = 0; i < imageViewCount; i++) {
            final CustomImageView imageView = (CustomImageView) getChildAt(i);
            imageView.setImageUrl(images.get(i).getThumbUrl());
            int[] cellPosition = getCellPosition(i);
            int left = (imageWidth + gap) * cellPosition[1];
            int top = (imageWidth + gap) * cellPosition[0];
            int right = left + imageWidth;
            int bottom = top + imageWidth;
            imageView.layout(left, top, right, bottom);
        }
    }

    /**
     * 确定显示图片的布局规则
     *
     * @param imageCount 图片张数
     */
    public final void updateGridSize(int imageCount) {
        // Counts above nine fall into the last branch and get a 3x3 grid.
        if (imageCount <= 3) {
            // [1, 3]
            rowCount = 1;
            columnCount = imageCount;
        } else if (imageCount <= 6) {
            // [4, 6]
            rowCount = 2;
            columnCount = 3;
            if (imageCount == 4)
                columnCount = 2;
        } else {
            // [7, 9]
            rowCount = 3;
            columnCount = 3;
        }
    }

    /**
     * 根据index求出ImageView位于gridLayout中的位置
     *
     * @param viewIndex index
     */
    public final int[] getCellPosition(int viewIndex) {
        int[] position = new int[2];
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
                // Gives row = index / columnCount and column = index % columnCount, so with two
                // columns index 3 yields {1,1}. An index outside the grid returns {0,0}.
                if (((rowIndex * columnCount) + columnIndex) == viewIndex) {
                    position[0] = rowIndex;
                    position[1] = columnIndex;
                    return position;
                }
            }
        }
        return position;
    }

    /** 构造用于布局的ImageView */
    public final CustomImageView createImageView(final int position) {
        CustomImageView imageView = new CustomImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity topActivity = ActivityStack.getInstance().getTopActivity();
                if (topActivity != null) {
                    Intent intent = new Intent(topActivity, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast needs images to be an ArrayList of Parcelable items. The preview
                    // gets the whole list plus the tapped index.
                    bundle.putParcelableArrayList("IMAGE_INFOS", (ArrayList<? extends Parcelable>) images);
                    bundle.putInt("CURRENT_ITEM", position);
                    intent.putExtras(bundle);
                    topActivity.startActivity(intent);
                    topActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        });
        // The light fill shows in the cell until an image is drawn.
        imageView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        return imageView;
    }

}
