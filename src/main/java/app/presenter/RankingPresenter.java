/*
 * Loads RewardSummary pages, sorts each page by coin or by total according to sortType, and lets
 * the user submit a sort setting on the worker thread. saveSetting uses the requesting flag to
 * drop repeat taps and puts the chosen value in arg1; onWorkerMessage runs the request, clears the
 * flag and posts the result to the view. A successful setting reloads the list. Each successful
 * page also posts the server state to the view. A data-changed broadcast reloads the list and a
 * logout broadcast is forwarded to the view.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import api.request.SetRequest;
import api.request.SettingRequest;
import app.data.entity.RewardSummary;
import app.list.PagedListLoader;
import app.model.PageResult;
import app.sdk.callback.SdkActions;
import sdk.base.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 排行 Presenter：分页加载列表并按当前排序规则排序，另可在工作线程提交设置请求。
 */
public class RankingPresenter extends PagedListLoader<RankingPresenter.RankingView, RewardSummary> {

    public interface RankingView extends BasePresenter.ViewCallback<RewardSummary> {
        void onSortSetFailed();
        void onSortChanged(int state);
        void logout();
    }

    // 设置请求进行中时为 true
    public boolean requesting = false;

    // 当前排序规则：0 按 coin 排序，其他按 total 排序
    public int sortType = 0;

    /**
     * Links saveSetting to its branch in onWorkerMessage.
     */
    private static final int MSG_SORT_SETTING = 1;

    public RankingPresenter(RankingView view) {
        super(view);
    }

    // ────────────────── 设置请求 ──────────────────

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);

        if (MSG_SORT_SETTING == msg.what) {
            final SetRequest req = new SetRequest();
            // arg1 holds the sortType passed to saveSetting.
            req.requestSet(msg.arg1);
            // The flag is cleared on the worker before the result is posted, so a new saveSetting
            // can be accepted before the view has seen the previous result.
            requesting = false;

            // 主线程处理结果，页面已结束时不回调
            post(new Runnable() {
                @Override
                public void run() {
                    // Only a view that is an Activity and is not finishing gets the result; a view
                    // of any other type gets no callback at all.
                    if (view != null && view instanceof Activity && !((Activity) view).isFinishing()) {
                        if (req.isSuccess()) {
                            showToast("设置完成");
                            view.onSortChanged(req.getState());
                            // After a successful setting the list is reloaded so that the new
                            // setting takes effect.
                            loadNextPage();
                        } else {
                            showToast(req.getMessage());
                            view.onSortSetFailed();
                        }
                    }
                }
            });
        }
    }

    /**
     * 提交设置；上一次请求未完成时提示并忽略。
     */
    public void saveSetting(final int sortType) {

        if (requesting) {
            showToast("正在请求服务器，请勿点击太频繁...");
            return;
        } else {
            requesting = true;
        }

        // Only what and arg1 are set; the sort value travels in arg1, not in obj.
        Message msg = new Message();
        msg.what = MSG_SORT_SETTING;
        msg.arg1 = sortType;
        sendToWorker(msg);
    }

    /** 更新排序规则 */
    public void setSortType(int sortType) {
        // This only affects pages sorted later in requestData; items already loaded are not sorted
        // again.
        this.sortType = sortType;
    }

    @Override
    public PageResult<RewardSummary> requestData(int page, final String token) {
        final SettingRequest req = new SettingRequest();
        // page==1 is true only for the first page; the last argument is the fixed value 0 and does
        // not depend on sortType.
        req.requestSetting(page, token, getPageSize(), page==1, 0);

        if (req.isSuccess()) {
            // 在主线程通知 view
            post(new Runnable() {
                @Override
                public void run() {
                    // Posted for every successful page, not only the first one.
                    if (view != null) {
                        view.onSortChanged(req.getState());
                    }
                }
            });

            // 按当前排序规则排序
            if (req.getCallback() != null && req.getCallback().getList()!=null&&req.getCallback().getList().size()>0) {
                // sortType 0 sorts by coin; any other value sorts by total.
                if (sortType == 0) {
                    sortByScore(req.getCallback().getList());
                } else {
                    sortByCount(req.getCallback().getList());
                }
            }

            return req.getCallback();
        }
        return null;
    }

    // ────────────────── 排序 ──────────────────

    /** 按 total 降序排序 */
    public void sortByCount(List<RewardSummary> datas) {
        if (datas != null && datas.size() > 0) {
            Collections.sort(datas, new Comparator<RewardSummary>() {
                @Override
                public int compare(RewardSummary m1, RewardSummary m2) {
                    // The difference orders items from high to low: totals 5 (m1) and 9 (m2) give
                    // 9 - 5 = 4, which is positive, so the item with 9 comes first.
                    return m2.getTotal() - m1.getTotal();
                }
            });
        }
    }

    /** 按 coin 降序排序 */
    public void sortByScore(List<RewardSummary> datas) {
        if (datas != null && datas.size() > 0) {
            Collections.sort(datas, new Comparator<RewardSummary>() {
                @Override
                public int compare(RewardSummary m1, RewardSummary m2) {
                    // The coin difference is mapped to 1, 0 or -1: coins 3 (m1) and 7 (m2) give 4
                    // > 0, so it returns 1 and the item with 7 is placed first.
                    return m2.getCoin() - m1.getCoin() > 0 ? 1 : (m2.getCoin() - m1.getCoin() == 0 ? 0 : -1);
                }
            });
        }
    }

    // ────────────────── 生命周期 ──────────────────

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        // Both actions are added after the base actions, so onBroadcast receives them.
        actions.add(SdkActions.USER_LOGOUT);
        actions.add(SdkActions.DATA_CHANGED);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        // A data change reloads the list only when a view is attached; a logout is passed to the
        // view if there is one.
        if (TextUtils.equals(SdkActions.DATA_CHANGED, intent.getAction()) && view != null) {
            loadNextPage();
        } else if (TextUtils.equals(SdkActions.USER_LOGOUT, intent.getAction())) {
            if (view != null) view.logout();
        }
    }
}
