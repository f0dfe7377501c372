/*
 * Exposes three dimension resource IDs from the app's R class as constants named for padding,
 * margin and font size.
 */
package app.resources;

import com.pro.line.quran.R;

public final class ResourceIds {

    public static final int paddingDimen = R.dimen.abc_action_bar_default_padding_material;

    public static final int marginDimen = R.dimen.abc_control_padding_material;

    public static final int fontSizeDimen = R.dimen.abc_text_size_body_2_material;
}
