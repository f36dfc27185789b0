/*
 * Binds each MessageInfo to a row with its time and HTML content. For a message with a JumpInfo it
 * shows an action row, whose text view carries that JumpInfo as its tag and the jumpListener
 * passed to the constructor. The row layout comes from getLayoutId and must hold the four views
 * that MessageHolder looks up.
 */
package com.brivivia.sdk.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.MessageInfo;

import app.base.ui.BaseListAdapter;

/**
 * The side panel's service messages: a row a message with its time and text; a message with a
 * jump gets a button that carries the JumpInfo as its tag to the screen's click listener.
 */
public class MessageListAdapter extends BaseListAdapter<MessageInfo, MessageListAdapter.MessageHolder> {

    /**
     * Shared by every row, it receives the tapped action view, and the row's JumpInfo is that
     * view's tag.
     */
    public final View.OnClickListener jumpListener;

    public MessageListAdapter(View.OnClickListener jumpListener) {
        this.jumpListener = jumpListener;
    }

    /**
     * Can be overridden; any layout it returns must contain tv_time, tv_content, layout_action and
     * tv_action.
     */
    public int getLayoutId() {
        return R.layout.item_coupon;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MessageInfo message = getItem(position);
        holder.timeText.setText(message.getTimeString());
        // A null content becomes "" before HTML parsing, which clears a reused row's text.
        holder.contentText.setText(Html.fromHtml(message.getContent() == null ? "" : message.getContent()));
        if (message.getJumpInfo() != null) {
            holder.actionRow.setVisibility(View.VISIBLE);
            holder.actionText.setVisibility(View.VISIBLE);
            holder.actionText.setTag(message.getJumpInfo());
            holder.actionText.setOnClickListener(jumpListener);
            // An empty or null button text falls back to "点击查看"; any other text is parsed as HTML,
            // so "<b>Go</b>" shows as a bold Go.
            holder.actionText.setText(TextUtils.isEmpty(message.getButtonText())
                    ? "点击查看" : Html.fromHtml(message.getButtonText()));
        } else {
            // Both views are hidden because a reused holder may come from a message that had a
            // jump. The old tag and listener stay, but a view that is gone receives no taps.
            holder.actionRow.setVisibility(View.GONE);
            holder.actionText.setVisibility(View.GONE);
        }
    }

    public static class MessageHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView contentText;
        public View actionRow;
        public TextView actionText;

        public MessageHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            contentText = itemView.findViewById(R.id.tv_content);
            actionRow = itemView.findViewById(R.id.layout_action);
            actionText = itemView.findViewById(R.id.tv_action);
        }
    }
}
