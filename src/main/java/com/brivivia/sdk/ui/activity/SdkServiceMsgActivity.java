/*
 * Shows service messages in a side list driven by MessagePresenter through BaseSideListActivity.
 * Row taps do nothing. Buttons inside each item carry a JumpInfo tag that handleJumpInfo forwards
 * to ContactUtils. createAdapter picks a compact item layout on phones, and createListConfig
 * supplies a config with its own empty text and end-of-list footer text.
 */
package com.brivivia.sdk.ui.activity;

import app.sdk.ui.helper.ContactUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.base.list.ListController;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MessageInfo;

import app.base.ui.BaseListAdapter;

import app.sdk.utils.AppUtils;
import app.sdk.utils.ResIds;

import java.lang.ref.SoftReference;

import app.presenter.MessagePresenter;

import com.brivivia.sdk.ui.adapter.MessageListAdapter;

import com.brivivia.sdk.common.base.list.BaseListConfig;

import app.view.loadmore.ViewUtils;

public class SdkServiceMsgActivity
        extends BaseSideListActivity<MessagePresenter, MessageInfo>
        implements MessagePresenter.MessageView {

    @Override
    public int getContentLayoutId() {
        return ResIds.LayoutRes.activity_service_msg;
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("\u670d\u52a1\u6d88\u606f");
        setVersionVisible(false);
        swipeRefreshLayout.setBackgroundColor(getResources().getColor(ResIds.ColorRes.list_background));
    }

    /**
     * Taps on the message row itself have no effect; only the item's tagged buttons act.
     */
    @Override
    public void onItemClick(int position, MessageInfo info) {
    }

    @Override
    public BaseListAdapter<MessageInfo, ?> createAdapter() {
        return new MessageListAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter must tag each clickable view with a JumpInfo. The cast fails on any
                // other tag type, while a missing tag passes null on to handleJumpInfo.
                JumpInfo jumpInfo = (JumpInfo) v.getTag();
                handleJumpInfo(jumpInfo);
            }
        }) {
            @Override
            public int getLayoutId() {
                // Tablets keep the adapter's own layout; every other device gets the compact
                // message layout.
                if (AppUtils.isTablet()) {
                    return super.getLayoutId();
                } else {
                    return ResIds.LayoutRes.item_message_compact;
                }
            }
        };
    }

    @Override
    public ListController.ListConfig createListConfig() {
        return new MsgEmptyFooterAdapter(this);
    }

    /**
     * Holds the activity through a SoftReference so the config does not keep it strongly
     * reachable; once the reference is cleared, the base footer is used.
     */
    public static class MsgEmptyFooterAdapter
            extends BaseListConfig<MessageInfo> {
        public final SoftReference<SdkServiceMsgActivity> activityRef;

        public MsgEmptyFooterAdapter(SdkServiceMsgActivity activity) {
            // The base config is built from the activity's recyclerView and listCallback, so both
            // must exist when createListConfig runs; the empty text is then set on top.
            super(activity.recyclerView, activity.listCallback);
            setEmptyText("\u6682\u65e0\u6d88\u606f");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createFooterView() {
            SdkServiceMsgActivity activity = activityRef.get();
            if (activity == null) {
                return super.createFooterView();
            }
            // 重写尾布局
            View rootView = ViewUtils.inflate(activity.recyclerView, ResIds.LayoutRes.layout_list_footer);
            // The custom text is applied only if the inflated root is a LinearLayout whose first
            // child is a TextView; otherwise the base footer is returned and the inflated view is
            // dropped.
            if (rootView instanceof LinearLayout) {
                LinearLayout flFooter = ((LinearLayout) rootView);
                if ((flFooter.getChildCount() > 0) && (flFooter.getChildAt(0) instanceof TextView)) {
                    TextView tvFooter = (TextView) ((ViewGroup) rootView).getChildAt(0);
                    // 重新设置文本
                    tvFooter.setText("-\u5230\u5e95\u4e86-");
                    return rootView;
                }
            }
            return super.createFooterView();
        }
    }

    /**
     * Target of every item button click; it passes the JumpInfo unchanged to
     * ContactUtils.openJump.
     */
    public void handleJumpInfo(JumpInfo info) {
        ContactUtils.openJump(info);
    }
}
