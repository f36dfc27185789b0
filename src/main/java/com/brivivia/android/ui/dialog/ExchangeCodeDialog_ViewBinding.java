/*
 * Binds the exchange dialog's title and list fields and wires its close button to dialog.onClick.
 * unbind clears the fields and the listener once, and throws if called again.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExchangeCodeDialog_ViewBinding implements Unbinder {

    public ExchangeCodeDialog target;

    /* ======================================== 可点击的控件 ======================================== */

    /**
     * 关闭按钮
     */
    public View closeView;

    public ExchangeCodeDialog_ViewBinding(ExchangeCodeDialog dialog, View source) {
        target = dialog;

        // 将需要绑定的控件设置到 dialog 本身
        dialog.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        dialog.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        // 绑定点击事件
        closeView = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        // The close button has no field in the dialog, so only this binding keeps the view, in
        // order to remove its listener in unbind.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dialog.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ExchangeCodeDialog target = this.target;
        // Thrown on a second unbind, since the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // 置 null 设置到目标字段
        target.mTvTitle = null;
        target.mRecyclerView = null;

        // 取消监听
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
