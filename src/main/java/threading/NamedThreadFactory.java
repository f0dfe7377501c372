/*
 * Hands out threads from the platform's default factory, each running its task inside a
 * WrappedRunnable and named with the given prefix plus a counter.
 */
package threading;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates threads with custom and unique name.
 */
public class NamedThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicInteger counter;
    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    /**
     * Creates new {@link NamedThreadFactory} with given name.
     *
     * @param name Thread name.
     */
    public NamedThreadFactory(String name) {
        this.counter = new AtomicInteger();
        Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        WrappedRunnable wrappedRunnable = new WrappedRunnable(r, 0);
        Thread thread = defaultFactory.newThread(wrappedRunnable);
        // getAndIncrement gives every thread a distinct number even under concurrent calls. With
        // the name "io", the first threads are io[0] and io[1].
        int num = counter.getAndIncrement();
        thread.setName(this.name + "[" + num + "]");
        return thread;
    }
}
