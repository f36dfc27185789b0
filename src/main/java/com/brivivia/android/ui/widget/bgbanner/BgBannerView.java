/*
 * Fills itself with the view_bg_banner layout from every constructor; the inflated root is added
 * without a parent, so it gets this layout's default params.
 */
package com.brivivia.android.ui.widget.bgbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.brivivia.android.R;

public class BgBannerView extends RelativeLayout {

    public BgBannerView(Context context) {
        super(context);
        initView();
    }

    public BgBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BgBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_bg_banner, null);
        addView(inflate);
    }
}
