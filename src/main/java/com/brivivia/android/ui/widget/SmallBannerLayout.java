/*
 * Shows a horizontally swiping banner of images loaded from BannerItem icons, with a page
 * indicator and timed auto-advance. setViewBannerInfos stores the list and calls refreshBanners.
 * refreshBanners builds one clickable image view per item, padded with duplicates when there are
 * only one or two items, and hands them to setViews. setViews replaces the ViewPager inside
 * autoFitLayout, installs a slower scroller, starts in the middle of a very large page range and
 * links page changes to the indicator. A Handler message with what 1000 moves one page forward
 * every 4000 ms while autoPlay is true, and touches and window visibility pause and resume it.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.AutoFitLayout;

import app.config.ImageLoader;
import app.data.entity.BannerItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Banner 轮播图
 */
public class SmallBannerLayout extends LinearLayout {

    public List<BannerItem> bannerInfos;

    public OnBannerItemClickListener onItemClickListener;

    /**
     * Number of real banner items. It is the modulus that maps a pager position to an indicator
     * index, and it can be smaller than the number of views built.
     */
    public int itemCount;

    /**
     * Set by setViews: true only when there are two or more items. startAutoPlay and stopAutoPlay
     * act only while it is true.
     */
    public boolean autoPlay = false;

    public AutoFitLayout autoFitLayout;

    public HomeModuleIndicator indicator;

    public ViewPager viewPager;

    /**
     * Drives auto-play: each what 1000 message advances one page with animation and, while
     * autoPlay holds, posts the next one 4000 ms later. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1000 && viewPager != null) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                if (autoPlay) {
                    handler.sendEmptyMessageDelayed(1000, 4000);
                }
            }
            return false;
        }
    });

    public static class BannerPagerAdapter extends PagerAdapter {

        public List<View> views;

        public BannerPagerAdapter(List<View> viewList) {
            views = viewList;
        }

        @Override
        public int getCount() {
            // Reports a practically endless page count so the user can keep swiping in either
            // direction; positions wrap onto views by modulo.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Position p uses views[p % size]; for example, with 4 views, position 1073741822 maps
            // to view 2. A view already attached to this container is detached first because a
            // View can have only one parent. With an empty list nothing is added and null is
            // returned.
            if (views.size() > 0) {
                View view = views.get(position % views.size());
                if (container.equals(view.getParent())) {
                    container.removeView(view);
                }
                container.addView(view);
                return view;
            } else {
                return null;
            }
        }

        /**
         * Pages are not removed here; when a view is needed again, instantiateItem detaches and
         * re-adds it.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // DO NOTHING
        }
    }

    public SmallBannerLayout(Context context) {
        super(context);
        initView(null, 0);
    }

    public SmallBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public SmallBannerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    public final void initView(AttributeSet attrs, int defStyle) {
        // Inflates the layout into this view: autoFitLayout hosts the ViewPager that setViews
        // creates later, and indicator marks the current item.
        inflate(getContext(), R.layout.ppx_view_small_banner, this);
        autoFitLayout = findViewById(R.id.layout_autofit);
        indicator = findViewById(R.id.view_indicator);
    }

    /**
     * pos is the item's index in bannerInfos, and it is what the click listener receives, even for
     * duplicated views. FIT_XY stretches the image to fill the page, and a default image shows
     * until the icon loads.
     */
    public final View createBannerView(final BannerItem mInfo, final int pos) {

        RelativeLayout root = new RelativeLayout(getContext());

        root.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(pos);
            }
        });

        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        root.addView(imageView, lp);

        ImageLoader.getRequestManager(getContext())
                .load(mInfo.getIcon())
                .placeholder(R.drawable.ppx_img_default_image)
                .into(imageView);

        return root;
    }

    private void setViews(List<View> list) {

        // Each refresh replaces the previous pager with a fresh one rather than swapping adapters.
        if (viewPager != null) {
            autoFitLayout.removeView(viewPager);
        }

        viewPager = new ViewPager(getContext());
        autoFitLayout.addView(viewPager);

        // Must run after the new pager exists, since the scroller is built from viewPager's
        // context and set on it.
        setSliderTransformDuration(900);

        BannerPagerAdapter adapter = new BannerPagerAdapter(list);
        viewPager.setAdapter(adapter);

        // Starts near the middle of the range on a multiple of itemCount, so the first real item
        // is shown with room to swipe both ways. Example: with itemCount 2, 1073741823 % 2 = 1, so
        // currentItem is 1073741822 and the indicator index is 0. With itemCount 3 the remainder
        // is 0 and the start stays at 1073741823.
        int currentItem = 1073741823 - (1073741823 % itemCount);

        viewPager.setCurrentItem(currentItem);

        selectIndicator(currentItem % itemCount);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position % itemCount);
            }
        });

        // A single item gets no indicator and no auto-play; two or more items show the indicator
        // and schedule the first advance.
        if (bannerInfos.size() <= 1) {
            indicator.setVisibility(GONE);
            autoPlay = false;
            stopAutoPlay();
        } else {
            indicator.setVisibility(VISIBLE);
            autoPlay = true;
            startAutoPlay();
        }
    }

    public final void refreshBanners() {

        if (bannerInfos != null) {
            List<View> views = new ArrayList<>();

            itemCount = bannerInfos.size();

            // A null bannerInfos leaves the banner untouched, but an empty list is rejected with
            // an IllegalStateException.
            if (itemCount < 1) {
                throw new IllegalStateException("item count not equal zero");
            }

            // With one or two items the views are repeated, as three copies or as 0,1,0,1, so the
            // current page and its neighbours are distinct View objects. The two-item list repeats
            // with period 2, so position % 4 and position % 2 still agree on which item is shown.
            if (itemCount < 2) {
                views.add(createBannerView(bannerInfos.get(0), 0));
                views.add(createBannerView(bannerInfos.get(0), 0));
                views.add(createBannerView(bannerInfos.get(0), 0));
            } else if (itemCount < 3) {
                views.add(createBannerView(bannerInfos.get(0), 0));
                views.add(createBannerView(bannerInfos.get(1), 1));
                views.add(createBannerView(bannerInfos.get(0), 0));
                views.add(createBannerView(bannerInfos.get(1), 1));
            } else {
                for (int i = 0; i < bannerInfos.size(); i++) {
                    views.add(createBannerView(bannerInfos.get(i), i));
                }
            }

            setViews(views);
            // The indicator is told the real item count, not the number of views.
            indicator.setCount(bannerInfos.size());
        }
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener onBannerItemClickListener) {
        this.onItemClickListener = onBannerItemClickListener;
    }

    /**
     * Replaces ViewPager's private mScroller by reflection so animated page changes take duration
     * ms. If the field cannot be accessed or viewPager is still null, the exception is printed and
     * the default scroller stays.
     */
    public void setSliderTransformDuration(int duration) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(viewPager.getContext(), null, duration);
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setViewBannerInfos(List<BannerItem> mInfos) {
        bannerInfos = mInfos;
        refreshBanners();
    }

    public void startAutoPlay() {
        // Clears any pending advance first so that repeated calls never stack several auto-play
        // chains.
        stopAutoPlay();
        if (autoPlay) {
            handler.sendEmptyMessageDelayed(1000, 4000);
        }
    }

    public void stopAutoPlay() {
        if (autoPlay) {
            handler.removeMessages(1000);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pauses auto-play while a finger is down and resumes it on release or cancel. The event
        // is still passed on, so the pager can swipe and clicks reach the pages.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                startAutoPlay();
                break;
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Keeps timed advances from running while the window is not visible.
        if (visibility == VISIBLE) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    public final void selectIndicator(int currentIndex) {
        indicator.setCurrentTab(currentIndex);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Scroller that ignores the duration its caller requests and always animates over its own
     * duration field, which is 500 ms unless the constructor sets it.
     */
    public static class FixedDurationScroller extends Scroller {

        public int duration = 500;

        public FixedDurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public FixedDurationScroller(Context context, Interpolator interpolator, int duration) {
            this(context, interpolator);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int unused) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
