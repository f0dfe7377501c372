package download;

/**
 * Called on the main thread when a pool thread takes the download up.
 */
public interface DownloadStartListener {
    void onStart();
}
