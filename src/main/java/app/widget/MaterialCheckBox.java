/*
 * A checkbox that wraps its context in a Material theme overlay, applies a buttonTint from its
 * attributes if one is given, and can switch to a tint built from theme colors. The constructor
 * reads the useMaterialThemeColors attribute; onAttachedToWindow and setUseMaterialThemeColors
 * then apply a tint list that is built once and cached, while passing false clears the button
 * tint.
 */
package app.widget;

import app.resources.Attr;
import app.resources.Style;
import app.resources.Styleable;

import com.google.android.material.resources.MaterialResources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * A check box that can tint its button with colors taken from the theme.
 */
public class MaterialCheckBox extends AppCompatCheckBox {
    private static final int DEFAULT_STYLE = Style.checkBoxWidget;
    /**
     * Each row is one state set, tried in order against the view's state; a negative id means that
     * state must be absent. The colors built in getMaterialThemeColorsTintList follow this same
     * order.
     */
    private static final int[][] STATE_LISTS =
            new int[][] {
                { android.R.attr.state_enabled, android.R.attr.state_checked },
                { android.R.attr.state_enabled, -android.R.attr.state_checked },
                { -android.R.attr.state_enabled, android.R.attr.state_checked },
                { -android.R.attr.state_enabled, -android.R.attr.state_checked }
            };
    private ColorStateList tintList;
    private boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, Attr.checkboxStyle);
    }

    public MaterialCheckBox(Context context, AttributeSet attrs,
            int defStyleAttr) {
        // The context is wrapped before super runs, so getContext() below returns the themed
        // wrapper and attributes resolve against it.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, DEFAULT_STYLE),
                attrs, defStyleAttr);

        Context context2 = getContext();
        TypedArray attributes =
                ThemeEnforcement.obtainStyledAttributes(
                        context2,
                        attrs,
                        Styleable.MaterialCheckBox,
                        defStyleAttr,
                        DEFAULT_STYLE);

        // The button tint is set here only when the attribute is present.
        if (attributes.hasValue(Styleable.MaterialCheckBox_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this,
                    MaterialResources.getColorStateList(context2,
                        attributes,
                        Styleable.MaterialCheckBox_buttonTint));
        }

        useMaterialThemeColors = attributes.getBoolean(Styleable.MaterialCheckBox_useMaterialThemeColors, false);
        // The TypedArray is recycled once both attributes are read and must not be used after
        // this.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use and then cached, so theme colors are read once per view and a later
        // theme change is not picked up.
        if (tintList == null) {
            int[][] states = STATE_LISTS;
            int[] colors = new int[states.length];
            int unCheckedColor = MaterialColors.getColor(this, Attr.colorControlActivated);
            int checkedColor = MaterialColors.getColor(this, Attr.colorOnSurface);
            int disabledColor = MaterialColors.getColor(this, Attr.colorSurface);

            int index = 0;
            // Enabled and checked: colorControlActivated at full opacity layered over
            // colorSurface.
            colors[index++] =
                    MaterialColors.layer(disabledColor, unCheckedColor, 1f);
            // Enabled and unchecked: colorOnSurface at 54% over colorSurface; the two disabled
            // states below use 38%.
            colors[index++] =
                    MaterialColors.layer(disabledColor, checkedColor, 0.54f);
            colors[index++] =
                    MaterialColors.layer(disabledColor, checkedColor, 0.38f);
            colors[index++] =
                    MaterialColors.layer(disabledColor, checkedColor, 0.38f);
            tintList = new ColorStateList(states, colors);
        }
        return tintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplied on attach only when getButtonTintList returns null for this view.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Set whether to use the Material color scheme instead of the default
     * for this widget.
     *
     * @param useMaterialThemeColors whether to use Material colors
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        // The flag is stored even when false, so onAttachedToWindow will not reapply the theme
        // tint after it is turned off.
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this,
                    getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
