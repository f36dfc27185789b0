/*
 * Shows a looping, auto-advancing image banner with a dot indicator. setBannerInfos rebuilds the
 * inflated pager, adapter and indicator on each call. It starts multi-item data at a large page
 * number, and the indicator reduces that number modulo the dot count. A Handler bound to this view
 * advances one page every 4 seconds and reschedules itself. Touches, window visibility and the
 * single-item flag start and stop that loop, and a reflected Scroller makes every page change take
 * 1000 ms.
 */
package com.brivivia.android.ui.widget.bgbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BannerInfo;

import java.lang.reflect.Field;
import java.util.List;

import com.brivivia.android.ui.widget.bgbanner.BannerPageTransformer;

public class BgBanner extends FrameLayout implements Handler.Callback {
    public ViewPager viewPager;
    public PageIndicatorView indicator;
    public BannerAdapter adapter;
    /**
     * Uses this view as its callback, on the looper of the thread that constructs the view.
     */
    public Handler handler;
    /**
     * Set by setBannerInfos; while true, startAutoScroll does nothing.
     */
    public boolean singleItem = false; // 是否是单个 item
    /**
     * Message code shared by the scheduling, cancelling and handling of auto-advance.
     */
    public int autoScrollWhat = 1;

    public BgBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHandler();
    }

    public BgBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHandler();
    }

    public final void initHandler() {
        handler = new Handler(this);
    }

    public final void initView() {
        // Called on every setBannerInfos, so any previous pager, adapter and indicator are
        // discarded and replaced.
        removeAllViews();
        // Inflated without a parent, so the root's XML layout params are dropped and addView
        // supplies default ones.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_layout_bg_banner, null);
        addView(view);
        viewPager = findViewById(R.id.view_pager);
        indicator = findViewById(R.id.view_indicator);
        viewPager.setPageTransformer(true, new BannerPageTransformer());
        try {
            // Swaps ViewPager's private scroller for BannerScroller so page changes use its fixed
            // duration; if this throws, the trace is printed and the default scroller stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            BannerScroller scroller = new BannerScroller(viewPager.getContext());
            field.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Reads the field through the accessor, so it reaches the indicator from the
                // latest initView.
                PageIndicatorView indicator = getIndicator(BgBanner.this);
                if (indicator != null) {
                    // The raw pager position is passed; the indicator reduces it modulo its dot
                    // count.
                    indicator.setCurrentItem(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        adapter = new BannerAdapter();
        viewPager.setAdapter(adapter);
    }

    /**
     * Both startScroll overloads ignore the requested duration and use the duration field, 1000 ms
     * by default.
     */
    public static class BannerScroller extends Scroller {
        public int duration = 1000;

        public BannerScroller(Context context) {
            super(context);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

    public void startAutoScroll() {
        if (singleItem) return;
        // Clearing pending messages first keeps repeated starts from queuing several advance
        // loops.
        stopAutoScroll();
        handler.sendEmptyMessageDelayed(autoScrollWhat, 4000);
    }

    public void stopAutoScroll() {
        handler.removeMessages(autoScrollWhat);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoScroll();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each handled message advances one page with animation and schedules the next, forming a
        // loop that only stopAutoScroll breaks.
        if (msg.what == autoScrollWhat) {
            if (viewPager != null) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.sendEmptyMessageDelayed(autoScrollWhat, 4000);
            }
        }
        // Returning false tells the Handler the message was not consumed, so its own handleMessage
        // also runs.
        return false;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Auto-advance runs only while the window is visible.
        if (visibility == View.VISIBLE) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    /**
     * 设置 Banner 数据
     */
    public void setBannerInfos(List<BannerInfo> infos) {
        // Null or empty data is ignored and leaves the current banner in place.
        if (infos == null || infos.size() == 0) return;
        initView();
        indicator.setTotalCount(infos.size());
        adapter.setData(infos);
        adapter.notifyDataSetChanged();
        // With 5 items the pager starts at 500, and 500 % 5 = 0 lights the first dot. A single
        // item stays at position 1 and is flagged so it never auto-advances.
        int position = 1;
        if (infos.size() > 1) {
            position = infos.size() * 100;
            singleItem = false;
        } else {
            singleItem = true;
        }
        viewPager.setCurrentItem(position);
        indicator.setCurrentItem(position);
        startAutoScroll();
    }

    /**
     * 设置 Item 点击
     */
    public void setOnItemClickListener(BgBanner.OnItemClickListener onItemClickListener) {
        // adapter is null until the first setBannerInfos, and each call creates a new one, so the
        // listener must be set after the data.
        if (adapter != null) {
            adapter.setOnItemClickListener(onItemClickListener);
        }
    }

    /**
     * Static accessor used by the page-change listener to reach the current indicator.
     */
    public static PageIndicatorView getIndicator(BgBanner bgBanner) {
        return bgBanner.indicator;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, BannerInfo bannerInfo);
    }
}
