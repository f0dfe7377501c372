/*
 * Downloads one surah's audio for a reciter, with a progress bar, a start button and a close
 * button. newInstance stores surah, reciter index and mode; onCreate reads them, and onViewCreated
 * either shows a fixed reciter and surah or a spinner of reciters whose choice is saved and
 * reported. The start button builds paths and calls startDownload, which sends progress to
 * updateProgress and the result to DownloadCallback; that callback reaches back through the static
 * accessors to reset isDownloading and the views. isDownloading decides whether the close button
 * and a back press cancel the running task or just close the dialog.
 */
package app.quran.ui;

import prefs.PreferenceStore;

import app.quran.AppUtils;
import app.quran.QuranPreferences;
import app.quran2.DataArrays;
import app.quran2.DrawableFactory;
import app.quran2.SurahNames;
import app.ui.binding.FrameSpinnerBinding;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.pro.line.quran.reader.AudioPathHelper;

import download.DownloadProgress;
import download.FileDownloader;

import listeners.DownloadDialogListener;

import java.io.File;

public class DownloadDialog extends DialogFragment {

    private FrameSpinnerBinding binding;
    private DownloadDialogListener listener;

    /**
     * Set true in startDownload and back to false by DownloadCallback through setDownloading when
     * the task succeeds or fails.
     */
    private boolean isDownloading;
    /**
     * Id returned by FileDownloader for the running task; it is only meaningful while
     * isDownloading is true.
     */
    private int downloadTaskId = 0;
    private Drawable primaryBackground;
    private Drawable secondaryBackground;
    private boolean useSurahList;
    /**
     * Reciter index into DataArrays.reciterNames, the resource name array and the audio paths; the
     * spinner overwrites it.
     */
    private int partIndex;
    /**
     * One-based surah number: surah 2 reads SurahNames.names[1].
     */
    private int surahNumber;
    private int disabledTextColor;

    private void onDownloadButtonClick(View view) {
        // While a task runs, the close button cancels it and reports onDownloadCancelled only when
        // a listener is set; with no listener the press does nothing. Otherwise it closes the
        // dialog.
        if (this.isDownloading) {
            if (this.listener != null) {
                FileDownloader.cancel(this.downloadTaskId);
                this.listener.onDownloadCancelled();
            }
        } else {
            this.dismiss();
        }

    }

    private void showDownloadStart() {
        this.binding.progressBar.setIndeterminate(false);
    }

    private static void onDownloadNoOp() {
    }

    private void updateProgress(DownloadProgress progress) {
        // The 100L makes the multiplication long: 50,000,000 of 200,000,000 bytes gives
        // 5,000,000,000 / 200,000,000 = 25, a product past the int range. A total of 0 makes this
        // division throw ArithmeticException.
        long percent = progress.downloaded * 100L / progress.total;
        this.binding.progressBar.setProgress((int)percent);
        this.binding.titleText.setText(AppUtils.formatFileSizes(progress.downloaded, progress.total));
        this.binding.progressBar.setIndeterminate(false);
    }

    private void startDownload(File reciterDir, String startMessage, String urlPrefix,
                               String successMessage, String zipFilePath,
                               String unzipDest, View anchor) {
        // An existing directory for this reciter and surah is removed with its contents; a missing
        // one is created.
        if (reciterDir.exists()) {
            AudioPathHelper.deleteRecursively(reciterDir);
        } else {
            AudioPathHelper.ensureDirectory(reciterDir);
        }

        // The start button is disabled and restyled and the close button takes the primary
        // background, so a second start cannot be pressed during the task.
        this.binding.titleText.setText("Menghubungi server...");
        this.binding.valueText.setEnabled(false);
        this.binding.valueText.setBackground(this.secondaryBackground);
        this.binding.valueText.setTextColor(this.disabledTextColor);
        this.binding.labelText.setBackground(this.primaryBackground);
        this.binding.labelText.setTextColor(-1);
        // Set before the task starts, so a close press or back press while connecting already
        // takes the cancel branch.
        this.isDownloading = true;
        // The three strings go positionally to FileDownloader.download; on success
        // DownloadCallback unzips from zipFilePath into unzipDest, and on error it restores the
        // views.
        this.downloadTaskId = FileDownloader.download(startMessage, urlPrefix, successMessage)
                .build()
                .onConnecting(() -> showDownloadStart())
                .onWaiting(() -> onDownloadNoOp())
                .onProgress(progress -> updateProgress(progress))
                .setStartListener(new NoOpStartListener(this))
                .start(new DownloadCallback(this, zipFilePath, unzipDest));
    }

    private void onDialogCancelled(DialogInterface dialog) {
        // A back press matters only while downloading: the size text is hidden and, if a listener
        // is set, the task is cancelled. Outside touches do not cancel, as set in onViewCreated.
        if (this.isDownloading) {
            this.binding.titleText.setVisibility(View.INVISIBLE);
            if (this.listener != null) {
                FileDownloader.cancel(this.downloadTaskId);
                this.listener.onDownloadCancelled();
            }
        }

    }

    /**
     * Surah comes first and reciter index second; the reciter index is stored under "unGFyal" and
     * read back as partIndex.
     */
    public static DownloadDialog newInstance(int surah, int reciterIdx, boolean isSurahList) {
        Bundle args = new Bundle();
        args.putInt("unGFyal", reciterIdx);
        args.putInt("tU6Y", surah);
        args.putBoolean("fK0I", isSurahList);
        DownloadDialog dialog = new DownloadDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * These static accessors let DownloadCallback and the spinner's anonymous listener read and
     * change this dialog's state.
     */
    static FrameSpinnerBinding getBinding(DownloadDialog dialog) {
        return dialog.binding;
    }

    static DownloadDialogListener getListener(DownloadDialog dialog) {
        return dialog.listener;
    }

    static int getPartIndex(DownloadDialog dialog) {
        return dialog.partIndex;
    }

    static void setDownloading(DownloadDialog dialog, boolean downloading) {
        dialog.isDownloading = downloading;
    }

    static void setPartIndex(DownloadDialog dialog, int index) {
        dialog.partIndex = index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(1, 2132017482);
        Bundle args = this.getArguments();
        if (args != null) {
            // Missing keys default to reciter index 1 and surah 1.
            this.partIndex = args.getInt("unGFyal", 1);
            this.surahNumber = args.getInt("tU6Y", 1);
            this.useSurahList = args.getBoolean("fK0I");
        } else {
            this.surahNumber = 1;
            this.partIndex = 1;
            this.useSurahList = false;
        }
    }

    public void setListener(DownloadDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FrameSpinnerBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (this.getDialog() != null) {
            this.getDialog().setCanceledOnTouchOutside(false);
        }

        super.onViewCreated(view, savedInstanceState);
        if (this.getContext() != null) {
            final QuranPreferences quranPrefs = new QuranPreferences(this.getContext());
            PreferenceStore store = new PreferenceStore(this.getContext());
            int color = store.getThemeColor();
            this.primaryBackground = DrawableFactory.createRippleBackground(this.getContext(), color);
            this.secondaryBackground = DrawableFactory.createRippleStrokeDrawable(this.getContext(), color);
            this.disabledTextColor = ContextCompat.getColor(this.getContext(), 2131100637);
            // With useSurahList the reciter and surah are fixed and shown as text; otherwise the
            // spinner picks the reciter and the surah text is hidden.
            if (this.useSurahList) {
                this.binding.spinner.setVisibility(View.GONE);
                this.binding.subtitleText.setText(DataArrays.reciterNames[this.partIndex]);
                this.binding.actionText.setText("QS. " + SurahNames.names[this.surahNumber - 1]);
            } else {
                this.binding.subtitleText.setVisibility(View.GONE);
                this.binding.actionText.setVisibility(View.GONE);
                ArrayAdapter adapter = new ArrayAdapter<String>(
                        this.getContext(), 2131558656, DataArrays.reciterNames);
                adapter.setDropDownViewResource(2131558655);
                this.binding.spinner.setAdapter(adapter);
                // Preselects the reciter from the arguments, so partIndex must be a valid index
                // into reciterNames.
                this.binding.spinner.setSelection(this.partIndex);
                this.binding.spinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView parent, View itemView, int position, long id) {
                        // Each selection is stored under "U9paSkHTO" and reported through
                        // onReciterChanged.
                        setPartIndex(DownloadDialog.this, position);
                        quranPrefs.setInt("U9paSkHTO", getPartIndex(DownloadDialog.this));

                        if (getListener(DownloadDialog.this) != null) {
                            getListener(DownloadDialog.this).onReciterChanged(getPartIndex(DownloadDialog.this));
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView parent) {
                    }
                });
            }

            this.binding.valueText.setBackground(this.primaryBackground);
            this.binding.labelText.setBackground(this.secondaryBackground);
            this.binding.labelText.setTextColor(color);
            AudioPathHelper pathHelper = new AudioPathHelper(this.getContext());
            // A resource string array, indexed by the same partIndex as DataArrays.reciterNames,
            // used for the status message.
            String[] reciterNames = this.getContext().getResources().getStringArray(2130903040);
            this.binding.labelText.setOnClickListener(this::onDownloadButtonClick);
            this.binding.progressBar.setProgressTintList(ColorStateList.valueOf(color));
            // The paths are built at the click, from the reciter the spinner holds then, so a
            // reciter picked in the dialog is the one downloaded and unpacked.
            this.binding.valueText.setOnClickListener(v -> {
                String statusMsg = this.getContext().getResources().getString(2131952120, reciterNames[this.partIndex], this.surahNumber);
                String chooseStr = this.getContext().getResources().getString(2131951675, this.surahNumber);
                String zipUrl = pathHelper.getChapterFolderPath(this.partIndex, this.surahNumber);
                String zipBase = pathHelper.getReciterDirectory(this.partIndex, this.surahNumber).getAbsolutePath();
                String zipFile = zipBase + File.separator;
                // For reciter index 3 the extract folder is getSubDirectory(File.separator + 3),
                // and a separator is appended.
                String unzipBase = pathHelper.getSubDirectory(File.separator + this.partIndex).getAbsolutePath();
                String unzipDest = unzipBase + File.separator;
                File reciterDir = pathHelper.getReciterDirectory(this.partIndex, this.surahNumber);
                // By position, download receives statusMsg, unzipDest and chooseStr, and
                // DownloadCallback receives zipUrl as its zip path and zipFile as its target
                // folder.
                startDownload(reciterDir, statusMsg, unzipDest, chooseStr, zipUrl, zipFile, v);
            });
            // Back-press cancellation is routed to onDialogCancelled.
            this.getDialog().setOnCancelListener(dialog -> onDialogCancelled(dialog));
        }
    }
}
