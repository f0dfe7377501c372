/*
 * Drives the surah index the way ActivityHome opens it: by tapping home's Quran button and
 * building DaftarSurahActivity from the intent that tap starts. Each test then works the index's
 * lists, bottom navigation, sort menu and dialogs, and reads the intents they start through
 * started(). Because each call to started() consumes one intent, those calls must follow the taps
 * in order. Bookmarks, tags and notes are written or checked through the app's database classes,
 * starting from freshly copied shipped databases. The helpers walk the view and fragment trees to
 * find views, nested dialogs and row texts.
 */
package com.pro.line.quran.daftarsurah;

import com.pro.line.quran.TestScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pro.line.quran.R;
import com.pro.line.quran.homescreen.ActivityHome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.database.BookmarkRepository;
import app.database.QuranNotesDb;
import app.database.UserDataDao;

import com.pro.line.quran.reader.AlQuranActivity;
import com.pro.line.quran.catatan.CatatanActivity;

/** The surah index as home opens it: the lists, their taps, the jump and last-read dialogs. */
@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test and overwrites the three database files with the copies from the
     * assets.
     */
    @Before
    public void copyDatabases() throws Exception {
        TestScreens.copyDatabases();
    }


    /**
     * Searches depth-first, parent before children, and returns the first view of the given type,
     * which may be root itself. Any subtree whose root is not VISIBLE is pruned, so INVISIBLE and
     * GONE branches are both skipped. Returns null when nothing matches.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Each call takes the next intent off the shadow application's list of started activities, so
     * a later call never sees the same intent again. The test fails when nothing was started.
     */
    private Intent started() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        return next;
    }

    private DaftarSurahActivity openIndex() throws InterruptedException {
        return openIndexController().get();
    }

    /**
     * Goes through ActivityHome so the index is built from exactly the intent home sends, then
     * runs the looper for 500 ms while the screen loads. The controller is returned so a test can
     * drive the lifecycle later.
     */
    private ActivityController<DaftarSurahActivity> openIndexController() throws InterruptedException {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(R.id.home_quran).performClick();
        Intent next = started();
        assertEquals(DaftarSurahActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<DaftarSurahActivity> index = Robolectric.buildActivity(DaftarSurahActivity.class, next).setup();
        TestScreens.settle(500);
        return index;
    }

    @Test
    public void surahJuzAndPageListsOpenTheReader_jumpAndLastReadReopenThePosition() throws Exception {
        DaftarSurahActivity index = openIndex();
        View root = index.getWindow().getDecorView();

        // The first visible RecyclerView is the surah list, which must hold 114 rows.
        RecyclerView surahs = find(root, RecyclerView.class);
        assertEquals(114, surahs.getAdapter().getItemCount());
        surahs.getChildAt(1).performClick();
        Intent reader = started();
        assertEquals(AlQuranActivity.class.getName(), reader.getComponent().getClassName());
        // Tapping the second row, index 1, must start the reader with 2 in qP4S and 1 in hR0M.
        assertEquals(2, reader.getIntExtra("qP4S", 0));
        assertEquals(1, reader.getIntExtra("hR0M", 0));

        ViewPager pager = find(root, ViewPager.class);
        pager.setCurrentItem(1);
        // 1.5 s lets the pager create the fragment for tab 1 and its view before the view is
        // searched.
        TestScreens.settle(1500);
        ExpandableListView juz = find(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView(), ExpandableListView.class);
        juz.expandGroup(29);
        TestScreens.settle(200);
        // Flat position 30 is the first child of group 29 when groups 0 to 28 are collapsed: their
        // headers and group 29's header take positions 0 to 29. Tapping it must start the reader
        // with 30 in qP4S.
        juz.performItemClick(null, 30, 0);
        reader = started();
        assertEquals(AlQuranActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(30, reader.getIntExtra("qP4S", 0));

        pager.setCurrentItem(2);
        TestScreens.settle(1500);
        ExpandableListView pages = find(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView(), ExpandableListView.class);
        pages.expandGroup(1);
        TestScreens.settle(200);
        // The same counting on tab 2: position 0 is group 0's header, 1 is group 1's header and 2
        // is group 1's first child, which must start a screen with 22 in fU4C.
        pages.performItemClick(null, 2, 0);
        Intent mushaf = started();
        assertEquals(22, mushaf.getIntExtra("fU4C", 0));
        pager.setCurrentItem(0);
        TestScreens.settle(600);

        index.findViewById(R.id.daftar_jump_button).performClick();
        TestScreens.settle(300);
        // The jump dialog is found by its tag, nF1S, in the activity's own fragment manager.
        DialogFragment jump = (DialogFragment) index.getSupportFragmentManager().findFragmentByTag("nF1S");
        ((EditText) jump.getView().findViewById(R.id.ayah_picker)).setText("5");
        jump.getView().findViewById(R.id.go_button).performClick();
        reader = started();
        // Only ayah_picker is filled, with 5, yet the reader gets 1 in qP4S and 5 in hR0M.
        assertEquals(1, reader.getIntExtra("qP4S", 0));
        assertEquals(5, reader.getIntExtra("hR0M", 0));

        TestScreens.settle(600);
        // Both preferences are written before the last-read tab is chosen, so the dialog it opens
        // reads 112 and 3 and labels them Al-Ikhlas ayat 3.
        index.preferences.setInt("mKeyLOSx", 112);
        index.preferences.setInt("mVRyLsAq", 3);
        find(root, BottomNavigationView.class).setSelectedItemId(R.id.nav_last_read);
        TestScreens.settle(300);
        DialogFragment lastRead = (DialogFragment) index.getSupportFragmentManager().findFragmentByTag("wQ8S");
        assertEquals("Al-Ikhlas ayat 3", ((TextView) lastRead.getView().findViewById(R.id.fourth_text)).getText().toString());
        // third_row reopens that position, with 112 in qP4S and 3 in hR0M.
        lastRead.getView().findViewById(R.id.third_row).performClick();
        reader = started();
        assertEquals(112, reader.getIntExtra("qP4S", 0));
        assertEquals(3, reader.getIntExtra("hR0M", 0));
    }

    /** A fragment by tag, in the activity or any fragment's child manager. */
    static androidx.fragment.app.Fragment fragment(androidx.fragment.app.FragmentManager manager, String tag) {
        // Checks this manager first, then recurses into each fragment's child manager only while
        // nothing has been found, so the first match in depth-first order wins. Returns null when
        // no manager holds the tag.
        androidx.fragment.app.Fragment found = manager.findFragmentByTag(tag);
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (found == null) found = fragment(f.getChildFragmentManager(), tag);
        }
        return found;
    }

    /**
     * Reads the first visible TextView of each attached row, so only rows laid out in the list
     * count, not every adapter item. Each row must hold a visible TextView.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(find(list.getChildAt(i), TextView.class).getText().toString());
        }
        return rows;
    }

    @Test
    public void ayahBookmarksFollowTheChosenOrder_openAndDelete() throws Exception {
        // Three ayah bookmarks, in surah order 1, 112, 113. Their date strings make 112:1 the
        // newest, then 113:2, then 1:5.
        BookmarkRepository.insertAyatBookmark(app, 1, 5, "01-02-24 08:00:00", "N", "-", 2);
        BookmarkRepository.insertAyatBookmark(app, 112, 1, "03-02-24 08:00:00", "N", "-", 2);
        BookmarkRepository.insertAyatBookmark(app, 113, 2, "02-02-24 08:00:00", "N", "-", 2);
        // One juz bookmark, which the juz tab later counts.
        BookmarkRepository.insertJuzBookmark(app, new int[]{112, 1, 30, 140, 2}, "04-02-24 08:00:00", "N", false);
        // Deleting progress.db first leaves exactly the two page bookmarks written below, on pages
        // 2 and 604.
        app.getDatabasePath("progress.db").delete();
        try (app.database.ProgressDbHelper pages = new app.database.ProgressDbHelper(app)) {
            pages.updateBookmark(2, "05-02-24 08:00:00", 1);
            pages.updateBookmark(604, "06-02-24 08:00:00", 1);
        }
        DaftarSurahActivity index = openIndex();
        View root = index.getWindow().getDecorView();
        TestScreens.settle(600);
        find(root, BottomNavigationView.class).setSelectedItemId(R.id.nav_bookmark);
        TestScreens.settle(800);
        RecyclerView list = find(root, RecyclerView.class);
        // This list holds only the three ayah bookmarks; the juz and page bookmarks sit on other
        // tabs.
        assertEquals(3, list.getAdapter().getItemCount());
        List<String> bySurah = rows(list);
        // The default order is by surah: Al-Fatihah (1) comes first and Al-Falaq (113) last.
        assertTrue(bySurah.get(0).contains("Al-Fatihah") && bySurah.get(2).contains("Al-Falaq"));

        index.findViewById(R.id.daftar_menu_button).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        find(menu.getChildAt(4), TextView.class).performClick();   // "Tanggal terbaru"
        TestScreens.settle(300);
        list = find(root, RecyclerView.class);
        List<String> byDate = rows(list);
        // Newest first: Al-Ikhlas, then Al-Falaq, as the date strings above decide.
        assertTrue(byDate.get(0).contains("Al-Ikhlas") && byDate.get(1).contains("Al-Falaq"));

        // After the date sort, row 0 is 112:1, so the reader gets 112 and 1.
        list.getChildAt(0).performClick();
        Intent reader = started();
        assertEquals(112, reader.getIntExtra("qP4S", 0));
        assertEquals(1, reader.getIntExtra("hR0M", 0));

        list.getChildAt(0).performLongClick();
        TestScreens.settle(300);
        // The confirm dialog is searched through child fragment managers too. Clicking its
        // value_text_4 deletes the bookmark, so the count drops from 3 to 2 both in the database
        // and in the adapter.
        DialogFragment confirm = (DialogFragment) fragment(index.getSupportFragmentManager(), "confirm");
        confirm.getView().findViewById(R.id.value_text_4).performClick();
        TestScreens.settle(300);
        assertEquals(2, UserDataDao.getAyatBookmarks(app).size());
        assertEquals(2, list.getAdapter().getItemCount());

        // The juz and page tabs list theirs, and the sort menu reaches the tab that is shown.
        ViewPager pager = find(root, ViewPager.class);
        androidx.fragment.app.FragmentPagerAdapter tabs = (androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter();
        pager.setCurrentItem(2);
        TestScreens.settle(300);
        index.findViewById(R.id.daftar_menu_button).performClick();
        menu = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        // On the page tab, menu entry 2 reads Halaman 604 - 1. Clicking it orders the list so that
        // page 604's row, Al-Ikhlas, comes before page 2's row, Al-Baqarah.
        assertEquals("Halaman 604 - 1", ((TextView) menu.getChildAt(2)).getText().toString());
        menu.getChildAt(2).performClick();
        TestScreens.settle(300);
        List<String> byPage = rows(find(tabs.getItem(2).getView(), RecyclerView.class));
        assertEquals(2, byPage.size());
        assertTrue(byPage.get(0).contains("Al-Ikhlas") && byPage.get(1).contains("Al-Baqarah"));
        // Tab 1 holds the single juz bookmark inserted at the start.
        assertEquals(1, ((app.quran.bookmark.BookmarkListFragment) tabs.getItem(1)).getBookmarkCount());
    }

    @Test
    public void pageBookmarkWithoutAyahRowsShowsTheSurahStartingThere() throws Exception {
        // Only one page bookmark exists, on page 50, and no ayah bookmark points there.
        app.getDatabasePath("progress.db").delete();
        try (app.database.ProgressDbHelper pages = new app.database.ProgressDbHelper(app)) {
            pages.updateBookmark(50, "05-02-24 08:00:00", 1);
        }
        View root = openIndex().getWindow().getDecorView();
        find(root, BottomNavigationView.class).setSelectedItemId(R.id.nav_bookmark);
        TestScreens.settle(600);
        ViewPager pager = find(root, ViewPager.class);
        pager.setCurrentItem(2);
        TestScreens.settle(300);
        Fragment tab = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        // The row names juz 3 and Ali 'Imran at ayah 1, the surah that starts on that page.
        assertEquals("Juz 3, QS. Ali 'Imran: 1", rows(find(tab.getView(), RecyclerView.class)).get(0));
    }

    /**
     * Reads the private field named binding, declared on the screen's own class. Unlike
     * TestScreens.field, it does not search superclasses.
     */
    static Object binding(Object screen) throws Exception {
        java.lang.reflect.Field field = screen.getClass().getDeclaredField("binding");
        field.setAccessible(true);
        return field.get(screen);
    }

    /** ActivityNewFolder as the category tab's add button opens it, filled in and saved. */
    private ActivityNewFolder saveFolder(Intent intent, String category, String sub, String ayah) throws Exception {
        // Each call builds a fresh screen from the same intent, so earlier attempts leave no typed
        // text behind. secondButton saves, and a screen that is finishing afterwards means the
        // save went through.
        ActivityNewFolder folder = Robolectric.buildActivity(ActivityNewFolder.class, intent).setup().get();
        app.ui.binding.SearchFormBinding form = (app.ui.binding.SearchFormBinding) binding(folder);
        form.firstAutoComplete.setText(category);
        form.secondEdit.setText(sub);
        form.firstEdit.setText(ayah);
        form.secondButton.performClick();
        return folder;
    }

    @Test
    public void tagFolderMadeForAnAyah_listedByCategory_duplicateAndEmptyNamesRefused_childDeleted() throws Exception {
        ActivityController<DaftarSurahActivity> controller = openIndexController();
        DaftarSurahActivity index = controller.get();
        View root = index.getWindow().getDecorView();
        TestScreens.settle(600);
        find(root, BottomNavigationView.class).setSelectedItemId(R.id.nav_category);
        TestScreens.settle(300);
        find(root, com.google.android.material.floatingactionbutton.FloatingActionButton.class).performClick();
        Intent add = started();
        assertEquals(ActivityNewFolder.class.getName(), add.getComponent().getClassName());

        // A category made only of spaces is refused as empty, and the screen stays open.
        assertFalse(saveFolder(add, "  ", "Pagi", "3").isFinishing());
        assertEquals(app.getString(R.string.category_name_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(saveFolder(add, "Doa", "", "3").isFinishing());
        assertEquals(app.getString(R.string.sub_category_name_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(saveFolder(add, "Doa", "Pagi", "3").isFinishing());
        // Doa with Pagi is accepted once and the identical pair is refused the second time. Doa
        // with Malam then adds a second tag, giving 2 in all.
        assertEquals("Kategori berhasil dibuat", ShadowToast.getTextOfLatestToast());
        saveFolder(add, "Doa", "Pagi", "3");
        assertEquals("Sub Kategori ini sudah ada", ShadowToast.getTextOfLatestToast());
        saveFolder(add, "Doa", "Malam", "4");
        assertEquals(2, UserDataDao.getTags(app).size());

        // After the lifecycle cycle, the category tab must show the new tags as one group, Doa,
        // with two children.
        controller.pause().stop().restart().start().resume();
        TestScreens.settle(300);
        ExpandableListView list = find(root, ExpandableListView.class);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        // The child row view is built straight from the adapter with no recycled view. Its delete
        // button goes through the same confirm dialog as the bookmarks.
        View child = list.getExpandableListAdapter().getChildView(0, 1, true, null, list);
        child.findViewById(R.id.category_child_delete).performClick();
        TestScreens.settle(300);
        ((DialogFragment) fragment(index.getSupportFragmentManager(), "confirm"))
                .getView().findViewById(R.id.value_text_4).performClick();
        TestScreens.settle(300);
        assertEquals(1, UserDataDao.getTags(app).size());
        // One tag is left in the database and one child in the group.
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
    }

    /** ActivityNewNotes as it was started, the note typed and saved. */
    private ActivityNewNotes saveNote(Intent intent, String text) throws Exception {
        // Each call builds a new screen from the same intent. voiceButton saves the note, and the
        // 100 ms settle lets that finish before isFinishing is read.
        ActivityNewNotes notes = Robolectric.buildActivity(ActivityNewNotes.class, intent).setup().get();
        app.ui.binding.SearchBarBinding form = (app.ui.binding.SearchBarBinding) binding(notes);
        form.queryInput.setText(text);
        form.voiceButton.performClick();
        TestScreens.settle(100);
        return notes;
    }

    @Test
    public void notesWrittenEditedSearchedAndDeleted_theAyahMarkFollows() throws Exception {
        DaftarSurahActivity index = openIndex();
        TestScreens.settle(600);
        find(index.getWindow().getDecorView(), BottomNavigationView.class).setSelectedItemId(R.id.nav_last_read);
        TestScreens.settle(300);
        ((DialogFragment) fragment(index.getSupportFragmentManager(), "wQ8S")).getView()
                .findViewById(R.id.fourth_row).performClick();
        // fourth_row of the last-read dialog must open CatatanActivity.
        Intent intent = started();
        assertEquals(CatatanActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CatatanActivity> controller = Robolectric.buildActivity(CatatanActivity.class, intent).setup();
        CatatanActivity catatan = controller.get();
        app.ui.binding.SearchScreenBinding screen = (app.ui.binding.SearchScreenBinding) binding(catatan);
        // No note exists yet and screen.icon is shown; it must show again below when a search
        // matches nothing.
        assertEquals(View.VISIBLE, screen.icon.getVisibility());

        screen.fab.performClick();
        Intent write = started();
        // Traced rules: empty text gives note_empty, two characters give note_too_short, and
        // Catatan pertama is saved and marks ayah 1:1.
        assertFalse(saveNote(write, "").isFinishing());
        assertEquals(app.getString(R.string.note_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(saveNote(write, "ab").isFinishing());
        assertEquals(app.getString(R.string.note_too_short), ShadowToast.getTextOfLatestToast());
        assertTrue(saveNote(write, "Catatan pertama").isFinishing());
        assertTrue(QuranNotesDb.hasNotes(app, 1, 1));

        // After restarting, the list holds one group, for the new note.
        controller.pause().stop().restart().start().resume();
        ExpandableListView list = screen.listView;
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        View child = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        find(child, android.widget.ImageButton.class).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        menu.getChildAt(2).performClick();   // "Edit"
        Intent edit = started();
        // The edit intent comes from the row's popup, and saving replaces the stored text rather
        // than adding a second note.
        assertTrue(saveNote(edit, "Catatan diubah").isFinishing());
        assertEquals("Catatan diubah", QuranNotesDb.getNoteDetails(app, 1, 1)[0]);

        controller.pause().stop().restart().start().resume();
        // overflowButton opens the search field, screen.control. The text zzz matches nothing and
        // brings the icon back, while diubah finds the edited note.
        screen.overflowButton.performClick();
        screen.control.setText("zzz");
        assertEquals(View.VISIBLE, screen.icon.getVisibility());
        screen.control.setText("diubah");
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());

        child = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        find(child, android.widget.ImageButton.class).performClick();
        ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        // Entry 0 of the note's popup leads to the confirm dialog. After value_text_4, ayah 1:1
        // loses its mark and no note references remain.
        TestScreens.settle(300);
        ((DialogFragment) catatan.getSupportFragmentManager().findFragmentByTag("confirm"))
                .getView().findViewById(R.id.value_text_4).performClick();
        TestScreens.settle(300);
        assertFalse(QuranNotesDb.hasNotes(app, 1, 1));
        assertEquals(0, QuranNotesDb.getAllNoteRefs(app).size());
    }
}
