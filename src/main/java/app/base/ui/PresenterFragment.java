/*
 * Ties a presenter to the fragment lifecycle: createPresenter runs in onCreate, each later
 * lifecycle call is forwarded after super, and onDestroy releases it before the fragment finishes
 * destroying. A null presenter is allowed and simply receives nothing.
 */
package app.base.ui;

import android.content.Intent;
import android.os.Bundle;

public abstract class PresenterFragment<P extends BasePresenter> extends BaseViewFragment {
    public P presenter;

    public void initView() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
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

    @Override
    public void onResume() {
        // super runs first, so LazyFragment has already dispatched visibility before the
        // presenter's onResume.
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before the presenter exists and, being in onCreate, before onCreateView
        // has inflated any layout.
        initView();
        presenter = createPresenter();
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }
}
