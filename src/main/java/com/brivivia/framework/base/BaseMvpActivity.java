/*
 * Ties a presenter's lifecycle to the activity's. onCreate reads intent data, then creates the
 * presenter and calls its onCreate. Each later lifecycle callback and activity result is forwarded
 * to the presenter when it is not null, and the presenter is released before the activity's own
 * onDestroy runs.
 */
package com.brivivia.framework.base;

import android.content.Intent;
import android.os.Bundle;

import app.base.ui.BasePresenter;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    public P presenter;

    /**
     * 创建Presenter
     */
    public abstract P createPresenter();

    /**
     * 获取Presenter
     */
    public P getPresenter() {
        return presenter;
    }

    // 获取Intent数据，Activity中重写
    public void getIntentData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent data is read before createPresenter so the presenter can be built from it; both
        // run after BaseActivity has set the content view.
        getIntentData();
        presenter = createPresenter();
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before super.onDestroy, so it is torn down while the activity
        // is still on the activity stack.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }
}
