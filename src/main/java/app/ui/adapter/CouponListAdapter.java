/*
 * Binds MessageInfo records into rows that show the time, an HTML-rendered body and, when the
 * message has an action, a tappable action label. The label holds its ActionInfo as a view tag and
 * uses the click listener passed to the constructor, so the owner reads the tag to know which
 * action was tapped. Rows are inflated from the application context that AppContext returns, not
 * from the parent's context.
 */
package app.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.ui.widget.LinkTextView;

import app.base.ui.BaseListAdapter;
import app.model.ActionInfo;
import app.model.MessageInfo;
import app.sdk.callback.AppContext;
import app.sdk.utils.ResIds.LayoutIds;
import app.sdk.utils.ResIds.ViewIds;

/**
 * 消息列表适配器
 */
public class CouponListAdapter extends BaseListAdapter<MessageInfo, CouponListAdapter.CouponHolder> {
    /**
     * Shared by every row's action label; in onClick the view's tag is the ActionInfo of the row
     * that was tapped.
     */
    private View.OnClickListener clickListener;

    public CouponListAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(CouponHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);

        MessageInfo messageInfo = getItem(i);

        // The top text view shows the message time, not a title.
        viewHolder.getTitleText().setText(messageInfo.getTimeString());
        // Empty content clears the body, so a recycled row does not keep the previous message body.
        if (!TextUtils.isEmpty(messageInfo.getContent())) {
            // Html.fromHtml turns markup in the content into styled text, so tags in the message
            // render as formatting instead of showing as raw text.
            viewHolder.getDescText().setText(Html.fromHtml(messageInfo.getContent()));
        } else {
            viewHolder.getDescText().setText("");
        }

        // 操作按钮设置
        ActionInfo actionInfo = messageInfo.getAction();
        // Both branches set visibility because holders are recycled: without the hide branch, a
        // message with no action could show a label left over from an earlier row, with a tag that
        // points at that row's action.
        if (actionInfo != null) {
            viewHolder.getActionRow().setVisibility(View.VISIBLE);
            viewHolder.getSubtitleText().setVisibility(View.VISIBLE);
            viewHolder.getSubtitleText().setTag(actionInfo);
            viewHolder.getSubtitleText().setOnClickListener(clickListener);
            // Custom button text is rendered as HTML too; null or empty text falls back to a fixed
            // default label.
            if (!TextUtils.isEmpty(messageInfo.getButtonText())) {
                viewHolder.getSubtitleText().setText(Html.fromHtml(messageInfo.getButtonText()));
            } else {
                viewHolder.getSubtitleText().setText("点击查看");
            }
        } else {
            viewHolder.getActionRow().setVisibility(View.GONE);
            viewHolder.getSubtitleText().setVisibility(View.GONE);
        }

    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Because the application context is used, the row's theme comes from the application
        // rather than from the hosting activity.
        return new CouponHolder(LayoutInflater.from(AppContext.getContext())
                .inflate(LayoutIds.item_coupon, viewGroup, false));
    }

    static class CouponHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private LinkTextView descText;
        private View actionRow;
        private TextView subtitleText;

        CouponHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(ViewIds.tv_time);
            descText = itemView.findViewById(ViewIds.tv_content);
            actionRow = itemView.findViewById(ViewIds.layout_action);
            subtitleText = itemView.findViewById(ViewIds.tv_action);
        }

        public TextView getTitleText() {
            return titleText;
        }

        public LinkTextView getDescText() {
            return descText;
        }

        public View getActionRow() {
            return actionRow;
        }

        public TextView getSubtitleText() {
            return subtitleText;
        }
    }
}
