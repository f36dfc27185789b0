/*
 * Shows a list of exchange gift entries under a "兑换成功" title. The constructor inflates the layout
 * and keeps the list. Views are bound in onCreate, which runs when the dialog is first shown, and
 * onCreate then fills the title and a vertical RecyclerView from the stored list. The close button
 * dismisses the dialog.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.ExchangeCodeInfoAdapter;

import com.brivivia.android.common.entity.ExchangeGiftInfo;

import java.util.List;

import app.base.ui.BaseListAdapter;

/**
 * <p>
 * 兑换码对话框
 */
public class ExchangeCodeDialog extends Dialog {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    /**
     * Kept as given and passed to the adapter when the dialog is first shown.
     */
    public final List<ExchangeGiftInfo> codeList;

    public static ExchangeCodeDialog create(Activity activity, List<ExchangeGiftInfo> codeList) {
        return new ExchangeCodeDialog(activity, codeList);
    }

    /**
     * setContentView runs before codeList is assigned, which works because the list is first read
     * in onCreate, not here.
     */
    public ExchangeCodeDialog(Activity activity, List<ExchangeGiftInfo> codeList) {
        super(activity, R.style.PpxAppTheme_Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_exchange_code);

        this.codeList = codeList;
    }

    public final void initRecyclerView() {
        // 初始化RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        BaseListAdapter<ExchangeGiftInfo, ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder> adapter = new ExchangeCodeInfoAdapter();
        // The adapter is attached first and then loaded with codeList through replaceData.
        mRecyclerView.setAdapter(adapter);

        // 绑定数据源
        adapter.replaceData(codeList);
    }

    /**
     * 显示兑换成功样式
     */
    public final void showExchangeSuccess() {
        mTvTitle.setText("兑换成功");
        mRecyclerView.setVisibility(View.VISIBLE);
        initRecyclerView();
    }

    @OnClick(R.id.btn_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) binds against the dialog's window. It must come after
        // super.onCreate and before showExchangeSuccess, which reads the bound views.
        ButterKnife.bind(this);

        showExchangeSuccess();
    }
}
