/*
 * Runs tasks on the main thread by posting them to a Handler bound to the main Looper, so even a
 * call made from the main thread runs the task later, not inline.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
