/*
 * Maps short constant names onto theme attribute ids from the generated R class; each constant
 * simply equals one R.attr value.
 */
package app.resources;

import com.pro.line.quran.R;

/**
 * Named aliases for theme attribute ids taken from the R class.
 */
public final class Attr {

    public static final int overlayEnabled = R.attr.elevationOverlayEnabled;

    public static final int overlayTintColor = R.attr.elevationOverlayColor;

    public static final int overlayColor = R.attr.elevationOverlayAccentColor;

    /**
     * matchColor and colorSurface hold the same id, R.attr.colorSurface, so either name resolves
     * the same attribute.
     */
    public static final int matchColor = R.attr.colorSurface;

    public static final int checkboxStyle = R.attr.checkboxStyle;

    public static final int colorControlActivated = R.attr.colorControlActivated;

    public static final int colorOnSurface = R.attr.colorOnSurface;

    public static final int colorSurface = R.attr.colorSurface;
}
