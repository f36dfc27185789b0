/*
 * Lets the user enter a withdrawal bank card. The form views are looked up in onCreate, the bank
 * list is requested at once and stored through the list callbacks, and a tap on the bank field
 * opens a chooser over that list. The SMS code for the bound phone is requested through
 * AsyncLoader. Submit hands the chosen bank and the typed fields to the presenter, whose publish
 * callbacks show and close a progress dialog. The bank choice is the only thing checked here
 * before sending.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.dialog.BankChooseDialog;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import api.request.DataRequest;
import app.cache.user.UserManager;
import app.data.entity.BankItem;
import app.home.PageRouter;
import app.home.ProgressDialogManager;
import app.presenter.PublishPresenter;
import app.sdk.ui.helper.AsyncLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定银行卡: the withdrawal account. The bank is chosen from the server's list; the SMS code goes
 * to the bound phone, and the server checks it with the card details.
 */
public class BindBankCardActivity extends BaseTitleActivity<PublishPresenter>
        implements PublishPresenter.PublishView, View.OnClickListener {

    public TextView mTvBank;
    public EditText mEtName;
    public EditText mEtIdCard;
    public EditText mEtProvince;
    public EditText mEtCardNumber;
    public EditText mEtSmsCode;

    /**
     * Null until the bank list has loaded; a tap on the bank field then loads it again.
     */
    public List<BankItem> banks;
    /**
     * The bank picked in the chooser; it stays null until a choice is made, and while null it
     * blocks submit.
     */
    public BankItem bank;

    @Override
    public PublishPresenter createPresenter() {
        return new PublishPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_bind_bank_card;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("绑定银行卡");
        mTvBank = findViewById(R.id.tv_bank);
        mEtName = findViewById(R.id.et_name);
        mEtIdCard = findViewById(R.id.et_id_card);
        mEtProvince = findViewById(R.id.et_province);
        mEtCardNumber = findViewById(R.id.et_card_number);
        mEtSmsCode = findViewById(R.id.et_sms_code);
        mTvBank.setOnClickListener(this);
        findViewById(R.id.btn_get_code).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // Asks for the bank list right away; until showList stores it, a tap on the bank field
        // asks again instead of opening the chooser.
        presenter.submit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bank:
                if (banks == null) {
                    presenter.submit();
                    return;
                }
                // Passes the current bank's id, or null before any choice, along with a listener
                // that stores the picked bank and shows its name.
                new BankChooseDialog(this, banks, bank != null ? bank.getBankId() : null,
                        new BankChooseDialog.OnBankSelectListener() {
                            @Override
                            public void onBankSelected(BankItem item) {
                                bank = item;
                                mTvBank.setText(item.getBankName());
                            }
                        }).show();
                break;
            case R.id.btn_get_code:
                sendSmsCode();
                break;
            case R.id.btn_submit:
                if (bank == null) {
                    showToast("请选择银行");
                    return;
                }
                // In the order BankCardRequest sends them; the ID card photos are not collected
                // here.
                presenter.publish(bank.getBankName(), mEtName.getText().toString(),
                        mEtIdCard.getText().toString(), mEtProvince.getText().toString(),
                        mEtCardNumber.getText().toString(), mEtSmsCode.getText().toString(),
                        new ArrayList<String>());
                break;
            default:
                break;
        }
    }

    public final void sendSmsCode() {
        final String phone = UserManager.getBindPhone();
        // Without a bound phone there is nowhere to send a code, so the user is sent to bind one
        // first.
        if (TextUtils.isEmpty(phone)) {
            showToast("请先绑定手机号");
            PageRouter.openBindPhone();
            return;
        }
        // The supplier builds the code request for the phone; the callback toasts the outcome,
        // which is the server's message on failure.
        AsyncLoader.load(new AsyncLoader.RequestSupplier<DataRequest>() {
            @Override
            public DataRequest get() {
                return new DataRequest().requestData(phone);
            }
        }, new AsyncLoader.ResponseCallback<DataRequest>() {
            @Override
            public void onResult(DataRequest result) {
                showToast(result.isSuccess() ? "验证码已发送" : result.getMessage());
            }
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showList(List<BankItem> items) {
        // From now on a tap on the bank field opens the chooser over these banks.
        banks = items;
    }

    @Override
    public void showEmpty() {
        // Set back to null so that the next tap on the bank field requests the list again.
        banks = null;
    }

    @Override
    public void refresh() {
        // Reloads the bank list in the same way onCreate does.
        presenter.submit();
    }

    @Override
    public void showPublishing() {
        // The dialog comes from a shared singleton, so each publish outcome below dismisses it.
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onPublishSuccess() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("绑定成功");
        // Closes the screen once the card is bound.
        finish();
    }

    @Override
    public void onPublishFailed() {
        // Only the dialog is closed; the screen and the typed fields stay for another try.
        ProgressDialogManager.getInstance().dismiss();
    }
}
