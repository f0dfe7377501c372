package app.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;
import java.util.Map;

/**
 * Holds the assets of a native ad.
 */
public abstract class NativeAdDataHolder {
  /**
   * Only extras gets an initial value. Other fields keep Java defaults: null for objects, 0 for
   * the float, false for the flags.
   */
  private String headline;
  private String body;
  private String callToAction;
  private String advertiser;
  private Double starRating;
  private String store;
  private String price;
  private View mediaView;
  private NativeAd.Image icon;
  private View adView;
  /**
   * Raw List. getImages hands it out as List<NativeAd.Image> without checking element types.
   */
  private List images;
  private float mediaAspectRatio;
  private boolean hasVideoContent;
  private boolean clickHandlingOverridden;
  private Bundle extras = new Bundle();
  
  /**
   * Returns the aspect ratio. The default is <code>0</code>.
   */
  public float getAspectRatio() {
    // Fixed at 0 here. A subclass must override this to report a real ratio.
    return 0f;
  }
  
  /**
   * Returns the scale. The default is <code>0</code>.
   */
  public float getScale() {
    return 0f;
  }
  
  /**
   * Returns the advertiser's name.
   */
  public final String getAdvertiser() {
    return advertiser;
  }
  
  /**
   * Returns the price.
   */
  public final String getPrice() {
    return price;
  }
  
  /**
   * Returns the view of the media content.
   */
  public final View getMediaView() {
    return mediaView;
  }
  
  /**
   * Returns the icon of the ad.
   */
  public final NativeAd.Image getIcon() {
    return icon;
  }
  
  /**
   * Returns the images of the ad.
   */
  public final List<NativeAd.Image> getImages() {
    // Unchecked view of the raw list, so a wrong element type only fails where an element is read.
    return images;
  }
  
  /**
   * Returns the headline of the native ad.
   */
  public final String getHeadline() {
    return headline;
  }
  
  /**
   * Returns the body text of the native ad.
   */
  public final String getBody() {
    return body;
  }
  
  /**
   * Returns the text that encourages user to take some action with the native ad.
   */
  public final String getCallToAction() {
    return callToAction;
  }
  
  /**
   * Returns the star rating of the native ad.
   */
  public final Double getStarRating() {
    // Boxed, so a missing rating is null rather than 0.
    return starRating;
  }
  
  /**
   * Returns the store name.
   */
  public final String getStore() {
    return store;
  }
  
  /**
   * Returns the view of the ad.
   */
  public View getAdView() {
    return adView;
  }
  
  /**
   * Returns a {@link Bundle} with additional information for the ad.
   */
  public final Bundle getExtras() {
    // Returns the live Bundle, not a copy. Changes made by the caller stay in this holder.
    return extras;
  }
  
  /**
   * Returns whether the ad has video content.
   */
  public final boolean hasVideoContent() {
    return hasVideoContent;
  }
  
  /**
   * Returns whether click handling is overridden.
   */
  public final boolean isClickHandlingOverridden() {
    return clickHandlingOverridden;
  }
  
  /**
   * Returns the aspect ratio of the media content.
   */
  public float getMediaAspectRatio() {
    return mediaAspectRatio;
  }
  
  /**
   * Sets up tracking of the given view. Does nothing by default.
   */
  public void trackView(View unifiedNativeAdView) {}
  
  /**
   * Removes tracking. Does nothing by default.
   */
  public void untrackView() {}
  
  /**
   * Sets up tracking of the given view and asset views. Does nothing by default.
   */
  public void trackViews(
    View unifiedNativeAdView,
    Map<String, View> impressionViews,
    Map<String, View> clickableViews) {}
  
  /**
   * Handles a click on the given view. Does nothing by default.
   */
  public void handleClick(View unifiedNativeAdView) {}
}
