package app.download2;

/**
 * The name most of the app calls the download service by: everything, from binding the service
 * to queueing, pausing and finding tasks, is PendingActionQueue's.
 */
public class DownloadManager extends PendingActionQueue {
}
