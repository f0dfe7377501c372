package app.quran.ui;

import download.DownloadError;
import download.DownloadResultListener;

import app.quran.Unzipper;

/**
 * Callback hasil download.
 *
 * Jika berhasil, file diekstrak lalu listener dialog diberi tahu;
 * jika gagal, tampilan progres direset.
 */
class DownloadCallback implements DownloadResultListener {

    /** Reference ke dialog induk agar bisa akses binding / listener dialog. */
    final DownloadDialog dialog;

    /** Lokasi file ZIP hasil download. */
    final String zipPath;

    /** Folder tujuan hasil ekstrak audio. */
    final String targetDir;

    DownloadCallback(DownloadDialog dialog, String zipPath, String targetDir) {
        this.dialog = dialog;
        this.zipPath = zipPath;
        this.targetDir = targetDir;
    }

    /**
     * isDownloading is cleared first. The listener hears of completion only after unzip() returns.
     */
    @Override
    public void onDownloadSuccess() {
        DownloadDialog.setDownloading(dialog, false);
        new Unzipper(zipPath, targetDir).unzip();
        if (DownloadDialog.getListener(dialog) != null) {
            DownloadDialog.getListener(dialog).onDownloadComplete();
        }
    }

    @Override
    public void onDownloadError(DownloadError error) {
        DownloadDialog.setDownloading(dialog, false);
        DownloadDialog.getBinding(dialog).valueText.setEnabled(true);
        DownloadDialog.getBinding(dialog).valueText.setTextColor(-1);
        DownloadDialog.getBinding(dialog).titleText.setText("0 Mb/0 Mb");
        DownloadDialog.getBinding(dialog).progressBar.setProgress(0);
        DownloadDialog.getBinding(dialog).progressBar.setIndeterminate(false);
        if (DownloadDialog.getListener(dialog) != null) {
            DownloadDialog.getListener(dialog).onDownloadFailed();
        }
    }
}
