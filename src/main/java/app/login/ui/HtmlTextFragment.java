/*
 * Shows one piece of HTML text on a scrolling page. Once the view exists it asks a
 * UserInfoPresenter to load, and that presenter's showUserName callback renders whatever string
 * arrives as HTML into the single text view. The presenter is built through createPresenter and
 * held by the PresenterFragment base.
 */
package app.login.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.account.UserInfoPresenter;
import app.base.ui.PresenterFragment;
import app.sdk.utils.ResIds;

public class HtmlTextFragment extends PresenterFragment<UserInfoPresenter> implements UserInfoPresenter.UserInfoView {
    private TextView contentView;

    public static Fragment newInstance() {
        return new HtmlTextFragment();
    }

    @Override
    public int getLayoutId() {
        return ResIds.LayoutIds.c0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScrollView scrollView = (ScrollView)view.findViewById(ResIds.ViewIds.i5);
        this.contentView = (TextView)view.findViewById(ResIds.ViewIds.C2);
        // The load call comes after contentView is bound, so a callback that arrives at once finds
        // the view ready.
        this.presenter.loadUserInfo();
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void showUserName(String name) {
        // Null or empty input leaves the previous text in place instead of clearing it.
        if (!TextUtils.isEmpty(name)) {
            this.contentView.setText(Html.fromHtml(name));
        }

    }
}
