/*
 * Lists UserInfo accounts, each row showing either the user name or the phone number, with a
 * delete icon and a divider. The constructor fixes which of the two is shown. Taps on the delete
 * icon go to the listener given to setDeleteListener. That listener is read on each click, so it
 * may be set or replaced at any time, even after rows are bound.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.base.ui.BaseListAdapter;
import com.brivivia.sdk.common.user.UserInfo;

public class PopLoginAccountsAdapter extends BaseListAdapter<UserInfo, PopLoginAccountsAdapter.ViewHolder> {
    /**
     * The value 1 selects the user name; any other value selects the phone number.
     */
    public int accountType;
    public OnDeleteListener deleteListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        public TextView mTv;
        @BindView(R.id.iv_delete)
        public ImageView mIvDelete;
        @BindView(R.id.ppx_view_divider)
        public View mViewDivider;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnDeleteListener {
        void onDelete(int i, UserInfo userInfo);
    }

    public PopLoginAccountsAdapter(int type) {
        this.accountType = type;
    }

    @Override
    public PopLoginAccountsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_pop_login_accounts, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        // The last row has no divider. This is set on every bind because the last
        // position moves as the list changes.
        viewHolder.mViewDivider.setVisibility(i == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        UserInfo userInfo = getItem(i);
        if (userInfo != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            // Appending to an empty builder makes a null name or phone show as the text null.
            sb.append(accountType == 1 ? userInfo.getUserName() : userInfo.getPhone());
            viewHolder.mTv.setText(sb.toString());
            // The tag records the position at this bind. A click passes that position, and the
            // item found there at click time, to onDelete. Example: a tap on the row bound at
            // position 2 calls onDelete(2, getItem(2)).
            viewHolder.mIvDelete.setTag(Integer.valueOf(i));
            viewHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int intValue = (Integer) view.getTag();
                    // With no listener set, a tap does nothing.
                    if (deleteListener != null) {
                        deleteListener.onDelete(intValue, PopLoginAccountsAdapter.this.getItem(intValue));
                    }
                }
            });
        }
    }

    public void setDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }
}
