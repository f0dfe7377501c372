package app.ads.mediation;

import com.google.android.gms.ads.internal.client.e1_2;

/** Interface for providing a video controller. */
public interface VideoControllerProvider {
  /**
   * Returns the {@link e1_2} of the media content.
   */
  e1_2 getVideoController();
}
