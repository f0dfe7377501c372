package download;

/**
 * Called on the main thread each time the downloaded share grows by a whole percent.
 */
public interface ProgressListener {
    void onProgress(DownloadProgress progress);
}
