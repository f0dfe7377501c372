/*
 * Creates threads that set their own Android scheduling priority before they run their work.
 */
package app.executor;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {

    private final int priority;

    PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    private void runWithPriority(Runnable runnable) {
        try {
            // Process.setThreadPriority acts on the calling thread, so it must run inside the new
            // thread. A failure is swallowed, and the task still runs at whatever priority the
            // thread already has.
            Process.setThreadPriority(priority);
        }
        catch (Throwable ignored) {
        }
        runnable.run();
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        Runnable wrapper = () -> runWithPriority(runnable);
        return new Thread(wrapper);
    }

}
