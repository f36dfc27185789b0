/*
 * Keeps one process-wide record of pushed activities in push order, held by SoftReference and
 * matched by hashCode, so onActivityDestroyed can drop an entry by building a fresh ref. finishAll
 * marks each closing activity in finishingIds and sets finishing. Each later destroy then goes
 * through removeFinishing. When the last marked activity is gone, stale entries are purged and the
 * OnEmptyListener fires. The sets are plain collections with no locking.
 */
package app.activity;

import android.app.Activity;

import com.brivivia.framework.base.BaseActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 记录所有 Activity 对象
 */
public class ActivityStack {

    public boolean finishing = false;

    /**
     * Insertion order is the stack order, so the last entry is the top. Because ActivityRef
     * equality is by hash, pushing an activity that is already present leaves it at its old
     * position, and two activities with the same hashCode share one entry.
     */
    public Set<ActivityRef> activities = new LinkedHashSet<>();
    public Set<Integer> finishingIds = new HashSet<>();

    // 单例对象
    public static volatile ActivityStack instance = null;

    /**
     * The volatile field plus the second null check inside the lock keep two threads from each
     * building an instance.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    // 添加 Activity
    public void push(Activity activity) {
        if (activities != null) {
            activities.add(new ActivityRef(activity));
        }
    }

    /**
     * A soft handle whose identity is the hashCode captured at construction, so it still matches
     * after its referent has been cleared.
     */
    public static class ActivityRef extends SoftReference<Activity> {

        public final int activityHash;

        public ActivityRef(Activity activity) {
            super(activity);
            activityHash = activity.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            // Matches any object with the same hash, which is how a new ActivityRef for the same
            // activity finds the stored one in remove().
            return this.activityHash == obj.hashCode();
        }

        @Override
        public int hashCode() {
            return activityHash;
        }
    }

    /**
     * Finishes every live activity, skipping only those that are both finishing and destroyed.
     * Unlike finishAll it leaves finishing unchanged, so onActivityDestroyed does not call
     * removeFinishing for these activities unless finishing is already set.
     */
    public void forceFinishAll(){
        if(activities != null && activities.size() > 0){
            Set<ActivityRef> refSet = new LinkedHashSet<>(activities);
            for (ActivityRef ref : refSet) {
                if (ref != null) {
                    Activity active = ref.get();
                    if (active != null && !(active.isFinishing() && active.isDestroyed())) {
                        finishingIds.add(active.hashCode());
                        if(active instanceof BaseActivity) {
                            ((BaseActivity)active).onViewReady();
                        }
                        active.finish();
                    }
                }
            }
        }
    }

    // 退出所有 Activity
    public void finishAll() {
        if (activities != null && activities.size() > 0) {
            finishing = true;
            for (ActivityRef ref : activities) {
                if (ref != null) {
                    Activity active = ref.get();
                    if (active != null && !active.isFinishing()) {
                        // The hash is marked before finish() so the destroy callback finds it, and
                        // the finishing flag set above routes that callback into removeFinishing.
                        finishingIds.add(active.hashCode());
                        if (active instanceof BaseActivity) {
                            ((BaseActivity) active).onViewReady();
                        }
                        active.finish();
                    }
                }
            }
        }
    }

    // 获取当前最顶端显示的 Activity
    public Activity getTopActivity() {
        if (activities != null && activities.size() > 0) {
            // Walks from the newest entry back, skipping cleared refs and finishing or destroyed
            // activities, so with entries [A, B] where B is finishing the result is A.
            List<ActivityRef> reverseActivities = new ArrayList<>(activities);
            for (int i = reverseActivities.size() - 1; i >= 0; --i) {
                ActivityRef reverseRef = reverseActivities.get(i);
                if (reverseRef != null && reverseRef.get() != null) {
                    Activity active = reverseRef.get();
                    if (active.isFinishing() || active.isDestroyed()) {
                        continue;
                    }
                    return reverseRef.get();
                }
            }
        }
        return null;
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    /**
     * The activity at that depth from the top (0 is the top one), or null past the bottom.
     */
    public Activity getActivity(int depth) {
        List<ActivityRef> list = new ArrayList<>(activities);
        // Counts back from the last entry without skipping finishing ones: with three entries,
        // depth 0 gives index 2, depth 2 gives index 0 and depth 3 gives -1, hence null.
        int index = list.size() - 1 - depth;
        if (depth < 0 || index < 0) {
            return null;
        }
        ActivityRef ref = list.get(index);
        return ref != null ? ref.get() : null;
    }

    // 返回上一个
    public Activity getPreviousActivity() {
        if (activities != null && activities.size() > 1) {
            List<ActivityRef> reverseActivities = new ArrayList<>(activities);

            // Takes the second-to-last entry as it is, without skipping finishing or destroyed
            // activities; a cleared ref yields null.
            ActivityRef reverseRef = reverseActivities.get(reverseActivities.size() - 2);

            if (reverseRef != null && reverseRef.get() != null) {
                return reverseRef.get();
            }
        }
        return null;
    }

    // 退出
    public void onActivityDestroyed(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activities != null) {
            activities.remove(new ActivityRef(activity));
        }
        if (finishing) {
            removeFinishing(activity);
        }
    }

    /**
     * 如果是结束指定清空状态，检测是否全部结束完毕，如果是则回调 {@link OnEmptyListener#onEmpty()}
     */
    public final void removeFinishing(Activity activity) {
        if (activity == null) {
            return;
        }
        // Unmarked activities are ignored, so destroys outside a finishAll batch never trigger the
        // empty callback.
        if (isMarkedFinishing(activity)) {
            finishingIds.remove(activity.hashCode());
            if (finishingIds.size() <= 0) {
                finishing = false;
                // Once the last marked activity is gone, entries that were collected, are
                // finishing or are destroyed are dropped through the iterator before the listener
                // runs.
                for (Iterator<ActivityRef> it = activities.iterator(); it.hasNext(); ) {
                    Activity left = it.next().get();
                    if (left == null || left.isFinishing() || left.isDestroyed()) {
                        it.remove();
                    }
                }
                notifyEmpty();
            }
        }
    }

    /**
     * 判断当前 Activity 是否为关闭动作的 Activity
     */
    public final boolean isMarkedFinishing(Activity activity) {
        return finishingIds.contains(activity.hashCode());
    }

    public OnEmptyListener listener;

    /**
     * Activity 为空监听器
     */
    public interface OnEmptyListener {

        /**
         * 当前所有 Activity 已经关闭完毕时回调
         */
        void onEmpty();
    }

    public final void notifyEmpty() {
        if (listener != null) {
            listener.onEmpty();
        }
    }

}
