package app.timeout;

/**
 * Told by {@link TimeoutWatcher} when its wait runs out.
 */
interface TimeoutOwner {
    void onTimeout();
}
