package app.ads.mediation;

import java.util.Set;

/** Information about an ad request. */
@Deprecated
public interface AdRequestParams {
  /** Returns {@code true} if this is a test request. */
  boolean isTesting();
  
  /**
   * Returns the value of setTagForChildDirectedTreatment.
   */
  int taggedForChildDirectedTreatment();
  
  /**
   * Returns whether the ad is designed for families.
   */
  @Deprecated
  boolean isDesignedForFamilies();
  
  /**
   * Returns the {@link Set} of keywords of the request.
   */
  Set<String> getKeywords();
}
