/*
 * Tints theme colors for an overlay effect. Colors whose RGB equals matchColor are blended toward
 * tintColor, with a strength derived from a density scale. The context constructor resolves the
 * settings from theme attributes and passes them to the explicit constructor. blendIfMatched gates
 * on enabled and the match, and blendColor does the layering while keeping the caller's alpha.
 */
package app.theme;

import app.resources.Attr;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class TintedColorHelper {
  /**
   * 255 × 0.02 = 5.1, which rounds to 5.
   */
  private static final int OVERLAY_ALPHA = (int) Math.round(255 * 0.02);

  private final boolean enabled;
  private final int tintColor;
  private final int overlayColor;
  private final int matchColor;
  private final float density;

  public TintedColorHelper(Context context) {
    this(
        MaterialAttributes.resolveBoolean(context, Attr.overlayEnabled, false),
        MaterialColors.getColor(context, Attr.overlayTintColor, 0),
        MaterialColors.getColor(context, Attr.overlayColor, 0),
        MaterialColors.getColor(context, Attr.matchColor, 0),
        context.getResources().getDisplayMetrics().density);
  }

  /**
   * Arguments are stored by position: the third goes into overlayColor and the fourth into
   * matchColor. This is the order the context constructor supplies overlayTintColor, overlayColor
   * and matchColor.
   */
  public TintedColorHelper(
      boolean enabled,
      int tintColor,
      int secondaryTintColor,
      int overlayColor,
      float density) {
    this.enabled = enabled;
    this.tintColor = tintColor;
    this.overlayColor = secondaryTintColor;
    this.matchColor = overlayColor;
    this.density = density;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public int blendIfMatched(int color, float densityScale) {
    if (!enabled) return color;
    return matchesTarget(color) ? blendColor(color, densityScale) : color;
  }

  private boolean matchesTarget(int color) {
    // The input is forced opaque before comparing, so a translucent color matches on RGB alone. A
    // matchColor with alpha below 255 can never match.
    return androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255) == matchColor;
  }

  /**
   * Ratio of the requested scale to the display density, mapped through 4.5 × ln(1 + r) + 2 and
   * scaled to a fraction capped at 1. For example, a scale equal to the density gives r = 1, then
   * 4.5 × 0.693 + 2 ≈ 5.12, returned as about 0.051. A zero or negative input returns 0.
   */
  public float computeAlphaFactor(float densityScale) {
    if (density <= 0 || densityScale <= 0) {
      return 0f;
    }
    float normalizedDensity = densityScale / density;
    float alpha = (4.5f * (float) Math.log1p(normalizedDensity)) + 2f;
    alpha = Math.min(alpha / 100f, 1f);
    return alpha;
  }

  public int blendColor(int color, float densityScale) {
    float alpha = computeAlphaFactor(densityScale);
    int originalAlpha = Color.alpha(color);
    int baseColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255);
    // The tint is layered over the opaque base at the computed fraction; at 0 the base is
    // unchanged.
    int blended = MaterialColors.layer(baseColor, tintColor, alpha);
    // The extra overlay, at alpha 5 of 255, is added only when some tint was applied and an
    // overlay color is set.
    if (alpha > 0 && overlayColor != 0) {
      blended = MaterialColors.layer(
          blended, androidx.core.graphics.ColorUtils.setAlphaComponent(overlayColor, OVERLAY_ALPHA));
    }

    // Reapply alpha from the original color
    return androidx.core.graphics.ColorUtils.setAlphaComponent(blended, originalAlpha);
  }
}
