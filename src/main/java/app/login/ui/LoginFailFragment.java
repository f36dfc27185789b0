/*
 * Failure page of the login flow inside LoginActivity. It offers retry and cancel actions that
 * forward to the activity's presenter, and it lets the caller set the failure message. The
 * activity reference is taken in onActivityCreated and the text views in onViewCreated, so clicks
 * and setMessage depend on both having run.
 */
package app.login.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.ui.BaseViewFragment;
import app.sdk.utils.ResIds;

import com.brivivia.sdk.ui.activity.LoginActivity;

public class LoginFailFragment extends BaseViewFragment implements View.OnClickListener {
    private LoginActivity loginActivity;
    private TextView messageView, cancelView, retryView;

    public static LoginFailFragment newInstance() {
        return new LoginFailFragment();
    }

    @Override
    public int getLayoutId() {
        return ResIds.LayoutIds.Z;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.loginActivity = (LoginActivity)this.getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.messageView = (TextView)view.findViewById(ResIds.ViewIds.d4);
        this.retryView = (TextView)view.findViewById(ResIds.ViewIds.b4);
        this.cancelView = (TextView)view.findViewById(ResIds.ViewIds.z2);
        this.cancelView.setOnClickListener(this);
        this.retryView.setOnClickListener(this);
        // The retry label is fixed here and replaces any text set in the layout.
        this.retryView.setText("登录失败，请点击重试");
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the two bound fields; clicks on any other view do
        // nothing.
        if (view == this.retryView) {
            this.loginActivity.getPresenter().retryLogin();
        } else if (view == this.cancelView) {
            this.loginActivity.getPresenter().cancelLogin();
        }

    }

    /**
     * This writes straight to the view, so call it only after onViewCreated has bound messageView.
     */
    public void setMessage(String msg) {
        this.messageView.setText(msg);
    }
}
