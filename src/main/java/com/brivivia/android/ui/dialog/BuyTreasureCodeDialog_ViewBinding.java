/*
 * Connects the buy dialog's fields and click handler to the views in its inflated layout. The
 * constructor looks up each view by id and stores it in the dialog's matching field. For the eight
 * clickable views it also keeps its own reference and installs a listener that forwards to
 * dialog.onClick. unbind reverses this once: it nulls the dialog's fields, removes the listeners
 * and drops its own references; a second call throws.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuyTreasureCodeDialog_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * released.
     */
    public BuyTreasureCodeDialog target; // 需要绑定的目标，即 Dialog 本身

    /* ======================================== 可点击的控件 ======================================== */

    /**
     * 取消按钮(X)
     */
    public View cancelView;

    /**
     * 向下的箭头按钮
     */
    public View numDownView;

    /**
     * 向上的箭头按钮
     */
    public View numUpView;

    /**
     * 快速选择购买的夺宝码数量 {5, 10, 50, 100}
     */
    public View num5View, num10View, num50View, num100View;

    /**
     * 购买按钮(SUBMIT)
     */
    public View buyView;

    /**
     * Built by ButterKnife.bind in the dialog's setContentView, with the inflated layout as
     * source.
     */
    public BuyTreasureCodeDialog_ViewBinding(BuyTreasureCodeDialog dialog, View source) {
        target = dialog;

        // 将需要绑定的控件设置到 dialog 本身

        // 取消按钮(X)
        cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
        // findRequiredView fails with the quoted description if the id is absent, and castView
        // fails if the view is not of the given class. A mismatched layout therefore fails here,
        // at bind time.
        dialog.mBtnCancel = Utils.castView(cancelView, R.id.btn_cancel, "field 'mBtnCancel'", ImageView.class);
        // DebouncingOnClickListener suppresses rapid repeat clicks; doClick then passes the view
        // to the dialog's onClick, which dispatches on its id.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dialog.onClick(view);
            }
        });

        // 几个箭头
        numDownView = Utils.findRequiredView(source, R.id.tv_num_down, "field 'mTvNumDown' and method 'onClick'");
        dialog.mTvNumDown = Utils.castView(numDownView, R.id.tv_num_down, "field 'mTvNumDown'", TextView.class);
        numDownView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dialog.onClick(view);
            }
        });

        // The edit box gets no click listener; its changes reach the dialog through the watcher
        // attached in bindData.
        dialog.mEtNumBySelect = Utils.findRequiredViewAsType(source, R.id.et_num_by_select, "field 'mEtNumBySelect'", EditText.class);

        numUpView = Utils.findRequiredView(source, R.id.tv_num_up, "field 'mTvNumUp' and method 'onClick'");
        dialog.mTvNumUp = Utils.castView(numUpView, R.id.tv_num_up, "field 'mTvNumUp'", TextView.class);
        numUpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dialog.onClick(view);
            }
        });

        // 快速选择按钮
        num5View = Utils.findRequiredView(source, R.id.bt_num_5, "field 'mBtNum5' and method 'onClick'");
        // Each shortcut button follows the cancel button's pattern: look up, cast, store, forward
        // clicks.
        dialog.mBtNum5 = Utils.castView(num5View, R.id.bt_num_5, "field 'mBtNum5'", Button.class);
        num5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dialog.onClick(view);
            }
        });

        num10View = Utils.findRequiredView(source, R.id.bt_num_10, "field 'mBtNum10' and method 'onClick'");
        dialog.mBtNum10 = Utils.castView(num10View, R.id.bt_num_10, "field 'mBtNum10'", Button.class);
        num10View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dialog.onClick(view);
            }
        });

        num50View = Utils.findRequiredView(source, R.id.bt_num_50, "field 'mBtNum50' and method 'onClick'");
        dialog.mBtNum50 = Utils.castView(num50View, R.id.bt_num_50, "field 'mBtNum50'", Button.class);
        num50View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dialog.onClick(view);
            }
        });

        num100View = Utils.findRequiredView(source, R.id.bt_num_100, "field 'mBtNum100' and method 'onClick'");
        dialog.mBtNum100 = Utils.castView(num100View, R.id.bt_num_100, "field 'mBtNum100'", Button.class);
        num100View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dialog.onClick(view);
            }
        });

        // 所需积分和可用积分
        dialog.mTvNeedCostIntegral = Utils.findRequiredViewAsType(source, R.id.tv_need_cost_integral, "field 'mTvNeedCostIntegral'", TextView.class);
        // Display-only views are just looked up and cast, so no extra reference is kept for
        // unbinding.
        dialog.mTvSurpluslNum = Utils.findRequiredViewAsType(source, R.id.tv_surplusl_num, "field 'mTvSurpluslNum'", TextView.class);

        // 购买按钮
        buyView = Utils.findRequiredView(source, R.id.bt_buy, "field 'mBtBuy' and method 'onClick'");
        dialog.mBtBuy = Utils.castView(buyView, R.id.bt_buy, "field 'mBtBuy'", AlphaButton.class);
        buyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dialog.onClick(view);
            }
        });

        // Also display-only; bindData writes the price text, stock text and icon into these.
        dialog.mTvNeedCoin = Utils.findRequiredViewAsType(source, R.id.tv_need_coin, "field 'mTvNeedCoin'", TextView.class);
        dialog.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        dialog.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local so it can be nulled before the dialog's fields are
        // cleared.
        BuyTreasureCodeDialog target = this.target;
        if (target == null) {
            // Thrown only when unbind is called again after an earlier unbind.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // 置 null 设置到目标字段
        target.mBtnCancel = null;
        // Clears every field the constructor set, fourteen in all.
        target.mTvNumDown = null;
        target.mEtNumBySelect = null;
        target.mTvNumUp = null;
        target.mBtNum5 = null;
        target.mBtNum10 = null;
        target.mBtNum50 = null;
        target.mBtNum100 = null;
        target.mTvNeedCostIntegral = null;
        target.mTvSurpluslNum = null;
        target.mBtBuy = null;
        target.mTvNeedCoin = null;
        target.mTvDesc = null;
        target.mIvIcon = null;

        // 取消监听
        cancelView.setOnClickListener(null);
        // Each listener is removed from its kept view before the reference is dropped, so the view
        // no longer points back to the dialog.
        cancelView = null;

        numDownView.setOnClickListener(null);
        numDownView = null;

        numUpView.setOnClickListener(null);
        numUpView = null;

        num5View.setOnClickListener(null);
        num5View = null;

        num10View.setOnClickListener(null);
        num10View = null;

        num50View.setOnClickListener(null);
        num50View = null;

        num100View.setOnClickListener(null);
        num100View = null;

        buyView.setOnClickListener(null);
        buyView = null;
    }
}
