package app.ads.mediation;

/**
 * Used to receive {@code Activity} lifecycle notifications.
 */
@Deprecated
public interface AdLifecycleListener {
  /** Notifies the adapter that its {@code Activity}'s {@code onResume()} method was called. */
  void onResume();
  
  /** Notifies the adapter that its {@code Activity}'s {@code onPause()} method was called. */
  void onPause();
  
  /** Notifies the adapter that its {@code Activity}'s {@code onDestroy()} method was called. */
  void onDestroy();
}
