/*
 * Lays out share options as fixed-size cells. The constructor derives a cell width from the screen
 * width and the number of cells per line. It also derives an icon height, capped at the size a
 * four-per-line grid would give. onBindViewHolder applies both to every row before showing the
 * PageState's label and icon.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.data.entity.PageState;
import app.util.AppUtils;
import app.base.ui.BaseListAdapter;

public class DialogShareOptionAdapter extends BaseListAdapter<PageState, DialogShareOptionAdapter.ViewHolder> {

    /**
     * Cell width in pixels; it is also reused as the icon width.
     */
    public int itemWidth;
    public int itemHeight;
    public int screenWidth;

    public DialogShareOptionAdapter(Context context, int numPerLine) {
        screenWidth = AppUtils.getScreenSize()[0];
        // This is integer division over the screen width less 30dp of margin. With a 1080px screen
        // and 30dp = 90px, 5 per line gives (1080 - 90) / 5 = 198. A numPerLine of 0 throws
        // ArithmeticException.
        itemWidth = (screenWidth - AppUtils.dpToPx(30)) / numPerLine;

        // 图标高度不超过四列排列时的大小
        int maxIconSize = (screenWidth - AppUtils.dpToPx(30)) / 4;
        maxIconSize = maxIconSize - AppUtils.dpToPx(30);
        itemHeight = itemWidth - AppUtils.dpToPx(30);
        // Continuing that example, the cap is 990 / 4 - 90 = 157, and the height is 198 - 90 =
        // 108, which stays. With 2 per line the width is 495 and the height 405, so the cap brings
        // it down to 157.
        itemHeight = itemHeight > maxIconSize ? maxIconSize : itemHeight;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        //设置图标参数
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mIvIcon.getLayoutParams();
        // The icon's existing params object is changed in place; the cast requires the icon's
        // parent in the row layout to be a LinearLayout.
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;


        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.mLlRootview.getLayoutParams();
        // A root that has no params yet gets new RecyclerView params; otherwise only the width is
        // replaced and the existing height stays.
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemWidth);
        } else {
            lp.width = itemWidth;
        }
        holder.mLlRootview.setLayoutParams(lp);

        PageState item = getItem(position);
        if (item != null) {
            // Concatenating with "" turns the label into a String whatever its type, so a null
            // label shows as "null". The value from getSize() is then used as a drawable resource
            // id.
            holder.mTvName.setText("" + item.getLabel());
            //设置图标
            holder.mIvIcon.setImageResource(item.getSize());

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.app_item_dialog_share, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.ll_rootview)
        public LinearLayout mLlRootview;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
