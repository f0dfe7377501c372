package app.quran.listeners;

/**
 * The three places an ayah's location dialog (VerseBookmarkDialog) can open: its surah, its row in
 * the juz, or its mushaf page.
 */
public interface VerseBookmarkListener {
    void onSurahClicked();

    void onAyatClicked();

    void onPageClicked();
}
