package app.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.activity.ActivityStackHelper;

/**
 * Fragment base whose content is the view createContentView() builds, or else the layout
 * getLayoutId() names; a subclass needs neither a presenter nor both content hooks.
 */
public class BaseFragment<P extends BasePresenter> extends PresenterFragment<P> {

    @Override
    public P createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public View createContentView() {
        return null;
    }

    public void loadData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createContentView();
        if (view == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        binding = ActivityStackHelper.resolveView(this, view);
        return view;
    }
}
