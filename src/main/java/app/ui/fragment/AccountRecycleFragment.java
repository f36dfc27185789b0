/*
 * Shows the user's sub-accounts grouped by game, in one of two modes set by the "type" argument:
 * mode 1 sells a sub-account back to the platform, and the other modes redeem one by paying.
 * onCreate reads the mode before calling super, and createPresenter, createAdapter and the header
 * code all depend on it. A sale goes from an item tap to a confirm dialog, then an SMS-verify
 * dialog, then presenter.submitOrder. The presenter's showResult callback then removes the sold
 * row. A redemption opens a pay dialog, and a payment result that arrives in onActivityResult
 * leads to queryPayResult, which broadcasts on success.
 */
package app.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.RecycleAltAdapter;
import com.brivivia.android.ui.dialog.RedeemPayDialog;
import com.brivivia.android.ui.dialog.SaleRoleSmsVerifyDialog;

import java.util.List;

import app.account.PaymentQueryPresenter;
import app.activity.ActivityStack;
import app.config.BroadcastActions;
import app.data.entity.AltAccount;
import app.data.entity.AltAccountInfo;
import app.home.ProgressDialogManager;
import d.b.c.f.dialog.BaseDialog;
import d.b.c.f.dialog.ConfirmDialog;
import app.model.DownloadConfig;
import app.model.PageResult;
import app.presenter.ProductPresenter;
import app.sdk.ui.helper.Navigator;
import app.cache.user.UserManager;
import app.util2.BroadcastUtils;
import app.util2.ToastUtil;
import sdk.base.BaseListFragment;

/**
 * 平台回收、小号赎回
 */
public class AccountRecycleFragment extends BaseListFragment<ProductPresenter, AltAccountInfo>
        implements ProductPresenter.ProductView {
    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String KEY_RECYCLE_TYPE = "type";
    public View mLayoutMoney;
    public TextView mTvRecharge;
    public TextView mTvCoin;
    public TextView mTvTip;
    /**
     * 1 means platform recycling. Any other value is treated as redemption, but only 2 loads
     * details in onCreate and shows the money row after data loads.
     */
    public int mRecycleType;
    public ProgressDialog mProgressDlg;
    public PaymentQueryPresenter mQueryTask;
    public RecycleAltAdapter mAdapter;

    @Override
    public String getHeaderText() {
        // Empty-list text. In mode 1, a logged-in account whose status is non-zero gets the
        // message barring proxy accounts; otherwise it gets the plain "nothing to recycle" text.
        // Every other mode gets the redemption text.
        if (mRecycleType == 1) {
            if (UserManager.isLogin() && UserManager.getAccount().getStatus() != 0) {
                return "代理账号不可进行平台回收，如有疑问，请联系客服";
            } else {
                return "无可进行平台回收的小号";
            }
        }
        return "无可赎回的小号";
    }

    public static AccountRecycleFragment newInstance(int type) {
        AccountRecycleFragment fragment = new AccountRecycleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_RECYCLE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        if (mProgressDlg != null && mProgressDlg.isShowing()) {
            mProgressDlg.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public ProductPresenter createPresenter() {
        // Mode 1 maps to presenter type 1 and every other mode maps to 4, so mRecycleType must
        // already be set when this runs.
        return new ProductPresenter(this, mRecycleType == 1 ? 1 : 4);
    }

    @Override
    public View getTopView() {
        View viewHeader = LayoutInflater.from(getActivity()).inflate(R.layout.app_view_header_recycle_alt, null);
        mLayoutMoney = viewHeader.findViewById(R.id.layout_money);
        mTvRecharge = (TextView) viewHeader.findViewById(R.id.tv_recharge);
        mTvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openCharge();
            }
        });
        mTvCoin = (TextView) viewHeader.findViewById(R.id.tv_coin);
        mTvTip = (TextView) viewHeader.findViewById(com.brivivia.sdk.R.id.tv_tip);
        // The coin balance and recharge row show only when redeeming, and the tip shows only when
        // recycling.
        mLayoutMoney.setVisibility(mRecycleType == 1 ? View.GONE : View.VISIBLE);
        mTvTip.setVisibility(mRecycleType == 1 ? View.VISIBLE : View.GONE);
        if (UserManager.isLogin()) {
            // Concatenating with "" turns the numeric coin value into the text shown.
            mTvCoin.setText("" + UserManager.getAccount().getCoin());
        }
        return viewHeader;
    }

    @Override
    public void showTitle(String titleStr) {
        // The tip shows only in mode 1 with a non-empty title, but the text is set either way.
        // Html.fromHtml renders any markup in it.
        mTvTip.setVisibility(mRecycleType == 1 && !TextUtils.isEmpty(titleStr) ? View.VISIBLE : View.GONE);
        mTvTip.setText(Html.fromHtml(titleStr));
    }

    @Override
    public RecycleAltAdapter createAdapter() {
        // Keeps the adapter in mAdapter so showResult and the item listener can look up and edit
        // the grouped items.
        return mAdapter = new RecycleAltAdapter(mRecycleType, new RecycleItemClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the mode is in place for anything the superclass sets up
        // there, including createPresenter.
        mRecycleType = getArguments().getInt(KEY_RECYCLE_TYPE);
        super.onCreate(savedInstanceState);
        // Not cancellable, so it stays up until onRequestFailed, showResult or onDestroy dismisses
        // it.
        mProgressDlg = new ProgressDialog(getActivity());
        mProgressDlg.setMessage("正在请求服务器...");
        mProgressDlg.setCancelable(false);
        // Only redemption mode (2) asks the presenter for extra details at creation.
        if (mRecycleType == 2) {
            presenter.loadDetails();
        }
    }

    @Override
    public void onMoreDataLoaded(PageResult<AltAccountInfo> result, boolean isFromCache) {
        super.onMoreDataLoaded(result, isFromCache);
        // Header visibility is recomputed only on the first page. With zero items both the money
        // row and the tip are hidden, so the empty-state header text appears alone.
        if (mAdapter.getPage() <= 1) {
            if (recyclerView != null) {
                mLayoutMoney.setVisibility(mRecycleType == 2 && mAdapter.getItemCount() != 0 ? View.VISIBLE : View.GONE);
                mTvTip.setVisibility(mRecycleType == 1 && mAdapter.getItemCount() != 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * No-argument callback that refreshes the shown coin balance from the logged-in account, if
     * the header exists.
     */
    @Override
    public void onDataLoaded() {
        if (mTvCoin != null && UserManager.isLogin()) {
            mTvCoin.setText("" + UserManager.getAccount().getCoin());
        }
    }

    @Override
    public void onDataLoaded(PageResult<AltAccountInfo> result, boolean isFromCache) {
        super.onDataLoaded(result, isFromCache);

        // Same first-page visibility rule as in onMoreDataLoaded: the money row needs mode 2 and
        // the tip needs mode 1, each with at least one item.
        if (mAdapter.getPage() <= 1) {
            if (recyclerView != null) {

                mLayoutMoney.setVisibility(mRecycleType == 2 && mAdapter.getItemCount() != 0 ? View.VISIBLE : View.GONE);
                mTvTip.setVisibility(mRecycleType == 1 && mAdapter.getItemCount() != 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onRequestFailed() {
        mProgressDlg.dismiss();
    }

    @Override
    public void onRequestStart() {
        mProgressDlg.show();
    }

    /**
     * Called after a sell order finishes. It closes the SMS dialog and the progress dialog, and
     * shows errMsg if one came back.
     */
    @Override
    public void showResult(int groupPosition, int childPosition, String errMsg) {
        if (mSaleRoleSmsVerifyDlg != null) {
            mSaleRoleSmsVerifyDlg.dismiss();
        }
        mProgressDlg.dismiss();
        if (!TextUtils.isEmpty(errMsg)) {
            ConfirmDialog dialog = new ConfirmDialog(getActivity(), errMsg);
            dialog.setTitle("提示");
            dialog.setPrimaryText("确定");
            dialog.setButtonTextSize(3);
            dialog.setPrimaryTextColor(getResources().getColor(com.brivivia.sdk.R.color.ppx_theme));
            dialog.setUseDefaultColor(true);
            dialog.show();
        }

        // The row is removed whether or not errMsg was empty.
        AltAccountInfo altAccountInfo = mAdapter.getItem(groupPosition);
        if (altAccountInfo != null && altAccountInfo.getAltAccountList() != null) {
            List<AltAccount> items = altAccountInfo.getAltAccountList();
            // A group holding only this sub-account is dropped entirely; otherwise just the child
            // goes. For example, a group of 3 with childPosition 1 keeps 2.
            if (items.size() == 1) {
                mAdapter.getData().remove(groupPosition);
                mAdapter.notifyDataSetChanged();
            } else {
                items.remove(childPosition);
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Static class that holds the fragment explicitly, rather than as an implicit outer reference.
     */
    private static class RecycleItemClickListener implements RecycleAltAdapter.OperateListener {
        private AccountRecycleFragment fragment;

        public RecycleItemClickListener(AccountRecycleFragment accountRecycleFragment) {
            this.fragment = accountRecycleFragment;
        }

        @Override
        public void onOperate(final int groupPosition, final int childPosition) {
            // Resolves the tapped sub-account by group index, then by child index within that
            // group.
            AltAccountInfo altAccountInfo = fragment.mAdapter.getItem(groupPosition);
            final AltAccount altAccount = altAccountInfo.getAltAccountList().get(childPosition);
            if (fragment.getRecycleType() == 1) {
                // 如果没有绑定手机号码，先去绑定手机号
                if (TextUtils.isEmpty(UserManager.getBindPhone())) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(),
                            "当前账号未绑定手机号，为了您的账号安全，请先绑定手机号后再提交小号回收。");
                    confirmDialog.setButtonTextSize(3);
                    confirmDialog.setPrimaryText("取消");
                    confirmDialog.setSecondaryButton("绑定手机号", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.openBindPhone();
                        }
                    });
                    confirmDialog.show();
                } else {
                    // 小号回收弹窗
                    ConfirmDialog dialog = new ConfirmDialog(fragment.getActivity(), altAccount.getTip());
                    dialog.setTitle("卖出小号提示");
                    dialog.setPrimaryText("取消");
                    dialog.setButtonTextSize(3);
                    dialog.setUseDefaultColor(true);
                    // The confirm button captures the positions, the item and this dialog so the
                    // next step can dismiss it and submit the order.
                    dialog.setSecondaryButton("确认卖出",
                            new SellConfirmListener(this, altAccount,
                                    childPosition, groupPosition, altAccountInfo, dialog));
                    dialog.show();
                }
            } else {
                // In redemption mode, the tap opens the pay dialog on the top activity instead.
                new RedeemPayDialog(ActivityStack.getInstance().getTopActivity(),
                        altAccountInfo,
                        altAccount).show();
            }
        }


        /**
         * Carries the tap-time state through the confirm dialog into the SMS step.
         */
        private static class SellConfirmListener implements View.OnClickListener {
            private RecycleItemClickListener listener;
            private final AltAccount altAccount;
            private final int childPosition;
            private final int groupPosition;
            private final AltAccountInfo altAccountInfo;
            private final ConfirmDialog dialog;

            public SellConfirmListener(RecycleItemClickListener listener,
                                       AltAccount altAccount,
                                       int childPosition,
                                       int groupPosition,
                                       AltAccountInfo altAccountInfo,
                                       ConfirmDialog dialog) {
                this.listener = listener;
                this.altAccount = altAccount;
                this.childPosition = childPosition;
                this.groupPosition = groupPosition;
                this.altAccountInfo = altAccountInfo;
                this.dialog = dialog;

            }

            @Override
            public void onClick(View v) {
                // 短信验证对话框
                listener.fragment.setSellDialog(new SaleRoleSmsVerifyDialog(listener.fragment.getActivity(),
                        "卖出该小号可获得", altAccount.getCoin() + "平台币"));
                // The dialog is stored on the fragment before the listener is set, so showResult
                // can dismiss it later.
                listener.fragment.getSellDialog().setListener(new SellDialogCallback(this));
                listener.fragment.getSellDialog().show();
                // Closes the confirm dialog only after the SMS dialog is shown.
                dialog.dismiss();
            }

            private static class SellDialogCallback implements SaleRoleSmsVerifyDialog.OnConfirmListener {
                public SellDialogCallback(SellConfirmListener confirmListener) {
                    this.confirmListener = confirmListener;
                }

                private SellConfirmListener confirmListener;

                @Override
                public void onConfirm(String pwd) {

                    // Passes the group and child positions so showResult can remove the right row.
                    // It also passes the constant 2, the game's app id, the sub-account id, its
                    // coin value as a string, and the value typed into the SMS dialog.
                    confirmListener.listener.fragment.getPresenter().submitOrder(confirmListener.groupPosition,
                            confirmListener.childPosition,
                            2,
                            confirmListener.altAccountInfo.getAppInfo().getAppId(),
                            confirmListener.altAccount.getAltId(),
                            confirmListener.altAccount.getCoin() + "",
                            pwd);
                }
            }
        }
    }

    public ProductPresenter getPresenter() {
        return presenter;
    }

    /**
     * Replaced on every sale attempt; showResult dismisses whichever one was set last.
     */
    public SaleRoleSmsVerifyDialog mSaleRoleSmsVerifyDlg;

    public SaleRoleSmsVerifyDialog getSellDialog() {
        return mSaleRoleSmsVerifyDlg;
    }

    public void setSellDialog(SaleRoleSmsVerifyDialog saleRoleSmsVerifyDialog) {
        this.mSaleRoleSmsVerifyDlg = saleRoleSmsVerifyDialog;
    }

    public int getRecycleType() {
        return mRecycleType;
    }

    /**
     * Runs after a successful payment. It starts a PaymentQueryPresenter for the order and keeps
     * it in mQueryTask so a timeout retry can reuse it.
     */
    public final void queryPayResult(String outOrderId) {
        // Final copy captured by the timeout dialog's retry click.
        final String outOrderId1 = outOrderId;
        // 查询支付结果
        mQueryTask = new PaymentQueryPresenter(new PaymentQueryPresenter.PaymentQueryView() {
            @Override
            public void onStart() {
                ProgressDialogManager.getInstance().show("正在查询支付结果...");
            }

            @Override
            public void onResult(int recordId, int needPay,
                                 String devPayUrl, String outOrderId,
                                 DownloadConfig downConfig) {
                // Any result is treated as success: a confirmation is shown and the success
                // broadcast is sent so other screens can react.
                ProgressDialogManager.getInstance().dismiss();
                ConfirmDialog dialog = new ConfirmDialog(getActivity(),
                        "已成功赎回该小号，您可使用该小号直接登录游戏。");
                dialog.setTitle("提示");
                dialog.setSecondaryText("确认");
                dialog.show();
                BroadcastUtils
                        .sendLocalBroadcast(new Intent(BroadcastActions.RECYCLE_OR_REDEMPTION_ALT_SUCCESS));
            }

            @Override
            public void onEmpty() {
                // 查询支付结果超时
                ProgressDialogManager.getInstance().dismiss();
                // On timeout the user can retry. Retrying sends the same order id through the same
                // query task.
                BaseDialog confirmDialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(),
                        "查询支付结果超时，是否重新查询？");
                confirmDialog.setPrimaryText("取消");
                confirmDialog.setSecondaryButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 重新查询
                        getQueryTask().sendQuery(outOrderId1);
                    }
                });
                confirmDialog.show();
            }

            // On a network error, the user is told to refresh the redemption page, and nothing is
            // broadcast.
            @Override
            public void onError(String errorMsg) {
                // 网络异常
                ProgressDialogManager.getInstance().dismiss();
                ConfirmDialog dialog = new ConfirmDialog(getActivity(),
                        "网络异常，无法查询赎回结果，请在赎回小号页面刷新后查看是否赎回成功，若有疑问，请联系客服处理。");
                dialog.setTitle("提示");
                dialog.setSecondaryText("确认");
                dialog.show();
            }
        });
        mQueryTask.sendQuery(outOrderId);
    }

    public PaymentQueryPresenter getQueryTask() {
        return mQueryTask;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled. Under request code 16, pay_result 1 queries the order, 2
        // toasts pay_msg and 3 toasts a cancel notice. A missing pay_result (-1) or any other
        // value does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 16: {
                    int payResult = data.getIntExtra("pay_result", -1);
                    String msg = data.getStringExtra("pay_msg");
                    String outOrderId = data.getStringExtra("pay_outorderid");
                    if (payResult == 1) {
                        // 支付成功，查询支付结果
                        queryPayResult(outOrderId);
                    } else if (payResult == 2) {
                        // 支付失败
                        ToastUtil.show(msg);
                    } else if (payResult == 3) {
                        // 取消支付
                        ToastUtil.show("已取消支付");
                    }
                }
                break;

                default:
                    break;
            }
        }
    }
}
