/*
 * Single shared presenter that polls the server for online-control settings and downloads an
 * identity-guide image, then opens the matching screens. scheduleControlCheck queues a poll one
 * minute later. Each poll fetches user info with the saved token and hands the resulting FcmConfig
 * to onMessage. onMessage may launch OnlineControlActivity and reschedules the poll from the
 * config's state and interval; a failed request retries after five minutes. scheduleOnlineCheck
 * queues an image download one second later, and the saved path is then used to open the identity
 * guide.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.brivivia.sdk.ui.activity.IdentityCollectActivity;
import com.brivivia.sdk.ui.activity.OfflineForceActivity;
import com.brivivia.sdk.ui.activity.OnlineControlActivity;

import app.api.request.UserInfoRequest;
import app.base.ui.BaseWorkerPresenter;
import app.model.FcmConfig;
import app.sdk.callback.AppContext;
import app.sdk.callback.SdkManager;
import app.sdk.ui.helper.Navigator;
import app.sdk.utils.AppUtils;
import app.sdk.utils.DownloadPaths;
import app.sdk.utils.ImageLoader;
import app.cache.user.UserManager;

public class ControlPresenter extends BaseWorkerPresenter {

    /**
     * Codes for results handled in onMessage; the 512 and 513 codes below are for worker messages.
     */
    private static final int ACTION_ONLINE_URL = 256;
    private static final int ACTION_REAL_NAME = 257;

    private static final int WORKER_ACTION_LIST_CONTROL = 512;
    private static final int WORKER_ACTION_LIST_REALNAME = 513;
    public static ControlPresenter instance;
    /**
     * Set when a control poll is queued and cleared only in onMessage when no further poll is
     * scheduled; failed polls retry with it still set.
     */
    public boolean controlScheduled;

    public ControlPresenter(Context context) {
        super(context);
    }

    /**
     * synchronized so that two threads calling at once cannot both see null and each create a
     * presenter.
     */
    public static synchronized ControlPresenter getInstance() {
        if (instance == null) {
            instance = new ControlPresenter(AppContext.getContext());
        }
        return instance;
    }

    public synchronized void scheduleOnlineCheck() {
        final boolean logged = UserManager.isLoggedIn();
        // Stops when logged out or when the user's real-name state is 1; short-circuit || means
        // getUserInfo is read only once isLoggedIn is true.
        if (!logged || UserManager.getUserInfo().getRealNameState() == 1) {
            return;
        }
        if (SdkManager.get().getRealNameStatus() == 0) {
            return;
        }
        sendWorkerDelayed(WORKER_ACTION_LIST_REALNAME, 1000);
    }

    public synchronized void scheduleControlCheck() {
        // Only a call made while no chain is active queues a poll, 60 × 1000 = 60 000 ms later;
        // further calls do nothing until onMessage clears the flag.
        if (!controlScheduled) {
            controlScheduled = true;
            sendWorkerDelayed(WORKER_ACTION_LIST_CONTROL, 60 * 1000);
        }
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        switch (msg.what) {
            case WORKER_ACTION_LIST_CONTROL: {
                final String token = UserManager.getToken();
                UserInfoRequest request = new UserInfoRequest();
                request.fetchUserInfo(token);
                if (request.isSuccess()) {
                    FcmConfig config = request.getUserInfo();
                    // The config goes to onMessage under ACTION_ONLINE_URL; if it is null there,
                    // the chain ends.
                    Message message = obtainMessage();
                    message.what = ACTION_ONLINE_URL;
                    message.obj = config;
                    message.sendToTarget();
                } else {
                    // On failure the poll retries after 5 × 60 × 1000 = 300 000 ms, and
                    // controlScheduled stays true in the meantime.
                    sendWorkerDelayed(WORKER_ACTION_LIST_CONTROL, 5 * 60 * 1000);
                }
                break;
            }
            case WORKER_ACTION_LIST_REALNAME: {

                // Without an avatar URL there is nothing to download, so the case exits without
                // queuing anything.
                if (TextUtils.isEmpty(SdkManager.get().getAvatarUrl())) {
                    return;
                }
                ImageLoader loader = new ImageLoader();
                String url = SdkManager.get().getAvatarUrl();
                String savePath = DownloadPaths.BASE_DIR + AppUtils.getFileName(url);
                loader.load(url, savePath, new ImageLoader.LoadCallback() {
                    @Override
                    public void onSuccess(String path) {
                        Message message = new Message();
                        message.what = ACTION_REAL_NAME;
                        message.obj = path;
                        // The saved path goes to onMessage as ACTION_REAL_NAME, which opens the
                        // identity guide with it.
                        ControlPresenter.this.sendMessage(message);
                    }

                    @Override
                    public void onFailure(String url) {

                    }
                });
                break;
            }
        }
    }

    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);

        switch (msg.what) {
            case ACTION_ONLINE_URL: {
                // A missing payload, or one that is not an FcmConfig, ends the chain: the flag is
                // cleared and no poll is rescheduled.
                if (msg.obj == null || !(msg.obj instanceof FcmConfig)) {
                    controlScheduled = false;
                    break;
                }
                final FcmConfig config = (FcmConfig) msg.obj;
                // The screen opens only for a positive type, when neither OnlineControlActivity
                // nor OfflineForceActivity reports showing, and, per the next check, when
                // IdentityCollectActivity is not showing.
                if (config.getType() > 0 && !OnlineControlActivity.isShowing && !OfflineForceActivity.isShowing) {
                    if (!IdentityCollectActivity.sShowing) {
                        final Context context = AppContext.getContext();
                        Intent intent = new Intent(context, OnlineControlActivity.class);
                        intent.putExtra("key_fcminfo", config);
                        // Starting an activity from a non-activity context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
                // Polling continues only when state is 1 and the interval is positive; the
                // interval counts seconds, e.g. 30 gives 1000 × 30 = 30 000 ms.
                if (config.getState() == 1 && config.getInterval() > 0) {
                    controlScheduled = true;
                    sendWorkerDelayed(WORKER_ACTION_LIST_CONTROL, 1000 * config.getInterval());
                } else {
                    controlScheduled = false;
                }
                break;
            }
            case ACTION_REAL_NAME: {
                if (msg.obj == null || TextUtils.isEmpty((String) msg.obj)) {
                    break;
                }
                Navigator.openIdentityGuide((String) msg.obj);
                return;
            }
        }
    }
}
