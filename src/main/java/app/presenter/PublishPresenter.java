/*
 * Loads a list of bank entries and submits a bank card request, each through AsyncLoader with a
 * loading state shown first and the result routed to the view. submit and publish use separate
 * loading states, showLoading and showPublishing, so the view can tell the two operations apart.
 * The presenter also registers for the user-changed broadcast and asks the view to refresh when it
 * arrives.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.request.BankCardRequest;
import api.request.EntryListRequest;
import app.base.ui.BaseWorkerPresenter;
import app.data.entity.BankItem;
import app.sdk.callback.SdkActions;
import app.sdk.ui.helper.AsyncLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布 Presenter。
 * 提供：
 *   - submit()        —— 拉取列表数据
 *   - publish(...)    —— 提交发布请求
 * 收到用户变化广播时通知 view 刷新。
 */
public class PublishPresenter extends BaseWorkerPresenter<PublishPresenter.PublishView> {

    public interface PublishView {
        void showLoading();
        void onPublishSuccess();
        void onPublishFailed();
        void showList(List<BankItem> items);
        void showEmpty();
        void refresh();
        void showPublishing();
    }

    public PublishPresenter(PublishView view) {
        super(view);
    }

    // ────────────────── 初始化加载列表 ──────────────────

    /** 显示加载中并拉取列表 */
    public void submit() {
        // Loading is shown before the request starts; the result replaces it through either
        // showList or showEmpty.
        view.showLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<EntryListRequest>(){

            @Override
            public EntryListRequest get() {
                EntryListRequest r = new EntryListRequest();
                r.requestEntries();

                return r;
            }
        }, new AsyncLoader.ResponseCallback<EntryListRequest>(){

            @Override
            public void onResult(EntryListRequest req) {
                if (req.isSuccess()) {
                    // A successful response goes to showList even if its entry list is empty; only
                    // a failed request leads to showEmpty.
                    view.showList(req.getEntries());
                } else {
                    view.showEmpty();
                }
            }
        });
    }

    // ────────────────── 发布 ──────────────────

    /**
     * 发布。
     * 后台线程执行请求，主线程处理结果。
     */
    public void publish(final String bankId, final String cardNo, final String userName, final String phone, final String idCard, final String bankBranch, final List<String> imgList) {
        // The publishing state is separate from the list loading state shown by submit.
        view.showPublishing();

        AsyncLoader.load(new AsyncLoader.RequestSupplier<BankCardRequest>(){

            @Override
            public BankCardRequest get() {
                BankCardRequest bReq = new BankCardRequest();
                // All card fields and the image list go out in one request, with the values
                // exactly as the caller passed them.
                bReq.requestBankCard(bankId, cardNo, userName, phone, idCard, bankBranch, imgList);

                return bReq;
            }
        }, new AsyncLoader.ResponseCallback<BankCardRequest>(){

            @Override
            public void onResult(BankCardRequest req) {
                if (req.isSuccess()) {
                    view.onPublishSuccess();
                } else {
                    // The server message is shown before the view is told that publishing failed.
                    showToast(req.getMessage());
                    view.onPublishFailed();
                }
            }
        });
    }

    // ────────────────── 生命周期 ──────────────────

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        // Calling super keeps any actions registered by the base class.
        super.onActionsCreated(actions);
        actions.add(SdkActions.USER_CHANGED);   // 用户信息变化时刷新
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        // TextUtils.equals is null-safe, so a broadcast with no action simply does not match.
        if (TextUtils.equals(intent.getAction(), SdkActions.USER_CHANGED)) {
            view.refresh();
        }
    }
}
