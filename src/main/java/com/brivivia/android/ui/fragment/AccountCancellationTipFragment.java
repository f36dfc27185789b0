/*
 * Shows the account cancellation tips from ServerConfig with an agreement line and two buttons.
 * Cancel asks the host activity to close the page; next asks it to show the verify page, but only
 * once the agreement checkbox is ticked. Views come from a generated view binding inflated in
 * createContentView, while the two button clicks are routed through ButterKnife to onViewClicked.
 * onActivityCreated captures the host weakly when the activity implements VerifyPageHost, then
 * styles the buttons, fills the content and builds the agreement link. Host calls are skipped when
 * the host is gone or finishing.
 */
package com.brivivia.android.ui.fragment;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import butterknife.OnClick;

import app.config.ServerConfig;

import com.brivivia.android.R;

import app.home.AppDetailLauncher;

import app.util.AppUtils;

import java.lang.ref.WeakReference;

import app.base.ui.BaseFragment;

import databinding.AccountCancellationTipBinding;

import app.presenter.AccountCancellationPresenter.VerifyPageHost;

/**
 * 注销提示页
 */
public class AccountCancellationTipFragment extends BaseFragment {

    public WeakReference<VerifyPageHost> hostRef;
    /**
     * Inflated in createContentView; the agreement, content and button views are all read through
     * it.
     */
    public AccountCancellationTipBinding binding;

    public static AccountCancellationTipFragment newInstance() {
        return new AccountCancellationTipFragment();
    }

    @Override
    public View createContentView() {
        binding = AccountCancellationTipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof VerifyPageHost) {
            hostRef = new WeakReference<>((VerifyPageHost) getActivity());
        }
        setupButtonBackgrounds();
        showContent();
        setupAgreementText();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_next})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        VerifyPageHost host = getHostActivity();
        if (viewId == R.id.btn_cancel) {
            if (host != null && !host.isFinishing()) {
                host.closePage();
            }
        } else if (viewId == R.id.btn_next) {
            // The checkbox check runs before the host check, so an unticked box shows the toast
            // even when there is no host.
            if (!binding.agreementCheckBox.isChecked()) {
                showToast("请先阅读并勾选同意《账号注销须知》");
                return;
            }
            if (host != null && !host.isFinishing()) {
                host.showVerifyPage();
            }
        }
    }

    public VerifyPageHost getHostActivity() {
        return hostRef != null ? hostRef.get() : null;
    }

    public final void showContent() {
        String html = ServerConfig.cancelTipHtml;
        if (!TextUtils.isEmpty(html)) {
            binding.contentText.setText(Html.fromHtml(html));
        }
    }

    public final void setupAgreementText() {
        String agreementTitle = "我已阅读并同意《账号注销须知》";
        String spanText = "《账号注销须知》";
        // For these fixed strings the range is start 7, end 15: seven characters come before the
        // eight-character title.
        int[] range = findSpanRange(agreementTitle, spanText);
        // A null range falls back to plain text with no link.
        if (range == null) {
            binding.agreementText.setText(agreementTitle);
            return;
        }

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(agreementTitle);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The URL is read at tap time rather than when the span is built; an empty URL
                // makes the tap do nothing.
                String agreementUrl = ServerConfig.agreementUrl;
                if (!TextUtils.isEmpty(agreementUrl)) {
                    AppDetailLauncher.openUrl(agreementUrl);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link is drawn in the theme color without the default underline.
                ds.setColor(getResources().getColor(R.color.ppx_theme));
                ds.setUnderlineText(false);
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        spanBuilder.setSpan(clickableSpan, range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a LinkMovementMethod, the TextView does not deliver taps to the ClickableSpan.
        binding.agreementText.setMovementMethod(new LinkMovementMethod());
        binding.agreementText.setText(spanBuilder);
    }

    public final int[] findSpanRange(String source, String spanText) {
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(spanText)) {
            return null;
        }
        if (!source.contains(spanText)) {
            return null;
        }
        // indexOf returns the first occurrence; end is exclusive, as setSpan expects.
        int start = source.indexOf(spanText);
        int end = start + spanText.length();
        return new int[]{start, end};
    }

    /**
     * 创建按钮状态背景
     */
    public final StateListDrawable createButtonDrawable(int pressedColor, int normalColor) {
        GradientDrawable pressed = new GradientDrawable();
        pressed.setCornerRadius(AppUtils.dpToPx(24.0F));
        pressed.setColor(pressedColor);
        GradientDrawable normal = new GradientDrawable();
        normal.setCornerRadius(AppUtils.dpToPx(24.0F));
        normal.setColor(normalColor);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    public final void setupButtonBackgrounds() {
        binding.nextButton.setBackground(createButtonDrawable(
                getResources().getColor(R.color.ppx_view_progress),
                getResources().getColor(R.color.ppx_theme)
        ));
        binding.cancelButton.setBackground(createButtonDrawable(
                getResources().getColor(R.color.ppx_view_line),
                getResources().getColor(R.color.ppx_view_bg)
        ));
    }
}
