/*
 * Binds MessageInfo records into message-group rows that show a header icon, a title, the time, an
 * HTML body, and then either a nested list of services or a single action label. The header icon
 * comes from the order info that SdkManager holds when the row is bound. Each row's nested
 * RecyclerView gets its own NoticeAdapter on its first bind; that adapter is reused and refilled
 * on every later bind. The click listener given to the constructor goes to every NoticeAdapter and
 * to the action labels, so the owner handles clicks from both. The action label shows only when
 * the nested list is hidden and the message has an action.
 */
package app.ui.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.ui.widget.LinkTextView;

import app.base.ui.BaseListAdapter;
import app.model.ActionInfo;
import app.model.CoinPayInfo;
import app.model.MessageInfo;
import app.model.ServiceInfo2;
import app.sdk.callback.SdkManager;
import app.sdk.utils.ImageLoader;
import app.sdk.utils.ResIds.Dimens;
import app.sdk.utils.ResIds.LayoutIds;
import app.sdk.utils.ResIds.ViewIds;

import java.util.List;

/**
 * 消息栏目适配器
 */
public class ItemGroupAdapter extends BaseListAdapter<MessageInfo, ItemGroupAdapter.ItemGroupHolder> {
    /**
     * Set in onCreateViewHolder before any bind, and later used as the context of each nested
     * list's LinearLayoutManager; the cast requires an Activity context.
     */
    private Activity activity;
    /**
     * Shared by the action labels and by every NoticeAdapter this adapter creates.
     */
    private View.OnClickListener clickListener;
    private ImageLoader imageLoader;

    @Override
    public void onBindViewHolder(ItemGroupHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);

        // Read again on every bind, so all rows bound at the same moment get the same header icon.
        // A null order or an empty header sets the default resource directly and skips the loader.
        CoinPayInfo coinPayInfo = SdkManager.getInstance().getOrderInfo();
        if (coinPayInfo == null || TextUtils.isEmpty(coinPayInfo.getMsgHeader())) {
            viewHolder.getIconView().setImageResource(Dimens.ic_message_default);
        } else {
            imageLoader.load(viewHolder.getIconView(), Dimens.ic_message_default, Dimens.ic_message_default, coinPayInfo.getMsgHeader());
        }

        MessageInfo messageInfo = getItem(i);

        viewHolder.getTitleText().setText(messageInfo.getTitle());
        // The subtitle slot holds the time string.
        viewHolder.getSubtitleText().setText(messageInfo.getTimeString());
        // An empty content clears the recycled view's previous text, so a reused row never
        // shows another message's body.
        if (!TextUtils.isEmpty(messageInfo.getContent())) {
            viewHolder.getDescText().setText(Html.fromHtml(messageInfo.getContent()));
        } else {
            viewHolder.getDescText().setText("");
        }

        // 设置服务列表
        List<ServiceInfo2> services = messageInfo.getServices();
        // The list shows only for a non-null, non-empty service list; for example, a null list or
        // a list of size 0 both give GONE.
        viewHolder.getRecyclerView().setVisibility(services != null && services.size() != 0 ? View.VISIBLE : View.GONE);
        // The nested adapter is kept on the nested RecyclerView, so it survives when the outer
        // holder is recycled. The setup in this block runs only once per holder.
        NoticeAdapter noticeAdapter = (NoticeAdapter) viewHolder.getRecyclerView().getAdapter();
        if (noticeAdapter == null) {
            noticeAdapter = new NoticeAdapter(clickListener);
            viewHolder.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
            // Not a fixed size, because the item count changes every time the holder is rebound to
            // another message.
            viewHolder.getRecyclerView().setHasFixedSize(false);
            // With nested scrolling off, the inner list does not take scroll gestures, and the
            // outer list scrolls as a whole.
            viewHolder.getRecyclerView().setNestedScrollingEnabled(false);
            viewHolder.getRecyclerView().setAdapter(noticeAdapter);
        }
        // Cleared before filling so the services of the message previously bound here do not pile
        // up. This also runs when the list is hidden, so a hidden list keeps nothing stale.
        noticeAdapter.clearData();
        noticeAdapter.addAllData(services);
        // A full refresh, because the whole content of the nested list may have changed.
        noticeAdapter.notifyDataSetChanged();

        // 操作按钮设置
        ActionInfo actionInfo = messageInfo.getAction();
        // Depends on the visibility set above, so this must run after the list is filled. For
        // example, a message with two services and an action shows the services and hides the
        // label; a message with no services and an action shows the label.
        if (viewHolder.getRecyclerView().getVisibility() == View.GONE && actionInfo != null) {
            viewHolder.getGroupLayout().setVisibility(View.VISIBLE);
            viewHolder.getActionView().setVisibility(View.VISIBLE);
            viewHolder.getActionView().setTag(actionInfo);
            viewHolder.getActionView().setOnClickListener(clickListener);
            // Custom button text is rendered as HTML; null or empty text falls back to a fixed
            // default label.
            if (!TextUtils.isEmpty(messageInfo.getButtonText())) {
                viewHolder.getActionView().setText(Html.fromHtml(messageInfo.getButtonText()));
            } else {
                viewHolder.getActionView().setText("点击查看");
            }
        } else {
            viewHolder.getGroupLayout().setVisibility(View.GONE);
            viewHolder.getActionView().setVisibility(View.GONE);
        }

    }

    public ItemGroupAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // One loader per adapter, shared by all rows for the header icon.
        imageLoader = new ImageLoader();
    }

    @Override
    public ItemGroupHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (activity == null) {
            activity = (Activity) viewGroup.getContext();
        }
        // RecyclerView always creates a holder before it binds one, so activity is set here before
        // the nested-list setup in onBindViewHolder reads it.
        return new ItemGroupHolder(LayoutInflater.from(activity).inflate(LayoutIds.item_group, viewGroup, false));
    }

    static class ItemGroupHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView titleText;
        private TextView subtitleText;
        private LinkTextView descText;
        private RecyclerView recyclerView;
        private View groupLayout;
        private TextView actionView;

        ItemGroupHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ViewIds.iv_message_icon);
            titleText = itemView.findViewById(ViewIds.tv_title);
            subtitleText = itemView.findViewById(ViewIds.tv_time);
            descText = itemView.findViewById(ViewIds.tv_content);
            groupLayout = itemView.findViewById(ViewIds.layout_action);
            actionView = itemView.findViewById(ViewIds.tv_action);
            recyclerView = itemView.findViewById(ViewIds.recycler_view);
        }

        public ImageView getIconView() {
            return iconView;
        }

        public TextView getTitleText() {
            return titleText;
        }

        public TextView getSubtitleText() {
            return subtitleText;
        }

        public LinkTextView getDescText() {
            return descText;
        }

        public RecyclerView getRecyclerView() {
            return recyclerView;
        }

        public View getGroupLayout() {
            return groupLayout;
        }

        public TextView getActionView() {
            return actionView;
        }
    }
}
