/*
 * Wraps a PrioritizedJob in a FutureTask so that the background pool's priority queue can order it
 * against other queued jobs.
 */
package app.executor;

import task.PrioritizedJob;
import common.Priority;

import java.util.concurrent.FutureTask;

public class PriorityRunnable extends FutureTask<PrioritizedJob> implements Comparable<PriorityRunnable> {

    private final PrioritizedJob task;

    PriorityRunnable(PrioritizedJob task) {
        super(task, null);
        this.task = task;
    }

    @Override
    public int compareTo(PriorityRunnable other) {
        Priority p1 = this.task.priority;
        Priority p2 = other.task.priority;

        // The queue takes the smallest element first. Different priorities: the higher Priority
        // ordinal wins, e.g. this at 2 against other at 0 gives -2, so this runs first. Equal
        // priorities: the lower sequence runs first.
        return p1 == p2 ?
                this.task.sequence - other.task.sequence :
                p2.ordinal() - p1.ordinal();
    }
}
