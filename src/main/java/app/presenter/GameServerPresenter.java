/*
 * Pages through command 10110 for the single time type given at construction, which is added as
 * the timetype parameter once the base list presenter is set up.
 */
package app.presenter;

import com.brivivia.sdk.common.base.list.CommonListPresenter;

import app.model.AppInfo;

/**
 * 开服列表：命令 10110 按开服时间类型（0 今日、1 明日、2 昨日）分页返回游戏及其开服信息
 */
public class GameServerPresenter extends CommonListPresenter<AppInfo> {

    public GameServerPresenter(ListPageView<AppInfo> view, int timeType) {
        super(view, AppInfo.class, 10110, false);
        addParam("timetype", timeType);
    }
}
