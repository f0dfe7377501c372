/*
 * Keeps one shared Context and tells registered listeners when it is set. Because setContext and
 * addListener share the object's lock, a new listener gets the current context at once or from the
 * next setContext. clearContext only nulls the field and notifies no one.
 */
package app.context;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextHolder {
    private volatile Context context;
    
    private final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();

    public final synchronized void setContext(Context context) {
        this.context = context;
        for (ContextListener listener: listeners) {
            listener.onContextAvailable(context);
        }
    }

    public final void clearContext() {
        this.context = null;
    }

    public final synchronized void addListener(ContextListener listener) {
        Context context = this.context;
        if (context != null) {
            listener.onContextAvailable(context);
        }
        listeners.add(listener);
    }
}
