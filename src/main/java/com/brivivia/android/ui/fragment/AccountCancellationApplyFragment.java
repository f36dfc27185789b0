/*
 * Shows the account cancellation notice from ServerConfig and a rounded apply button that asks the
 * host activity to start verification. The host is captured in onActivityCreated only when the
 * activity implements VerifyPageHost, and it is held weakly. Without a host, or once the host is
 * finishing, taps are ignored.
 */
package com.brivivia.android.ui.fragment;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.ServerConfig;

import com.brivivia.android.R;

import app.util.AppUtils;

import java.lang.ref.WeakReference;

import app.base.ui.BaseFragment;

import app.presenter.AccountCancellationPresenter.VerifyPageHost;

/**
 * 申请注销
 */
public class AccountCancellationApplyFragment extends BaseFragment {

    /**
     * Held weakly, so it does not keep the activity reachable; null when the activity is not a
     * VerifyPageHost.
     */
    public WeakReference<VerifyPageHost> hostRef;

    @BindView(R.id.btn_apply)
    public Button mBtnApply;

    @BindView(R.id.tv_content)
    public TextView mTvContent;

    public static AccountCancellationApplyFragment newInstance() {
        return new AccountCancellationApplyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_account_cancellation_apply;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof VerifyPageHost) {
            hostRef = new WeakReference<>((VerifyPageHost) getActivity());
        }
        setupButtonBackground();
        loadContent();
    }

    public final void loadContent() {
        String html = ServerConfig.cancellationNoticeHtml;
        // An empty or null notice leaves whatever text the layout declares.
        if (!TextUtils.isEmpty(html)) {
            mTvContent.setText(Html.fromHtml(html));
        }
    }

    @OnClick(R.id.btn_apply)
    public void onViewClicked(View view) {
        VerifyPageHost host = getHostActivity();
        // Checking isFinishing means no page change is requested from an activity that is closing.
        if (host == null || host.isFinishing()) {
            return;
        }
        host.onVerifying();
    }

    public VerifyPageHost getHostActivity() {
        return hostRef != null ? hostRef.get() : null;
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
        // Order matters: a StateListDrawable uses the first matching entry, and the empty state
        // set matches everything. The pressed entry must therefore come first, or the pressed
        // color would never show.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    /** 设置按钮背景 */
    public final void setupButtonBackground() {
        mBtnApply.setBackground(createButtonDrawable(
                getResources().getColor(R.color.ppx_view_progress),
                getResources().getColor(R.color.ppx_theme)
        ));
    }
}
