/*
 * Keeps one process-wide pending Runnable behind a SoftReference, so getPendingTask returns null
 * when nothing was set or when the garbage collector cleared the reference under memory pressure.
 */
package app.home;

import java.lang.ref.SoftReference;

public class RunnableHolder {
    public static RunnableHolder INSTANCE;
    public SoftReference<Runnable> pendingTask;

    public synchronized static RunnableHolder getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RunnableHolder();
        }
        return INSTANCE;
    }

    public void setPendingTask(Runnable r) {
        pendingTask = new SoftReference<>(r);
    }

    public Runnable getPendingTask() {
        if (pendingTask != null) {
            return pendingTask.get();
        }
        return null;
    }
}
