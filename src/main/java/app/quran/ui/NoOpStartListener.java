/*
 * Download start callback that ignores the start event; it keeps a DownloadDialog reference it
 * never reads.
 */
package app.quran.ui;

import download.DownloadStartListener;

/**
 * Start listener tanpa aksi khusus.
 */
class NoOpStartListener implements DownloadStartListener {

    final DownloadDialog dialog;

    NoOpStartListener(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
    }
}
