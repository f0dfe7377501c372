package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The hadith and asbabun screens' reading settings: the base text size (the other sizes are
 * worked out from it), the hadith book tab that opens first, the transliteration mode and the
 * hadith last read (numbered across all books). Shares the app's preferences file.
 */
public class FontSizeCalculator {
    private final SharedPreferences prefs;

    public FontSizeCalculator(Context context) {
        prefs = context.getSharedPreferences("quran_muslim_media", Context.MODE_PRIVATE);
    }

    public int getFontSize() {
        return prefs.getInt("hadith_font_size", 16);
    }

    public void saveFontSize(int size) {
        prefs.edit().putInt("hadith_font_size", size).apply();
    }

    public int getSelectedTab() {
        return prefs.getInt("hadith_tab", 0);
    }

    public int getTransliterationMode() {
        return prefs.getInt("hadith_latin_mode", 0);
    }

    public void setLastRead(int number) {
        prefs.edit().putInt("hadith_last_read", number).apply();
    }
}
