package app.ads.mediation;

import android.view.View;

/**
 * Base interface for providing a view.
 */
public interface ViewProvider {
  /**
   * Returns a {@link View} to be shown as part of the ad.
   */
  View getView();
}
