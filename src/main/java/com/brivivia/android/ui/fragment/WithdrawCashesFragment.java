/*
 * Lets the user turn points into a cash withdrawal: it shows the withdrawable balance and payout
 * account, converts the typed amount to money and submits the request. onViewCreated prepares the
 * hint, the status overlay, the input listener and the notice dialog, then asks the presenter for
 * the user's info. That info arrives in showUserInfo and sets the balance that caps every amount.
 * Each valid edit schedules delayedSubmit, which asks the presenter for the money value that
 * showOrderSuccess displays. The submit button checks the amount, the bound phone and the payout
 * account before calling presenter.loadPage, and onScoreUpdated reports the result and clears the
 * input.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.activity.ActivityStack;
import app.base.ui.PresenterFragment;
import app.home.PageRouter;
import app.model.SettleAccount;
import app.presenter.OrderPresenter;
import app.sdk.ui.helper.Navigator;
import app.sdk.ui.helper.StatusViewHelper;
import app.cache.user.UserManager;
import d.b.c.f.dialog.ConfirmDialog;

import java.util.List;

public class WithdrawCashesFragment extends PresenterFragment<OrderPresenter> implements OrderPresenter.OrderView, View.OnClickListener, TextWatcher {
    @BindView(R.id.layout_withdraw_cashes_way)
    public AlphaLinearLaoyut mLayoutWithdrawCashesWay;
    @BindView(R.id.layout_container)
    public LinearLayout mLayoutContainer;
    @BindView(R.id.et_number)
    public EditText mEtNumber;
    @BindView(R.id.tv_integral_nums)
    public TextView mTvIntegralNums;
    @BindView(R.id.tv_money)
    public TextView mTvMoney;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;
    @BindView(R.id.tv_withdraw_cashes_way)
    public TextView mTvWithdrawCashesWay;

    @BindView(R.id.tv_withdraw_cashes_tips)
    public TextView mTvWithdrawCashesTips;

    @BindView(R.id.btn_submit)
    public AlphaButton mBtnSubmit;
    /**
     * Overlay on the container for loading and failure messages; showUserInfo, onScoreFailed and
     * onScoreUpdated dismiss it.
     */
    public StatusViewHelper statusHelper;
    /**
     * Built once in onViewCreated and reused to show the message passed to onScoreUpdated.
     */
    public ConfirmDialog noticeDialog;
    /**
     * Money hint that shows zero, built in onViewCreated and shown whenever the input is empty or
     * zero.
     */
    public String earnHint;

    // 已绑定收款方式
    public boolean hasBindWay = false;
    /**
     * Upper bound for the amount. It is 0 until showUserInfo runs, so before then any positive
     * amount is rejected as too large.
     */
    public long withdrawableIntegral;
    /**
     * True only after showOrderSuccess; while it is false, tapping the money text retries the
     * conversion.
     */
    public boolean priceLoaded = false;

    public static WithdrawCashesFragment newInstance() {
        return new WithdrawCashesFragment();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Clearing the input, including the clear in onScoreUpdated, resets the hint and marks the
        // price as not loaded.
        if (TextUtils.isEmpty(editable)) {
            mTvMoney.setText(Html.fromHtml(earnHint));
            mTvMoney.setVisibility(View.VISIBLE);
            mTvTips.setVisibility(View.GONE);
            priceLoaded = false;
        } else {
            try {
                // Long.valueOf accepts a leading minus, so negative input reaches the nums < 0
                // branch. Text it cannot parse, such as a value beyond the long range, goes to the
                // catch and sets the positive-integer tip.
                Long nums = Long.valueOf(editable.toString());
                if (nums == 0) {
                    mTvMoney.setText(Html.fromHtml(earnHint));
                    mTvMoney.setVisibility(View.VISIBLE);
                    mTvTips.setVisibility(View.GONE);
                } else if (nums < 0) {
                    mTvMoney.setVisibility(View.GONE);
                    mTvTips.setVisibility(View.VISIBLE);
                    mTvTips.setText("请输入正整数的积分");
                } else if (nums > withdrawableIntegral) {
                    mTvMoney.setVisibility(View.GONE);
                    mTvTips.setVisibility(View.VISIBLE);
                    mTvTips.setText("提现积分大于当前可提现积分");
                } else {
                    // Removing the callback before reposting it debounces the input: typing 1, 12
                    // and 120 within 300ms sends a single conversion, for 120.
                    mEtNumber.removeCallbacks(delayedSubmit);
                    mEtNumber.postDelayed(delayedSubmit, 300);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mTvTips.setText("请输入正整数的积分");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Reads the field again when it runs and repeats the range check, since the text or the
     * balance can change between posting and running. It is posted from afterTextChanged and from
     * a tap on the money text.
     */
    public Runnable delayedSubmit = new Runnable() {
        @Override
        public void run() {
            try {
                Long nums = Long.valueOf(mEtNumber.getText().toString());
                if (nums > 0 && nums <= withdrawableIntegral) {
                    presenter.refreshOrders(nums);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void showLoading() {
        statusHelper.showMessage("正在加载中...");
    }

    @Override
    public void showOrderError(String error) {
        mTvMoney.setVisibility(View.GONE);
        mTvTips.setVisibility(View.VISIBLE);
        mTvTips.setText(TextUtils.isEmpty(error) ? "积分换算人民币失败，请点击重试" : error);
    }

    @Override
    public void showScoreLoading() {
        statusHelper.showMessage("正在请求服务器...");
    }

    @Override
    public void showOrderLoading() {
        // Marks the shown money as stale while a conversion is under way, so a tap on it triggers
        // a retry.
        priceLoaded = false;
    }

    @Override
    public void onRefresh() {
        // Refreshes the account label from the cached user info; nothing changes while logged out.
        if (UserManager.isLogin()) {
            List<SettleAccount> info = UserManager.getUserInfo().getSettleAccounts();
            hasBindWay = (info != null && info.size() > 0);
            mTvWithdrawCashesWay.setText(hasBindWay ? info.get(0).getAccountInfo() : "未绑定收款方式，点击绑定");
            mTvWithdrawCashesWay.setTextColor(getResources().getColor(hasBindWay ? R.color.ppx_text_title : R.color.ppx_text_content));
        }
    }

    @Override
    public void onScoreFailed() {
        statusHelper.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_withdraw_cashes;
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        earnHint = "可获得"
                + "<font color='" + getResources().getColor(R.color.ppx_text_highlight)
                + "'>0元</font>";

        statusHelper = new StatusViewHelper(mLayoutContainer);

        // The listener is added after earnHint is built, because afterTextChanged reads it.
        mEtNumber.addTextChangedListener(this);

        noticeDialog = new ConfirmDialog(getActivity(), "");
        noticeDialog.setTitle("提现提示");
        noticeDialog.setPrimaryText("确定");
        noticeDialog.setPrimaryTextColor(getResources().getColor(R.color.ppx_theme));
        noticeDialog.setMessageGravity(Gravity.LEFT);
        noticeDialog.setSingleButton(true);

        mTvMoney.setText(Html.fromHtml(earnHint));

        // Starts loading the balance, rules and accounts; the answer arrives in showUserInfo or
        // onInfoFailed.
        presenter.loadOrders();
    }

    @Override
    @OnClick({R.id.tv_money, R.id.layout_withdraw_cashes_way, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_withdraw_cashes_way:
                // 如果没有有绑定手机号
                if (TextUtils.isEmpty(UserManager.getBindPhone())) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(),
                            "当前账号未绑定手机号，请绑定后再填写收款信息。");
                    confirmDialog.setTitle("提示");
                    confirmDialog.setPrimaryText("取消");
                    confirmDialog.setSecondaryButton("绑定手机号", dialogView -> Navigator.openBindPhone());
                    confirmDialog.show();
                    return;
                }
                PageRouter.openBindBankCard();
                break;
            case R.id.btn_submit:
                final String nums = mEtNumber.getText().toString();
                if (TextUtils.isEmpty(nums)) {
                    showToast("请输入提现积分");
                    return;
                }
                // Checks run in this order: amount above 0, amount within the balance, a bound
                // phone, at least one payout account while logged in, ID card photos on the first
                // account. presenter.loadPage gets the amount only after every check has passed.
                try {
                    List<SettleAccount> info = UserManager.getUserInfo().getSettleAccounts();
                    Long n = Long.valueOf(nums);
                    if (n <= 0) {
                        mTvMoney.setText(Html.fromHtml(earnHint));
                        mTvMoney.setVisibility(View.GONE);
                        mTvTips.setVisibility(View.VISIBLE);
                        mTvTips.setText("请输入正整数的积分");
                        showToast("请输入正整数的积分");
                    } else if (n > withdrawableIntegral) {
                        mTvMoney.setVisibility(View.GONE);
                        mTvTips.setVisibility(View.VISIBLE);
                        showToast("提现积分大于当前可提现积分");
                    } else {
                        // 如果没有有绑定手机号
                        if (TextUtils.isEmpty(UserManager.getBindPhone())) {
                            ConfirmDialog bindPhoneDialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(),
                                    "当前账号未绑定手机号，请绑定后再提现。");
                            bindPhoneDialog.setTitle("提示");
                            bindPhoneDialog.setPrimaryText("取消");
                            bindPhoneDialog.setSecondaryButton("绑定手机号", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Navigator.openBindPhone();
                                }
                            });
                            bindPhoneDialog.show();
                            return;
                        }
                        if (UserManager.isLogin() && (info == null || info.size() == 0)) {
                            showToast("请先绑定收款方式");
                            PageRouter.openBindBankCard();
                        } else {
                            if (TextUtils.isEmpty(info.get(0).getIdcardPhotos())) {
                                showToast("请重新绑定收款方式并完善身份证信息");
                                PageRouter.openBindBankCard();
                                return;
                            }
                            if (TextUtils.isEmpty(UserManager.getBindPhone())) {
                                // 绑定手机号
                                Navigator.openBindPhone();
                                return;
                            }
                            presenter.loadPage(n);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("请输入正整数的积分");
                }
                break;
            case R.id.tv_money:
                // 未换算成功时点击重新换算可获得金额
                if (!priceLoaded) {
                    // The short delay reuses the same range check and conversion request as typing
                    // does.
                    mTvMoney.postDelayed(delayedSubmit, 10);
                }
                break;
        }
    }

    @Override
    public void showOrderSuccess(String moneyTips) {
        priceLoaded = true;
        mTvMoney.setText(Html.fromHtml("可获得"
                + "<font color='" + getResources().getColor(R.color.ppx_text_highlight)
                + "'>" + moneyTips + "元</font>"));
        mTvMoney.setVisibility(View.VISIBLE);
        mTvTips.setVisibility(View.GONE);
    }

    @Override
    public void showUserInfo(String rule, long userIntegral, List<SettleAccount> settleAccounts, boolean isWhite) {
        // Sets the cap used by every amount check; the first account's info labels the payout row.
        withdrawableIntegral = userIntegral;
        // 已绑定收款方式
        hasBindWay = (settleAccounts != null && settleAccounts.size() > 0);
        statusHelper.dismiss();
        mTvWithdrawCashesTips.setText(Html.fromHtml(rule + ""));
        mTvIntegralNums.setText("当前可提现积分：" + userIntegral);
        mTvWithdrawCashesWay.setText(hasBindWay ? settleAccounts.get(0).getAccountInfo() : "未绑定收款方式，点击绑定");
        mTvWithdrawCashesWay.setTextColor(getResources().getColor(hasBindWay ? R.color.ppx_text_title : R.color.ppx_text_content));
    }

    @Override
    public void onInfoFailed() {
        hasBindWay = false;
        // Tapping the message retries the same load that onViewCreated started.
        statusHelper
                .showMessageAction("加载失败，请点击屏幕重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.loadOrders();
                    }
                });
    }


    @Override
    public void onScoreUpdated(long userIntegral, String tips) {
        statusHelper.dismiss();
        withdrawableIntegral = userIntegral;
        mTvIntegralNums.setText("当前可提现积分：" + userIntegral);
        noticeDialog.setMessage(tips);
        noticeDialog.show();
        // Emptying the field runs afterTextChanged, which restores the zero hint and clears
        // priceLoaded.
        mEtNumber.setText("");
    }
}
