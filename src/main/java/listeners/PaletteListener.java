package listeners;

/**
 * A tapped prayer row of a doa page, by position: the row itself expands its text, its detail
 * line asks for the verse.
 */
public interface PaletteListener {
    void onPaletteSelected(int position);

    void onDetailRequested(int position);
}
