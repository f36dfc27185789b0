/*
 * Binds a list of PayInfo records into rows that show an icon, the content text and the time text,
 * each with an action button. Each button carries its row's PayInfo as a view tag. One shared
 * click listener reads that tag back and hands the record to the DataPresenter given to the
 * constructor. The Activity used for inflation is taken from the first parent seen in
 * onCreateViewHolder.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.account.DataPresenter;
import app.base.ui.BaseListAdapter;
import app.model.PayInfo;
import app.sdk.utils.ImageLoader;
import app.sdk.utils.ResIds.Dimens;
import app.sdk.utils.ResIds.LayoutIds;
import app.sdk.utils.ResIds.ViewIds;

/**
 * 账号列表适配器
 */
public class AccountListAdapter extends BaseListAdapter<PayInfo, AccountListAdapter.AccountHolder> {
    /**
     * Set once, from the first parent's context in onCreateViewHolder; the cast there throws
     * ClassCastException if the list is hosted in a context that is not an Activity.
     */
    private Activity activity;
    private DataPresenter presenter;
    private ImageLoader imageLoader;


    /**
     * 操作按钮点击
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener instance serves every row, so the record comes only from the tag
            // written during binding. A missing tag or a null presenter makes the click do
            // nothing.
            PayInfo payInfo = (PayInfo) v.getTag();
            if (payInfo != null) {
                if (presenter != null) {
                    presenter.setData(payInfo);
                }
            }
        }
    };


    public AccountListAdapter(DataPresenter presenter) {
        this.presenter = presenter;
        imageLoader = new ImageLoader();
    }

    @Override
    public void onBindViewHolder(AccountHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);

        // Icon, name and subtitle are set on every bind, so a recycled row never keeps the
        // previous record's values.
        PayInfo payInfo = getItem(i);

        imageLoader.load(viewHolder.getIconView(), Dimens.ic_app_default, Dimens.ic_app_default, payInfo.getIcon());
        viewHolder.getNameText().setText(payInfo.getContent());
        viewHolder.getSubtitleText().setText(payInfo.getTimeString());

        // 点击事件
        viewHolder.getActionButton().setTag(payInfo);
        // The tag is rewritten on each bind just above, so after recycling the shared listener
        // reports the record currently shown in this row, not the one the view was first bound to.
        viewHolder.getActionButton().setOnClickListener(clickListener);
    }

    @Override
    public AccountHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if(activity == null) {
            activity = (Activity)viewGroup.getContext();
        }
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the row's root layout params matching that parent.
        return new AccountHolder(LayoutInflater.from(activity).inflate(LayoutIds.item_account, viewGroup, false));
    }

    static class AccountHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView nameText;
        private TextView subtitleText;
        private AlphaButton actionButton;

        AccountHolder(View itemView) {
            super(itemView);
            View divider;
            actionButton = itemView.findViewById(ViewIds.btn_action);
            iconView = itemView.findViewById(ViewIds.iv_app_icon);
            nameText = itemView.findViewById(ViewIds.tv_name);
            subtitleText = itemView.findViewById(ViewIds.tv_desc);
            divider = itemView.findViewById(ViewIds.layout_action);
        }

        public ImageView getIconView() {
            return iconView;
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView getSubtitleText() {
            return subtitleText;
        }

        public AlphaButton getActionButton() {
            return actionButton;
        }
    }
}
