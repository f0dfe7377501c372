/*
 * Builds a twelve-entry list for the chosen color index and day or night mode, then hands it to a
 * new PreferenceStore together with ThemeNames.colorKeys.
 */
package app.quran2;

import android.content.Context;

import prefs.PreferenceStore;
import prefs.ThemeNames;

import com.pro.line.quran.R;

public class ThemeHelper {
    private final Context context;

    public ThemeHelper(Context context) {
        this.context = context;
    }

    public void applyTheme(int colorIndex, boolean isNightMode) {
        PreferenceStore ps = new PreferenceStore(context);
        int[] colorIds;
        // Night mode fills most slots with fixed night resources and uses colorIndex only in the
        // fourth slot and the last two. Day mode indexes every slot by colorIndex, so colorIndex
        // must be in range for each ThemeIds array it reads.
        if (isNightMode) {
            colorIds = new int[]{
                    R.color.dbackground_color, R.color.dwindow_background, R.color.dwindow_background, ThemeIds.lightThemeIds[colorIndex],
                    R.color.dwindow_background, R.color.dwindow_background, R.color.dbackground_color,
                    R.color.dwindow_background, R.color.primaryDark, R.color.primaryDark,
                    ColorUtils.getPrimaryColor(context, colorIndex, true), ColorUtils.getAccentColor(context, colorIndex, true)
            };
        } else {
            colorIds = new int[]{
                    ThemeIds.nightThemeIds[colorIndex], ThemeIds.greenThemeIds[colorIndex],
                    ThemeIds.blueThemeIds[colorIndex], ThemeIds.sepiaThemeIds[colorIndex],
                    ThemeIds.sepiaThemeIds[colorIndex], ThemeIds.darkThemeIds[colorIndex],
                    ThemeIds.nightThemeIds[colorIndex], ThemeIds.blueThemeIds[colorIndex],
                    ThemeIds.greenThemeIds[colorIndex], ThemeIds.darkThemeIds[colorIndex],
                    ColorUtils.getPrimaryColor(context, colorIndex, false), ColorUtils.getAccentColor(context, colorIndex, false)};
        }
        // Both branches build exactly twelve entries in the same slot order, and saveColors
        // receives them with colorKeys.
        ps.saveColors(ThemeNames.colorKeys, colorIds);
    }
}
