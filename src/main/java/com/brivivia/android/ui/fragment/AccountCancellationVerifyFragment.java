/*
 * Fragment that confirms the user's identity before account cancellation, by SMS code when the
 * user has a bound phone and by password otherwise. Once the activity exists, the fragment keeps a
 * weak link to the host, picks a mode and sets the matching views. On the next button it checks
 * the input and hands the credential to the host. The countdown presenter is made on the first
 * get-code tap and reports back through the countdown callbacks. Each host-facing step is skipped
 * when there is no host or it is finishing, so nothing happens before onActivityCreated or after
 * the activity begins to close.
 */
package com.brivivia.android.ui.fragment;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.base.ui.BaseFragment;

import butterknife.OnClick;

import com.brivivia.android.R;

import databinding.FragmentAccountVerifyBinding;


import java.lang.ref.WeakReference;

import app.account.CountdownPresenter;
import app.presenter.AccountCancellationPresenter.VerifyPageHost;

import app.cache.user.UserManager;

import app.util.AppUtils;

public class AccountCancellationVerifyFragment extends BaseFragment implements CountdownPresenter.CountdownView {

    /**
     * These are instance constants, not static ones. verifyMode starts at 0, and onClick treats
     * any value other than MODE_PASSWORD as SMS mode.
     */
    public final int MODE_PHONE = 1, MODE_PASSWORD = 2;
    /**
     * Weak so the fragment does not keep the activity alive. It stays null if the activity does
     * not implement VerifyPageHost, and then every guarded step does nothing.
     */
    public WeakReference<VerifyPageHost> hostActivity;
    public FragmentAccountVerifyBinding binding;
    public CountdownPresenter presenter;
    public int verifyMode;

    public static AccountCancellationVerifyFragment newInstance() {
        return new AccountCancellationVerifyFragment();
    }

    public VerifyPageHost getHostActivity() {
        return hostActivity != null ? hostActivity.get() : null;
    }

    /**
     * useSmsCode true means credential is the SMS code, false means a password. Without a live
     * host the call is dropped and no feedback is shown.
     */
    public final void submitVerify(boolean useSmsCode, String credential) {
        VerifyPageHost host = getHostActivity();
        if (host != null && !host.isFinishing()) {
            host.onVerifyStart(useSmsCode, credential);
        }
    }

    @Override
    public void onTick(int remainSeconds) {
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            binding.tvGetCode.setEnabled(false);
            // The button stays disabled while counting, e.g. 42 shows "42s"; only
            // onCountdownFinished enables it again.
            binding.tvGetCode.setText(String.format("%ss", remainSeconds));
        }
    }

    @Override
    public void onCodeError(String message) {
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            showToast(message);
        }
    }

    @Override
    public void onCodeSent() {
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            showToast("验证码发送成功，请注意查收");
        }
    }

    @Override
    public void onCountdownFinished() {
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            binding.tvGetCode.setEnabled(true);
            binding.tvGetCode.setText("重新获取");
        }
    }

    @Override
    public View createContentView() {
        binding = FragmentAccountVerifyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only hosts that implement VerifyPageHost are kept.
        if (getActivity() instanceof VerifyPageHost) {
            hostActivity = new WeakReference<>((VerifyPageHost) getActivity());
        }
        // Must follow the assignment above, otherwise refreshVerifyMode finds no host and leaves
        // the title and fields unset.
        refreshVerifyMode();
    }

    @OnClick({R.id.btn_next, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (verifyMode == MODE_PASSWORD) {
                    String password = binding.etPassword.getText().toString();
                    // Accepts 4 to 16 characters inclusive, so "abc" (3) gives the length toast
                    // and "abcd" (4) is submitted.
                    if (!TextUtils.isEmpty(password) && password.length() >= 4 && password.length() <= 16) {
                        submitVerify(false, password);
                    } else {
                        showToast("请输入4-16位密码");
                    }
                } else {
                    String code = binding.etCode.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入短信验证码");
                    } else {
                        submitVerify(true, code);
                    }
                }
                break;
            case R.id.tv_get_code:
                // Built lazily and then reused, so repeated taps go through one presenter, which
                // takes this fragment as its view.
                if (presenter == null) {
                    presenter = new CountdownPresenter(this);
                }
                presenter.requestSmsCode(UserManager.getUserName(), UserManager.getUserToken(), UserManager.getBindPhone(), 10);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stays null if get-code was never tapped, so there may be nothing to reset.
        if (presenter != null) {
            presenter.resetCountdown();
        }
        super.onDestroy();
    }

    // Hides the middle four digits of an 11-digit phone number.
    public final String maskPhone(String phone) {
        // For example "13812345678" gives "138" + "****" + "5678", since substring(7) keeps the
        // last four of the eleven digits. Any other length is returned unchanged, and null or
        // empty gives "".
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            return String.format("%s****%s", phone.substring(0, 3), phone.substring(7));
        }
        return TextUtils.isEmpty(phone) ? "" : phone;
    }

    /**
     * Both shapes have a 23dp corner radius. The pressed state is added first because
     * StateListDrawable uses the first matching state set, and the empty set matches every state.
     */
    public final StateListDrawable createButtonBackground(int pressedColor, int normalColor) {
        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setCornerRadius(AppUtils.dpToPx(23.0F));
        pressedDrawable.setColor(pressedColor);

        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setCornerRadius(AppUtils.dpToPx(23.0F));
        normalDrawable.setColor(normalColor);

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{}, normalDrawable);
        return stateListDrawable;
    }

    // Verifies by SMS code when a phone is bound, otherwise by password.
    public final void refreshVerifyMode() {
        VerifyPageHost host = getHostActivity();
        if (host != null && !host.isFinishing()) {
            // Mode depends only on whether the bound phone is non-empty, read again on each call.
            if (!TextUtils.isEmpty(UserManager.getBindPhone())) {
                verifyMode = MODE_PHONE;
                host.setPageTitle("验证手机号");
                binding.tvAccountTip.setText(String.format("验证当前绑定手机：%s", maskPhone(UserManager.getBindPhone())));
                binding.etPassword.setVisibility(View.GONE);
                binding.layoutCode.setVisibility(View.VISIBLE);
            } else {
                verifyMode = MODE_PASSWORD;
                host.setPageTitle("验证账号");
                binding.tvAccountTip.setText(String.format("当前账号：%s", UserManager.getUserName()));
                binding.layoutCode.setVisibility(View.GONE);
                binding.etPassword.setVisibility(View.VISIBLE);
            }
            // A new background is built on each call, using one color resource for pressed and
            // another for normal.
            binding.btnNext.setBackground(createButtonBackground(getResources().getColor(R.color.ppx_view_progress), getResources().getColor(R.color.ppx_theme)));
        }
    }
}
