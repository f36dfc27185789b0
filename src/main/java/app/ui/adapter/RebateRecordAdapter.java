/*
 * Fills rebate application rows from RebateRecordInfo: app name, server and role joined by a
 * space, amount with 元 appended, application time, and a review state text picked from the status
 * code. The layout and view ids come from the app's R resources.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.RebateRecordInfo;

import app.base.ui.BaseListAdapter;

/**
 * Rebate application rows: game, server and role, amount, application time and review state
 * (0 reviewing, 1 passed, 2 refused).
 */
public class RebateRecordAdapter extends BaseListAdapter<RebateRecordInfo, RebateRecordAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the RecyclerView attaches the row, while parent supplies the
        // layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_rebate_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RebateRecordInfo info = getItem(position);
        // A null item skips binding, leaving whatever texts the reused row last showed.
        if (info == null) {
            return;
        }
        holder.appNameText.setText(info.getAppName());
        // Server "S1" and role "Hero" show as "S1 Hero".
        holder.roleText.setText(info.getServerName() + " " + info.getRoleName());
        holder.moneyText.setText(info.getMoneyText() + "元");
        holder.timeText.setText(info.getTimeString());
        // Status 1 shows 已发放 and 2 shows 未通过; 0 and any other value fall to default and show 审核中.
        switch (info.getStatus()) {
            case 1:
                holder.statusText.setText("已发放");
                break;
            case 2:
                holder.statusText.setText("未通过");
                break;
            default:
                holder.statusText.setText("审核中");
                break;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView appNameText;
        public TextView roleText;
        public TextView moneyText;
        public TextView timeText;
        public TextView statusText;

        public ViewHolder(View itemView) {
            super(itemView);
            appNameText = itemView.findViewById(R.id.tv_app_name);
            roleText = itemView.findViewById(R.id.tv_role_name);
            moneyText = itemView.findViewById(R.id.tv_money);
            timeText = itemView.findViewById(R.id.tv_time);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }
}
