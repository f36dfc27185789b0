/*
 * Lists service messages through BaseListActivity: MessageListPresenter supplies the MessageInfo
 * items and a CouponListAdapter renders them. A tap on an item reads an ActionInfo from the
 * clicked view's tag and passes it to Navigator.dispatch. An empty list shows a fixed text.
 */
package com.brivivia.sdk.ui.activity;

import android.view.View;

import com.brivivia.sdk.common.base.BaseListActivity;

import app.base.ui.BaseListAdapter;
import app.model.ActionInfo;
import app.model.MessageInfo;
import app.sdk.ui.helper.Navigator;
import app.sdk.utils.ResIds.LayoutIds;
import app.account.MessageListPresenter;
import app.ui.adapter.CouponListAdapter;

/**
 * 服务消息
 *
 */
public class ServiceMsgActivity extends BaseListActivity<MessageListPresenter, MessageInfo> implements MessageListPresenter.ListView {
    @Override
    public int getLayoutId() {
        return LayoutIds.activity_service_msg;
    }

    @Override
    public MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    public BaseListAdapter createListConfig() {
        return new CouponListAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast expects the adapter to tag each clickable view with an ActionInfo. A
                // tag of another type throws ClassCastException, and a missing tag passes null to
                // dispatch.
                ActionInfo actionInfo = (ActionInfo) v.getTag();
                openMessage(actionInfo);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitle2("服务消息");
        // Must run after super.initView, which is where recyclerView is read from.
        recyclerView.setBackgroundColor(getResources().getColor(android.R.color.white));

    }

    public void openMessage(ActionInfo actionInfo) {
        Navigator.dispatch(actionInfo);
    }

    @Override
    public String getEmptyText() {
        return "暂无消息";
    }
}
