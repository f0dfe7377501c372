package app.ads.mediation;

import ads.nativead.NativeAdOptions;

import java.util.Map;

/** Additional data for native ad requests. */
@Deprecated
public interface NativeAdRequestParams extends AdRequestParams {
  /** Returns the custom assets of the request. */
  Map getCustomAssets();
  /**
   * Indicates whether urls should be returned for images.
   */
  boolean shouldReturnUrlsForImages();
  /**
   * Returns the options for native ads.
   *
   * @deprecated Use {@link #getNativeAdRequestOptions()}.
   */
  @Deprecated
  public NativeAdOptions getNativeAdOptions();
  
  /**
   * @return Returns configuration for requesting native ads.
   */
  public com.google.android.gms.ads.nativead.NativeAdOptions getNativeAdRequestOptions();
  
  /**
   * Indicates whether a unified native ad is requested.
   */
  boolean isUnifiedNativeAdRequested();
}
