package com.brivivia.sdk.ui.widget.swipeback;

import android.os.Bundle;

import com.brivivia.framework.base.BaseMvpActivity;

import app.base.ui.BasePresenter;

/**
 * Activity closed by dragging it off to the right from its left edge (see SwipeBackLayout).
 */
public abstract class SwipeBackActivity<P extends BasePresenter> extends BaseMvpActivity<P> {

    public SwipeBackLayout swipeBackLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The content view is in place by now, so it can be moved into the layout.
        swipeBackLayout.attachToActivity(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
