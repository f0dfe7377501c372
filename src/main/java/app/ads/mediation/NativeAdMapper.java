package app.ads.mediation;

import ads.AdChoicesIcon;

import android.os.Bundle;
import android.view.View;

import ads.nativead.NativeImage;

import java.util.List;
import java.util.Map;

/**
 * Holds the assets of a native ad and lets them be set.
 */
public abstract class NativeAdMapper {
  private String headline;
  private String body;
  private String callToAction;
  private String advertiser;
  private Double starRating;
  private String store;
  private String price;
  private View mediaView;
  private NativeImage icon;
  private View adView;
  private List images;
  private float mediaAspectRatio;
  private boolean hasVideoContent;
  private boolean clickHandlingOverridden;
  /**
   * The only field with an initial value, so getExtras never returns null. Everything else starts
   * as null, 0 or false.
   */
  private Bundle extras = new Bundle();
  private AdChoicesIcon adChoicesIcon;
  
  /**
   * Holds any object; nothing here checks its type.
   */
  private Object mediatedAd;
  /**
   * No setter exists. This stays false unless a subclass overrides hasOverriddenImpression.
   */
  private boolean hasOverriddenImpression;
  
  /**
   * Returns the aspect ratio. The default is <code>0</code>.
   */
  public float getAspectRatio() {
    // Always 0 unless overridden; getMediaAspectRatio is a separate value.
    return 0;
  }
  
  /**
   * Returns the scale. The default is <code>0</code>.
   */
  public float getScale() {
    return 0;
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
  public final NativeImage getIcon() {
    return icon;
  }
  
  /**
   * Returns the images of the ad.
   */
  public final List<NativeImage> getImages() {
    // Returns the list stored by setImages, so the caller and this mapper share one instance.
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
    // Returns the same Bundle every call. Entries added by a caller stay on the mapper.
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
   * Sets whether click handling is overridden.
   */
  public final void setClickHandlingOverridden(boolean clickHandlingOverridden) {
    this.clickHandlingOverridden = clickHandlingOverridden;
  }
  
  /**
   * Sets the body text of the native ad.
   */
  public final void setBody(String body) {
    this.body = body;
  }
  
  /**
   * Returns the icon from setAdChoicesIcon, or null if none was set.
   */
  public final AdChoicesIcon getAdChoicesIcon() {
    return adChoicesIcon;
  }
  
  /**
   * Sets the AdChoices icon.
   */
  public final void setAdChoicesIcon(AdChoicesIcon adChoicesIcon) {
    this.adChoicesIcon = adChoicesIcon;
  }
  
  /**
   * Sets the star rating of the native ad.
   */
  public final void setStarRating(Double starRating) {
    // Boxed Double, so passing null clears the rating rather than storing 0.
    this.starRating = starRating;
  }
  
  /**
   * Sets the text that encourages user to take some action with the native ad.
   */
  public final void setCallToAction(String callToAction) {
    this.callToAction = callToAction;
  }
  
  /**
   * Returns the mediated ad object.
   */
  public final Object getMediatedAd() {
    return mediatedAd;
  }
  
  /**
   * Sets the mediated ad object.
   */
  public final void setMediatedAd(Object mediatedAd) {
    this.mediatedAd = mediatedAd;
  }
  
  /**
   * Sets the advertiser's name.
   */
  public final void setAdvertiser(String advertiser) {
    this.advertiser = advertiser;
  }
  
  /**
   * Sets the store name.
   */
  public final void setStore(String store) {
    this.store = store;
  }
  
  /**
   * Sets the price.
   */
  public final void setPrice(String price) {
    this.price = price;
  }
  
  /**
   * Sets the headline of the native ad.
   */
  public final void setHeadline(String headline) {
    this.headline = headline;
  }
  
  /**
   * Sets the icon of the ad.
   */
  public final void setIcon(NativeImage icon) {
    this.icon = icon;
  }
  
  /**
   * Sets the images of the ad.
   */
  public final void setImages(List<NativeImage> images) {
    // Stores the reference, not a copy. Later changes to the caller's list show through getImages.
    this.images = images;
  }
  
  /**
   * Sets whether the ad has video content.
   */
  public final void setHasVideoContent(boolean hasVideoContent) {
    this.hasVideoContent = hasVideoContent;
  }
  
  /**
   * Sets up tracking of the given view. Does nothing by default.
   */
  public void trackView(View unifiedNativeAdView) {
  }
  
  /**
   * Removes tracking from the given view. Does nothing by default.
   */
  public void untrackView(View unifiedNativeAdView) {
  }
  
  /**
   * Sets up tracking of the given view and asset views. Does nothing by default.
   */
  public void trackViews(
    View unifiedNativeAdView,
    Map<String, View> clickableAssetViews,
    Map<String, View> nonClickableAssetViews) {
  }
  
  /**
   * Returns whether the impression is recorded by the adapter.
   */
  public boolean hasOverriddenImpression() {
    // Always false unless a subclass overrides it, because no code here assigns the field.
    return hasOverriddenImpression;
  }
  
  /**
   * Records the impression. Does nothing by default.
   */
  public void recordImpression() {
  }
}
