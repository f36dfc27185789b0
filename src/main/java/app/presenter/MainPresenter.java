/*
 * Forwards download task changes and package and login broadcasts to a MainView. It registers a
 * DownloadEventDispatcher at construction, which calls back onChanged and onRemoved. It adds its
 * broadcast actions in onActionsCreated so that onBroadcast receives them, and each matched action
 * becomes one view call. The dispatcher stays registered until release unregisters it.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.base.ui.BaseWorkerPresenter;
import app.config.BroadcastActions;
import app.download.DownloadTask;
import app.download2.DownloadEventDispatcher;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.sdk.callback.SdkActions;

import java.util.ArrayList;

public class MainPresenter extends BaseWorkerPresenter<MainPresenter.MainView>
        implements DownloadEventDispatcher.Callback {

    public DownloadEventDispatcher eventDispatcher;

    public MainPresenter(MainView view) {
        super(view);
        // Registration happens in the constructor, so every instance stays registered with the
        // dispatcher until release runs.
        eventDispatcher = new DownloadEventDispatcher(this);
        eventDispatcher.register();
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        // super is called first so the base class's actions stay in the list; these five are added
        // to them.
        super.onActionsCreated(actions);
        actions.add(BroadcastActions.INSTALL_STATE_CHANGED);
        actions.add(BroadcastActions.APP_INSTALL);
        actions.add(BroadcastActions.APP_REMOVE);
        actions.add(BroadcastActions.APP_REPLACE);
        actions.add(SdkActions.USER_LOGIN);
    }

    @Override
    public void onChanged(DownloadTask task, int state) {
        if (task != null) {
            // State 6 reports the task's package as added; every other state passes the whole task
            // on, and a null task is ignored.
            if (state == 6) {

                view.onPackageAdded(task.getPackageName());
            } else {

                view.onTaskChanged(task);
            }
        }
    }

    @Override
    public void onRemoved(DownloadTask task, int state) {

        view.onPackageEnabled(task.getPackageName());
    }


    @Override
    public void release() {
        super.release();
        eventDispatcher.unregister();
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        // The base handling runs before the action is matched here.
        super.onBroadcast(context, intent);

        String action = intent.getAction();
        if (TextUtils.equals(SdkActions.USER_LOGIN, action)) {
            // On login the view always receives a value: empty when there is no user info or
            // before the call to Gson.toJson.
            String lastId="";
            try {

                UserInfo info = UserManager.getUserInfo();
                if(info !=null){
                    lastId = new com.google.gson.Gson().toJson(info);
                }
                view.onPackageDisabled(lastId);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (TextUtils.equals(BroadcastActions.INSTALL_STATE_CHANGED, action)) {
            String packageName = intent.getStringExtra("packageName");
            // A missing state extra reads as 0; only state 2 is forwarded, and only with a
            // non-empty package name.
            int state = intent.getIntExtra("state", 0);
            if (!TextUtils.isEmpty(packageName)) {
                if (state == 2) {
                    view.onPackageUpdated(packageName);
                }
            }
        } else if (TextUtils.equals(BroadcastActions.APP_INSTALL, action)
                || TextUtils.equals(BroadcastActions.APP_REPLACE, action)) {

            String packageName = intent.getStringExtra("packageName");
            if (!TextUtils.isEmpty(packageName)) {
                view.onPackageUpdated(packageName);
            }
        } else if (TextUtils.equals(BroadcastActions.APP_REMOVE, action)) {
            String packageName = intent.getStringExtra("packageName");
            if (!TextUtils.isEmpty(packageName)) {
                view.onPackageRemoved(packageName);
            }
        }
    }

    public interface MainView {

        void onTaskChanged(DownloadTask task);

        void  onPackageAdded(String packageName);

        void  onPackageRemoved(String packageName);

        void  onPackageUpdated(String packageName);

        void  onPackageDisabled(String lastId);

        void  onPackageEnabled(String packageName);
    }
}
