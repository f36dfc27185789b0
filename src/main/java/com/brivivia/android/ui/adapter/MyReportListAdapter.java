/*
 * Shows a list of ReportItem entries as rows of six text fields: app name, account, platform, URL,
 * discount and contact. onCreateViewHolder inflates the row layout, and the ViewHolder constructor
 * has ButterKnife fill its fields. onBindViewHolder then runs the base adapter's bind step and
 * copies the item's values into those fields.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.data.entity.ReportItem;
import app.base.ui.BaseListAdapter;
import app.sdk.callback.AppContext;

public class MyReportListAdapter extends BaseListAdapter<ReportItem, MyReportListAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_app_name)
        public TextView mTvAppName;
        @BindView(R.id.tv_account)
        public TextView mTvAccount;
        @BindView(R.id.tv_platform)
        public TextView mTvPlatform;
        @BindView(R.id.tv_url)
        public TextView mTvUrl;
        @BindView(R.id.tv_discount)
        public TextView mTvDiscount;
        @BindView(R.id.tv_contact)
        public TextView mTvContact;

        public ViewHolder(View view) {
            super(view);
            // Must follow super(view) so the fields are filled before any bind; it reads from the
            // view passed here, which is the row's root.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        ReportItem item = getItem(i);
        viewHolder.mTvAppName.setText(item.getAppName());
        viewHolder.mTvAccount.setText(item.getAccount());
        viewHolder.mTvPlatform.setText(item.getPlatform());
        viewHolder.mTvUrl.setText(item.getUrl());
        viewHolder.mTvDiscount.setText(item.getDiscount());
        viewHolder.mTvContact.setText(item.getContact());
    }

    @Override
    public MyReportListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflater comes from AppContext rather than from the parent's context. Passing the
        // parent with attachToRoot false gives the row its layout params, while RecyclerView
        // attaches the view itself.
        return new ViewHolder(LayoutInflater.from(AppContext.getContext()).inflate(R.layout.app_item_my_report_list, viewGroup, false));
    }
}
