/*
 * Requests an SMS verification code and runs a 60-second resend countdown for a CountdownView.
 * requestSmsCode packs its arguments into SmsRequestParams and sends them as a worker message. The
 * worker runs the blocking SmsVerifyRequest and answers with MSG_CODE_CODE_SENT or
 * MSG_CODE_CODE_ERROR, the error carrying the server message. On success the view gets onCodeSent,
 * remaining is reset to 0, and a message that reschedules itself ticks once per second until the
 * countdown ends.
 */
package app.account;

import android.os.Message;

import app.api.request.SmsVerifyRequest;
import app.base.ui.BaseWorkerPresenter;

public class CountdownPresenter extends BaseWorkerPresenter<CountdownPresenter.CountdownView> {

    private static final int WORKER_ACTION_REQUEST_CODE = 17;

    private static final int MSG_CODE_CODE_SENT = 32;
    private static final int MSG_CODE_CODE_ERROR = 33;
    private static final int MSG_CODE_CODE_COUNT_DOWN = 34;

    /**
     * Counts seconds elapsed, not seconds left; the view is shown 60 minus this value.
     */
    public int remaining;

    public CountdownPresenter(CountdownView view) {
        super(view);
    }

    public void requestSmsCode(String phone, String deviceId, String codeType, int type) {
        SmsRequestParams params = new SmsRequestParams();
        params.phone = phone;
        params.deviceId = deviceId;
        params.code = codeType;
        params.type = type;

        // The parameters travel in msg.obj rather than in fields, so each request carries its own
        // values.
        Message This = obtainWorkerMessage();
        This.what = WORKER_ACTION_REQUEST_CODE;
        This.obj = params;
        This.sendToTarget();
    }

    public void resetCountdown() {
        // Setting 60 makes the next tick's ++remaining reach 61, which is not below 60, so that
        // tick finishes the countdown.
        remaining = 60;
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        switch (msg.what) {
            case WORKER_ACTION_REQUEST_CODE: {
                // A message without a SmsRequestParams payload is ignored.
                if (msg.obj != null && msg.obj instanceof SmsRequestParams) {
                    SmsRequestParams params = (SmsRequestParams) msg.obj;
                    SmsVerifyRequest request = new SmsVerifyRequest();
                    request.verifySms(params.phone, params.deviceId, params.code, params.type);
                    if (request.isSuccess()) {
                        sendEmptyMessage(MSG_CODE_CODE_SENT);
                    } else {
                        Message sendError = obtainMessage();
                        sendError.what = MSG_CODE_CODE_ERROR;
                        sendError.obj = request.getMessage();
                        sendError.sendToTarget();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        switch (msg.what) {
            case MSG_CODE_CODE_COUNT_DOWN: {
                // Increment first, then compare: from 0 the first tick gives 1 and shows 59, and
                // the tick that reaches 60 calls onCountdownFinished instead of showing 0.
                if (++remaining < 60) {
                    view.onTick(60 - remaining);
                    sendEmptyMessageDelayed(MSG_CODE_CODE_COUNT_DOWN, 1000);
                } else {
                    view.onCountdownFinished();
                }
                break;
            }
            case MSG_CODE_CODE_SENT: {
                view.onCodeSent();
                // Reset before the first tick so the count starts at 59 even after an earlier
                // countdown.
                remaining = 0;
                sendEmptyMessage(MSG_CODE_CODE_COUNT_DOWN);
                break;
            }
            case MSG_CODE_CODE_ERROR: {
                view.onCodeError((String) msg.obj);
                break;
            }
        }
    }

    public interface CountdownView {

        void onCountdownFinished();

        void onCodeSent();

        void onTick(int remaining);

        void onCodeError(String info);
    }

    public static class SmsRequestParams {
        public String phone;
        public String deviceId;
        public String code;
        public int type;
    }
}
