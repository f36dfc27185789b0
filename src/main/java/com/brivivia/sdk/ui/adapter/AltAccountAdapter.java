/*
 * Binds each OpAltAccountInfo to a row with the game name, a label chosen by type, and all its
 * sub-accounts as one multi-line text. The type field is shared by every row and setType does not
 * refresh the rows already shown, so call it before the list binds.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AltAccountInfo;
import com.brivivia.sdk.common.entity.OpAltAccountInfo;

import app.base.ui.BaseListAdapter;

/**
 * The side panel's sub-account lists: a row a game with the player's sub-accounts in it, each with
 * what was charged on it. Type 0 lists them as ones to sell, type 1 as ones to recycle.
 */
public class AltAccountAdapter extends BaseListAdapter<OpAltAccountInfo, AltAccountAdapter.AltHolder> {

    public int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public AltHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AltHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sdk_item_alt_account, parent, false));
    }

    @Override
    public void onBindViewHolder(AltHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        OpAltAccountInfo game = getItem(position);
        holder.appNameText.setText(game.getAppName());
        // Any type other than 1, the default 0 included, gets the sell label.
        holder.typeText.setText(type == 1 ? "可回收小号" : "可出售小号");
        // Builds one line for each sub-account, joined by '\n' with no trailing newline; two
        // accounts "a" with 6 and "b" with 30 give "a  累计充值6元\nb  累计充值30元".
        StringBuilder accounts = new StringBuilder();
        // A null list leaves the text empty, which also clears what a reused holder showed before.
        if (game.getAltAccountList() != null) {
            for (AltAccountInfo alt : game.getAltAccountList()) {
                if (accounts.length() > 0) {
                    accounts.append('\n');
                }
                accounts.append(alt.getAltNickname()).append("  累计充值").append(alt.getAltTotalMoney()).append("元");
            }
        }
        holder.accountsText.setText(accounts);
    }

    public static class AltHolder extends RecyclerView.ViewHolder {
        public TextView appNameText;
        public TextView typeText;
        public TextView accountsText;

        public AltHolder(View itemView) {
            super(itemView);
            appNameText = itemView.findViewById(R.id.tv_app_name);
            typeText = itemView.findViewById(R.id.tv_type);
            accountsText = itemView.findViewById(R.id.tv_alt_accounts);
        }
    }
}
