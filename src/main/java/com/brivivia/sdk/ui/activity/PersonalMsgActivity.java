/*
 * Titled screen with no presenter of its own that shows the personal message list by putting a
 * MessageListFragment into the layout_content container.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.base.ui.BasePresenter;
import app.login.ui.MessageListFragment;
import app.sdk.utils.ResIds.LayoutIds;
import app.sdk.utils.ResIds.ViewIds;

/**
 * 个人消息
 */
public class PersonalMsgActivity extends BaseTitleActivity {

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_personal_msg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("个人消息");
        // The fragment is added only on a fresh start, because after a recreation the fragment
        // manager restores the one already added, and adding it again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(ViewIds.layout_content, MessageListFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
