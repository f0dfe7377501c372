package app.quran2;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;

/**
 * Typefaces from assets/fonts/<name>.ttf by font name ("Lateef", "RobotoRegular", ...). Each font
 * is read once and kept; a name with no font file gives the default typeface.
 */
public class FontLoader {
    private static final HashMap<String, Typeface> cache = new HashMap<>();

    public static synchronized Typeface load(Context context, String fontName) {
        Typeface typeface = cache.get(fontName);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf");
            } catch (RuntimeException e) {
                Log.e("FontLoader", fontName + ": " + e);
                typeface = Typeface.DEFAULT;
            }
            cache.put(fontName, typeface);
        }
        return typeface;
    }
}
