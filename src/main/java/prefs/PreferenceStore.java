package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import com.pro.line.quran.R;

/**
 * The theme colour store. It shares the app's preferences file with QuranPreferences, so a colour
 * saved here can be read through either. Colours are stored as colour values; saveColors takes
 * colour resource ids and resolves them.
 */
public class PreferenceStore {
    private final Context context;
    private final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("quran_muslim_media", Context.MODE_PRIVATE);
    }

    public void saveColors(String[] keys, int[] colorIds) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < keys.length; i++) {
            editor.putInt(keys[i], ContextCompat.getColor(context, colorIds[i]));
        }
        editor.apply();
    }

    public int getColor(String key, int defaultColor) {
        return prefs.getInt(key, defaultColor);
    }

    /** The theme's primary colour (the last but one of ThemeNames.colorKeys). */
    public int getThemeColor() {
        return prefs.getInt(ThemeNames.colorKeys[10], ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /** The theme's accent colour (the last of ThemeNames.colorKeys), also used for highlights. */
    public int getAccentColor() {
        return prefs.getInt(ThemeNames.colorKeys[11], ContextCompat.getColor(context, R.color.colorAccent));
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /** True until the first start has applied the default theme. */
    public boolean isThemeApplied() {
        return prefs.getBoolean("tH3mA", true);
    }

    public void setThemeApplied(boolean applied) {
        prefs.edit().putBoolean("tH3mA", applied).apply();
    }
}
