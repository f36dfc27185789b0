/*
 * Lists game server openings using a shared list presenter and ServerListAdapter. At creation the
 * adapter gets a default app info built from the local app id and name. Each refreshed or loaded
 * page can then set a server time and replace that app info, both taken from the page data.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;

import app.sdk.utils.AppInfoUtils;

import app.base.ui.BaseListAdapter;

import com.brivivia.sdk.ui.adapter.ServerListAdapter;

import com.brivivia.sdk.common.base.list.CommonListPresenter;

import app.sdk.callback.AppContext;

import com.brivivia.sdk.common.base.list.PageData;

/**
 * 开服表页面
 *
 */
public class SdkOpenServerActivity extends BaseSideListActivity<CommonListPresenter<ServerInfo>, ServerInfo>
{

    @Override
    public CommonListPresenter<ServerInfo> createPresenter()
    {
        return new CommonListPresenter<>(this, ServerInfo.class, 813, true);
    }

    @Override
    public BaseListAdapter<ServerInfo, ?> createAdapter()
    {
        return new ServerListAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setPageTitle("开服表");
        // This local app info is shown until page data supplies app info JSON, which then replaces
        // it.
        AppInfo model = new AppInfo();
        model.setAppId(String.valueOf(AppContext.getAppId()));
        model.setAppName(AppInfoUtils.getAppName());
        ((ServerListAdapter) adapter).setAppInfo(model);
    }

    /**
     * Tapping a server row does nothing.
     */
    @Override
    public void onItemClick(int position, ServerInfo item)
    {
    }

    @Override
    public void onDataRefreshed(PageData<ServerInfo> data, boolean hasMore)
    {
        // Values missing from the page leave the adapter unchanged: a server time of 0 or below,
        // or an empty app info JSON, keeps the previous value.
        super.onDataRefreshed(data, hasMore);
        if (data != null && adapter != null && adapter instanceof ServerListAdapter)
        {
            if (data.getServerTime() > 0)
            {
                ((ServerListAdapter) adapter).setServerTime(data.getServerTime());
            }
            if (!TextUtils.isEmpty(data.getAppInfoJson()))
            {
                AppInfo model = AppInfo.parseOne(data.getAppInfoJson());
                ((ServerListAdapter) adapter).setAppInfo(model);
            }
        }
    }

    @Override
    public void onDataLoaded(PageData<ServerInfo> data, boolean hasMore)
    {
        // Handled the same way as a refresh but for each further loaded page, so the latest page
        // that carries these values decides the server time and app info.
        super.onDataLoaded(data, hasMore);
        if (data != null && adapter != null && adapter instanceof ServerListAdapter)
        {
            if (data.getServerTime() > 0)
            {
                ((ServerListAdapter) adapter).setServerTime(data.getServerTime());
            }
            if (!TextUtils.isEmpty(data.getAppInfoJson()))
            {
                AppInfo model = AppInfo.parseOne(data.getAppInfoJson());
                ((ServerListAdapter) adapter).setAppInfo(model);
            }
        }
    }
}
