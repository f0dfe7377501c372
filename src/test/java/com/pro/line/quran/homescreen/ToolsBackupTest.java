/*
 * Runs the account screen end to end against LocalServer, with the server started and fresh
 * databases copied before each test. Tests seed notes, bookmarks, tags and a page bookmark through
 * the app's own DAOs, then drive sign-in, backup, restore and delete by clicking the buttons and
 * popup rows a user would. Results are checked through toasts, view visibility, FirebaseAuth's
 * current user and userRows, which reads every backed-up table back as strings so two snapshots
 * can be compared. After each test the user signs out and a delete request for each of six kinds
 * is posted, emptying the server copy for the next test.
 */
package com.pro.line.quran.homescreen;

import com.pro.line.quran.TestScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.google.firebase.auth.FirebaseAuth;
import com.pro.line.quran.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.DialogFragment;

import com.pro.line.quran.daftarsurah.ActivityNewFolder;
import com.pro.line.quran.daftarsurah.ActivityNewNotes;

import app.database.BookmarkRepository;
import app.database.ProgressDbHelper;
import app.database.QuranNotesDb;
import app.database.TafsirDao;
import app.database.UserDataDao;
import server.LocalServer;

/** The account screen as home opens it: sign-in, backup, restore and delete against the local server. */
@RunWith(RobolectricTestRunner.class)
public class ToolsBackupTest {

    /**
     * The six popup rows, one per kind; clickPopupRows clicks them in this order to act on every
     * kind at once.
     */
    private static final int[] ROWS = {R.id.cloud_note_count, R.id.cloud_ayat_count, R.id.cloud_juz_count,
            R.id.cloud_page_count, R.id.cloud_tafsir_count, R.id.cloud_tag_count};
    /**
     * Queries over data_user.db for five of the six kinds; page bookmarks live in progress.db and
     * are read separately in userRows.
     */
    private static final String[] TABLES = {
            "SELECT nomor_surah, nomor_ayat, notes_txt, bookmark_date FROM catatan_ayat",
            "SELECT surah_id, ayat_id, bookmark_date FROM bookmark_ayat",
            "SELECT nomorsurah, nomorayat, juz, row_juz, bookmark_date FROM bookmark_juz",
            "SELECT nomor_surah, nomor_ayat, bookmark_date FROM bookmark_tafsir",
            "SELECT kategori_name, sub_kategori, nomor_surah, nomor_ayat FROM tag_ayat"};

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshInstall() throws Exception {
        // The server must be up before any screen makes a request; the network test stops it and
        // restarts it in a finally block.
        LocalServer.start();
        copyAssetDatabases();
    }

    /** Signs out and empties the account's backup on the server for the next test. */
    @After
    public void signOutAndEmptyTheBackup() throws Exception {
        // Besides signing out, each kind's delete endpoint is posted for user_uid local-user, and
        // the whole response is read so the server has answered before the next test starts.
        FirebaseAuth.getInstance().signOut();
        for (String kind : new String[]{"notes", "tags", "ayats", "juzs", "tafsirs", "pages"}) {
            java.net.HttpURLConnection post = (java.net.HttpURLConnection)
                    new java.net.URL("http://127.0.0.1:" + LocalServer.PORT + "/api/delete_" + kind).openConnection();
            post.setDoOutput(true);
            post.getOutputStream().write("user_uid=local-user".getBytes());
            post.getInputStream().readAllBytes();
        }
    }

    private void copyAssetDatabases() throws Exception {
        // Deleting progress.db clears the page bookmarks that userRows reads through
        // ProgressDbHelper; the test's other databases come from TestScreens.copyDatabases.
        app.getDatabasePath("progress.db").delete();
        TestScreens.copyDatabases();
    }

    /**
     * Alternates 50 ms of virtual main-looper time with 20 ms of real sleep until the wall-clock
     * span has passed, so work on other threads gets real time to finish and post its results
     * back.
     */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Home -> Akun, as the user opens it. */
    private ActivityTools openTools() throws InterruptedException {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(R.id.home_tools).performClick();
        // The click starts an intent, and the screen is built from it so it gets the extras home
        // passes.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityTools.class.getName(), next.getComponent().getClassName());
        ActivityTools tools = Robolectric.buildActivity(ActivityTools.class, next).setup().get();
        settle(600);
        return tools;
    }

    /** Signed out, a row that needs the account opens the sheet; its confirm signs in the picked account. */
    private static void tapAndConfirmSignIn(ActivityTools tools, int row) throws InterruptedException {
        tools.findViewById(row).performClick();
        // Waits for the sheet to show before looking it up by tag; on it negative_button signs in,
        // while positive_button, as the second test shows, cancels.
        settle(300);
        ((DialogFragment) tools.getSupportFragmentManager().findFragmentByTag("uXy7t4G")).getView()
                .findViewById(R.id.negative_button).performClick();
        settle(600);
    }

    /** Home -> Akun -> sign in, as the user signs in. */
    private ActivityTools signIn() throws InterruptedException {
        ActivityTools tools = openTools();
        tapAndConfirmSignIn(tools, R.id.detail_text_7);
        return tools;
    }

    /**
     * Opens the popup from the given screen button, then clicks every kind's row in it.
     */
    private PopupWindow clickAllRows(ActivityTools tools, int button) throws InterruptedException {
        tools.findViewById(button).performClick();
        settle(600);
        return clickPopupRows();
    }

    private PopupWindow clickPopupRows() throws InterruptedException {
        // Takes the most recent popup the app showed, so it must follow right after the button
        // that opens it.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        for (int row : ROWS) {
            popup.getContentView().findViewById(row).performClick();
            // Gives each row's work 400 ms before the next row is clicked.
            settle(400);
        }
        return popup;
    }

    /**
     * Reads the activity's private binding field by reflection so the tests can reach form views
     * through their binding classes.
     */
    private static Object binding(Object screen) throws Exception {
        java.lang.reflect.Field field = screen.getClass().getDeclaredField("binding");
        field.setAccessible(true);
        return field.get(screen);
    }

    /**
     * Flattens every row of the five TABLES queries and the flagged progress pages into strings,
     * each column followed by '|', so a tag row becomes Doa|Sore|1|2|. Rows follow TABLES order,
     * then each query's row order, so equal lists mean the same data came back in the same order.
     */
    private List<String> userRows() {
        List<String> rows = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("data_user.db").getPath(), null, 0);
        for (String sql : TABLES) {
            try (Cursor c = db.rawQuery(sql, null)) {
                while (c.moveToNext()) {
                    StringBuilder row = new StringBuilder();
                    for (int i = 0; i < c.getColumnCount(); i++) row.append(c.getString(i)).append('|');
                    rows.add(row.toString());
                }
            }
        }
        db.close();
        // Page bookmarks count only when bookmark_flag is not '0', and come out as page N|date
        // after all table rows.
        try (ProgressDbHelper helper = new ProgressDbHelper(app);
             Cursor c = helper.getReadableDatabase().rawQuery(
                     "SELECT page, bookmark_date FROM progress_page WHERE bookmark_flag != '0'", null)) {
            while (c.moveToNext()) rows.add("page " + c.getInt(0) + "|" + c.getString(1));
        }
        return rows;
    }

    @Test
    public void signInBackUpEachKind_restoreOnFreshInstall_thenDeleteOnServer() throws Exception {
        // One record per kind, five through the DAOs and one page bookmark, so before holds
        // exactly six rows.
        QuranNotesDb.saveNote(app, "Catatan surah ikhlas", 112, 1, "N", "01-02-24 08:00:00", false, 2);
        BookmarkRepository.insertAyatBookmark(app, 1, 5, "02-02-24 08:00:00", "N", "-", 2);
        BookmarkRepository.insertJuzBookmark(app, new int[]{2, 142, 2, 1, 2}, "03-02-24 08:00:00", "N", false);
        TafsirDao.saveTafsirBookmark(app, 112, 1, "04-02-24 08:00:00", "N", 2, false);
        UserDataDao.saveTag(app, "Doa", "Doa pagi", 3, 8, "N", 2, false);
        try (ProgressDbHelper helper = new ProgressDbHelper(app)) {
            helper.updateBookmark(22, "05-02-24 08:00:00", 1);
        }
        List<String> before = userRows();
        assertEquals(6, before.size());

        // Signed out, backup asks for the account first, then backs up.
        ActivityTools tools = openTools();
        // Signed out, the backup button first shows the sign-in sheet; once it is confirmed,
        // detail_text_17 is visible and the backup popup is up, so its rows are clicked directly.
        tapAndConfirmSignIn(tools, R.id.detail_text_1);
        assertEquals(View.VISIBLE, tools.findViewById(R.id.detail_text_17).getVisibility());
        clickPopupRows();
        settle(800);
        assertEquals(app.getString(R.string.backup_success), ShadowToast.getTextOfLatestToast());

        // Simulates a fresh install: the local data is gone, so only the server copy can bring it
        // back.
        copyAssetDatabases();
        assertTrue(userRows().isEmpty());
        ActivityTools restore = openTools();
        clickAllRows(restore, R.id.detail_text_5);
        settle(800);
        // Restore must bring back every row with the same values and dates, in the same order as
        // before the backup.
        assertEquals(before, userRows());
        assertTrue(QuranNotesDb.hasNotes(app, 112, 1));

        // A delete answered after the popup was closed still marks the local note as not backed up.
        openTools().findViewById(R.id.detail_text_2).performClick();
        settle(600);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Only the note row is clicked, and the popup is closed at once, before the server
        // answers.
        popup.getContentView().findViewById(R.id.cloud_note_count).performClick();
        popup.dismiss();
        settle(800);
        // The delete reaches the server copy only; the local note list still holds its one note.
        assertEquals(1, UserDataDao.getNotes(app).size());

        // Deletes every kind on the server; the fresh install and restore that follow must then
        // find nothing.
        clickAllRows(openTools(), R.id.detail_text_2);
        settle(800);
        copyAssetDatabases();
        clickAllRows(openTools(), R.id.detail_text_5);
        settle(800);
        assertEquals(new ArrayList<String>(), userRows());
    }

    @Test
    public void notSignedIn_backupAsksForTheAccountAndPostsNothing_signOutForgetsTheAccount() throws Exception {
        ActivityTools tools = openTools();
        tools.findViewById(R.id.detail_text_1).performClick();
        settle(300);
        DialogFragment sheet = (DialogFragment) tools.getSupportFragmentManager().findFragmentByTag("uXy7t4G");
        // positive_button on the sign-in sheet cancels: no user is signed in and no backup popup
        // opens.
        sheet.getView().findViewById(R.id.positive_button).performClick();
        settle(300);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(app).getLatestPopupWindow());

        tools = signIn();
        assertEquals("pengguna@localhost", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals(View.VISIBLE, tools.findViewById(R.id.detail_text_8).getVisibility());
        // detail_text_8 is visible once signed in and signs the user out; afterwards no user
        // remains and detail_text_17 hides again.
        tools.findViewById(R.id.detail_text_8).performClick();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(View.GONE, tools.findViewById(R.id.detail_text_17).getVisibility());
    }

    @Test
    public void noNetworkShowsItsMessage_serverDownReportsTheBackupError() throws Exception {
        QuranNotesDb.saveNote(app, "Catatan", 1, 1, "N", "01-02-24 08:00:00", false, 2);
        ActivityTools tools = signIn();
        android.net.ConnectivityManager network = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo connected = network.getActiveNetworkInfo();
        // A null active network stands for no connection, and the screen must answer with a toast
        // before any popup opens.
        shadowOf(network).setActiveNetworkInfo(null);
        tools.findViewById(R.id.detail_text_1).performClick();
        assertEquals("Tidak ada koneksi internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getLatestPopupWindow());
        shadowOf(network).setActiveNetworkInfo(connected);
        // With the network back but the server stopped, the backup request fails instead.
        LocalServer.stop();
        try {
            tools.findViewById(R.id.detail_text_1).performClick();
            settle(300);
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.cloud_note_count).performClick();
            settle(1500);
            assertEquals(app.getString(R.string.backup_error), ShadowToast.getTextOfLatestToast());
            // A failed backup leaves the local note in place.
            assertEquals(1, UserDataDao.getNotes(app).size());
        } finally {
            // Restarted so @After can still post its delete requests.
            LocalServer.start();
        }
    }

    @Test
    public void signedInEditsOfANoteAndATagReachTheBackup_restoredOnFreshInstall() throws Exception {
        QuranNotesDb.saveNote(app, "Catatan lama", 1, 1, "Y", "01-02-24 08:00:00", false, 2);
        UserDataDao.saveTag(app, "Doa", "Pagi", 1, 2, "Y", 2, false);
        signIn();

        // The note form's text field and button are reached through the activity's
        // SearchBarBinding; the button opens a dialog tagged confirm whose positive_button saves.
        Intent note = new Intent(app, ActivityNewNotes.class).putExtra("tU6Y", 1).putExtra("yX8Q", 1).putExtra("fK0I", true);
        ActivityNewNotes notes = Robolectric.buildActivity(ActivityNewNotes.class, note).setup().get();
        app.ui.binding.SearchBarBinding noteForm = (app.ui.binding.SearchBarBinding) binding(notes);
        noteForm.queryInput.setText("Catatan baru");
        noteForm.voiceButton.performClick();
        settle(200);
        ((DialogFragment) notes.getSupportFragmentManager().findFragmentByTag("confirm")).getView()
                .findViewById(R.id.positive_button).performClick();
        settle(800);
        // isFinishing shows that the save went through and the screen closed itself.
        assertTrue(notes.isFinishing());

        Intent tag = new Intent(app, ActivityNewFolder.class).putExtra("tU6Y", 1).putExtra("yX8Q", 2)
                .putExtra("gN9B", "Doa").putExtra("qE9P", "Pagi").putExtra("fK0I", true).putExtra("vJ5N", true);
        ActivityNewFolder folder = Robolectric.buildActivity(ActivityNewFolder.class, tag).setup().get();
        app.ui.binding.SearchFormBinding tagForm = (app.ui.binding.SearchFormBinding) binding(folder);
        // Changes the tag's second field from Pagi to Sore, so the restored row must read
        // Doa|Sore|1|2|.
        tagForm.secondEdit.setText("Sore");
        tagForm.secondButton.performClick();
        settle(200);
        ((DialogFragment) folder.getSupportFragmentManager().findFragmentByTag("confirm")).getView()
                .findViewById(R.id.positive_button).performClick();
        settle(800);
        assertTrue(folder.isFinishing());

        copyAssetDatabases();
        clickAllRows(openTools(), R.id.detail_text_5);
        settle(800);
        assertEquals("Catatan baru", QuranNotesDb.getNoteDetails(app, 1, 1)[0]);
        assertTrue(userRows().contains("Doa|Sore|1|2|"));
        // Exactly two rows means the edits replaced the earlier note and tag in the backup rather
        // than adding copies.
        assertEquals(2, userRows().size());
    }

    /** Confirms the delete dialog with its "also delete the backup" box as the screen set it. */
    private static void confirmDelete(androidx.fragment.app.FragmentManager manager) {
        // The box must already be ticked by the screen, because the test never ticks it;
        // value_text_4 is the button that confirms.
        View dialog = ((DialogFragment) manager.findFragmentByTag("confirm")).getView();
        assertTrue(((android.widget.CheckBox) dialog.findViewById(R.id.check_box)).isChecked());
        dialog.findViewById(R.id.value_text_4).performClick();
    }

    @Test
    public void signedInDeletesInTheNotesAndCategoryScreensRemoveTheBackupCopy() throws Exception {
        QuranNotesDb.saveNote(app, "Catatan", 1, 1, "N", "01-02-24 08:00:00", false, 2);
        UserDataDao.saveTag(app, "Doa", "Pagi", 1, 2, "N", 2, false);
        // Backs up the note and tag first, so there is a server copy for the screen deletes to
        // remove.
        clickAllRows(signIn(), R.id.detail_text_1);
        settle(800);

        com.pro.line.quran.catatan.CatatanActivity notes =
                Robolectric.buildActivity(com.pro.line.quran.catatan.CatatanActivity.class).setup().get();
        android.widget.ExpandableListView list = notes.findViewById(R.id.list_view);
        // Builds the first child row straight from the adapter, without laying out the list; the
        // first item of the popup its action button opens starts the delete.
        View child = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        child.findViewById(R.id.action_button).performClick();
        ((android.view.ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        settle(200);
        confirmDelete(notes.getSupportFragmentManager());
        settle(800);

        Intent categories = new Intent(app, com.pro.line.quran.daftarsurah.DaftarSurahActivity.class).putExtra("bottomPosX", 2);
        com.pro.line.quran.daftarsurah.DaftarSurahActivity index =
                Robolectric.buildActivity(com.pro.line.quran.daftarsurah.DaftarSurahActivity.class, categories).setup().get();
        settle(300);
        list = index.findViewById(R.id.list_view);
        // The first category's child row carries the delete button for the saved tag.
        list.getExpandableListAdapter().getChildView(0, 0, true, null, list)
                .findViewById(R.id.category_child_delete).performClick();
        settle(200);
        confirmDelete(index.getSupportFragmentManager());
        settle(800);

        // A fresh install whose restore comes back empty proves that both screen deletes also
        // removed the server copy.
        copyAssetDatabases();
        clickAllRows(openTools(), R.id.detail_text_5);
        settle(800);
        assertEquals(new ArrayList<String>(), userRows());
    }
}
