package app.quran2;

import android.content.Context;

/**
 * The primary and accent colour resources of a theme colour index (0..19), by day or night.
 */
public class ColorUtils {

    public static int getPrimaryColor(Context context, int colorIndex, boolean isNightMode) {
        return isNightMode ? ThemeIds.lightThemeIds[colorIndex] : ThemeIds.darkThemeIds[colorIndex];
    }

    public static int getAccentColor(Context context, int colorIndex, boolean isNightMode) {
        return isNightMode ? ThemeIds.greenThemeIds[colorIndex] : ThemeIds.blueThemeIds[colorIndex];
    }
}
