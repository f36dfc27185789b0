/*
 * A list of service issues for one category, whose type id and title come from the launching
 * intent. The FeedbackPage presenter is built with that type id. Each item reported by the list is
 * routed by passing its action object to PageRouter.dispatch.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.brivivia.android.ui.adapter.ServiceIssueListAdapter;
import com.brivivia.sdk.common.base.BaseListActivity;

import app.data.entity.ActionCard;
import app.home.PageRouter;
import app.presenter.FeedbackPage;
import app.base.ui.BaseListAdapter;

public class ServiceIssueListActivity extends BaseListActivity<FeedbackPage, ActionCard> implements FeedbackPage.FeedbackView {
    public String title;
    public int typeId;

    @Override
    public BaseListAdapter createListConfig() {
        return new ServiceIssueListAdapter();
    }

    /**
     * typeId must already be read from the intent here; if it is not, the presenter gets the
     * default 0.
     */
    @Override
    public FeedbackPage createPresenter() {
        return new FeedbackPage(this, this.typeId);
    }

    @Override
    public void getIntentData() {
        // A missing KEY_TYPE_ID extra yields 0, and a missing KEY_TITLE yields null.
        this.typeId = getIntent().getIntExtra("KEY_TYPE_ID", 0);
        this.title = getIntent().getStringExtra("KEY_TITLE");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null or empty title leaves the base title untouched.
        if (!TextUtils.isEmpty(this.title)) {
            setTitle2(this.title);
        }
    }

    @Override
    public void onItemLoaded(int i, ActionCard actionCard) {
        // The item is not null-checked, so a null ActionCard would fail here.
        PageRouter.dispatch(actionCard.getActObj());
    }
}
