/*
 * Runs account cancellation as four fragments that take turns in one container. The steps are
 * apply, tips, verify and result. The presenter talks to the page through the VerifyPageHost
 * methods, and the three result callbacks dismiss the shared progress dialog before acting. A
 * successful verify opens a confirm dialog whose second button starts cancelAccount. A successful
 * cancel stores its message in cancelMessage, which getCancelMessage serves, and then shows the
 * result step. Finishing the page while the result fragment is on screen logs the user out and
 * opens the main page.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.AccountCancellationApplyFragment;
import com.brivivia.android.ui.fragment.AccountCancellationResultFragment;
import com.brivivia.android.ui.fragment.AccountCancellationTipFragment;
import com.brivivia.android.ui.fragment.AccountCancellationVerifyFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.home.AppDetailLauncher;
import app.home.ProgressDialogManager;
import app.cache.user.UserSessionManager;

import app.cache.user.UserManager;

import app.presenter.AccountCancellationPresenter;

import d.b.c.f.dialog.ConfirmDialog;

public class AccountCancellationActivity extends BaseTitleActivity<AccountCancellationPresenter> implements AccountCancellationPresenter.VerifyPageHost {

    /**
     * initFragments creates these four once, so every showStep call swaps the same instances in
     * and out.
     */
    public AccountCancellationApplyFragment applyFragment;
    public AccountCancellationTipFragment tipFragment;
    public AccountCancellationVerifyFragment verifyFragment;
    public AccountCancellationResultFragment resultFragment;
    public String cancelMessage;

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showVerifyPage() {
        // In showStep, step 3 sets no title, so the title set by an earlier step stays unless
        // setPageTitle is called.
        showStep(3);
    }

    @Override
    public void onApplyResult(boolean success, String message) {
        ProgressDialogManager.getInstance().dismiss();
        // On failure the page keeps its current step and only shows the message in a one-button
        // dialog.
        if (success) {
            showStep(2);
        } else {
            ConfirmDialog dialog = new ConfirmDialog(this, message);
            dialog.setPrimaryText("我知道了");
            dialog.setPrimaryTextColor(getResources().getColor(R.color.ppx_theme));
            dialog.show();
        }
    }

    @Override
    public void onVerifyStart(boolean hasPhone, String phone) {
        hideSoftKeyboard(this);
        // The progress label depends on hasPhone. The same hasPhone and phone values are then
        // passed to presenter.verify.
        ProgressDialogManager.getInstance().show(hasPhone ? "正在验证手机号..." : "正在验证账号...");
        presenter.verify(hasPhone, phone);
    }

    @Override
    public void onVerifying() {
        ProgressDialogManager.getInstance().show("正在验证中...");
        presenter.quickVerify();
    }

    @Override
    public void onVerifyResult(boolean success, String message) {
        ProgressDialogManager.getInstance().dismiss();
        if (success) {
            // The anonymous subclass calls setSizeScale(0.8, 0.6) inside onCreate, after
            // super.onCreate has run.
            final ConfirmDialog dialog = new ConfirmDialog(this, message) {
                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    setSizeScale(0.8, 0.6);
                }
            };
            dialog.setTitle("注销账号确认");
            dialog.setPrimaryText("取消");
            // This button is the only place here that starts cancelAccount. It first shows the
            // progress dialog that onCancelResult later dismisses.
            dialog.setSecondaryButton("确认注销", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProgressDialogManager.getInstance().show("正在注销...");
                    presenter.cancelAccount();
                }
            });
            dialog.show();
        } else {
            // A null or empty message falls back to a fixed failure text.
            showToast(TextUtils.isEmpty(message) ? "验证失败" : message);
        }
    }

    @Override
    public void onCancelResult(boolean success, String message) {
        ProgressDialogManager.getInstance().dismiss();
        if (success) {
            // The message is stored before the step changes, so getCancelMessage already returns
            // it once the result fragment is placed.
            cancelMessage = message;
            showStep(4);
        } else {
            showToast(TextUtils.isEmpty(message) ? "注销失败" : message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragments();
        // A missing intent or extra gives step 1. A value outside 1 to 4 hits the default branch,
        // so no fragment is placed.
        int step = getIntent() != null ? getIntent().getIntExtra("cancellation_key", 1) : 1;
        showStep(step);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs first so that getIntent returns the new intent. Without it, the step
        // would come from the original launch intent.
        setIntent(intent);
        int step = getIntent() != null ? getIntent().getIntExtra("cancellation_key", 1) : 1;
        showStep(step);
    }

    @Override
    public void finish() {
        // This check runs before super.finish, while the result fragment is still in the
        // container. Finishing on any other step skips the logout.
        if (isResultFragmentShown()) {
            UserManager.logout();
            UserSessionManager.getInstance().setNeedRefresh(true);
            AppDetailLauncher.toMainPage();
        }
        super.finish();
    }

    @Override
    public String getCancelMessage() {
        return cancelMessage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_account_cancellation;
    }

    @Override
    public void setPageTitle(String title) {
        setTitle2(title);
    }

    public final void initFragments() {
        applyFragment = AccountCancellationApplyFragment.newInstance();
        tipFragment = AccountCancellationTipFragment.newInstance();
        verifyFragment = AccountCancellationVerifyFragment.newInstance();
        resultFragment = AccountCancellationResultFragment.newInstance();
    }

    public final boolean isResultFragmentShown() {
        FragmentManager fm = getSupportFragmentManager();
        // Checks the fragment currently in layout_container, so the answer reflects the last
        // replace that has actually run.
        if (fm != null && fm.findFragmentById(R.id.layout_container) instanceof AccountCancellationResultFragment) {
            return true;
        }
        return false;
    }

    // 1: apply, 2: tips, 3: verify, 4: result
    public final void showStep(int step) {
        // Each case commits its own replace. In the default case the transaction is started but
        // never committed, so the screen stays as it was.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (step) {
            case 1:
                transaction.replace(R.id.layout_container, applyFragment).commit();
                setPageTitle("申请注销账号");
                break;
            case 2:
                transaction.replace(R.id.layout_container, tipFragment).commit();
                setPageTitle("注销账号提醒");
                break;
            case 3:
                transaction.replace(R.id.layout_container, verifyFragment).commit();
                break;
            case 4:
                transaction.replace(R.id.layout_container, resultFragment).commit();
                setPageTitle("注销账号结果");
                break;
            default:
                break;
        }
    }

    @Override
    public AccountCancellationPresenter createPresenter() {
        return new AccountCancellationPresenter(this);
    }
}
