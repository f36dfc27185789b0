/*
 * Binds the four bottom-bar views of StrategyDetailActivity to its fields and sends their clicks
 * to the activity's single onClick, then detaches them in unbind. Each view is looked up by id and
 * cast, and ButterKnife throws with a message naming the field if the view is missing or of
 * another type. The header views are not bound here; the activity sets their listeners itself.
 * unbind works once, after which target is null and a repeat call throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class StrategyDetailActivity_ViewBinding implements Unbinder {
    public StrategyDetailActivity target;
    /**
     * The four views are held here so unbind can still remove their listeners after the activity's
     * fields are nulled.
     */
    public View viewFavor;
    public View viewPraise;
    public View viewShare;
    public View viewComment;

    public StrategyDetailActivity_ViewBinding(final StrategyDetailActivity strategyDetailActivity, View view) {
        this.target = strategyDetailActivity;
        View favorButton = Utils.findRequiredView(view, R.id.btn_favor, "field 'mBtnFavor' and method 'onClick'");
        strategyDetailActivity.mBtnFavor = Utils.castView(favorButton, R.id.btn_favor, "field 'mBtnFavor'", AlphaButton.class);
        this.viewFavor = favorButton;
        // Each debounced listener forwards the view to onClick, which switches on its id, so these
        // ids must match its case labels.
        favorButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                strategyDetailActivity.onClick(v);
            }
        });
        View praiseButton = Utils.findRequiredView(view, R.id.btn_praise, "field 'mBtnPraise' and method 'onClick'");
        strategyDetailActivity.mBtnPraise = Utils.castView(praiseButton, R.id.btn_praise, "field 'mBtnPraise'", AlphaButton.class);
        this.viewPraise = praiseButton;
        praiseButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                strategyDetailActivity.onClick(v);
            }
        });
        View shareButton = Utils.findRequiredView(view, R.id.btn_share, "field 'mBtnShare' and method 'onClick'");
        strategyDetailActivity.mBtnShare = Utils.castView(shareButton, R.id.btn_share, "field 'mBtnShare'", AlphaButton.class);
        this.viewShare = shareButton;
        shareButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                strategyDetailActivity.onClick(v);
            }
        });
        View commentLayout = Utils.findRequiredView(view, R.id.layout_comment, "field 'mLayoutComment' and method 'onClick'");
        strategyDetailActivity.mLayoutComment = Utils.castView(commentLayout, R.id.layout_comment, "field 'mLayoutComment'", LinearLayout.class);
        this.viewComment = commentLayout;
        commentLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                strategyDetailActivity.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StrategyDetailActivity strategyDetailActivity = this.target;
        if (strategyDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind call throw at the guard.
        this.target = null;
        strategyDetailActivity.mBtnFavor = null;
        strategyDetailActivity.mBtnPraise = null;
        strategyDetailActivity.mBtnShare = null;
        strategyDetailActivity.mLayoutComment = null;
        // Removing the listeners drops the anonymous classes' references to the activity.
        this.viewFavor.setOnClickListener(null);
        this.viewFavor = null;
        this.viewPraise.setOnClickListener(null);
        this.viewPraise = null;
        this.viewShare.setOnClickListener(null);
        this.viewShare = null;
        this.viewComment.setOnClickListener(null);
        this.viewComment = null;
    }
}
