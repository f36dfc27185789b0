package app.download;

/**
 * Hears what happens to download tasks. The engine calls it from its worker threads; wrap it in a
 * DownloadEventDispatcher to get the calls on the main thread.
 */
public interface DownloadListener {

    /**
     * The task entered a state (see DownloadTask); state 3 repeats while bytes arrive.
     */
    void onTaskChanged(DownloadTask task, int state);

    /**
     * The task stopped on an error (see DownloadManager's ERROR_ codes); it stays paused and can
     * be resumed.
     */
    void onTaskRemoved(DownloadTask task, int errorCode);
}
