/*
 * Lists payout account types in a full-width bottom dialog, passes the tapped item to a listener
 * and then closes. The constructor stores the list, the key of the currently selected type and the
 * listener. onCreate binds the views and builds the list, marking the selected key in the adapter.
 * A cancel label closes the dialog without a choice.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.CashAccountTypeAdapter;

import app.base.ui.BaseListAdapter;
import app.data.entity.BankItem;
import app.util.AppUtils;

import java.util.List;

public class BankChooseDialog extends Dialog {

    public OnBankSelectListener mListener;

    public interface OnBankSelectListener {
        void onBankSelected(BankItem item);
    }

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public List<BankItem> mBanks;
    /**
     * mSelectedKey is passed to the adapter so the current choice can be marked. It is not checked
     * against mBanks here.
     */
    public String mSelectedKey;
    public CashAccountTypeAdapter mAdapter;

    public BankChooseDialog(Activity context, List<BankItem> banks, String selectedKey,
                            OnBankSelectListener listener) {
        super(context, R.style.PpxAppTheme_Dialog);
        mListener = listener;
        mSelectedKey = selectedKey;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_bank_choose);
        mBanks = banks;
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wlp.width = dm.widthPixels;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wlp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * setupViews needs the views already bound and mBanks not null, because the list's size sets
     * its height.
     */
    public final void setupViews() {
        mTvTitle.setText("请选择收款方式");

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);

        mAdapter = new CashAccountTypeAdapter();
        // The selected type and the data are set before the adapter is attached, so the first
        // layout already shows the marked item.
        mAdapter.setSelectedType(mSelectedKey);
        mAdapter.addAllData(mBanks);
        mRecyclerView.setAdapter(mAdapter);

        // Cap the list at six rows; beyond that it scrolls
        LinearLayout.LayoutParams linearParams =
                (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // The cast requires the list's parent to be a LinearLayout. Example: with 8 items the
        // height is 6 rows of 50.5dp plus 10dp, converted to pixels, and the rest scrolls. With 6
        // or fewer items the list wraps its content.
        linearParams.height = mBanks.size() > 6
                ? (AppUtils.dp2px(50.5f) * 6 + AppUtils.dp2px(10.0f)) : ViewGroup.LayoutParams.WRAP_CONTENT;

        mAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<BankItem>() {
            @Override
            public void onItemClick(int position, BankItem item) {
                // The listener may be null; a tap still closes the dialog.
                if (mListener != null) {
                    mListener.onBankSelected(item);
                }
                dismiss();
            }
        });
    }

    @OnClick({R.id.tv_cancel})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }
}
