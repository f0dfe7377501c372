package app.ads.mediation;

import android.content.Context;

/**
 * Used to resume with a context.
 */
public interface ContextResumer {
  /**
   * Resumes with the given context.
   */
  void resume(Context context);
}
