package com.brivivia.sdk.common.base.list;

import com.brivivia.sdk.common.entity.AppInfo;

/**
 * 开服列表：命令 10110 按开服时间类型分页返回游戏（含其开服信息），可按关键字搜索
 */
public class GameServerPresenter extends CommonListPresenter<AppInfo> {

    public GameServerPresenter(ListPageView<AppInfo> view, int timeType) {
        this(view, timeType, 0);
    }

    /**
     * serverType is sent as "type" beside the time type, e.g. 1 for the search screen.
     */
    public GameServerPresenter(ListPageView<AppInfo> view, int timeType, int serverType) {
        super(view, AppInfo.class, 10110, false);
        addParam("timetype", timeType);
        addParam("type", serverType);
    }

    /**
     * Lists from page 1 again with the keyword.
     */
    public void search(String keyword) {
        addParam("keyword", keyword);
        refresh();
    }
}
