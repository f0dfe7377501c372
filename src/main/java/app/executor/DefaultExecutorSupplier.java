/*
 * Creates the app's three executors once, in the constructor, and the getters return the same
 * objects on every call. The first is a fixed pool whose worker threads run at background priority
 * and take queued jobs in priority order. The second is a single-thread executor for disk work,
 * and the third posts work to the main thread.
 */
package app.executor;

import android.os.Process;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DefaultExecutorSupplier implements ExecutorSupplier {
    private final PriorityThreadPool backgroundExecutor;
    private final Executor diskExecutor;
    private final Executor mainThreadExecutor;

    /**
     * Twice the processor count plus one, so 4 processors give a pool of 9 threads.
     */
    private static final int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1;

    DefaultExecutorSupplier() {
        PriorityThreadFactory threadFactory = new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND);
        backgroundExecutor = new PriorityThreadPool(CORE_POOL_SIZE, threadFactory);
        // A single thread runs disk tasks one at a time, in the order they were submitted.
        diskExecutor = Executors.newSingleThreadExecutor();
        mainThreadExecutor = new MainThreadExecutor();
    }

    @Override
    public Executor getDiskIO() {
        return diskExecutor;
    }

    @Override
    public PriorityThreadPool getBackground() {
        return backgroundExecutor;
    }

    @Override
    public Executor getMainThread() {
        return mainThreadExecutor;
    }
}
