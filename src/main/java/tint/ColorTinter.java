package tint;

import app.quran.AppUtils;

import android.content.res.ColorStateList;
import android.widget.ImageView;

/**
 * The expand indicator of a list row: it takes the given colour and turns over when its row
 * opens, back when it closes.
 */
public class ColorTinter {

    public static void tintExpanded(ImageView indicator, int color) {
        indicator.setImageTintList(ColorStateList.valueOf(color));
        AppUtils.rotateFlipped(indicator);
    }

    public static void tintCollapsed(ImageView indicator, int color) {
        indicator.setImageTintList(ColorStateList.valueOf(color));
        AppUtils.rotateUpright(indicator);
    }
}
