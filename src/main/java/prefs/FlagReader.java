package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Reads the on/off settings of the tafsir screens from the app's preference file. */
public class FlagReader {
    private final SharedPreferences prefs;

    public FlagReader(Context context) {
        prefs = context.getSharedPreferences("quran_muslim_media", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
}
