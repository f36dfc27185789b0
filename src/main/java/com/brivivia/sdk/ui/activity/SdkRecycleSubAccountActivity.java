/*
 * Lists the user's alt accounts that can be recycled. It uses the shared CommonListPresenter for
 * OpAltAccountInfo rows, built with 817 and true, and an AltAccountAdapter set to type 1. An empty
 * list shows a custom view pointing to the app's recycling rules, and tapping it issues a jump.
 * Tapping a row does nothing.
 */
package com.brivivia.sdk.ui.activity;

import app.sdk.ui.helper.ContactUtils;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.base.list.ListController;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.OpAltAccountInfo;

import app.sdk.utils.ResIds;

import java.lang.ref.SoftReference;

import app.base.ui.BaseListAdapter;

import com.brivivia.sdk.ui.adapter.AltAccountAdapter;

import com.brivivia.sdk.common.base.list.BaseListConfig;
import com.brivivia.sdk.common.base.list.CommonListPresenter;

/**
 * 描述：可回收小号界面
 */
public class SdkRecycleSubAccountActivity extends BaseSideListActivity<CommonListPresenter<OpAltAccountInfo>, OpAltAccountInfo> {
    @Override
    public BaseListAdapter<OpAltAccountInfo, ?> createAdapter() {
        AltAccountAdapter adapter = new AltAccountAdapter();
        // Same adapter as the sell screen, which sets type 0 instead of 1.
        adapter.setType(1);
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("回收小号");
        setVersionVisible(false);
    }

    @Override
    public ListController.ListConfig createListConfig() {
        return new RecycleSubAccountAdapter(this);
    }

    @Override
    public CommonListPresenter<OpAltAccountInfo> createPresenter() {
        // The only argument that differs from the sell screen's presenter is 817 in place of 816.
        return new CommonListPresenter<>(this, OpAltAccountInfo.class, 817, true);
    }

    @Override
    public void onItemClick(int position, OpAltAccountInfo model) {

    }

    /**
     * Holds the activity through a SoftReference and reads its recyclerView and listCallback once
     * in the constructor.
     */
    public static class RecycleSubAccountAdapter extends BaseListConfig<OpAltAccountInfo> {
        public final SoftReference<SdkRecycleSubAccountActivity> activityRef;

        public RecycleSubAccountAdapter(SdkRecycleSubAccountActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createEmptyView() {
            // If the activity has been cleared, the base class empty view is returned instead.
            SdkRecycleSubAccountActivity activity = activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }
            // Inflated against the recyclerView with attachToRoot false, so the parent supplies
            // layout params but the view is not added here. The context comes from AppContext, not
            // the activity.
            LinearLayout emptyView = (LinearLayout) LayoutInflater.from(app.sdk.callback.AppContext.getContext()).inflate(ResIds.LayoutRes.view_alt_account_empty, activity.recyclerView, false);
            TextView emptyText = (TextView) emptyView.findViewById(ResIds.IdRes.tv_empty_tip);
            TextView seeText = (TextView) emptyView.findViewById(ResIds.IdRes.tv_go_app);
            emptyText.setText("您暂无可回收的小号");
            seeText.setText(Html.fromHtml("<u>前往APP了解小号回收规则，立即前往>></u>"));
            // The whole empty view is clickable. A tap builds a JumpInfo with act id 63 and passes
            // it to handleJump.
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpInfo jumpInfo = new JumpInfo();
                    jumpInfo.setActId(63);
                    ContactUtils.handleJump(jumpInfo);
                }
            });
            return emptyView;
        }
    }
}
