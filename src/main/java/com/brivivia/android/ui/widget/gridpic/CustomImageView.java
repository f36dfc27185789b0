/*
 * An ImageView that loads its picture from a URL only while it is attached to a window, and tints
 * itself gray while pressed. setImageUrl stores the URL and starts a load if the view is attached.
 * Attaching replays the stored URL and detaching drops the bitmap, so a view taken off screen
 * holds no image.
 */
package com.brivivia.android.ui.widget.gridpic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.config.ImageLoader;

public class CustomImageView extends ImageView {
    /**
     * Set before the attach replay and cleared on detach; setImageUrl starts a load only while
     * this is true.
     */
    public boolean attached;  // 是否处于挂载（依附于一个window窗口）

    public String imageUrl;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        attached = true;
        setImageUrl(imageUrl);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        // Only the bitmap is dropped; imageUrl is kept, so the next attach loads the same picture
        // again.
        setImageBitmap(null);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    // mutate() gives this view its own drawable state, so the gray multiply tint
                    // does not reach other users of the same drawable; UP or CANCEL removes it.
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    drawable.mutate().clearColorFilter();
                }
                break;
            }
        }
        // Always passes the event on, so click listeners still fire after the tint is applied.
        return super.onTouchEvent(event);
    }

    public void setImageUrl(String imageUrl) {
        // A null or empty URL is ignored and the previous URL stays in place.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        this.imageUrl = imageUrl;
        if (attached) {
            ImageLoader.getRequestManager(getContext())
                    .load(imageUrl)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.ppx_img_default_image)
                    .into(this);
        }
    }
}
