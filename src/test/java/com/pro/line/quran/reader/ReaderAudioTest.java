/*
 * Exercises recitation in the reader against a local server. Setup starts the server, runs the
 * splash until it starts its next screen, binds AudioService through Robolectric, and makes
 * ShadowMediaPlayer report a length for each file and record every player it creates. Each test
 * opens the reader, triggers playback from an ayah's play button or the menu, and lets the
 * download dialog fetch the surah. It then checks files on disk, the newest player's data source
 * and state, and the rows the reader follows. Since the splash and the downloads finish later,
 * waitFor alternates looper idling with real sleeps.
 */
package com.pro.line.quran.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.view.ViewGroup;
import android.widget.TextView;

import app.quran.LayoutConfig;
import app.quran.QuranPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.shadows.ShadowToast;
import androidx.recyclerview.widget.RecyclerView;

import app.quran.ui.DownloadDialog;
import app.ui.binding.ExpandableVerseBinding;
import app.ui.binding.FrameSpinnerBinding;
import app.reader.ui.ActivityLauncher;
import app.reader.ui.AyahListAdapter;

import com.pro.line.quran.R;
import com.pro.line.quran.SplashScreenConfig;
import com.pro.line.quran.TestScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Recitation in the reader: the download dialog fetches the surah from the local server, then AudioService plays. */
@RunWith(RobolectricTestRunner.class)
public class ReaderAudioTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadows of every MediaPlayer created, in creation order, filled by the create listener;
     * player() reads the last one.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * The screen the splash starts, used as the context for ActivityLauncher.openQuran.
     */
    private android.app.Activity first;
    /**
     * Counts of LayoutConfig events named xK4F, in arrival order, collected only while the test is
     * registered on the EventBus.
     */
    private final List<Integer> followed = new ArrayList<>();

    /**
     * Each round advances the main looper by 50 ms of fake time and sleeps 10 ms of real time, so
     * work on other threads can progress. On timeout it returns without failing, so callers assert
     * afterwards. Passed a condition that is never true, it simply runs until the timeout.
     */
    static void waitFor(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @Before
    public void startAppServerAndService() throws Exception {
        // The server is started before the splash so that later downloads reach it.
        server.LocalServer.start();
        // The splash copies the bundled databases, then starts the next screen.
        Robolectric.buildActivity(SplashScreenConfig.class).setup();
        // Waits up to 20 s for the splash to start its next activity; that intent is then built as
        // a plain Activity.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 20_000);
        first = Robolectric.buildActivity(android.app.Activity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // bindService reaches the app's own AudioService, as the platform would.
        AudioService service = Robolectric.setupService(AudioService.class);
        Intent bind = new Intent(app, AudioService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, AudioService.class), service.onBind(bind));
        // The player's shadow knows a file only once it is on disk; each tone lasts 100 ms.
        ShadowMediaPlayer.setMediaInfoProvider(TestScreens::soundLength);
        // Registered during setup, so the first player AudioService creates is recorded as well.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /**
     * Opens the given surah at ayah 1, then waits 1.5 s before tests look up its rows.
     */
    private AlQuranActivity openReader(int surah) throws InterruptedException {
        ActivityLauncher.openQuran(first, surah, 1, true);
        AlQuranActivity reader = Robolectric.buildActivity(AlQuranActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> false, 1500);
        return reader;
    }

    private DownloadDialog dialogOf(AlQuranActivity reader) {
        // Looked up by the tag downloadAudio; null when no such dialog is showing, and the cast
        // fails if another fragment holds that tag.
        return (DownloadDialog) reader.getSupportFragmentManager().findFragmentByTag("downloadAudio");
    }

    /** Taps the dialog's download button and runs until the dialog closes. */
    private void download(DownloadDialog dialog) throws InterruptedException {
        FrameSpinnerBinding.bind(dialog.getView()).valueText.performClick();
        // Gives up after 10 s without failing, so later asserts catch a dialog that never closed.
        waitFor(() -> !dialog.isAdded(), 10_000);
    }

    private ShadowMediaPlayer player() {
        // Throws IndexOutOfBoundsException when no player has been created yet.
        return players.get(players.size() - 1);
    }

    private String ayahFile(int reciter, int surah, String name) {
        // Path of a named file inside the directory AudioPathHelper gives for a reciter and surah.
        return new File(new AudioPathHelper(app).getReciterDirectory(reciter, surah), name).getPath();
    }

    @Subscribe
    public void onEvent(LayoutConfig event) {
        // Events with any other name are ignored.
        if (event.getName().equals("xK4F")) followed.add(event.getCount());
    }

    @Test
    public void playAyah_downloadsTheSurahThenPlaysThatAyah() throws Exception {
        AlQuranActivity reader = openReader(1);
        RecyclerView rows = findRows(reader.getWindow().getDecorView());
        // The surah is not yet on disk, so the first row's fifth button brings up the download
        // dialog.
        ExpandableVerseBinding.bind(rows.getChildAt(0)).fifthButton.performClick();
        waitFor(() -> false, 200);
        download(dialogOf(reader));

        // After the download, reciter 0's directory for surah 1 holds eight files.
        assertEquals(8, new AudioPathHelper(app).getReciterDirectory(0, 1).list().length);
        // Once downloaded, the surah plays on from that ayah (ayah 1: from the opening).
        assertEquals(DataSource.toDataSource(ayahFile(0, 1, "001000.mp3")), player().getDataSource());
        // On the device now, the ayah's play button plays that ayah.
        ExpandableVerseBinding.bind(rows.getChildAt(0)).fifthButton.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
        // On a second tap the player is started on file 001001, not on the opening 001000.
        assertEquals(DataSource.toDataSource(ayahFile(0, 1, "001001.mp3")), player().getDataSource());
    }

    @Test
    public void listenToSurah_playsInSequence_readerFollows_pauseResumeStop() throws Exception {
        AlQuranActivity reader = openReader(1);
        // Registered before playback starts so no follow event is missed; the menu item is found
        // by its label text.
        EventBus.getDefault().register(this);
        reader.findViewById(R.id.button_three).performClick();
        clickText(shadowOf(app).getLatestPopupWindow().getContentView(), "Dengarkan muratal");
        waitFor(() -> false, 200);

        download(dialogOf(reader));

        assertEquals(DataSource.toDataSource(ayahFile(0, 1, "001000.mp3")), player().getDataSource());
        // Each tone lasts 100 ms, so three follow events are expected well within 2 s.
        waitFor(() -> followed.size() >= 3, 2_000);
        // The opening (-1: no row), then each finished file moves the reader to the next ayah's row.
        assertEquals(List.of(-1, 0, 1), followed.subList(0, 3));
        // After the two advances, the newest player holds the file for ayah 2.
        assertEquals(DataSource.toDataSource(ayahFile(0, 1, "001002.mp3")), player().getDataSource());

        reader.findViewById(R.id.btn_pause).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player().getState());
        reader.findViewById(R.id.btn_play).performClick();
        waitFor(() -> false, 50);
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
        // Pause and play resume the same player; a further tap on play while it plays leaves it in
        // END.
        reader.findViewById(R.id.btn_play).performClick();
        assertEquals(ShadowMediaPlayer.State.END, player().getState());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void failedDownload_isReported_andARetryWithAnotherReciterPlays() throws Exception {
        // The server does not hold the last reciter: its zip is a 404.
        new QuranPreferences(app).setInt("U9paSkHTO", 13);
        AlQuranActivity reader = openReader(112);
        RecyclerView rows = findRows(reader.getWindow().getDecorView());
        ExpandableVerseBinding.bind(rows.getChildAt(0)).fifthButton.performClick();
        waitFor(() -> false, 200);
        download(dialogOf(reader));
        // A failed download shows this toast, leaves no directory for reciter 13 and surah 112,
        // and creates no player.
        assertEquals("Terjadi kesalahan", ShadowToast.getTextOfLatestToast());
        assertFalse(new AudioPathHelper(app).getReciterDirectory(13, 112).exists());
        assertTrue(players.isEmpty());

        ExpandableVerseBinding.bind(rows.getChildAt(0)).fifthButton.performClick();
        waitFor(() -> false, 200);
        DownloadDialog retry = dialogOf(reader);
        // Spinner entry 0 switches the retry to reciter 0, whose files the server does serve.
        FrameSpinnerBinding.bind(retry.getView()).spinner.setSelection(0);
        waitFor(() -> false, 100);
        download(retry);
        // After the retry the last page reads 0, and playback has started from file 112000.
        assertEquals(0, new QuranPreferences(app).getLastPage());
        assertEquals(DataSource.toDataSource(ayahFile(0, 112, "112000.mp3")), player().getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
    }

    private static void clickText(View view, String text) {
        // Clicks every TextView whose text equals the label, and keeps searching inside children
        // even after a match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickText(((ViewGroup) view).getChildAt(i), text);
        }
    }

    private static RecyclerView findRows(View view) {
        // Depth-first, returns the first RecyclerView that already has children and an
        // AyahListAdapter, skipping empty lists and other lists in the window.
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0
                && ((RecyclerView) view).getAdapter() instanceof AyahListAdapter) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRows(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
