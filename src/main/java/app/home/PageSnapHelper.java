/*
 * Snaps a RecyclerView so that an item lines up with the list's start edge. findSnapView chooses
 * the target view. calculateDistanceToFinalSnap returns, per axis, the scroll that brings that
 * view's decorated start to the padded start. One orientation helper per axis is created on first
 * use and reused after that.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PageSnapHelper extends LinearSnapHelper {
    /**
     * Cached per axis from the first layout manager passed in, then reused without checking which
     * layout manager later calls supply.
     */
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    public PageSnapHelper() {
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (this.horizontalHelper == null) {
            this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }

        return this.horizontalHelper;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (this.verticalHelper == null) {
            this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }

        return this.verticalHelper;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                return this.findSnapCandidate(layoutManager, this.getHorizontalHelper(layoutManager));
            } else {
                return this.findSnapCandidate(layoutManager, this.getVerticalHelper(layoutManager));
            }
        } else {
            // Layout managers that are not linear use the parent's snapping.
            return super.findSnapView(layoutManager);
        }
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Index 0 holds the x distance and index 1 the y distance; an axis that cannot scroll gets
        // 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = this.getDistanceFromStart(targetView, this.getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = this.getDistanceFromStart(targetView, this.getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    private int getDistanceFromStart(View targetView, OrientationHelper helper) {
        // Positive when the view starts past the padded start. Example: padding 16 and decorated
        // start 100 give 84, the scroll that brings the view back to the edge.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    // 首个可见项露出一半以上时吸附到它，否则吸附到下一项
    private View findSnapCandidate(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        // Non-linear managers return the parent's snap view here as well.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            boolean lastCompletelyVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
            // Returns null, meaning no snap, when nothing is visible or the last item is already
            // fully visible, so the list can rest at its end.
            if (firstVisiblePosition != -1 && !lastCompletelyVisible) {
                View firstVisibleChild = layoutManager.findViewByPosition(firstVisiblePosition);
                // Keeps the first visible item while its decorated end is positive and at least
                // half its decorated size. Example: a 200px item ending at 120 is kept; ending at
                // 80, the next item is chosen.
                if (helper.getDecoratedEnd(firstVisibleChild) >= helper.getDecoratedMeasurement(firstVisibleChild) / 2 && helper.getDecoratedEnd(firstVisibleChild) > 0) {
                    return firstVisibleChild;
                } else {
                    // Yields the view one position after the first visible item, or null if that
                    // position has no laid-out view.
                    return linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 ? null : layoutManager.findViewByPosition(firstVisiblePosition + 1);
                }
            } else {
                return null;
            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }
}
