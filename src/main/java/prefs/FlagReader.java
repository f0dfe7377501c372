package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The tafsir screen's flags and positions: switches and sizes by key, the surah and ayah last read
 * ({surah, ayah}, where the tafsir screen opens) and the ayah bookmarked in it. Shares the app's
 * preferences file.
 */
public class FlagReader {
    private final SharedPreferences prefs;

    public FlagReader(Context context) {
        prefs = context.getSharedPreferences("quran_muslim_media", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /** {surah, ayah} last shown, {1, 1} before the first. */
    public int[] getLastPosition() {
        return new int[]{prefs.getInt("tafsir_last_surah", 1), prefs.getInt("tafsir_last_ayah", 1)};
    }

    public void saveLastPosition(int surah, int ayah) {
        prefs.edit().putInt("tafsir_last_surah", surah).putInt("tafsir_last_ayah", ayah).apply();
    }

    /** {surah, ayah} of the tafsir bookmark, {1, 1} before one is set. */
    public int[] getBookmarkPosition() {
        return new int[]{prefs.getInt("tafsir_mark_surah", 1), prefs.getInt("tafsir_mark_ayah", 1)};
    }

    public void saveBookmarkPosition(int surah, int ayah) {
        prefs.edit().putInt("tafsir_mark_surah", surah).putInt("tafsir_mark_ayah", ayah).apply();
    }
}
