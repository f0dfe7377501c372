package app.ads.mediation;

import android.content.Context;

/** Used to pass in a context for binding. */
public interface ContextBinder {
  /** Binds to the given context. */
  void bind(Context context);
}
