package app.ads.mediation;

/**
 * Interface for getting a view that can report whether it is ready.
 */
@Deprecated
public interface ReadyViewProvider extends ViewProvider {
  /**
   * Returns whether the view is ready to be shown.
   *
   * @return
   * true if the view is ready to be shown. false otherwise.
   */
  boolean isViewReady();
}
