package common;

/**
 * Queue order of a job in app.executor.PriorityThreadPool: PriorityRunnable runs a higher ordinal
 * first, and jobs of one priority in sequence order. Every download is queued at one level.
 */
public enum Priority {
    MEDIUM
}
