/*
 * Shows notices as rows of HTML-formatted action text in a RecyclerView, inflated with the
 * Activity captured from the first parent's context. Each row with an action stores that
 * ActionInfo in the text's tag and attaches the listener given to the constructor, and that
 * listener decides what a click does.
 */
package app.ui.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;
import app.model.ActionInfo;
import app.model.ServiceInfo2;
import app.sdk.utils.ResIds;

/**
 * 公告列表适配器
 */
public class NoticeAdapter extends BaseListAdapter<ServiceInfo2, NoticeAdapter.NoticeViewHolder> {

    public Activity activity;
    /**
     * Shared by every row; it gets the ActionInfo from the clicked view's tag.
     */
    public View.OnClickListener clickListener;

    public NoticeAdapter(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        // Kept from the first parent only; the cast needs the RecyclerView's context to be an
        // Activity.
        if (activity == null) {
            activity = (Activity) parent.getContext();
        }
        return new NoticeViewHolder(LayoutInflater.from(activity).inflate(ResIds.LayoutIds.item_notice, parent, false));
    }

    @Override
    public void bindClickListeners(NoticeViewHolder holder, int position) {
        super.bindClickListeners(holder, position);
        // The last row, found by comparing the position with getItemCount, gets a different
        // background drawable from the rest.
        NoticeViewHolder.getActionText(holder)
                .setBackgroundResource(
                        position == getItemCount() - 1 ? ResIds.Dimens.bg_notice_item_last : ResIds.Dimens.bg_notice_item);
        ServiceInfo2 itemData = getItem(position);
        // Button text is parsed as HTML, so its markup is rendered instead of shown.
        NoticeViewHolder.getActionText(holder).setText(Html.fromHtml(itemData.getButtonText()));
        ActionInfo action = itemData.getAction();
        // The tag and listener are set only when there is an action. Otherwise they are cleared, so a
        // recycled view does not keep the previous item's action.
        if (action != null) {
            NoticeViewHolder.getActionText(holder).setTag(action);
            NoticeViewHolder.getActionText(holder).setOnClickListener(clickListener);
        } else {
            NoticeViewHolder.getActionText(holder).setTag(null);
            NoticeViewHolder.getActionText(holder).setOnClickListener(null);
        }
    }

    /**
     * 公告列表适配器item
     */
    public static class NoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView actionText;

        public static TextView getActionText(NoticeViewHolder holder) {
            return holder.actionText;
        }

        public NoticeViewHolder(View view) {
            super(view);
            actionText = view.findViewById(ResIds.ViewIds.tv_notice_action);
        }
    }
}
