/*
 * Downloads one URL into dirPath/fileName on the background pool and reports each stage to the
 * main thread. start registers the request with FileDownloader for an id, posts the waiting
 * callback and queues execute. execute then creates the folder, connects, streams the body into
 * the file with progress, and posts success or error. The volatile cancelled flag is shared by
 * both threads: cancel sets it, execute checks it before starting and between reads, and post
 * drops callbacks once it is set.
 */
package download;

import android.util.Log;

import app.executor.ExecutorProvider;
import app.executor.ExecutorSupplier;

import common.Priority;

import task.PrioritizedJob;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * One HTTP GET written to a file. The listeners are set before start; every one of them is called
 * on the main thread, in the order waiting, start, connecting, progress..., then success or error.
 */
public class DownloadRequest {

    private final String url;
    private final String dirPath;
    private final String fileName;
    private Runnable connectingListener;
    private Runnable waitingListener;
    private ProgressListener progressListener;
    private DownloadStartListener startListener;
    private DownloadResultListener resultListener;
    /**
     * Set only in start; every post goes through it, so listeners must be set before start.
     */
    private Executor mainThread;
    private Future<?> future;
    private int id;
    /**
     * Set from the main thread by cancel and read by the pool thread between reads.
     */
    private volatile boolean cancelled;

    private DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public static class Builder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        /**
         * Reached through FileDownloader.download; the listeners are added to the built request.
         */
        Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, dirPath, fileName);
        }
    }

    public DownloadRequest onConnecting(Runnable listener) {
        this.connectingListener = listener;
        return this;
    }

    public DownloadRequest onWaiting(Runnable listener) {
        this.waitingListener = listener;
        return this;
    }

    public DownloadRequest onProgress(ProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public DownloadRequest setStartListener(DownloadStartListener listener) {
        this.startListener = listener;
        return this;
    }

    /**
     * Queues the download and returns its id for FileDownloader.cancel.
     */
    public int start(DownloadResultListener listener) {
        this.resultListener = listener;
        ExecutorSupplier executors = ExecutorProvider.getInstance().getExecutorSupplier();
        mainThread = executors.getMainThread();
        // Registered before the job is queued, so FileDownloader.cancel(id) finds the request even
        // while it still waits in the pool.
        id = FileDownloader.register(this);
        post(() -> {
            if (waitingListener != null) waitingListener.run();
        });
        // The id doubles as the sequence, so downloads run in the order they were started.
        future = executors.getBackground().submit(new PrioritizedJob(Priority.MEDIUM, id, this::execute));
        return id;
    }

    void cancel() {
        cancelled = true;
        if (future != null) {
            // A queued job never runs; a running one stops at its next read.
            future.cancel(true);
        }
    }

    /**
     * Runs nothing once the download is cancelled, so a cancelled download stays silent.
     */
    private void post(Runnable callback) {
        // cancelled is read when the callback runs, not when it is posted, so callbacks already
        // queued before a cancel are dropped too.
        mainThread.execute(() -> {
            if (!cancelled) callback.run();
        });
    }

    private void execute() {
        // A job taken up after its cancel does nothing, not even the start callback.
        if (cancelled) return;
        post(() -> {
            if (startListener != null) startListener.onStart();
        });
        File file = new File(dirPath, fileName);
        HttpURLConnection connection = null;
        try {
            File dir = new File(dirPath);
            // isDirectory comes first because mkdirs returns false for a folder that already
            // exists.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Gagal membuat folder " + dirPath);
            }
            post(() -> {
                if (connectingListener != null) connectingListener.run();
            });
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int status = connection.getResponseCode();
            // Any status outside 200..299 goes to the catch below, so no file is kept and the
            // listener gets a DownloadError.
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " " + url);
            }
            // getContentLengthLong gives -1 when the length is unknown, and then no progress is
            // posted.
            long total = connection.getContentLengthLong();
            try (InputStream in = new BufferedInputStream(connection.getInputStream());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long downloaded = 0;
                long lastPercent = -1;
                int read;
                // The flag is checked before each read, so a cancel ends the loop with a partial
                // file.
                while (!cancelled && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    downloaded += read;
                    // Progress needs the announced length; without it only the end is reported.
                    if (total > 0 && downloaded * 100 / total != lastPercent) {
                        // Example: total 200000, a first read of 8192 gives 819200 / 200000 = 4,
                        // so 4 is posted once; later reads that still give 4 post nothing.
                        lastPercent = downloaded * 100 / total;
                        DownloadProgress progress = new DownloadProgress(downloaded, total);
                        post(() -> {
                            if (progressListener != null) progressListener.onProgress(progress);
                        });
                    }
                }
            }
            // FileDownloader.cancel has already removed the id, so this path only deletes the
            // partial file and stays silent.
            if (cancelled) {
                file.delete();
                return;
            }
            FileDownloader.unregister(id);
            post(() -> resultListener.onDownloadSuccess());
        } catch (IOException | RuntimeException e) {
            // The partial file is deleted and the id unregistered before the cancelled check, so a
            // failed or cancelled download leaves no file and no entry.
            file.delete();
            FileDownloader.unregister(id);
            // A failure caused by the cancel is not reported.
            if (cancelled) return;
            Log.i("FileDownloader", "Download gagal: " + url, e);
            DownloadError error = new DownloadError(e.getMessage(), e);
            post(() -> resultListener.onDownloadError(error));
        } finally {
            // Runs on every path, including the early returns after a cancel.
            if (connection != null) connection.disconnect();
        }
    }
}
