/*
 * Hint page of the login flow that shows a message with a single cancel action, which is forwarded
 * to LoginActivity's presenter. A message may be set before the view exists: it is kept in
 * pendingMessage and applied when onViewCreated runs, while later calls update the view directly.
 */
package app.login.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.ui.BaseViewFragment;
import app.sdk.utils.ResIds;

import com.brivivia.sdk.ui.activity.LoginActivity;

public class LoginHintFragment extends BaseViewFragment implements View.OnClickListener {
    private LoginActivity loginActivity;
    private TextView messageView, cancelView;
    /**
     * Last message given to setMessage, kept so that a view built afterwards still shows it.
     */
    private String pendingMessage;

    public static LoginHintFragment newInstance() {
        return new LoginHintFragment();
    }

    @Override
    public int getLayoutId() {
        return ResIds.LayoutIds.a0;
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
        this.cancelView = (TextView)view.findViewById(ResIds.ViewIds.z2);
        this.cancelView.setOnClickListener(this);
        // Applies a message that arrived before the view existed; with none pending, the layout's
        // own text stays.
        if (this.pendingMessage != null) {
            this.messageView.setText(this.pendingMessage);
        }

    }

    @Override
    public void onClick(View view) {
        if (view == this.cancelView) {
            this.loginActivity.getPresenter().cancelLogin();
        }

    }

    public void setMessage(String msg) {
        this.pendingMessage = msg;
        // When the view is not built yet, only pendingMessage is stored and onViewCreated shows it
        // later.
        if (this.messageView != null) {
            this.messageView.setText(msg);
        }

    }
}
