package app.quran2;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps screen parts clear of the system bars: fixLayout pads a view by the status bar height on
 * top and/or the navigation bar height at the bottom, on top of its own padding.
 */
public class LayoutFixer {

    public static void fixLayout(View view, boolean top, boolean bottom) {
        final int left = view.getPaddingLeft(), start = view.getPaddingTop();
        final int right = view.getPaddingRight(), end = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(left, start + (top ? bars.top : 0), right, end + (bottom ? bars.bottom : 0));
            return windowInsets;
        });
        ViewCompat.requestApplyInsets(view);
    }

    /** True when the app runs in night mode, where headers take the dark list background. */
    public static boolean isDarkMode() {
        return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }
}
