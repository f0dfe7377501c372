package app.quran2;

import android.content.Context;
import android.content.res.ColorStateList;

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

    /** The colour for a checked item (a selected bottom-navigation tab), a faded copy otherwise. */
    public static ColorStateList createStateList(int color) {
        return new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{color, androidx.core.graphics.ColorUtils.setAlphaComponent(color, 120)});
    }
}
