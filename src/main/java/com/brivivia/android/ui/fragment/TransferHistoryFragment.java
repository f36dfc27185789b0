/*
 * Lists the user's transfer requests as pages from the server, one adapter row per request.
 * createPresenter sets up the shared list presenter for the request records, and createAdapter
 * supplies the row binder. Tapping a row starts the detail screen for that request.
 */
package com.brivivia.android.ui.fragment;

import android.content.Intent;

import com.brivivia.android.common.entity.TransferGameHistoryInfo;
import com.brivivia.android.ui.activity.TransferHistoryDetailActivity;
import com.brivivia.android.ui.adapter.TransferHistoryAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.CommonListPresenter;

import app.base.ui.BaseListAdapter;

/**
 * The user's transfer requests (command 18105); a tap opens the request's detail.
 */
public class TransferHistoryFragment extends BaseListFragment<CommonListPresenter<TransferGameHistoryInfo>, TransferGameHistoryInfo> {

    public static TransferHistoryFragment newInstance() {
        return new TransferHistoryFragment();
    }

    @Override
    public CommonListPresenter<TransferGameHistoryInfo> createPresenter() {
        return new CommonListPresenter<>(this, TransferGameHistoryInfo.class, 18105, false);
    }

    @Override
    public BaseListAdapter<TransferGameHistoryInfo, ?> createAdapter() {
        return new TransferHistoryAdapter();
    }

    @Override
    public void onItemClick(int position, TransferGameHistoryInfo item) {
        Intent intent = new Intent(getContext(), TransferHistoryDetailActivity.class);
        // Only the request id travels to the detail screen, under KEY_ID, not the whole item.
        intent.putExtra("KEY_ID", item.getId());
        startActivity(intent);
    }
}
