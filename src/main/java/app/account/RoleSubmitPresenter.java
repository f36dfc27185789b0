/*
 * Validates and reports a role's order details for a RoleSubmitCallback. submit stores the game
 * id, role info and zone id, and stops on a null role or a blank server or role name. Otherwise it
 * calls onSubmitStart and queues the OrderReportRequest as a worker message. The worker reads the
 * stored fields and answers with MSG_CODE_SUCCESS or MSG_CODE_FAILED, which onMessage turns into
 * onSuccess or onFailed.
 */
package app.account;

import android.os.Message;
import android.text.TextUtils;

import app.api.request.OrderReportRequest;
import app.base.ui.BaseWorkerPresenter;
import app.model.PayOrder;
import app.model.VipInfo;

public class RoleSubmitPresenter extends BaseWorkerPresenter<RoleSubmitPresenter.RoleSubmitCallback> {

    private static final int ACTION_REPORT = 17;
    private static final int MSG_CODE_SUCCESS = 1;
    private static final int MSG_CODE_FAILED = 2;

    public String gameId;
    public PayOrder roleInfo;
    public int zoneId;

    public RoleSubmitPresenter(RoleSubmitCallback view) {
        super(view);
    }

    public void submit(String gameId, PayOrder roleInfo, int zoneId) {
        this.gameId = gameId;
        this.zoneId = zoneId;
        this.roleInfo = roleInfo;
        // A null role returns quietly, with no toast and no view callback, yet the fields have
        // already been overwritten.
        if (this.roleInfo == null) {
            return;
        }
        // Removing spaces makes a name made only of spaces count as empty, e.g. "  " becomes ""
        // and brings up the toast prompting for the server.
        if (TextUtils.isEmpty(roleInfo.getServerName()) || TextUtils.isEmpty(roleInfo.getServerName().replace(" ", ""))) {
            showToast("请输入游戏区服");
            return;
        }

        if (TextUtils.isEmpty(roleInfo.getRoleName()) || TextUtils.isEmpty(roleInfo.getRoleName().replace(" ", ""))) {
            showToast("请输入角色名");
            return;
        }

        view.onSubmitStart();
        sendWorkerEmpty(ACTION_REPORT);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);

        if (msg.what == ACTION_REPORT) {
            final OrderReportRequest request = new OrderReportRequest();
            request.reportOrder(gameId, roleInfo, zoneId);
            if (request.isSuccess()) {
                sendEmptyMessage(MSG_CODE_SUCCESS);
            } else {
                sendEmptyMessage(MSG_CODE_FAILED);
                // On failure the server message is also shown as a toast, in addition to onFailed.
                showToast(request.getMessage());
            }
        }
    }

    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        switch (msg.what) {
            case MSG_CODE_SUCCESS: {
                view.onSuccess((VipInfo) msg.obj);
                break;
            }
            case MSG_CODE_FAILED: {
                view.onFailed();
                break;
            }
        }
    }

    public interface RoleSubmitCallback {
        void onSubmitStart();

        void onSuccess(VipInfo vipInfo);

        void onFailed();
    }
}
