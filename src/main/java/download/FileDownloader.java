package download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads one URL into dirPath/fileName on the background pool of app.executor, reporting to the
 * main thread. Each started download gets an id, which cancel takes.
 */
public final class FileDownloader {

    /**
     * Ids start at 1, so a caller may keep 0 for "nothing started".
     */
    private static final AtomicInteger nextId = new AtomicInteger(1);
    private static final Map<Integer, DownloadRequest> running = new ConcurrentHashMap<>();

    private FileDownloader() {
    }

    public static DownloadRequest.Builder download(String url, String dirPath, String fileName) {
        return new DownloadRequest.Builder(url, dirPath, fileName);
    }

    /**
     * Stops the download and deletes its partial file. Its listeners hear nothing more. An unknown
     * or finished id is ignored.
     */
    public static void cancel(int id) {
        DownloadRequest request = running.remove(id);
        if (request != null) {
            request.cancel();
        }
    }

    static int register(DownloadRequest request) {
        int id = nextId.getAndIncrement();
        running.put(id, request);
        return id;
    }

    static void unregister(int id) {
        running.remove(id);
    }
}
