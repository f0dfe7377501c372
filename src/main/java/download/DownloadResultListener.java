package download;

/**
 * The end of a download, on the main thread. A cancelled download reports neither.
 */
public interface DownloadResultListener {
    void onDownloadSuccess();

    void onDownloadError(DownloadError error);
}
