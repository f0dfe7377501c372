package app.ads.mediation;

import android.content.Context;

/** Used to start with a context. */
public interface ContextStarter {
  /**
   * Starts with the given context.
   */
  void start(Context context);
}
