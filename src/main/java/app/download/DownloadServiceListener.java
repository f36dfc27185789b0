package app.download;

/**
 * Registered on the download service; told when the service goes away.
 */
public interface DownloadServiceListener {

    void onDisconnected();
}
