package listeners;

/**
 * Row actions of SurahReciterAdapter, each with the 1-based surah number.
 */
public interface SurahReciterListener {
    void onToggleAudio(int surahId);

    void onDeleteAudio(int surahId);

    void onDownloadAudio(int surahId);
}
