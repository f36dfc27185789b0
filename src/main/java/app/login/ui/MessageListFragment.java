package app.login.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.CouponListPresenter2;
import app.base.ui.BaseListAdapter;
import app.model.ActionInfo;
import app.model.HistoryItem;
import app.model.MessageInfo;
import app.model.PageResult;
import app.sdk.ui.helper.Navigator;
import app.sdk.utils.EventTracker;
import app.sdk.utils.ResIds;
import app.ui.adapter.ItemGroupAdapter;
import sdk.base.BaseListFragment;

import java.util.List;

/**
 * Message list with a header row summarising the newest service message. It records the newest
 * message time so unread state can be tracked.
 */
public class MessageListFragment extends BaseListFragment<CouponListPresenter2, MessageInfo> implements CouponListPresenter2.CouponListView {
    private ImageView badgeView;
    private TextView contentView, titleView;
    private HistoryItem currentMessage;

    public static MessageListFragment newInstance() {
        return new MessageListFragment();
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new ItemGroupAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionInfo actionInfo = (ActionInfo)view.getTag();
                MessageListFragment.this.openMessage(actionInfo);
            }
        });
    }

    public void openMessageCenter() {
        Navigator.openServiceMsg();
    }

    @Override
    public View getTopView() {
        View topView = LayoutInflater.from(this.getActivity()).inflate(ResIds.LayoutIds.B0, null);
        this.badgeView = (ImageView)topView.findViewById(ResIds.ViewIds.d1);
        this.contentView = (TextView)topView.findViewById(ResIds.ViewIds.Z3);
        this.titleView = (TextView)topView.findViewById(ResIds.ViewIds.p3);
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the header marks it read: the badge is hidden and the current message's
                // time saved as the read time.
                MessageListFragment.this.badgeView.setVisibility(View.GONE);
                if (MessageListFragment.this.currentMessage != null) {
                    EventTracker.getInstance().setPersonalMsgLastTime(MessageListFragment.this.currentMessage.getTime());
                }

                MessageListFragment.this.openMessageCenter();
            }
        });
        return topView;
    }

    public void openMessage(ActionInfo info) {
        Navigator.dispatch(info);
    }

    /**
     * Assumes the list is newest first: only the first item's time is saved as the latest message
     * time. Null or empty data saves nothing.
     */
    public void handleMessages(List<MessageInfo> data) {
        if (data != null && data.size() > 0) {
            MessageInfo info = data.get(0);
            EventTracker.getInstance().setSystemMsgLastTime(info.getTime());
        }

    }

    @Override
    public void onMoreDataLoaded(PageResult<MessageInfo> dataResult, boolean success) {
        super.onMoreDataLoaded(dataResult, success);
        this.handleMessages(dataResult.getList());
    }

    @Override
    public void onDataLoaded(PageResult<MessageInfo> pageResult, boolean success) {
        super.onDataLoaded(pageResult, success);
        // Only the first page carries the newest message, so later page reloads through this path
        // are ignored.
        if (this.adapter.getPage() == 1) {
            this.handleMessages(pageResult.getList());
        }

    }

    @Override
    public String getHeaderText() {
        return "暂无消息";
    }

    @Override
    public CouponListPresenter2 createPresenter() {
        return new CouponListPresenter2(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.recyclerView.setBackgroundResource(android.R.color.white);
    }

    @Override
    public void showCoupons(HistoryItem info) {
        // A null item means no service message: shows placeholder text and leaves the badge as it
        // was.
        this.currentMessage = info;
        if (info != null) {
            this.titleView.setText(info.getTitle());
            this.contentView.setText(info.getTimeString());
            // State 1 shows the badge.
            this.badgeView.setVisibility(info.getState() == 1 ? View.VISIBLE : View.GONE);
        } else {
            this.titleView.setText("暂无收到服务消息");
            this.contentView.setText("");
        }

    }
}
