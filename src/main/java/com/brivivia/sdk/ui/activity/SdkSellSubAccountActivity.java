/*
 * Lists the user's alt accounts that can be sold, following the same pattern as the recycle
 * screen. It uses CommonListPresenter for OpAltAccountInfo rows built with 816 and true, and an
 * AltAccountAdapter set to type 0. An empty list shows a view pointing to the app's trading rules,
 * whose tap issues a jump with act id 42. Tapping a row does nothing.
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
 * 描述：可出售小号界面
 */
public class SdkSellSubAccountActivity extends BaseSideListActivity<CommonListPresenter<OpAltAccountInfo>, OpAltAccountInfo> {
    @Override
    public BaseListAdapter<OpAltAccountInfo, ?> createAdapter() {
        AltAccountAdapter adapter = new AltAccountAdapter();
        // Type 0 here; the recycle screen uses type 1 with the same adapter.
        adapter.setType(0);
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("出售小号");
        setVersionVisible(false);
    }

    @Override
    public ListController.ListConfig createListConfig() {
        return new SellSubAccountAdapter(this);
    }

    @Override
    public CommonListPresenter<OpAltAccountInfo> createPresenter() {
        // The only argument that differs from the recycle screen's presenter is 816 in place of
        // 817.
        return new CommonListPresenter<>(this, OpAltAccountInfo.class, 816, true);
    }

    @Override
    public void onItemClick(int position, OpAltAccountInfo model) {

    }

    /**
     * The activity is held only softly, and its recyclerView and listCallback are captured at
     * construction.
     */
    public static class SellSubAccountAdapter extends BaseListConfig<OpAltAccountInfo> {
        public final SoftReference<SdkSellSubAccountActivity> activityRef;

        public SellSubAccountAdapter(SdkSellSubAccountActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createEmptyView() {
            SdkSellSubAccountActivity activity = activityRef.get();
            // If the activity has been cleared, the base class empty view is used.
            if (activity == null) {
                return super.createEmptyView();
            }
            // Uses the same empty layout as the recycle screen but leaves the tip text as the
            // layout defines it, changing only the link text.
            LinearLayout emptyView = (LinearLayout) LayoutInflater.from(app.sdk.callback.AppContext.getContext()).inflate(ResIds.LayoutRes.view_alt_account_empty, activity.recyclerView, false);
            TextView seeText = (TextView) emptyView.findViewById(ResIds.IdRes.tv_go_app);
            seeText.setText(Html.fromHtml("<u>前往APP了解账号交易规则，立即前往>></u>"));
            // Tapping anywhere on the empty view builds a JumpInfo with act id 42 and passes it to
            // handleJump.
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpInfo jumpInfo = new JumpInfo();
                    jumpInfo.setActId(42);
                    ContactUtils.handleJump(jumpInfo);
                }
            });
            return emptyView;
        }
    }
}
