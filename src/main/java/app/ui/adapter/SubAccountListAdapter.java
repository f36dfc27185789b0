/*
 * Lists UserAccount sub-accounts as numbered rows with a nickname, a status badge, a check icon
 * and an action label. The mode is chosen once, at construction: choose mode when the top activity
 * in ActivityStack is ChooseSubAccountActivity, switch mode otherwise. The current account id is
 * read from UserManager at the same time. In switch mode the badge marks the current account; in
 * choose mode it marks the first row when that account has a login time. Each account's status
 * code picks its label, colours and background.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.ui.activity.ChooseSubAccountActivity;

import app.activity.ActivityStack;
import app.base.ui.BaseListAdapter;
import app.model.UserAccount;
import app.cache.user.UserManager;
import app.sdk.utils.ResIds.ColorIds;
import app.sdk.utils.ResIds.Dimens;
import app.sdk.utils.ResIds.LayoutIds;
import app.sdk.utils.ResIds.ViewIds;

/**
 * 小号列表-适配器
 */
public class SubAccountListAdapter extends BaseListAdapter<UserAccount, SubAccountListAdapter.SubAccountHolder> {
    /**
     * Fixed when the adapter is built, so it follows whichever activity was on top at that moment.
     */
    private boolean switchMode;
    /**
     * A copy taken at construction; a later account change shows only in a newly built adapter.
     */
    private String currentAccountId;

    @Override
    public void onBindViewHolder(SubAccountHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);

        UserAccount userAccount = getItem(i);

        // The label number is the position plus one, so position 0 shows 小号1.
        viewHolder.getIndexText().setText(String.format("小号%d", i + 1));
        viewHolder.getNameText().setText(userAccount.getNickname());
        viewHolder.getStatusText().setText(switchMode ? "当前使用" : "上次登录");

        if (switchMode) {
            // TextUtils.equals treats two nulls as equal, so a null current id matches an account
            // whose alt id is also null.
            viewHolder.getStatusText().setVisibility(TextUtils.equals(currentAccountId, userAccount.getAltId()) ? View.VISIBLE : View.GONE);
        } else {
            // Only row 0 can show the badge in this mode, and only when its last login time is
            // positive.
            viewHolder.getStatusText().setVisibility((i == 0 && userAccount.getLastLoginTime() > 0) ? View.VISIBLE : View.GONE);
        }
        viewHolder.getDivider().setVisibility(i == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // Status 1 shows the check; other statuses use INVISIBLE rather than GONE, so the icon
        // still takes up its space and the row layout does not shift.
        viewHolder.getCheckIcon().setVisibility(userAccount.getStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
        String actionText = switchMode ? "切换" : "进入游戏";
        // Status 1 shows the mode's action text, status 2 shows a selling label, and any other
        // status shows empty text.
        viewHolder.getActionText().setText(userAccount.getStatus() == 1 ? actionText : userAccount.getStatus() == 2 ? "小号出售中" : "");
        // The colour is chosen per bind from the status, so recycled rows never keep another row's
        // colour.
        viewHolder.getActionText().setTextColor(viewHolder.getActionText().getContext().getResources().getColor(userAccount.getStatus() == 1 ? ColorIds.text_enabled : ColorIds.text_disabled));
        // Status 1 uses a drawable from Dimens; every other status uses a colour resource from
        // ColorIds as the background.
        viewHolder.getStatusBackground().setBackgroundResource(userAccount.getStatus() == 1 ? Dimens.bg_sub_account_item : ColorIds.bg_disabled);
    }

    @Override
    public SubAccountHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SubAccountHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_sub_account, viewGroup, false));
    }

    /**
     * Reads global state from ActivityStack and UserManager, so it must be built after the
     * intended activity is on the stack.
     */
    public SubAccountListAdapter() {
        switchMode = !(ActivityStack.getInstance().getTopActivity() instanceof ChooseSubAccountActivity);
        currentAccountId = UserManager.getCurrentAccountId();
    }

    static class SubAccountHolder extends RecyclerView.ViewHolder {
        private TextView indexText;
        private TextView statusText;
        private TextView nameText;
        private TextView actionText;
        private View divider;
        private ImageView checkIcon;
        private View statusBackground;

        SubAccountHolder(View itemView) {
            super(itemView);
            statusBackground = itemView.findViewById(ViewIds.layout_item);
            indexText = itemView.findViewById(ViewIds.tv_index);
            statusText = itemView.findViewById(ViewIds.tv_status);
            nameText = itemView.findViewById(ViewIds.tv_title);
            actionText = itemView.findViewById(ViewIds.tv_operate);
            divider = itemView.findViewById(ViewIds.view_divider);
            checkIcon = itemView.findViewById(ViewIds.iv_check);
        }

        public TextView getIndexText() {
            return indexText;
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView getStatusText() {
            return statusText;
        }

        public View getDivider() {
            return divider;
        }

        public ImageView getCheckIcon() {
            return checkIcon;
        }

        public TextView getActionText() {
            return actionText;
        }

        public View getStatusBackground() {
            return statusBackground;
        }
    }
}
