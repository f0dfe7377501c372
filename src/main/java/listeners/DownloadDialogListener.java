package listeners;

/**
 * What app.quran.ui.DownloadDialog reports to the screen that opened it (AlQuranActivity,
 * SurahReciterActivity).
 */
public interface DownloadDialogListener {
    /**
     * The surah's zip is downloaded and unpacked.
     */
    void onDownloadComplete();

    void onDownloadFailed();

    /**
     * The user stopped a running download (the cancel button or back).
     */
    void onDownloadCancelled();

    /**
     * A reciter was picked in the dialog's spinner (reader mode only); it is already stored.
     */
    void onReciterChanged(int reciterId);
}
