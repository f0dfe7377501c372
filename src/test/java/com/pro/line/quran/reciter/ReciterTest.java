/*
 * Drives the reciter screens under Robolectric against a local server started before each test. It
 * covers choosing a reciter from the reader settings and listing, downloading and deleting one
 * reciter's per-surah audio. Screens are chained by popping each started Intent with next and
 * building the named activity from it. Views are reached through the generated binding classes
 * bound to each content root. waitFor pumps the main looper while real time passes, so work
 * finishing off the main thread can post back. The test that stops the server restarts it in
 * finally.
 */
package com.pro.line.quran.reciter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.quran.QuranPreferences;
import app.quran.ui.ConfirmDialog;
import app.quran.ui.DownloadDialog;
import app.quran2.DataArrays;
import app.ui.binding.ActivityAdvancedSettingsBinding;
import app.ui.binding.ActivityDaftarSurahBinding;
import app.ui.binding.AppBarRecyclerBinding;
import app.ui.binding.DialogButtonsBinding;
import app.ui.binding.FrameSpinnerBinding;
import app.ui.binding.ProgressPanelBinding;

import com.pro.line.quran.daftarsurah.DaftarSurahActivity;
import com.pro.line.quran.reader.AudioPathHelper;
import com.pro.line.quran.reader.SettingsQuranActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The reciter list (from the index and the reader settings) and the per-surah downloads of a reciter. */
@RunWith(RobolectricTestRunner.class)
public class ReciterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Always runs at least one round, even when done already holds. Each round advances the main
     * looper 50 ms and sleeps 10 ms of real time. On timeout it returns silently, so the caller's
     * next assertion is what fails.
     */
    private static void waitFor(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /**
     * The first child of android.R.id.content is the root of the activity's layout, the view the
     * binding classes bind to.
     */
    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Pops the next started Intent, checks that it targets type and builds that activity from it,
     * so each call consumes exactly one start.
     */
    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Clicks every TextView under view whose text matches exactly, not only the first, and keeps
     * walking after a match.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickText(((ViewGroup) view).getChildAt(i), text);
        }
    }

    @Before
    public void startServer() throws Exception {
        // Runs before each test; the size figures and audio files below are fetched from this
        // server.
        server.LocalServer.start();
    }

    @Test
    public void chooseReciterFromTheReaderSettings_isStoredAndShown() throws Exception {
        ActivityController<SettingsQuranActivity> settings = Robolectric.buildActivity(SettingsQuranActivity.class).setup();
        // rowFour on the settings screen opens the reciter list.
        ActivityAdvancedSettingsBinding.bind(content(settings.get())).rowFour.performClick();
        ReciterListActivity list = next(ReciterListActivity.class);
        RecyclerView rows = AppBarRecyclerBinding.bind(content(list)).recyclerView;
        // Picking position 2 finishes the list and stores 2, which getLastPage reads back.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();

        assertTrue(list.isFinishing());
        assertEquals(2, new QuranPreferences(app).getLastPage());
        // The label is checked after a pause and resume, when settings shows the stored reciter.
        settings.pause().resume();
        assertEquals(DataArrays.reciterNames[2], ActivityAdvancedSettingsBinding.bind(content(settings.get())).labelFour.getText().toString());
    }

    /**
     * Goes from the index menu's Unduh audio entry through the reciter list to the surah list of
     * the reciter at that position.
     */
    private SurahReciterActivity openSurahDownloads(int reciter) throws Exception {
        DaftarSurahActivity index = Robolectric.buildActivity(DaftarSurahActivity.class).setup().get();
        ActivityDaftarSurahBinding.bind(content(index)).btnMenu.performClick();
        clickText(shadowOf(app).getLatestPopupWindow().getContentView(), "Unduh audio");
        ReciterListActivity list = next(ReciterListActivity.class);
        AppBarRecyclerBinding.bind(content(list)).recyclerView.findViewHolderForAdapterPosition(reciter).itemView.performClick();
        SurahReciterActivity surahs = next(SurahReciterActivity.class);
        return surahs;
    }

    /**
     * surah is 1-based and its position is surah - 1. Scrolling and then idling the looper lays
     * out the row so its view holder exists.
     */
    private ProgressPanelBinding row(SurahReciterActivity surahs, int surah) {
        RecyclerView rows = AppBarRecyclerBinding.bind(content(surahs)).recyclerView;
        rows.scrollToPosition(surah - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return ProgressPanelBinding.bind(rows.findViewHolderForAdapterPosition(surah - 1).itemView);
    }

    /**
     * Waits up to 1 s for the downloadAudio dialog and taps its value text to start. It then waits
     * up to 10 s for the dialog to be removed, which happens whether the download succeeded or
     * failed.
     */
    private static void download(FragmentActivity activity) throws InterruptedException {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("downloadAudio") != null, 1_000);
        DownloadDialog dialog = (DownloadDialog) activity.getSupportFragmentManager().findFragmentByTag("downloadAudio");
        FrameSpinnerBinding.bind(dialog.getView()).valueText.performClick();
        waitFor(() -> !dialog.isAdded(), 10_000);
    }

    @Test
    public void surahDownloads_showServerSizes_downloadMarksTheSurah_deleteUnmarksIt() throws Exception {
        SurahReciterActivity surahs = openSurahDownloads(1);
        // A hidden progress bar on row 1 marks the server sizes as loaded.
        waitFor(() -> row(surahs, 1).progressBar.getVisibility() == View.GONE, 5_000);
        // Sizes are shown as ± with two decimals in MB.
        assertTrue(row(surahs, 112).titleText.getText().toString().matches("± \\d+\\.\\d\\d MB"));

        row(surahs, 112).secondButton.performClick();
        download(surahs);
        File folder = new AudioPathHelper(app).getReciterDirectory(1, 112);
        // The server holds five files for reciter 1, surah 112.
        assertEquals(5, folder.list().length);
        assertEquals(View.VISIBLE, row(surahs, 112).firstButton.getVisibility());
        // After going back, reciter 1 is still the stored last page.
        surahs.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, new QuranPreferences(app).getLastPage());

        SurahReciterActivity again = openSurahDownloads(1);
        waitFor(() -> row(again, 112).firstButton.getVisibility() == View.VISIBLE, 2_000);
        row(again, 112).firstButton.performClick();
        // The delete confirm is found by type, since this lookup uses no tag.
        waitFor(() -> again.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConfirmDialog), 1_000);
        ConfirmDialog confirm = (ConfirmDialog) again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConfirmDialog).findFirst().get();
        DialogButtonsBinding.bind(confirm.getView()).positiveButton.performClick();
        // Confirming deletes the folder and brings the download button back.
        assertFalse(folder.exists());
        assertEquals(View.VISIBLE, row(again, 112).secondButton.getVisibility());
    }

    @Test
    public void downloadWithTheServerDown_reportsFailure_andARetryWorks() throws Exception {
        SurahReciterActivity surahs = openSurahDownloads(0);
        waitFor(() -> row(surahs, 1).progressBar.getVisibility() == View.GONE, 5_000);
        // The server is stopped only after the sizes have loaded, so only the download meets it
        // down.
        server.LocalServer.stop();
        try {
            row(surahs, 114).secondButton.performClick();
            download(surahs);
        } finally {
            server.LocalServer.start();
        }
        // The failure shows the error toast and leaves no folder behind.
        assertEquals("Terjadi kesalahan", ShadowToast.getTextOfLatestToast());
        assertFalse(new AudioPathHelper(app).getReciterDirectory(0, 114).exists());

        // Taps within a second of the last are ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(surahs, 114).secondButton.performClick();
        download(surahs);
        // The retry stores seven files for reciter 0, surah 114.
        assertEquals(7, new AudioPathHelper(app).getReciterDirectory(0, 114).list().length);
        assertEquals(View.VISIBLE, row(surahs, 114).firstButton.getVisibility());
    }
}
