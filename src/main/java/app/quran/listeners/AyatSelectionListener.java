package app.quran.listeners;

/**
 * The two choices of an ayah's action dialog (AyatActionDialog): bookmark the ayah, or write a
 * note on it.
 */
public interface AyatSelectionListener {
    void onSaveSelected(int surah, int ayat);

    void onNotesSelected(int surah, int ayat);
}
