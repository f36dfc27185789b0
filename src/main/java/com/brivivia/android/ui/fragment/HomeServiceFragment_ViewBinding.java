/*
 * Connects HomeServiceFragment's annotated fields and its onViewClicked handler to an inflated
 * layout. The constructor looks up each required view in source, casts it and assigns it to
 * target. For the ten clickable views it also keeps its own reference and installs a debouncing
 * listener that forwards to onViewClicked. unbind reverses all of this: it clears the fragment's
 * fields and detaches the listeners, and it may run only once per instance.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeServiceFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public HomeServiceFragment target;

    /**
     * Kept separately so unbind can still remove the listeners after the fragment's fields have
     * been cleared.
     */
    public View viewLayout1;
    public View viewLayout2;
    public View viewLayout3;
    public View viewLayout4;
    public View viewLayout5;
    public View viewLayout6;
    public View viewLayout7;
    public View viewLayout8;
    public View viewMyList;
    public View viewHumanService;

    /**
     * findRequiredView throws if an id is missing from source, and castView throws if the view has
     * another type; the description strings appear only in those error messages.
     */
    public HomeServiceFragment_ViewBinding(final HomeServiceFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout1, "field 'mLayout1' and method 'onViewClicked'");
        target.mLayout1 = Utils.castView(view, R.id.layout1, "field 'mLayout1'", AlphaLinearLaoyut.class);
        viewLayout1 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that comes while an earlier one is
        // still being dispatched, so rapid taps on any of these views produce a single
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout2, "field 'mLayout2' and method 'onViewClicked'");
        target.mLayout2 = Utils.castView(view, R.id.layout2, "field 'mLayout2'", AlphaLinearLaoyut.class);
        viewLayout2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout3, "field 'mLayout3' and method 'onViewClicked'");
        target.mLayout3 = Utils.castView(view, R.id.layout3, "field 'mLayout3'", AlphaLinearLaoyut.class);
        viewLayout3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout4, "field 'mLayout4' and method 'onViewClicked'");
        target.mLayout4 = Utils.castView(view, R.id.layout4, "field 'mLayout4'", AlphaLinearLaoyut.class);
        viewLayout4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout5, "field 'mLayout5' and method 'onViewClicked'");
        target.mLayout5 = Utils.castView(view, R.id.layout5, "field 'mLayout5'", AlphaLinearLaoyut.class);
        viewLayout5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout6, "field 'mLayout6' and method 'onViewClicked'");
        target.mLayout6 = Utils.castView(view, R.id.layout6, "field 'mLayout6'", AlphaLinearLaoyut.class);
        viewLayout6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout7, "field 'mLayout7' and method 'onViewClicked'");
        target.mLayout7 = Utils.castView(view, R.id.layout7, "field 'mLayout7'", AlphaLinearLaoyut.class);
        viewLayout7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout8, "field 'mLayout8' and method 'onViewClicked'");
        target.mLayout8 = Utils.castView(view, R.id.layout8, "field 'mLayout8'", AlphaLinearLaoyut.class);
        viewLayout8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_list, "field 'mBtnMyList' and method 'onViewClicked'");
        target.mBtnMyList = Utils.castView(view, R.id.btn_my_list, "field 'mBtnMyList'", AlphaButton.class);
        viewMyList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_human_service, "field 'mLayoutHumanService' and method 'onViewClicked'");
        target.mLayoutHumanService = Utils.castView(view, R.id.layout_human_service, "field 'mLayoutHumanService'", AlphaLinearLaoyut.class);
        viewHumanService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views have no handler, so one call both looks them up and checks their type.
        target.mTvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'mTvOnlineTime'", TextView.class);
        target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
        target.mBtBack = Utils.findRequiredViewAsType(source, R.id.btn_titlebar_back, "field 'mBtBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeServiceFragment target = this.target;
        // A second call fails here because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the fragment holds no views after unbinding.
        target.mLayout1 = null;
        target.mLayout2 = null;
        target.mLayout3 = null;
        target.mLayout4 = null;
        target.mLayout5 = null;
        target.mLayout6 = null;
        target.mLayout7 = null;
        target.mLayout8 = null;
        target.mBtnMyList = null;
        target.mLayoutHumanService = null;
        target.mTvOnlineTime = null;
        target.mTvTitlebarName = null;
        target.mBtBack = null;

        // Listeners are removed through the kept references because the fragment's fields are
        // already null at this point.
        viewLayout1.setOnClickListener(null);
        viewLayout1 = null;
        viewLayout2.setOnClickListener(null);
        viewLayout2 = null;
        viewLayout3.setOnClickListener(null);
        viewLayout3 = null;
        viewLayout4.setOnClickListener(null);
        viewLayout4 = null;
        viewLayout5.setOnClickListener(null);
        viewLayout5 = null;
        viewLayout6.setOnClickListener(null);
        viewLayout6 = null;
        viewLayout7.setOnClickListener(null);
        viewLayout7 = null;
        viewLayout8.setOnClickListener(null);
        viewLayout8 = null;
        viewMyList.setOnClickListener(null);
        viewMyList = null;
        viewHumanService.setOnClickListener(null);
        viewHumanService = null;
    }
}
