/*
 * Shows a full-screen, three-page swipeable guide of images with a row of dot indicators and a go
 * button. Page selection drives both the button's visibility and a full rebuild of the dot row.
 * The go button, bound through the generated binding class, finishes the screen, and finish sets
 * the static guideShown flag.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.ui.metrics.DensityUtil;

/**
 * @类名: GuideActivity
 * @说明: 引导页
 */
public class GuideActivity extends BaseActivity {

    /**
     * Process-wide static flag that starts as true and is set to true again in finish.
     */
    public static boolean guideShown = true;

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.layout_indicator)
    public LinearLayout mLayoutIndicator;
    @BindView(R.id.btn_go)
    public AlphaButton mBtnGo;

    /**
     * Padding in pixels on every side of each indicator dot, converted from 5 dp once when the
     * activity object is created.
     */
    public int indicatorPadding = DensityUtil.dpToPx(5.0F);

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_guide;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 隐藏顶部状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features must be requested before content is added, so these calls come before
        // super.onCreate. mViewPager is used only after super.onCreate, where the bound views must
        // already be set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        GuidePagerAdapter adapter = new GuidePagerAdapter(this);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                // Index 2 is the last of the adapter's three pages, so the go button is visible
                // only on that page.
                mBtnGo.setVisibility(i == 2 ? View.VISIBLE : View.GONE);
                updateIndicator(i);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The listener is added after the pager is placed on page 0, so the first indicator state
        // is drawn directly here.
        updateIndicator(0);
    }

    /**
     * 更新指示器
     */
    public final void updateIndicator(int currentIndex) {
        // Rebuilds the dot row instead of updating it: all dots are removed and three new
        // ImageViews are added. For example, currentIndex 1 gives unselected, selected,
        // unselected.
        mLayoutIndicator.removeAllViews();
        // The count of 3 must match getCount in the adapter, or dots and pages drift apart.
        for (int i = 0; i < 3; i++) {
            ImageView iv = new ImageView(this);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iv.setLayoutParams(lp);
            iv.setPadding(indicatorPadding, indicatorPadding, indicatorPadding, indicatorPadding);
            iv.setImageResource(i == currentIndex ? R.drawable.app_shape_guide_indicator_selected
                    : R.drawable.app_shape_guide_indicator_unselected);
            mLayoutIndicator.addView(iv);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The flag is set after the base finish runs, whether finish came from the button or
        // another caller.
        guideShown = true;
    }


    /**
     * Each page is a plain center-cropped ImageView created on demand. The view itself is the page
     * key, so isViewFromObject compares identity and destroyItem removes the object cast back to
     * View.
     */
    public class GuidePagerAdapter extends PagerAdapter {

        public Activity activity;

        public GuidePagerAdapter(Activity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A position outside 0–2 would keep resId 0. getCount limits positions to 0–2.
            int resId = 0;
            switch (position) {
                case 0:
                    resId = R.drawable.app_img_guide_1;
                    break;
                case 1:
                    resId = R.drawable.app_img_guide_2;
                    break;
                case 2:
                    resId = R.drawable.app_img_guide_3;
                    break;
            }

            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(resId);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Only btn_go is wired to this method, through the binding's debouncing listener.
     */
    @OnClick(R.id.btn_go)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_go) {
            finish();
        }
    }
}
