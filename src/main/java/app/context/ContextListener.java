package app.context;

import android.content.Context;

/**
 * Told by {@link ContextHolder} each time a context becomes available.
 */
public interface ContextListener {
    void onContextAvailable(Context context);
}
