/*
 * Binds UserInfo entries into rows that show the user name, a divider, and a tappable icon.
 * Tapping the icon reports the row's position and its UserInfo to the OnItemClickListener set
 * through setCallback. When no callback is set, taps do nothing.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;
import com.brivivia.sdk.common.user.UserInfo;
import app.sdk.utils.ResIds.LayoutIds;
import app.sdk.utils.ResIds.ViewIds;

/**
 * 带排位的列表数据适配器
 */
public class NumberedListAdapter extends BaseListAdapter<UserInfo, NumberedListAdapter.NumberedHolder> {
    private int mode;   // 为 1 时显示单项数量，否则显示总数

    @Override
    public void onBindViewHolder(NumberedHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);

        // The divider is hidden only on the last row. For example, with 3 items, positions 0 and 1
        // show it and position 2 hides it.
        viewHolder.divider.setVisibility(i == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        UserInfo userInfo = getItem(i);
        if (userInfo != null) {
            // Each row shows the saved account's name, which choosing it fills in.
            viewHolder.countText.setText("" + userInfo.getUserName());
            // The position is stored on the icon, and the item is looked up again when the icon is
            // clicked, so the callback gets whatever entry sits at that index at click time. A new
            // listener object is created on each bind.
            viewHolder.iconView.setTag(i);
            viewHolder.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    // The callback is read at click time, so setCallback still takes effect for
                    // rows that were bound before it was called.
                    if (callback != null) {
                        callback.onItemClick(index, getItem(index));
                    }
                }
            });
        }
    }

    /**
     * Passing null turns off click reporting; this can be called at any time.
     */
    public void setCallback(OnItemClickListener callback) {
        this.callback = callback;
    }

    private OnItemClickListener callback;

    public NumberedListAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public NumberedHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent's context, so rows take the hosting screen's theme.
        return new NumberedHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(LayoutIds.item_numbered, viewGroup, false));
    }

    static class NumberedHolder extends RecyclerView.ViewHolder {
        View divider;
        TextView countText;
        ImageView iconView;

        NumberedHolder(View itemView) {
            super(itemView);
            countText = itemView.findViewById(ViewIds.tv_count);
            iconView = itemView.findViewById(ViewIds.iv_action);
            divider = itemView.findViewById(ViewIds.view_divider);
        }
    }

    /**
     * 实现点击事件
     */
    public interface OnItemClickListener {
        /**
         * position is the adapter index stored on the icon when the row was last bound.
         */
        void onItemClick(int position, UserInfo userInfo);
    }
}
