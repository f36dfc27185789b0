/*
 * Shows a FAQ list in a side panel, with BaseSideListActivity driving loading through a
 * CommonListPresenter built for FaqInfo plus an extra "optype" parameter. createAdapter picks a
 * compact item layout on phones. createListConfig supplies a config that swaps in a footer with
 * its own end-of-list text. Item taps do nothing, and the title action opens the FAQ action via
 * ContactUtils.
 */
package com.brivivia.sdk.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.base.list.ListController;
import com.brivivia.sdk.common.entity.FaqInfo;

import app.base.ui.BaseListAdapter;

import app.sdk.utils.AppUtils;
import app.sdk.utils.ResIds;

import java.lang.ref.SoftReference;

import app.api.request.OperationRequest;

import com.brivivia.sdk.ui.adapter.FaqListAdapter;

import com.brivivia.sdk.common.base.list.BaseListConfig;
import com.brivivia.sdk.common.base.list.CommonListPresenter;

import app.view.loadmore.ViewUtils;

import app.sdk.ui.helper.ContactUtils;

public class SdkServiceFaqActivity
        extends BaseSideListActivity<CommonListPresenter<FaqInfo>, FaqInfo> {
    @Override
    public int getContentLayoutId() {
        return ResIds.LayoutRes.activity_service_faq;
    }

    @Override
    public CommonListPresenter<FaqInfo> createPresenter() {
        CommonListPresenter<FaqInfo> presenter =
                new CommonListPresenter<>(this, FaqInfo.class, 806, true);
        // The parameter is added to the new presenter before it is returned, so it is in place
        // before the base class can issue any request through it.
        presenter.addParam("optype", OperationRequest.unusedCount);
        return presenter;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText(getString(ResIds.StringRes.faq_title));
        setVersionVisible(false);
        // swipeRefreshLayout comes from the base list setup above; painting it gives the list its
        // background color.
        swipeRefreshLayout.setBackgroundColor(getResources().getColor(ResIds.ColorRes.list_background));
        setTitleAction(ResIds.IdRes.btn_title_action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactUtils.openFaqAction();
            }
        });
    }

    /**
     * Taps on FAQ items have no effect.
     */
    @Override
    public void onItemClick(int position, FaqInfo info) {
    }

    @Override
    public BaseListAdapter<FaqInfo, ?> createAdapter() {
        return new FaqListAdapter() {
            @Override
            public int getLayoutId() {
                // Tablets keep the adapter's own layout; every other device gets the compact item
                // layout.
                if (AppUtils.isTablet()) {
                    return super.getLayoutId();
                } else {
                    return ResIds.LayoutRes.item_faq_compact;
                }
            }
        };
    }

    @Override
    public ListController.ListConfig createListConfig() {
        return new FaqEmptyFooterAdapter(this);
    }

    /**
     * Holds the activity through a SoftReference so the config does not keep it strongly
     * reachable; once the reference is cleared, the base footer is used.
     */
    public static class FaqEmptyFooterAdapter
            extends BaseListConfig<FaqInfo> {
        public final SoftReference<SdkServiceFaqActivity> activityRef;

        public FaqEmptyFooterAdapter(SdkServiceFaqActivity activity) {
            // Reads recyclerView and listCallback from the activity at construction, so both must
            // already be set when createListConfig is called.
            super(activity.recyclerView, activity.listCallback);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createFooterView() {
            SdkServiceFaqActivity activity = activityRef.get();
            if (activity == null) {
                return super.createFooterView();
            }
            // 重写尾布局
            View rootView = ViewUtils.inflate(activity.recyclerView, ResIds.LayoutRes.layout_list_footer);
            // The custom text is applied only if the inflated root is a LinearLayout whose first
            // child is a TextView. Any other footer layout falls back to the base footer, and the
            // inflated view is discarded.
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
}
