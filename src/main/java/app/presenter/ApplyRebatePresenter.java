/*
 * Collects a rebate application's fields on the calling thread, then builds and sends one
 * command-704 request on the worker thread and reports the outcome back to the view. submitRebate
 * must run first: it stores the order, record, operation type and record id that onWorkerMessage
 * reads, then posts ACTION_SUBMIT to the worker. onWorkerMessage turns the request result into
 * MSG_CODE_SUCCESS or MSG_CODE_FAILED, and onMessage maps those to the view's success or failure
 * callback.
 */
package app.presenter;

import android.os.Message;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.entity.VipInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.request.OrderReportRequest;
import app.base.ui.BaseWorkerPresenter;
import sdk.base.ApiRequestTask;

/**
 * Sends a rebate application (command 704) for a payment, with the role the player filled in.
 */
public class ApplyRebatePresenter extends BaseWorkerPresenter<ApplyRebatePresenter.ApplyRebateView> {

    /**
     * ACTION_SUBMIT is posted with sendWorkerEmpty and read in onWorkerMessage, while the result
     * codes are posted with sendEmptyMessage and read in onMessage, so the shared value 1 does not
     * clash as long as each stays on its own path.
     */
    private static final int ACTION_SUBMIT = 1;
    private static final int MSG_CODE_SUCCESS = 1;
    private static final int MSG_CODE_FAILED = 2;

    public String orderId;
    public RebateRecordInfo recordInfo;
    public int optType;
    public String recordId;

    public ApplyRebatePresenter(ApplyRebateView view) {
        super(view);
    }

    /**
     * The arguments are kept in fields because the request is built later on the worker, and a
     * second call before the worker runs replaces them; recordInfo must be non-null, since
     * onWorkerMessage reads it without a check.
     */
    public void submitRebate(String orderId, RebateRecordInfo recordInfo, int optType, String recordId) {
        this.orderId = orderId;
        this.recordInfo = recordInfo;
        this.optType = optType;
        this.recordId = recordId;
        view.onSubmitStart();
        sendWorkerEmpty(ACTION_SUBMIT);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        if (msg.what == ACTION_SUBMIT) {
            ArrayList<HashMap<String, Object>> requests = new ArrayList<>();
            HashMap<String, Object> params = new HashMap<>();
            params.put("cmd", 704);
            params.put("orderid", orderId);
            params.put("servername", recordInfo.getServerName());
            params.put("role", recordInfo.getRole());
            params.put("rolename", recordInfo.getRoleName());
            params.put("remark", recordInfo.getRemark());
            params.put("optype", optType);
            // A resubmission names the refused record it replaces.
            if (!TextUtils.isEmpty(recordId)) {
                params.put("id", recordId);
            }
            // The sub-account id goes in as stepid only when a sub-account with a non-empty altid
            // is present; otherwise the key is left out of the request.
            if (recordInfo.getSubAccount() != null && !TextUtils.isEmpty(recordInfo.getSubAccount().getAltid())) {
                params.put("stepid", recordInfo.getSubAccount().getAltid());
            }
            requests.add(params);
            ApiRequestTask request = new ApiRequestTask();
            // The outcome is read right after execute, so the call has to finish before it
            // returns, which is why it runs on the worker rather than the main thread.
            request.execute(new OrderReportRequest.ApiUrl(), requests);
            if (request.isSuccess()) {
                sendEmptyMessage(MSG_CODE_SUCCESS);
            } else {
                sendEmptyMessage(MSG_CODE_FAILED);
                showToast(request.getMessage());
            }
        }
    }

    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        switch (msg.what) {
            case MSG_CODE_SUCCESS: {
                view.onSubmitSuccess((VipInfo) msg.obj);
                break;
            }
            case MSG_CODE_FAILED: {
                view.onSubmitFailed();
                break;
            }
        }
    }

    public interface ApplyRebateView {
        void onSubmitStart();

        void onSubmitSuccess(VipInfo vipInfo);

        void onSubmitFailed();
    }
}
