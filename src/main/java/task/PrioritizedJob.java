package task;

import common.Priority;

/**
 * A unit of work for app.executor.PriorityThreadPool. The pool's queue orders jobs by priority,
 * then by sequence (PriorityRunnable), so both are read there directly.
 */
public class PrioritizedJob implements Runnable {

    public final Priority priority;
    public final int sequence;
    private final Runnable work;

    public PrioritizedJob(Priority priority, int sequence, Runnable work) {
        this.priority = priority;
        this.sequence = sequence;
        this.work = work;
    }

    @Override
    public void run() {
        work.run();
    }
}
