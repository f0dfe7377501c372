package download;

/**
 * Why a download failed: no connection, an HTTP status other than 2xx, or a read/write error. The
 * partial file is already deleted when a listener gets it.
 */
public class DownloadError extends Exception {

    DownloadError(String message, Throwable cause) {
        super(message, cause);
    }
}
