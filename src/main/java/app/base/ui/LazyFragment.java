/*
 * Tracks whether a fragment is really shown by combining three flags: resumed from the lifecycle,
 * visibleToUser from setUserVisibleHint and hidden from onHiddenChanged. Each change sets its flag
 * and calls dispatchVisibility, and hint and hidden changes are pushed down to child
 * LazyFragments. dispatchVisibility reports each move into the shown state through
 * onVisibilityChanged and listeners, and each move out through onLazyInit and onLazyVisible, with
 * lazyLoaded remembering which was last reported.
 */
package app.base.ui;

import android.os.Bundle;

import app.log.Logger;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class LazyFragment extends Fragment {

    public interface LazyListener {
        void onLazyVisible();

        void onLazyVisibilityChanged(boolean firstVisit, boolean viewDestroyed);
    }


    public boolean resumed;
    public boolean viewDestroyed;
    /**
     * True while the fragment was last reported as shown; it keeps a transition from being
     * reported twice.
     */
    public boolean lazyLoaded = false;
    public boolean hidden = false;
    public boolean visibleToUser = true;
    public boolean firstVisit = true;
    public List<LazyListener> listeners = new ArrayList<>();

    public void addListener(LazyListener listener) {
        listeners.add(listener);
    }

    public void setHiddenRecursive(boolean hidden) {
        this.hidden = hidden;
        dispatchVisibility(!hidden);
        // getChildFragmentManager throws before the fragment is attached, so children are reached
        // only when it is added; other failures are printed and skipped.
        if (isAdded()) {
            try {
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                if (fragments != null) {
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof LazyFragment) {
                            LazyFragment lazyFragment = (LazyFragment) fragment;
                            lazyFragment.setHiddenRecursive(hidden);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setVisibleRecursive(boolean isVisibleToUser) {
        Logger.log(getClass().getSimpleName() + "test", this + ",isVisibleToUser=" + isVisibleToUser);
        visibleToUser = isVisibleToUser;
        dispatchVisibility(isVisibleToUser);
        if (isAdded()) {
            try {
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                if (fragments != null) {
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof LazyFragment) {
                            LazyFragment lazyFragment = (LazyFragment) fragment;
                            lazyFragment.setVisibleRecursive(isVisibleToUser);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Trace: onResume with the hint true and not hidden finds lazyLoaded false and shouldLoad
     * true, so it calls onVisibilityChanged(true, false) and sets lazyLoaded; a later onPause
     * finds lazyLoaded true and shouldLoad false, so it calls onLazyInit and clears lazyLoaded;
     * the next onResume reports firstVisit false.
     */
    public final void dispatchVisibility(boolean isVisibleToUser) {
        if (lazyLoaded) {
            if (isVisibleToUser) {
                return;
            }
            if (!shouldLoad()) {
                onLazyInit();
                if (listeners != null) {
                    for (LazyListener listener : listeners) {
                        listener.onLazyVisible();
                    }
                }
                lazyLoaded = false;
            }
        } else {
            if (!isVisibleToUser) {
                return;
            }
            if (shouldLoad()) {
                onVisibilityChanged(firstVisit, viewDestroyed);
                if (listeners != null) {
                    for (LazyListener listener : listeners) {
                        listener.onLazyVisibilityChanged(firstVisit, viewDestroyed);
                    }
                }
                lazyLoaded = true;
                firstVisit = false;
            }
        }
    }

    public void onLazyInit() {

    }

    public void onVisibilityChanged(boolean firstVisit, boolean viewDestroyed) {

    }

    public boolean shouldLoad() {
        if (getResumed() && visibleToUser && !hidden) {
            Logger.log(getClass().getSimpleName() + "test", this + "visible");
            return true;
        }
        Logger.log(getClass().getSimpleName() + "test", this + "invisible");
        return false;
    }

    public final boolean getResumed() {
        return resumed;
    }

    public void removeListener(LazyListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets state so the first show after creation reports firstVisit true and viewDestroyed
        // false; resumed and visibleToUser keep their values.
        lazyLoaded = false;
        hidden = false;
        firstVisit = true;
        viewDestroyed = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stays true until the next onCreate, so every later show passes viewDestroyed true.
        viewDestroyed = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setHiddenRecursive(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is set before dispatching so shouldLoad sees the new state; onResume and the
        // recursive setters keep the same order.
        resumed = false;
        dispatchVisibility(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        dispatchVisibility(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setVisibleRecursive(isVisibleToUser);
    }
}
