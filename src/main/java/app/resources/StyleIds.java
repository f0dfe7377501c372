/*
 * Exposes the CustomActivityTheme style resource ID as a constant.
 */
package app.resources;

import com.pro.line.quran.R;

public final class StyleIds {

    public static final int themeStyle = R.style.CustomActivityTheme;

}
