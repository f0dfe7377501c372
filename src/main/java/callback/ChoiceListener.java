package callback;

/**
 * Answers of ui.picker.ChoiceBottomSheet, the page translation sheet: its confirm button with the
 * page it was opened for, and a tapped ayah row.
 */
public interface ChoiceListener {
    void onConfirmed(int page);

    void onItemSelected(int surah, int ayah);
}
