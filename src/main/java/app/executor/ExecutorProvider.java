/*
 * Lazily creates one shared holder of a DefaultExecutorSupplier, so every caller of getInstance
 * gets the same executors.
 */
package app.executor;

public class ExecutorProvider {
    private static volatile ExecutorProvider instance;
    private final ExecutorSupplier executorSupplier;

    private ExecutorProvider() {
        executorSupplier = new DefaultExecutorSupplier();
    }

    public static ExecutorProvider getInstance() {
        // Double-checked locking: the volatile field publishes the fully built object to other
        // threads, and the local copy avoids a second volatile read once the instance exists.
        ExecutorProvider result = instance;
        if (result == null) {
            synchronized (ExecutorProvider.class) {
                result = instance;
                if (result == null) {
                    instance = result = new ExecutorProvider();
                }
            }
        }
        return result;
    }

    public ExecutorSupplier getExecutorSupplier() {
        return executorSupplier;
    }
}
