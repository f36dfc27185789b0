/*
 * Shows a looping carousel of picture pages with a row of dots. setViewBannerInfos rebuilds the
 * children: a ViewPager whose BannerAdapter reports a huge count and maps each position to an item
 * by modulo, and one dot per item, with a page listener keeping the selected dot in step.
 * Auto-play is a single self-reposting runnable on the main-thread handler. startAutoPlay always
 * cancels before posting, so at most one step is pending, and touches, attach and detach stop or
 * restart it.
 */
package com.brivivia.android.ui.widget.bannerlayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.bumptech.glide.Glide;

import java.util.List;

import app.data.entity.ActivityItem;

/**
 * Carousel of activity banners: one picture per item, swiping round in a loop, moving on by
 * itself every 4 seconds while more than one item is shown and no finger is on it, with a row of
 * dots marking the current item. A tap reports the item's index.
 */
public class BannerLayout extends RelativeLayout {
    public static final int AUTO_PLAY_DELAY = 4000;
    public static final int COLOR_DOT = 0x80FFFFFF;
    public static final int COLOR_DOT_SELECTED = 0xFFFFFFFF;

    /**
     * The items now shown; it stays null until the first setViewBannerInfos, which keeps
     * startAutoPlay from posting before a pager exists.
     */
    public List<ActivityItem> bannerInfos;
    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public OnBannerItemClickListener onBannerItemClickListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Advances one page with animation and schedules itself again. It is posted only when there
     * are two or more items, so the pager and its looping count exist whenever it runs.
     */
    public final Runnable autoPlayStep = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            handler.postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.onBannerItemClickListener = listener;
    }

    /**
     * Rebuilds the pager and the dots for these items; callers may have cleared the children.
     */
    public void setViewBannerInfos(List<ActivityItem> infos) {
        // Cancels any pending step for the previous items before the pager it moves is replaced.
        stopAutoPlay();
        // Drops the previous pager and dots so that repeated calls do not stack them.
        removeAllViews();
        bannerInfos = infos;
        final int count = infos.size();

        viewPager = new ViewPager(getContext());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new BannerAdapter());

        dotsLayout = new LinearLayout(getContext());
        dotsLayout.setGravity(Gravity.CENTER);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dotsParams.addRule(ALIGN_PARENT_BOTTOM);
        dotsParams.bottomMargin = dp(8);
        addView(dotsLayout, dotsParams);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            dotsLayout.addView(dot, params);
        }
        // A single item, or none, shows no dots.
        dotsLayout.setVisibility(count > 1 ? VISIBLE : GONE);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the looped page back to its item; for example, page 1073741825 with 4 items
                // selects dot 1.
                selectDot(position % count);
            }
        });
        if (count > 1) {
            // Start in the middle of the loop on item 0, so it can be swiped either way.
            int start = Integer.MAX_VALUE / 2;
            // Integer.MAX_VALUE / 2 is 1073741823. With 4 items, subtracting 3 gives 1073741820, a
            // multiple of 4, so the pager opens on item 0 with about a billion pages each way.
            viewPager.setCurrentItem(start - start % count, false);
        }
        // Also covers the single-item case, where no page change fires.
        selectDot(0);
        startAutoPlay();
    }

    public final void selectDot(int index) {
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            // Each dot gets a new oval drawable, filled opaque white when selected and
            // half-transparent white otherwise.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == index ? COLOR_DOT_SELECTED : COLOR_DOT);
            dotsLayout.getChildAt(i).setBackground(shape);
        }
    }

    public void startAutoPlay() {
        // Cancelling first keeps a repeated call from queuing a second step and doubling the
        // speed.
        stopAutoPlay();
        if (bannerInfos != null && bannerInfos.size() > 1) {
            handler.postDelayed(autoPlayStep, AUTO_PLAY_DELAY);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoPlayStep);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A finger on the banner pauses auto-play; lifting it or a cancel restarts the full
        // 4-second wait.
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        // The event still goes on to the pager, so swipes and taps work while auto-play is paused.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes auto-play when the banner is shown again after a detach.
        startAutoPlay();
    }

    @Override
    public void onDetachedFromWindow() {
        // Removing the pending step on detach keeps the handler from moving a banner that is off
        // screen.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    /**
     * Converts dp to whole pixels by truncating; dp(6) at density 1.5 is 9.
     */
    public final int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public class BannerAdapter extends PagerAdapter {
        /**
         * Two or more items report Integer.MAX_VALUE pages, so a swipe never reaches an end;
         * ViewPager builds only the pages near the current one, so the huge count creates no extra
         * views.
         */
        @Override
        public int getCount() {
            // A single item does not loop.
            return bannerInfos.size() > 1 ? Integer.MAX_VALUE : bannerInfos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Uses the same modulo as the dots; for example, position 1073741821 with 4 items
            // shows item 1.
            final int index = position % bannerInfos.size();
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(container.getContext()).load(bannerInfos.get(index).getImageUrl())
                    .placeholder(R.drawable.ppx_img_default_image).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerItemClickListener != null) {
                        // Reports the item index, not the pager position.
                        onBannerItemClickListener.onItemClick(index);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object handed back is the ImageView that instantiateItem returned, which is why
            // isViewFromObject can compare by identity.
            container.removeView((View) object);
        }
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
