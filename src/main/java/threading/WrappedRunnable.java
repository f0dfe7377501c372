package threading;

import android.os.Process;

/**
 * Runs a task on a thread of {@link NamedThreadFactory} after setting the thread's priority.
 */
final class WrappedRunnable implements Runnable {
    private final Runnable task;
    private final int priority;

    WrappedRunnable(Runnable task, int priority) {
        this.task = task;
        this.priority = priority;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(priority);
        task.run();
    }
}
