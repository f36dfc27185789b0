/*
 * Collects a feedback message and contact text and submits them through FeedbackPresenter, which
 * reports back through showLoading, onSuccess and onFailure. initView runs at the end of onCreate;
 * it binds the fields and builds the loading helper over the scroll view, so those callbacks
 * depend on it having run. A second title-bar button opens the service center.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import app.sdk.ui.helper.Navigator;
import app.sdk.ui.helper.StatusViewHelper;
import app.sdk.utils.ResIds;
import app.account.FeedbackPresenter;

import com.brivivia.sdk.common.base.BaseTitleActivity;

public class FeedbackActivity
        extends
        BaseTitleActivity<FeedbackPresenter>
        implements
        FeedbackPresenter.FeedbackView,
        View.OnClickListener
{
    public ScrollView scrollView;
    public Button submitButton;
    public EditText contentEdit;
    public EditText contactEdit;
    public StatusViewHelper loadingHelper;

    @Override
    public int getLayoutId()
    {
        return ResIds.LayoutIds.feedbackLayout;
    }

    @Override
    public FeedbackPresenter createPresenter()
    {
        return new FeedbackPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle2(getString(ResIds.StringIds.feedbackTitle));
        bindClick(ResIds.ViewIds.feedbackServiceButton, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Navigator.openServiceCenterCurrent();
            }
        });
        // 初始化视图
        initView();
    }

    @Override
    public void showLoading()
    {
        // loadingHelper is set in initView; a call that arrives before onCreate finishes would
        // find it null.
        loadingHelper.show();
    }


    @Override
    public void onSuccess()
    {
        loadingHelper.dismiss();
        // 成功
        showToast("提交成功");
        // The screen closes only on success, after the toast is shown.
        finish();
    }

    @Override
    public void onFailure()
    {
        // Only the loading state is cleared; the typed text stays so the user can submit again.
        loadingHelper.dismiss();
    }

    @Override
    public void onClick(View v)
    {
        if (v == submitButton)
        {
            // Contact comes first and content second; swapping them would send each text as the
            // other field.
            presenter.submitFeedback(contactEdit.getText().toString(),
                    contentEdit.getText().toString());
        }
    }

    public final void initView()
    {
        // 绑定视图
        scrollView = (ScrollView) findViewById(ResIds.ViewIds.feedbackScroll);
        contactEdit = (EditText) findViewById(ResIds.ViewIds.feedbackContact);
        contentEdit = (EditText) findViewById(ResIds.ViewIds.feedbackContent);
        submitButton = (Button) findViewById(ResIds.ViewIds.feedbackSubmit);
        // 绑定点击事件
        submitButton.setOnClickListener(this);
        // Attached to the scroll view that holds the form fields.
        loadingHelper = new StatusViewHelper(scrollView);
    }
}
