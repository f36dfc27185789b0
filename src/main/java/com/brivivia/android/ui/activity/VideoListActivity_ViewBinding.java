/*
 * Connects VideoListActivity's five annotated view fields to views found under a source view, and
 * sends clicks on the danmu button to target.onClick. Each lookup throws at once if its id is
 * missing or the view has the wrong type. unbind can succeed only once: it clears the fields and
 * the click listener, and a second call throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.WhiteTransprantTab;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoListActivity_ViewBinding implements Unbinder {
    public VideoListActivity target;

    /**
     * Keeps the danmu button so unbind can remove its listener even after the target's field has
     * been cleared.
     */
    public View viewBtnDanmu;

    public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
        this.target = target;

        View view;
        target.mViewTab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'mViewTab'", WhiteTransprantTab.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
        target.mBtnTitlebarBack = Utils.findRequiredViewAsType(source, R.id.btn_titlebar_back, "field 'mBtnTitlebarBack'", AlphaImageView.class);
        // One lookup serves both the field and the click method, which is why the error message
        // names both.
        view = Utils.findRequiredView(source, R.id.btn_danmu, "field 'mBtnDanmu' and method 'onClick'");
        target.mBtnDanmu = Utils.castView(view, R.id.btn_danmu, "field 'mBtnDanmu'", AlphaImageView.class);
        viewBtnDanmu = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap cannot flip
        // the flag twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local first; setting the field to null marks the binding as
        // cleared for any later call.
        VideoListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewTab = null;
        target.mViewPager = null;
        target.mLayoutTitle = null;
        target.mBtnTitlebarBack = null;
        target.mBtnDanmu = null;

        // Removes the listener so the button no longer points back to the activity through target.
        viewBtnDanmu.setOnClickListener(null);
        viewBtnDanmu = null;
    }
}
