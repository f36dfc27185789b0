/*
 * Spaces grid items purely through offsets computed from the item's adapter position, the span
 * count and the total item count; nothing is drawn. Every item gets top and left spacing, items
 * whose position plus one is a multiple of the span count also get right spacing (bottom, when
 * horizontal), and items in the final row (column) also get bottom (right) spacing, so outer edges
 * match the single inner gaps.
 */
package app.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格布局条目间隔装饰器
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel spacing: verticalSpacing feeds top and bottom, horizontalSpacing left and right.
     */
    public int verticalSpacing;
    public int horizontalSpacing;

    public GridSpacingItemDecoration(int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    /**
     * Assumes a GridLayoutManager with one span per item; full-width header or footer cells shift
     * the row arithmetic.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any other layout manager makes this cast throw ClassCastException.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

        //条目总数量
        int totalCount = layoutManager.getItemCount();
        //最后一排剩余位置数目
        int remainCount = (totalCount) % layoutManager.getSpanCount();
        //当前view在列表中的位置
        int itemPosition = parent.getChildAdapterPosition(view);
        if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
            // When rows divide evenly, the last span-count positions form the final row; e.g. 9
            // items, 3 spans gives positions 6 to 8.
            if (remainCount == 0 && itemPosition > (totalCount - layoutManager.getSpanCount() - 1)) {
                //如果正好能填满
                //则最后一排的数据底部需要有空隙
                outRect.bottom = this.verticalSpacing;
            } else if (remainCount != 0 && itemPosition > (totalCount - remainCount - 1)) {
                // Partial last row example: 10 items with 3 spans leaves remainCount 1, so only
                // position 9 qualifies.
                outRect.bottom = this.verticalSpacing;
            }

            //每行最后一条有右侧空隙
            if ((itemPosition + 1) % layoutManager.getSpanCount() == 0) {
                // With 3 spans, positions 2, 5 and 8 close their rows and get right spacing.
                outRect.right = this.horizontalSpacing;
            }
            //所有条目都有顶部和左侧空隙
            outRect.top = this.verticalSpacing;
            // Since every item has top and left, two neighbours are separated by one spacing, not
            // two.
            outRect.left = this.horizontalSpacing;
        } else {
            if (remainCount == 0 && itemPosition > (totalCount - layoutManager.getSpanCount() - 1)) {
                //如果正好能填满
                //则最后一排的数据右侧需要有空隙
                outRect.right = this.horizontalSpacing;
            } else if (remainCount != 0 && itemPosition > (totalCount - remainCount - 1)) {
                // The same partial-group rule as above, applied to the last column.
                outRect.right = this.horizontalSpacing;
            }

            //每列最后一条有底部空隙
            if ((itemPosition + 1) % layoutManager.getSpanCount() == 0) {
                outRect.bottom = this.verticalSpacing;
            }
            //所有条目都有顶部和左侧空隙
            outRect.top = this.verticalSpacing;
            outRect.left = this.horizontalSpacing;
        }
    }

}
