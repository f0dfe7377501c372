/*
 * Reads and writes the app's settings in one private SharedPreferences file, hiding most storage
 * keys behind named getters and setters with fixed defaults. Each setter puts its values on one
 * shared editor and calls apply, so the in-memory value changes at once and the disk write follows
 * later. Three bundle methods gather several settings into positional arrays for a single call.
 * Some defaults come from resources, so the Context must stay usable for reads.
 */
package app.quran;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import com.pro.line.quran.R;

public class QuranPreferences {
    private final Context context;
    private final SharedPreferences prefs;
    /**
     * Created once and reused by every setter. Anything put but not yet applied is committed by
     * whichever setter calls apply next.
     */
    private final SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public QuranPreferences(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("quran_muslim_media", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Writes the two keys that getScript and getFont read, in one apply.
     */
    public void setScriptAndFont(String script, String arabicFont) {
        editor.putString("rNFo0W7rVx", script);
        editor.putString("lJvMa78iTx3Sw", arabicFont);
        editor.apply();
    }

    /**
     * The two arrays are parallel, and values needs at least keys.length entries. If it is
     * shorter, the loop throws before apply and the earlier puts stay pending on the shared
     * editor.
     */
    public void setIntValues(String keys[], int values[]) {
        for(int i = 0; i < keys.length; i++) {
            editor.putInt(keys[i],values[i]);
        }
        editor.apply();
    }

    public void setRepeatCount(int repeatCount) {
        editor.putInt("KeS1F8wT", repeatCount);
        editor.apply();
    }

    public void setPlaybackMode(String modeName) {
        editor.putString("GsR0I0eD", modeName);
        editor.apply();
    }

    public void setBoolean(String keyName, boolean value) {
        editor.putBoolean(keyName, value);
        editor.apply();
    }

    public void setAuthor(String author) {
        editor.putString("DxUiF2eQ", author);
        editor.apply();
    }

    public void setInt(String keyName, int value) {
        editor.putInt(keyName, value);
        editor.apply();
    }

    public void setCity(String keyName) {
        editor.putString("namaKota", keyName);
        editor.apply();
    }

    /**
     * Removes the older flag key if it is present, then stores the new one.
     */
    public void setLegacyMigrated(boolean status) {
        if (prefs.contains("db30112024")) {
            editor.remove("db30112024");
        }
        editor.putBoolean("db03122024", status);
        editor.apply();
    }

    public void setThreshold(float value) {
        editor.putFloat("VvR8L7yC", value);
        editor.apply();
    }

    public void setString(String keyName, String value) {
        editor.putString(keyName, value);
        editor.apply();
    }

    /**
     * Stores the id read by getTranslationIndex and the code read by getTranslation.
     */
    public void setTranslationSetting(int id, String code) {
        editor.putInt("w4TglEdc5", id);
        editor.putString("rVuGt8sc", code);
        editor.apply();
    }

    public void setEmail(String value) {
        editor.putString("UserEmail", value);
        editor.apply();
    }

    public void setSessionReady(boolean ready) {
        editor.putBoolean("iDw3UtG", ready);
        editor.apply();
    }

    public boolean isLegacyMigrated() {
        // Defaults to true, so a fresh install counts as migrated until setLegacyMigrated(false)
        // is called.
        return prefs.getBoolean("db03122024", true);
    }

    public String getPlaybackMode() {
        return prefs.getString("GsR0I0eD", "Playing");
    }

    public boolean getBoolean(String keyName, boolean defaultValue) {
        return prefs.getBoolean(keyName, defaultValue);
    }

    public String getTransliteration() {
        return prefs.getString("fcvUjd5q", "latin_kemenag");
    }

    public String getTranslation() {
        return prefs.getString("rVuGt8sc", "indonesia_old");
    }

    public int getPageSize() {
        return prefs.getInt("rl01kiFuS", 50);
    }

    public String getAuthor() {
        return prefs.getString("DxUiF2eQ", "Anonim");
    }

    public String getFont() {
        return prefs.getString("lJvMa78iTx3Sw", "Lateef");
    }

    public int getArabicFontSize() {
        // When nothing is stored, the default is read from an integer resource on each call.
        return prefs.getInt("nR3riXQ7NdZ", context.getResources().getInteger(R.integer.default_arabic_size));
    }

    public int getTranslationFontSize() {
        return prefs.getInt("q2t4BYi7g", context.getResources().getInteger(R.integer.default_translation_size));
    }

    public int getTafsirFontSize() {
        // Tafsir size shares the translation size's default resource.
        return prefs.getInt("s2b4JDeOr", context.getResources().getInteger(R.integer.default_translation_size));
    }

    /** How many share-ayat backgrounds the server holds. */
    public int getBackgroundCount() {
        return prefs.getInt("bGcNt", context.getResources().getInteger(R.integer.share_background_count));
    }

    public int getTranslationIndex() {
        return prefs.getInt("w4TglEdc5", 1);
    }

    public int getInt(String keyName, int defaultValue) {
        return prefs.getInt(keyName, defaultValue);
    }

    public String getCity() {
        return prefs.getString("namaKota", context.getResources().getString(R.string.kota_pontianak));
    }

    public String getScript() {
        return prefs.getString("rNFo0W7rVx", "indopak");
    }

    public String getTafsirName() {
        return prefs.getString("uDt1p7vQ", "Tafsir Ibnu Katsir");
    }

    public int getLastPage() {
        return prefs.getInt("U9paSkHTO",0);
    }

    public float getThreshold() {
        return prefs.getFloat("VvR8L7yC", 10_000);
    }

    public String getSearchMode() {
        return prefs.getString("wE9L", "multi_keyword");
    }

    public String getString2(String keyName, String defaultValue) {
        return prefs.getString(keyName, defaultValue);
    }

    public int getMatchMode() {
        return prefs.getInt("lM8RdH", 2);
    }

    public String getEmail() {
        return prefs.getString("UserEmail", "Anonim");
    }

    public boolean isCaseSensitive() {
        return prefs.getBoolean("IsCaseSensitive", false);
    }

    public boolean isSessionReady() {
        return prefs.getBoolean("iDw3UtG", false);
    }

    /**
     * Returns six flags by position: 0 is whether the stored script is indopak, 1 is onBoot and 2
     * is onPage (both true by default), 3 is caseSensitive, 4 is IsShareText (false by default),
     * and 5 is the argument unchanged.
     */
    public boolean[] getBooleanSettings(boolean switchArabicOnLoad) {
        boolean[] res = new boolean[6];

        // Default settings
        String script = prefs.getString("rNFo0W7rVx", "indopak");
        boolean onBoot = prefs.getBoolean("fV9DeRq", true);
        boolean onPage = prefs.getBoolean("Jv4RqPh", true);
        // The Uthmanic edition keeps the stored choice but shows it off, as its settings do.
        boolean caseSensitive = prefs.getBoolean("aTmB8e", false) && !getFont().equals("KFGQPC Uthmanic");
        boolean IsShareText = prefs.getBoolean("o9Kig7e4j", false);

        // Bulk settings
        res[0] = script.equals("indopak");
        res[1] = onBoot;
        res[2] = onPage;
        res[3] = caseSensitive;
        res[4] = IsShareText;
        res[5] = switchArabicOnLoad;

        return res;
    }

    /**
     * Returns thirteen ints by position. Entries 0 to 5 echo the arguments in order, 6 to 9 come
     * from stored settings and 10 to 12 are colors. Readers index by position, so the order must
     * be kept.
     */
    public int[] getDisplaySettings(int pageMode, int viewMode, int arabicSize, int translationSize, int translationId, int tafsirSize) {
        int[] res = new int[13];

        // Default settings
        int defaultTranslationSize = context.getResources().getInteger(R.integer.default_translation_size);

        // Bulk settings
        res[0] = pageMode;
        res[1] = viewMode;
        res[2] = arabicSize;
        res[3] = translationSize;
        res[4] = translationId;
        res[5] = tafsirSize;

        // Smaller arabic size for the KFGQPC Uthmanic font
        res[6] = getFont().equals("KFGQPC Uthmanic") ? getArabicFontSize() - 6 : getArabicFontSize();
        // Same keys and defaults as getTranslationFontSize, getTafsirFontSize and getMatchMode, in
        // that order.
        res[7] = prefs.getInt("q2t4BYi7g", defaultTranslationSize);
        res[8] = prefs.getInt("s2b4JDeOr", defaultTranslationSize);
        res[9] = prefs.getInt("lM8RdH", 2);

        // Colors
        res[10] = ContextCompat.getColor(context, 2131100708);
        res[11] = ContextCompat.getColor(context, 2131100710);
        res[12] = ContextCompat.getColor(context, 2131100709);

        return res;
    }

    /**
     * Same keys and defaults as getScript, getTranslation, getTransliteration and getFont, in that
     * order.
     */
    public String[] getStringSettings() {
        String[] res = new String[4];
        // Script, translation, transliteration and arabic font
        res[0] = prefs.getString("rNFo0W7rVx", "indopak");
        res[1] = prefs.getString("rVuGt8sc", "indonesia_old");
        res[2] = prefs.getString("fcvUjd5q", "latin_kemenag");
        res[3] = prefs.getString("lJvMa78iTx3Sw", "Lateef");
        return res;
    }
}
