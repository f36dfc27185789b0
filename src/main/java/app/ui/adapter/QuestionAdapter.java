/*
 * Shows frequently asked questions whose answers expand and collapse on tap. Binding sets the
 * question and the HTML answer, stores the holder in the container's tag and resets the row to
 * collapsed. clickListener reads the holder back and toggles the answer's visibility and the arrow
 * icon together.
 */
package app.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;
import app.model.NoticeItem;
import app.sdk.callback.AppContext;
import app.sdk.utils.ResIds;

/**
 * 常见问题列表适配器
 */
public class QuestionAdapter extends BaseListAdapter<NoticeItem, QuestionAdapter.QuestionViewHolder> {

    @Override
    public QuestionViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        // Rows are inflated with the context from AppContext, not the parent's context.
        return new QuestionViewHolder(LayoutInflater.from(AppContext.getContext()).inflate(ResIds.LayoutIds.item_question,
                parent, false));
    }

    @Override
    public void bindClickListeners(QuestionViewHolder holder, int position) {
        super.bindClickListeners(holder, position);

        NoticeItem itemData = getItem(position);
        QuestionViewHolder.getQuestion(holder).setText(itemData.getTitle());
        QuestionViewHolder.getAnswer(holder).setText(Html.fromHtml(itemData.getContent()));
        // The tag stores the holder rather than the item, so the listener can reach this row's
        // answer and arrow views directly.
        QuestionViewHolder.getContainer(holder).setTag(holder);
        QuestionViewHolder.getContainer(holder).setOnClickListener(clickListener);
        // Every bind collapses the row, so an expanded answer closes whenever its row is bound
        // again.
        QuestionViewHolder.getAnswer(holder).setVisibility(View.GONE);
        QuestionViewHolder.getArrow(holder).setImageResource(ResIds.Dimens.ic_arrow_collapsed);
    }

    /**
     * 常见问题列表适配器item
     */
    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView question;
        public TextView answer;
        public ImageView arrow;
        public LinearLayout container;

        /**
         * Static accessors return the holder's fields directly.
         */
        public static TextView getQuestion(QuestionViewHolder holder) {
            return holder.question;
        }

        public static TextView getAnswer(QuestionViewHolder holder) {
            return holder.answer;
        }

        public static LinearLayout getContainer(QuestionViewHolder holder) {
            return holder.container;
        }

        public static ImageView getArrow(QuestionViewHolder holder) {
            return holder.arrow;
        }

        public QuestionViewHolder(View view) {
            super(view);
            container = view.findViewById(ResIds.ViewIds.layout_question);
            question = view.findViewById(ResIds.ViewIds.tv_question);
            arrow = view.findViewById(ResIds.ViewIds.iv_arrow);
            answer = view.findViewById(ResIds.ViewIds.tv_answer);
        }
    }

    /**
     * 常见问题点击监听器
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            QuestionViewHolder holder = (QuestionViewHolder) view.getTag();
            // The answer's visibility is the only expansion state; nothing is recorded per item,
            // so each tap flips whatever the row currently shows.
            if (QuestionViewHolder.getAnswer(holder).getVisibility() == View.VISIBLE) {
                QuestionViewHolder.getAnswer(holder).setVisibility(View.GONE);
                QuestionViewHolder.getArrow(holder).setImageResource(ResIds.Dimens.ic_arrow_collapsed);
            } else {
                QuestionViewHolder.getAnswer(holder).setVisibility(View.VISIBLE);
                QuestionViewHolder.getArrow(holder).setImageResource(ResIds.Dimens.ic_arrow_expanded);
            }
        }
    };
}
