/*
 * Shows points income or expense records, one row each with time, score and type text.
 * onCreateViewHolder inflates the row with the application context. onBindViewHolder writes the
 * three values of the TypedItem at that position as strings and skips null entries.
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
import com.brivivia.framework.base.BaseApplication;

import app.base.ui.BaseListAdapter;
import app.data.entity.TypedItem;
import app.home.PageRouter;
import app.model.AppInfo;

/**
 * 功能：积分 收入或支出列表Adapter
 */
public class IntegralIncomeOrExpendListAdapter extends BaseListAdapter<TypedItem, IntegralIncomeOrExpendListAdapter.AppViewHolder> {
    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        TypedItem item = getItem(position);

        if (item != null) {
            // Concatenating with an empty string turns any value into text, and a null value shows
            // as "null".
            holder.mTvTime.setText(item.getTime() + "");
            holder.mTvScore.setText(item.getScore() + "");
            holder.mTvType.setText(item.getType() + "");
        }
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppInfo item = (AppInfo) v.getTag(R.id.common_item_id);
            PageRouter.openGameDetailDefault(item.getAppId(), item.getAppName());
        }
    };

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the application context rather than parent.getContext(), so the views are created
        // with the application's theme rather than the hosting activity's.
        return new AppViewHolder(LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.app_item_integral_income_or_expend, parent, false));
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        public TextView mTvTime;
        @BindView(R.id.tv_score)
        public TextView mTvScore;
        @BindView(R.id.tv_type)
        public TextView mTvType;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
