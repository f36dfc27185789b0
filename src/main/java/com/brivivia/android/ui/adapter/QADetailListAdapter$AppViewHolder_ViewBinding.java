/*
 * Wires the ten views of a question-answer detail row into a QADetailListAdapter.AppViewHolder,
 * and detaches them again. The constructor looks up each view by id in the inflated row and
 * assigns it to the holder field of the same role. unbind nulls every one of those fields. It runs
 * once, after construction.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

public class QADetailListAdapter$AppViewHolder_ViewBinding implements Unbinder {
    public QADetailListAdapter.AppViewHolder holder;

    public QADetailListAdapter$AppViewHolder_ViewBinding(QADetailListAdapter.AppViewHolder apholder, View view) {
        this.holder = apholder;
        // findRequiredViewAsType both finds the view and casts it to the given class. It fails,
        // naming the quoted field, if the id is missing or the view has another type.
        apholder.mLayoutAnswer = Utils.findRequiredViewAsType(view, R.id.layout_answer, "field 'mLayoutAnswer'", LinearLayout.class);
        apholder.layoutAnswerUserInfo = Utils.findRequiredViewAsType(view, R.id.layout_answer_user_info, "field 'layoutAnswerUserInfo'", LinearLayout.class);
        apholder.mTvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
        apholder.mTvPosition = Utils.findRequiredViewAsType(view, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        apholder.mTvScore = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'mTvScore'", TextView.class);
        apholder.mLayoutScore = Utils.findRequiredViewAsType(view, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
        // The praise icon is cast to the SDK's AlphaImageView, so the layout must declare that
        // widget type for this id.
        apholder.mIvPraise = Utils.findRequiredViewAsType(view, R.id.iv_praise, "field 'mIvPraise'", AlphaImageView.class);
        apholder.mTvPraiseNum = Utils.findRequiredViewAsType(view, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
        apholder.mLayoutPraiseNum = Utils.findRequiredViewAsType(view, R.id.layout_praise_num, "field 'mLayoutPraiseNum'", LinearLayout.class);
        // The divider is bound as a plain View with no cast, because only its visibility is
        // changed.
        apholder.mViewLine = Utils.findRequiredView(view, R.id.view_line, "field 'mViewLine'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        QADetailListAdapter.AppViewHolder apholder = this.holder;
        // A second unbind hits this guard and throws, because the holder reference was already
        // cleared.
        if (apholder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the holder reference first means any later unbind call trips the guard above,
        // even if the field clearing below is changed.
        this.holder = null;
        apholder.mLayoutAnswer = null;
        apholder.layoutAnswerUserInfo = null;
        apholder.mTvContent = null;
        apholder.mTvPosition = null;
        apholder.mTvScore = null;
        apholder.mLayoutScore = null;
        apholder.mIvPraise = null;
        apholder.mTvPraiseNum = null;
        apholder.mLayoutPraiseNum = null;
        apholder.mViewLine = null;
    }
}
