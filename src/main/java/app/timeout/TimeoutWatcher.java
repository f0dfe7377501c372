/*
 * Runs a thread that waits on a one-count latch for up to timeoutMillis. It calls the owner's
 * onTimeout if the latch is not counted down in time or the wait is interrupted. Counting down
 * latch before the deadline stops the callback. The owner is held weakly, so an owner that has
 * been collected gets no call and timedOut stays false.
 */
package app.timeout;

import com.google.android.gms.common.util.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@VisibleForTesting
  final class TimeoutWatcher extends Thread {

    private final WeakReference<TimeoutOwner> owner;

    private final long timeoutMillis;

    final CountDownLatch latch;

    boolean timedOut;

    public TimeoutWatcher(TimeoutOwner timeoutOwner, long timeoutMillis) {
      this.owner = new WeakReference<>(timeoutOwner);
      this.timeoutMillis = timeoutMillis;
      latch = new CountDownLatch(1);
      timedOut = false;
      // Starting in the constructor means the timeout window begins as soon as the watcher is
      // built.
      start();
    }

    private final void notifyTimeout() {
      TimeoutOwner timeoutOwner = owner.get();
      if (timeoutOwner != null) {
        timeoutOwner.onTimeout();
        timedOut = true;
      }
    }

    // Notifies the owner unless the latch is counted down before the timeout.
    @Override
    public final void run() {
      try {
        boolean countedDown = latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        if (!countedDown) {
          notifyTimeout();
        }
      } catch (InterruptedException ie) {
        notifyTimeout();
      }
    }
  }
