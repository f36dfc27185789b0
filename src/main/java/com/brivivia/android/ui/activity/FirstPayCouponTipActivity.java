/*
 * Shows a transparent, title-less window that pages through the coupon list passed in the intent,
 * three coupons per page, with a row of dot indicators under the pager. onCreate wires the close
 * button and the page listener, reads the coupons, then calls initPages, which builds one fragment
 * per page and the matching indicators. onPageSelected keeps the highlighted dot in step through
 * highlightIndicator. Every exit goes through the overridden finish, which reports a popup status
 * to PopupManager unless onConnected first saw a logged-in user and set couponClaimed.
 */
package com.brivivia.android.ui.activity;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.home.PopupManager;
import app.util.AppUtils;
import app.presenter.ConnectivityPage;
import app.model.Coupon;
import app.cache.user.UserManager;
import app.ui.adapter.TabPagerAdapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.FirstPayCouponFragment;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import java.util.ArrayList;
import java.util.List;

public class FirstPayCouponTipActivity extends BaseMvpActivity<ConnectivityPage>
        implements ConnectivityPage.ConnectivityListener {

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @BindView(R.id.layout_indicator)
    public LinearLayout mLayoutIndicator;

    @BindView(R.id.iv_close)
    public AlphaImageView mIvClose;

    //未选中标识
    public LayerDrawable normalIndicator;
    //选中标识
    public LayerDrawable selectedIndicator;

    /**
     * Holds one fragment per page of up to three coupons; initPages clears it before refilling, so
     * a repeat call does not append duplicate pages.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public List<Coupon> coupons;

    /**
     * Set only by onConnected; while it is false, finish sends the popup status update.
     */
    public boolean couponClaimed = false;

    @Override
    public int getLayoutId() {
        return R.layout.app_dialog_first_pay_coupon_tip;
    }

    @Override
    public ConnectivityPage createPresenter() {
        return new ConnectivityPage(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this and the
        // transparent background run ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.ppx_view_transparent);
        super.onCreate(savedInstanceState);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirstPayCouponTipActivity.this.finish();
            }
        });
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                            int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        highlightIndicator(position);
                    }
                });

        // May be null when the extra is absent; initPages then returns without building pages or
        // indicators.
        coupons = getIntent().getParcelableArrayListExtra("INTENT_KEY_DATAS");
        initPages();
    }

    @Override
    public void onConnected() {
        // A logged-in user marks the coupon as taken, so the finish call below skips the popup
        // status update; with no user logged in the screen still closes but the update is sent.
        if (UserManager.isLoggedIn()) {
            couponClaimed = true;
        }
        finish();
    }


    public final void initPages() {
        if (coupons == null || coupons.size() == 0) {
            return;
        }
        fragments.clear();
        int dataSize = coupons.size();
        // The page count is the ceiling of size over three: 7 coupons give 7 / 3 = 2, plus 1 for
        // the remainder, so 3 pages.
        int pagerSize = dataSize / 3;
        if (dataSize % 3 != 0) {
            pagerSize += 1;
        }
        for (int i = 0; i < pagerSize; i++) {
            int end = (i + 1) * 3;
            // The last page is clamped to the list end, so for 7 coupons page 2 takes subList(6,
            // 7), a single coupon; each page's coupons are copied into their own ArrayList before
            // going to the fragment.
            end = end > coupons.size() ? coupons.size() : end;
            ArrayList<Coupon> tempList =
                    new ArrayList<>(
                            coupons.subList(i * 3, end));
            new FirstPayCouponFragment();
            fragments.add(FirstPayCouponFragment.newInstance(tempList));
        }
        PagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(tabPagerAdapter);
        tabPagerAdapter.notifyDataSetChanged();

        int widthHeight = AppUtils.dpToPx(5.0F);
        int padding = AppUtils.dpToPx(5.0F);

        // The unselected indicator is a 5dp white oval and the selected one a 20dp by 5dp white
        // bar whose corner radius is half its height, giving rounded ends; each is wrapped in a
        // single-layer LayerDrawable shared by every indicator view.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(getResources().getColor(R.color.ppx_view_white));
        gradientDrawable.setSize(widthHeight, widthHeight);

        normalIndicator = new LayerDrawable(new Drawable[]{gradientDrawable});

        gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(getResources().getColor(R.color.ppx_view_white));
        gradientDrawable.setSize(AppUtils.dpToPx(20.0F), widthHeight);
        gradientDrawable.setCornerRadius(widthHeight / 2);

        selectedIndicator = new LayerDrawable(new Drawable[]{gradientDrawable});

        // Clearing first keeps the child count equal to pagerSize, which highlightIndicator relies
        // on when it maps child index to page position and casts each child to ImageView.
        mLayoutIndicator.removeAllViews();
        for (int i = 0; i < pagerSize; i++) {
            ImageView indicatorImg = new ImageView(this);
            indicatorImg.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            indicatorImg.setPadding(padding, padding, padding, padding);
            indicatorImg.setImageDrawable(
                    (i == mViewPager.getCurrentItem()) ? selectedIndicator : normalIndicator);
            mLayoutIndicator.addView(indicatorImg);
        }
    }

    /**
     * Called with the selected page position; the child at that index gets the bar drawable and
     * every other child gets the oval.
     */
    public final void highlightIndicator(int index) {
        for (int i = 0; i < mLayoutIndicator.getChildCount(); i++) {
            ImageView indicatorImg = (ImageView) mLayoutIndicator.getChildAt(i);
            indicatorImg.setImageDrawable((i == index) ? selectedIndicator : normalIndicator);
        }
    }

    @Override
    public void finish() {
        // Runs for both the close button and onConnected; the popup status update is skipped only
        // when couponClaimed is true.
        super.finish();
        if (!couponClaimed) {
            PopupManager.getInstance()
                    .updatePopupStatus(3, 4);
        }
    }
}
