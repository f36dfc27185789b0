package com.brivivia.android.ui.widget.photoview;

import android.widget.ImageView;

/**
 * A single tap on the photo; x and y are where, as fractions (0 to 1) of the photo's width and
 * height.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
