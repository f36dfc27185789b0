/*
 * Tracks per-module red-dot badges fetched from the server and tells registered listeners when
 * they change. refreshFromServer fills an in-memory table keyed by module id and then notifies.
 * hasNewRedDot and getRedDotCount compare each module's server version with the last cleared
 * version kept in BtgoPreferences. clearRedDot saves the current version and drops the entry.
 * Listeners are held through soft references and called on the main thread.
 */
package app.home;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import api.request.PayHistoryRequest;
import app.data.entity.ModuleState;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.EventTracker;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class RedDotManager {

    private static RedDotManager instance;

    /**
     * Maps module id to its latest state; a later state for the same id replaces the earlier one.
     * Hashtable synchronizes single gets and puts.
     */
    private Hashtable<Integer, ModuleState> redDotStates;

    /**
     * A plain ArrayList with no locking in this class.
     */
    private ArrayList<ListenerRef> listeners;

    private RedDotManager() {
        redDotStates = new Hashtable<Integer, ModuleState>();
        listeners = new ArrayList<>();
    }

    public static synchronized RedDotManager getInstance() {
        if (instance == null) {
            instance = new RedDotManager();
        }
        return instance;
    }

    // 从服务器获取消息（刷新）
    public void refreshFromServer() {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<PayHistoryRequest>() {
            @Override
            public PayHistoryRequest supply() {
                // The request carries four EventTracker values in this order: system-message last
                // time, personal-message last time, rebate-list last pay time and comment-message
                // last id.
                String versionCode = String.valueOf(EventTracker.getInstance().getSystemMsgLastTime());
                String channelId = String.valueOf(EventTracker.getInstance().getPersonalMsgLastTime());
                String deviceId = EventTracker.getInstance().getRebateListLastPayTime();
                String sdkVersion = EventTracker.getInstance().getCommentMsgLastId();
                PayHistoryRequest req = new PayHistoryRequest();
                req.requestPayHistory(versionCode, channelId, deviceId, sdkVersion);
                return req;
            }
        }, new AsyncLoader.ResponseCallback<PayHistoryRequest>() {
            @Override
            public void onResponse(PayHistoryRequest request) {
                // A failed response leaves the table and the listeners untouched.
                if (request.isSuccess()) {
                    updateStates(request.getPayList());
                    notifyListeners();
                }
            }
        });
    }

    // 请求数据成功调用

    public void updateStates(List<ModuleState> stateList) {
        // Null or empty lists are ignored, and entries missing from the list stay in the table.
        if (stateList != null && stateList.size() > 0) {
            for (ModuleState temp : stateList) {
                putState(temp);
            }
        }
    }

    public void removeListener(RedDotManager.RedDotListener l) {
        // A new wrapper matches the stored one because ListenerRef compares hash codes.
        if (l != null && listeners.contains(new ListenerRef(l))) {
            listeners.remove(new ListenerRef(l));
        }
    }

    public void addListener(RedDotManager.RedDotListener l) {
        // The duplicate check also compares hash codes, so a different listener with an equal hash
        // code is not added.
        if (l != null && !listeners.contains(new ListenerRef(l))) {
            listeners.add(new ListenerRef(l));
        }
    }

    public void notifyListeners() {
        // Posts to the main looper, so callbacks run later on the main thread even when notify is
        // called from a worker thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread. The list itself is not synchronized; the loop walks a
                // copy, so listeners may add or remove listeners from within their callback.
                for (ListenerRef weakRef : new ArrayList<>(listeners)) {
                    // Entries whose listener was collected are skipped but stay in the list.
                    if (weakRef != null && weakRef.get() != null) {
                        weakRef.get().onRedDotChanged();
                    }
                }
            }
        });
    }

    public void putState(ModuleState moduleState) {
        // The constructor sets redDotStates, so in practice only a null moduleState is filtered
        // out.
        if (redDotStates != null && moduleState != null) {
            redDotStates.put(moduleState.getModId(), moduleState);
        }
    }

    public boolean hasNewRedDot(int modId) {
        if (redDotStates != null) {
            boolean hasRedDot = false;
            ModuleState moduleState = redDotStates.get(modId);
            String version = BtgoPreferences.getInstance().getRedDotVersion(modId);
            // A dot needs state 1 and a server version that differs from the cleared one. Example:
            // stored "0" (never cleared) and server "5" give true. After clearRedDot saves "5",
            // the result is false until the server sends another version.
            if (moduleState != null && moduleState.getState() == 1 &&
                    !TextUtils.equals(moduleState.getVersion(), version)) {
                hasRedDot = true;
            }
            return hasRedDot;
        }
        return false;
    }

    /**
     * 获取指定模块的红点数量
     */
    public int getRedDotCount(int modId) {
        if (redDotStates != null) {
            ModuleState moduleState = redDotStates.get(modId);
            String version = BtgoPreferences.getInstance().getRedDotVersion(modId);
            // Unlike hasNewRedDot, this ignores the state field: a differing version returns the
            // unread number whatever the state is.
            if (moduleState != null && !TextUtils.equals(moduleState.getVersion(), version)) {
                return moduleState.getUnreadNum();
            }
        }
        return 0;
    }

    public void clearRedDot(int modId) {
        if (redDotStates != null) {
            ModuleState moduleState = redDotStates.get(modId);
            if (moduleState != null) {
                // The saved version keeps the dot cleared across restarts. Removing the entry
                // makes both queries give false or 0 until the next refresh.
                BtgoPreferences.getInstance().setRedDotVersion(modId, moduleState.getVersion());
                redDotStates.remove(modId);
            }
            // Listeners are notified even when the module had no entry.
            notifyListeners();
        }
    }

    /**
     * 给这个红点view做绑定处理
     */
    public void bindRedDotView(int modId, View redDotView) {
        // A null view is ignored.
        if (redDotView == null) {
            return;
        }
        // Sets visibility once; later state changes do not update the view.
        if (hasNewRedDot(modId)) {
            redDotView.setVisibility(View.VISIBLE);
        } else {
            redDotView.setVisibility(View.GONE);
        }
    }

    public interface RedDotListener {
        void onRedDotChanged();
    }

    /**
     * Stores the listener's hash code at creation, so equals and hashCode keep working after the
     * soft referent is cleared.
     */
    private static class ListenerRef extends SoftReference<RedDotListener> {

        private final int hash;

        public ListenerRef(RedDotManager.RedDotListener redDotListener) {
            super(redDotListener);
            hash = redDotListener.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            // Counts as equal to any object with the same hash code; for another ListenerRef, that
            // is its stored listener hash.
            return hash == obj.hashCode();
        }

        @Override
        public int hashCode() {
            return hash;
        }
    }
}
