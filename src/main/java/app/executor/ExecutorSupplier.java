/*
 * Contract for the disk, background and main-thread executors that ExecutorProvider hands out.
 */
package app.executor;

import java.util.concurrent.Executor;

public interface ExecutorSupplier {
    Executor getDiskIO();
    PriorityThreadPool getBackground();
    Executor getMainThread();
}
