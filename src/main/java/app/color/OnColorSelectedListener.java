package app.color;

/**
 * Told which swatch of a {@link app.ui.ColorPickerAdapter} was tapped.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int position);
}
