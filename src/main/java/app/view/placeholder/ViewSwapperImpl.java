/*
 * Swaps a view in its parent for another view in the same slot, and can put the original back. The
 * first replace records the original view's parent, slot index and layout params; later calls
 * reuse them, so every replacement lands at that index. The parent is the view's own parent, or
 * the window's content view when the view is detached.
 */
package app.view.placeholder;

import android.view.View;
import android.view.ViewGroup;

public class ViewSwapperImpl implements ViewSwapper {
    public View view;
    public ViewGroup parent;
    public int index;
    public ViewGroup.LayoutParams layoutParams;

    public ViewSwapperImpl(View view) {
        this.view = view;
    }

    @Override
    public void restore() {
        replace(view);
    }

    /**
     * If the view is not found among the children, index keeps its previous value, 0 at first.
     */
    public final void saveState() {
        this.layoutParams = view.getLayoutParams();
        if (view.getParent() != null) {
            this.parent = (ViewGroup) view.getParent();
        } else {
            this.parent = (ViewGroup) view.getRootView().findViewById(android.R.id
                    .content);
        }
        if (parent != null) {
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (view == parent.getChildAt(i)) {
                    this.index = i;
                    break;
                }
            }
        }
    }

    @Override
    public void replace(View newView) {
        // State is captured lazily on the first swap, while the original view is still in place.
        if (parent == null) {
            saveState();
        }
        // remove before add, or will cause IllegalStateException
        // IllegalStateException:
        // The specified child already has a parent. You must call removeView() on the child's parent first.
        if (parent.getChildAt(index) != newView) {
            // Reached only when newView is not already in the slot, so repeated restores do
            // nothing; a view still held by any parent must leave it before addView accepts it.
            ViewGroup parentOfNewView = (ViewGroup) newView.getParent();
            if (parentOfNewView != null) {
                parentOfNewView.removeView(newView);
            }
            parent.removeViewAt(index);
            parent.addView(newView, index, layoutParams);
            if (newView != view) {
                // A replacement gets at least the parent's measured height so it fills the area;
                // the original view keeps its own minimum.
                newView.setMinimumHeight(parent.getMeasuredHeight());
            }
        }
    }
}
