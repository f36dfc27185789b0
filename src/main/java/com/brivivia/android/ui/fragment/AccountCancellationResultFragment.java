/*
 * Shows the outcome message supplied by the host activity and a complete button that asks the host
 * to close the page. The host is taken in onActivityCreated only if the activity implements
 * VerifyPageHost, and it is held weakly. Every host call therefore first checks that the host
 * still exists and is not finishing.
 */
package com.brivivia.android.ui.fragment;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;

import app.util.AppUtils;

import java.lang.ref.WeakReference;

import app.base.ui.BaseFragment;

import app.presenter.AccountCancellationPresenter.VerifyPageHost;

public class AccountCancellationResultFragment extends BaseFragment {

    /**
     * Null when the activity is not a VerifyPageHost.
     */
    public WeakReference<VerifyPageHost> hostRef;

    @BindView(R.id.btn_complete)
    public Button mBtnComplete;
    @BindView(R.id.tv_content)
    public TextView mTvContent;

    public static AccountCancellationResultFragment newInstance() {
        return new AccountCancellationResultFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_account_cancellation_result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof VerifyPageHost) {
            hostRef = new WeakReference<>((VerifyPageHost) getActivity());
        }
        setupViews();
    }

    public final void setupViews() {
        // The button is styled before the host check, so it keeps its rounded pressed and normal
        // background even when there is no host.
        mBtnComplete.setBackground(createButtonDrawable(
                getResources().getColor(R.color.ppx_view_line),
                getResources().getColor(R.color.ppx_view_bg)
        ));
        VerifyPageHost host = getHostActivity();
        if (host == null || host.isFinishing()) {
            return;
        }
        // The message text comes only from the host; without a host, tv_content keeps its layout
        // text.
        String msg = host.getCancelMessage();
        mTvContent.setText(msg);
    }

    @OnClick(R.id.btn_complete)
    public void onViewClicked(View view) {
        VerifyPageHost host = getHostActivity();
        if (host == null || host.isFinishing()) {
            return;
        }
        host.closePage();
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
        // The pressed entry must come before the empty state set, which matches every state; if
        // the order were reversed, the pressed color would never appear.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }
}
