package download;

/**
 * Bytes written so far and the length the server announced. It is reported only when that length
 * is known, so total is always above zero.
 */
public class DownloadProgress {

    public final long downloaded;
    public final long total;

    DownloadProgress(long downloaded, long total) {
        this.downloaded = downloaded;
        this.total = total;
    }
}
