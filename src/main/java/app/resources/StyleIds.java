package app.resources;

import app.R;

/**
 * Named alias for the activity theme's style resource id.
 */
public final class StyleIds {

    public static final int themeStyle = R.style.CustomActivityTheme;

}
