/*
 * Screen where the user types a redemption code and submits it. Submit passes the raw text to the
 * presenter, which reports back through showProgress, onExchangeError or onExchangeResult. Both
 * result paths dismiss the shared progress dialog that showProgress opened, and a returned gift
 * list is shown in ExchangeCodeDialog.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.dialog.ExchangeCodeDialog;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.home.AppDetailLauncher;
import app.home.ProgressDialogManager;

import java.util.List;

import databinding.ExchangeCodeBinding;

import com.brivivia.android.common.entity.ExchangeGiftInfo;

import app.presenter.ExchangeCodePresenter;

/**
 * 兑换码
 */
public class ExchangeCodeActivity extends
        BaseTitleActivity<ExchangeCodePresenter> implements
        ExchangeCodePresenter.ExchangeCodeView {

    public ExchangeCodeBinding binding;

    @Override
    public ExchangeCodePresenter createPresenter() {
        return new ExchangeCodePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_exchange_code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is made on the content root here, before any click can read binding.etCode.
        binding = ExchangeCodeBinding.bind(findViewById(android.R.id.content));

        setTitle2("兑换码");
        // The service icon in the title bar opens customer service.
        bindClick(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDetailLauncher.openCustomerService();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard when the screen stops, so it does not linger over the next screen.
        hideSoftKeyboard(this);
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.btn_submit:
            // The text is sent as typed; there is no trimming or empty check here.
            String code = binding.etCode.getText().toString();
            presenter.exchange(code);
            break;
        }
    }

    @Override
    public void showProgress() {
        ProgressDialogManager.getInstance().show("正在兑换中...");
    }

    @Override
    public void onExchangeError(String msg) {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onExchangeResult(List<ExchangeGiftInfo> datas) {
        ProgressDialogManager.getInstance().dismiss();
        // A null list means success with nothing to show and gives only a toast; any non-null
        // list, even an empty one, opens the dialog.
        if (datas == null) {
            showToast("兑换成功");
        } else {
            showCodeDialog(datas);
        }
    }

    /**
     * 显示兑换码
     */
    public final void showCodeDialog(List<ExchangeGiftInfo> datas) {
        ExchangeCodeDialog.create(this, datas).show();
    }

}
