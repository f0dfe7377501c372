package app.ads.mediation;

import android.content.Context;

/** Used to pass in a context for initialization. */
public interface ContextInitializer {
  /** Initializes with the given context. */
  void initialize(Context context);
}
