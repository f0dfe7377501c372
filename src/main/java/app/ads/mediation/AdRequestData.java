/*
 * Holds a network RequestConfig and an extras Bundle, both set once in the constructor and never
 * reassigned.
 */
package app.ads.mediation;

import ads.RequestConfig;

import android.os.Bundle;

/**
 * Additional data for ad requests.
 */
public class AdRequestData {
  private final RequestConfig config;
  private final Bundle extras;
  
  public AdRequestData(RequestConfig networkConfig, Bundle setExtras) {
    this.config = networkConfig;
    this.extras = setExtras;
  }
}
