package app.ads.mediation;

/**
 * Notified when the immersive mode changes.
 */
public interface ImmersiveModeListener {
  
  /**
   * @param immersiveModeEnabled true if immersive mode has been set.
   */
  public void onImmersiveModeUpdated(boolean immersiveModeEnabled);
}
