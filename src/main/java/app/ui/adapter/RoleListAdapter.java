/*
 * Binds PayOrder records into read-only rows that show the app name, the role name with a fixed
 * label in front, the amount with a plus sign and a currency suffix, and the payment time. The
 * adapter declares no fields of its own and attaches no click handlers. Rows are inflated from the
 * application context that AppContext returns.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;
import app.model.PayOrder;
import app.sdk.callback.AppContext;
import app.sdk.utils.ResIds.LayoutIds;
import app.sdk.utils.ResIds.ViewIds;

/**
 * 角色列表适配器
 */
public class RoleListAdapter extends BaseListAdapter<PayOrder, RoleListAdapter.RoleHolder> {
    @Override
    public void onBindViewHolder(RoleHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);

        PayOrder payOrder = getItem(i);
        viewHolder.getTitleText().setText(payOrder.getAppName());
        // String concatenation turns a null role name into the text null.
        viewHolder.getRoleNameText().setText("角色名称：" + payOrder.getRoleName());
        // The amount text is wrapped, so for example a money text of 6 is shown as +6元.
        viewHolder.getPriceText().setText("+" + payOrder.getMoneyText() + "元");
        // The description slot is the tv_time view and shows the payment time.
        viewHolder.getDescText().setText(payOrder.getPayTimeString());
    }

    @Override
    public RoleHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RoleHolder(LayoutInflater.from(AppContext.getContext()).inflate(LayoutIds.item_role, viewGroup, false));
    }

    static class RoleHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView roleNameText;
        private TextView priceText;
        private TextView descText;

        /**
         * Each view is looked up once per inflated row, and the getters return these cached
         * references on every bind.
         */
        RoleHolder(View itemView) {
            super(itemView);
            descText = itemView.findViewById(ViewIds.tv_time);
            TextView explainText = itemView.findViewById(ViewIds.btn_action);
            titleText = itemView.findViewById(ViewIds.tv_name);
            roleNameText = itemView.findViewById(ViewIds.tv_role_name);
            priceText = itemView.findViewById(ViewIds.tv_money);
        }

        public TextView getTitleText() {
            return titleText;
        }

        public TextView getRoleNameText() {
            return roleNameText;
        }

        public TextView getPriceText() {
            return priceText;
        }

        public TextView getDescText() {
            return descText;
        }
    }
}
