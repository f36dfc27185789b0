/*
 * Loads apps page by page for the currently selected class, and on a successful first page also
 * hands the server's class list to the view on the main thread. classId picks the class for every
 * request and firstPage is sent with it; firstPage turns false only once a non-empty class list
 * has been shown. setClassId must run before a reload, because requestData reads classId when the
 * request is built. A class-selection broadcast is registered and its class id is passed straight
 * to the view.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.ClassDetailRequest;
import app.config.BroadcastActions;
import app.data.entity.ClassInfo;
import app.list.PagedListLoader;
import app.model.AppInfo;
import app.model.PageResult;
import sdk.base.BasePresenter;
import app.sdk.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表 Presenter：按当前分类分页加载，第一页时把分类列表回调给 view。
 */

public class ClassListPresenter extends PagedListLoader<ClassListPresenter.ClassListView, AppInfo> {

    public interface ClassListView extends BasePresenter.ViewCallback<AppInfo> {
        /** 分类列表加载完成 */
        void showClasses(List<ClassInfo> classes);
        /** 收到切换分类的广播 */
        void onClassSelected(String classId);
    }

    /**
     * Read by every requestData call; it changes only through setClassId or a direct write to this
     * public field.
     */
    public String classId = "0";
    /**
     * An empty or null class list leaves this true, so the next page-1 request asks for the class
     * list again.
     */
    public boolean firstPage = true;   // 拿到分类列表之前为 true

    public ClassListPresenter(ClassListView view) {
        super(view);
    }

    // ────────────────── 业务方法 ──────────────────

    /**
     * 指定当前分类，触发重新加载
     */
    public void setClassId(final String classId) {
        this.classId = classId;
        // The id is stored before loading so that the requestData triggered here already uses the
        // new class.
        loadNextPage();
    }

    @Override
    public PageResult<AppInfo> requestData(int page, final String token) {
        final ClassDetailRequest req = new ClassDetailRequest();
        // The firstPage flag is sent unchanged; it is flipped only inside the posted runnable,
        // after a non-empty class list arrives.
        req.requestClassDetail(page, token, getPageSize(), classId, firstPage);

        if (req.isSuccess()) {
            // Only page 1 carries the class list; later pages just return their items.
            if (page == 1) {
                // 第一页时把分类列表回调给 view
                post(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable runs later on the main thread, so the view may already be
                        // gone; then nothing is shown and firstPage stays true.
                        if (!AppUtils.isAlive(view)) {
                            return;
                        }
                        final List<ClassInfo> list = req.getClassList();
                        if (list != null && list.size() > 0) {
                            firstPage = false;
                            view.showClasses(list);
                        }
                    }
                });
            }
            // The request's callback object is the page result; on failure null is returned and
            // handling is left to the loader.
            return req.getCallback();
        }
        return null;
    }

    // ────────────────── 生命周期 ──────────────────

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        // Adding the action here is what makes onBroadcast receive HOME_GAME_HUB_SHOW_CLASS.
        actions.add(BroadcastActions.HOME_GAME_HUB_SHOW_CLASS);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        final String action = intent.getAction();
        if (TextUtils.equals(BroadcastActions.HOME_GAME_HUB_SHOW_CLASS, action)) {
            if (AppUtils.isAlive(view)) {
                // Intent.getStringExtra returns null when the "classId" extra is absent, and that
                // null is passed to the view unchanged.
                final String cls = intent.getStringExtra("classId");
                view.onClassSelected(cls);
            }
        }
    }
}
