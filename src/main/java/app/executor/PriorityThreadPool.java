/*
 * Fixed-size pool whose unbounded PriorityBlockingQueue orders waiting tasks through
 * PriorityRunnable.compareTo.
 */
package app.executor;

import task.PrioritizedJob;

import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPool extends ThreadPoolExecutor {

    PriorityThreadPool(int poolSize, ThreadFactory threadFactory) {
        // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows
        // past poolSize. The zero keep-alive does not apply to core threads.
        super(poolSize,
                poolSize,
                0,
                TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue(),
                threadFactory);
    }

    @Override
    public Future<?> submit(Runnable task) {
        // The argument must be a PrioritizedJob, or the cast throws ClassCastException. Wrapping
        // it gives the queue a comparable element, and the wrapper doubles as the returned Future.
        PriorityRunnable priorityRunnable = new PriorityRunnable((PrioritizedJob) task);
        execute(priorityRunnable);
        return priorityRunnable;
    }
}
