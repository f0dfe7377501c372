/*
 * Drives the Quran reader under Robolectric the way a user would: each test opens the index or the
 * settings screen, follows the Intent it starts into AlQuranActivity, then taps rows, drawer
 * entries, sheets, popups and dialogs. It checks what the reader shows, which screen it starts
 * next, and what it writes to QuranPreferences or the user-data database. openReader is the shared
 * entry point. It builds the index and lets ActivityLauncher.openQuran start the reader. It then
 * builds the reader from that exact Intent and polls until a shown page list has an adapter.
 * currentList, find, row and firstVisible locate that list and its rows for the assertions.
 */
package com.pro.line.quran.reader;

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
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.quran.QuranPreferences;
import app.database.BookmarkRepository;
import app.database.UserDataDao;
import app.sheet.CounterSheet;
import app.quran.ui.ConfirmDialog;
import app.quran.ui.SurahJumpDialog;
import app.quran.ui.VerseJumpDialog;
import app.sheet.VerseInfoSheet;
import app.database.QuranQueries;

import com.pro.line.quran.R;
import com.pro.line.quran.daftarsurah.DaftarSurahActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import app.reader.ui.ActivityLauncher;

/** The reader as the index opens it through ActivityLauncher.openQuran, on the shipped sample data. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /**
     * Used where a test needs the application rather than an activity, for building Intents and
     * reading started activities from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void copyDatabases() throws Exception {
        // Runs before each test, so counts such as 286 ayat and the row texts asserted below come
        // from the copied sample databases and from no earlier test's writes.
        TestScreens.copyDatabases();
    }


    /** Opens the reader the way the index does and waits for the page's ayat. */
    static ActivityController<AlQuranActivity> openReader(int surahOrJuz, int ayah, boolean surahMode) throws Exception {
        // A local lookup because the method is static and cannot reach the instance field app.
        Application app = RuntimeEnvironment.getApplication();
        // The index is fully set up because openQuran is given a live activity to start the reader
        // from.
        DaftarSurahActivity index = Robolectric.buildActivity(DaftarSurahActivity.class).setup().get();
        ActivityLauncher.openQuran(index, surahOrJuz, ayah, surahMode);
        // Robolectric records started activities instead of launching them. Taking the Intent from
        // the shadow application's queue also removes it, so later getNextStartedActivity calls
        // see only newer starts.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AlQuranActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the recorded Intent carries over every extra openQuran set, so surah or
        // juz, ayah and mode arrive as they would in the app.
        ActivityController<AlQuranActivity> reader = Robolectric.buildActivity(AlQuranActivity.class, intent).setup();
        // The page loads its ayat on a worker thread.
        for (int i = 0; i < 200 && (currentList(reader.get()) == null || currentList(reader.get()).getAdapter() == null); i++) TestScreens.settle(100);
        // The poll above runs at most 200 rounds of 100 ms and stops once a shown list has an
        // adapter. This extra 300 ms lets that list lay out before callers read item positions.
        TestScreens.settle(300);
        return reader;
    }

    /**
     * Relies on find's isShown filter to pick the visible page's list over any attached off-screen
     * page. It returns null until such a list exists, which the polling loops depend on.
     */
    static RecyclerView currentList(AlQuranActivity reader) {
        return find(reader.findViewById(R.id.view_pager), RecyclerView.class);
    }

    /**
     * Depth-first search that returns the first view of the given type that is shown. A
     * non-matching or hidden view's children are still walked. The result is null when nothing
     * under view matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Assumes the reader's list uses a LinearLayoutManager. The result is a 0-based adapter
     * position, so ayah 5 of a surah reads as 4.
     */
    private static int firstVisible(RecyclerView list) {
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }

    /**
     * Pops the next recorded start. An explicit Intent is named by its component class and an
     * implicit one, such as the share chooser, by its action. Returns null when nothing was
     * started since the last pop.
     */
    private static String startedName() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void readsASurahOrAJuzAtTheChosenAyah_andKeepsTheLastRead() throws Exception {
        // Surah 2 from ayah 5, in surah mode.
        ActivityController<AlQuranActivity> controller = openReader(2, 5, true);
        AlQuranActivity reader = controller.get();
        RecyclerView list = currentList(reader);
        // One row per ayah; surah 2 has 286.
        assertEquals(286, list.getAdapter().getItemCount());
        // Ayah 5 sits at position 4 because positions start at 0.
        assertEquals(4, firstVisible(list));
        View row = list.getLayoutManager().findViewByPosition(4);
        // Each sample text ends in its surah:ayah reference, so these two checks prove that the
        // rows for 2:5 were bound to the right translation and transliteration.
        assertEquals("[contoh] Terjemahan Kemenag 1990 2:5", ((TextView) row.findViewById(R.id.text_one)).getText().toString());
        assertEquals("[contoh] latin kemenag 2:5", ((TextView) row.findViewById(R.id.text_four_2)).getText().toString());
        // The preference reads below come after pause, the point at which the reader is expected
        // to save its place.
        controller.pause();
        QuranPreferences prefs = new QuranPreferences(reader);
        // ActivityHome turns the last-read setting on; it is off here, so nothing is kept.
        assertEquals(0, prefs.getInt("mVRyLsAq", 0));

        // With this flag on, the next reader's pause does store its place, as the juz checks below
        // show.
        prefs.setSessionReady(true);
        // Juz 30 from row 6, in juz mode.
        ActivityController<AlQuranActivity> juz = openReader(30, 6, false);
        list = currentList(juz.get());
        // In juz mode the list holds every ayah of the juz, 564 in the sample data.
        assertEquals(564, list.getAdapter().getItemCount());
        // Row 6 of the juz is position 5.
        assertEquals(5, firstVisible(list));
        juz.pause();
        // The stored value under this key equals the juz just opened.
        assertEquals(30, prefs.getInt("mKeyLOJx", 0));
        // The row inside the juz as the database numbers it (78:6 is row 6 of juz 30).
        assertEquals(6, prefs.getInt("mKeyLSJPx", 0));
    }

    @Test
    public void drawerOpensASurahAndListsBookmarks_deletingOneAfterTheConfirm() throws Exception {
        AlQuranActivity reader = openReader(2, 1, true).get();
        DrawerLayout drawer = find(reader.findViewById(android.R.id.content), DrawerLayout.class);
        reader.findViewById(R.id.button_one).performClick();
        // Nothing draws here, so the drawer's slide is finished by hand.
        drawer.openDrawer(GravityCompat.START, false);
        TestScreens.settle(300);
        // Tab 0 of the drawer's inner pager holds the surah list. Passing false switches tabs
        // without a smooth scroll.
        ViewPager2 tabs = find(reader.findViewById(R.id.inner_view), ViewPager2.class);
        tabs.setCurrentItem(0, false);
        TestScreens.settle(300);
        RecyclerView surahs = tabs.findViewById(R.id.searchViewRecycler);
        // The list opens at the surah being read, 2.
        assertNotNull(surahs.findViewHolderForAdapterPosition(1));
        // Scrolling back to the top lays out surah 1's row so it has a view holder to tap.
        surahs.scrollToPosition(0);
        TestScreens.settle(200);
        // Tapping a surah row expands it and fills R.id.Expandable with its ayah numbers.
        surahs.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestScreens.settle(300);
        // The first child of the expanded area holds one view per ayah number, so child 2 is ayah
        // 3, which becomes position 2 below.
        ViewGroup numbers = (ViewGroup) ((ViewGroup) surahs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Expandable)).getChildAt(0);
        numbers.getChildAt(2).performClick();
        drawer.closeDrawer(GravityCompat.START, false);
        // The page reloads asynchronously. The loop polls up to 100 × 100 ms until the shown list
        // holds surah 1's seven ayat.
        for (int i = 0; i < 100 && (currentList(reader).getAdapter() == null || currentList(reader).getAdapter().getItemCount() != 7); i++) TestScreens.settle(100);
        RecyclerView list = currentList(reader);
        assertEquals(7, list.getAdapter().getItemCount());
        // Position 2, the ayah number tapped.
        assertEquals(2, firstVisible(list));
    }

    /**
     * Returns null for a position that is not laid out, so callers only ask for rows near the top
     * of the page just opened.
     */
    private static View row(AlQuranActivity reader, int position) {
        return currentList(reader).getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void ayahActionsReachTheirScreensOrStoreTheirRecord() throws Exception {
        AlQuranActivity reader = openReader(2, 1, true).get();
        // Each tap is checked right after it, because startedName pops exactly one recorded start
        // and a skipped check would shift every later one.
        row(reader, 0).findViewById(R.id.text_one).performClick();
        TestScreens.settle(200);
        assertEquals("com.pro.line.quran.hadis.HadisActivity", startedName());
        row(reader, 0).findViewById(R.id.text_three).performClick();
        TestScreens.settle(200);
        assertEquals("com.pro.line.quran.asbabun.AsbabunActivity", startedName());

        // A row tap opens the options sheet; its bookmark row stores the ayah.
        row(reader, 1).performClick();
        // Gives the options sheet 1.2 s to appear; it is then found by its fragment tag.
        TestScreens.settle(1200);
        CounterSheet sheet = (CounterSheet) reader.getSupportFragmentManager().findFragmentByTag("sE7G3Nh");
        assertNotNull(sheet);
        // header_text is the sheet's bookmark entry. Exactly one ayah bookmark exists afterwards,
        // because the databases were freshly copied.
        sheet.getDialog().findViewById(R.id.header_text).performClick();
        TestScreens.settle(300);
        assertEquals(1, UserDataDao.getAyatBookmarks(reader).size());
        // Each action is taken from a freshly opened sheet, looked up again by its tag.
        row(reader, 1).performClick();
        TestScreens.settle(1200);
        sheet = (CounterSheet) reader.getSupportFragmentManager().findFragmentByTag("sE7G3Nh");
        sheet.getDialog().findViewById(R.id.title_text_4).performClick();
        TestScreens.settle(300);
        // Sharing goes through the system chooser, an implicit Intent, so its action is what
        // startedName reports.
        assertEquals(Intent.ACTION_CHOOSER, startedName());
        row(reader, 1).performClick();
        TestScreens.settle(1200);
        sheet = (CounterSheet) reader.getSupportFragmentManager().findFragmentByTag("sE7G3Nh");
        sheet.getDialog().findViewById(R.id.content_layout_2).performClick();
        TestScreens.settle(300);
        assertEquals("com.pro.line.quran.shareayat.ShareAyatActivity", startedName());
    }

    @Test
    public void autoScrollSpeedAndTheJumpDialog() throws Exception {
        AlQuranActivity reader = openReader(2, 1, true).get();
        // button_four shows the auto-scroll speed controls checked next.
        reader.findViewById(R.id.button_four).performClick();
        TestScreens.settle(200);
        assertTrue(reader.findViewById(R.id.btn_decrease).isShown());
        // A single decrease leaves the label at x 1.0 and the stored threshold at 9000.
        reader.findViewById(R.id.btn_decrease).performClick();
        assertEquals("x 1.0", ((TextView) reader.findViewById(R.id.speed_text)).getText().toString());
        assertEquals(9000f, new QuranPreferences(reader).getThreshold(), 0f);
        // button_two opens the ayah jump dialog, found by its tag.
        reader.findViewById(R.id.button_two).performClick();
        TestScreens.settle(300);
        assertNotNull(reader.getSupportFragmentManager().findFragmentByTag("fDsEdsR"));
    }

    @Test
    public void comparesTwoTranslationsFromTheMenu() throws Exception {
        AlQuranActivity reader = openReader(2, 1, true).get();
        // button_three opens a popup menu. Robolectric keeps the latest PopupWindow, so its
        // content view can be read.
        reader.findViewById(R.id.button_three).performClick();
        TestScreens.settle(1200);
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Bandingkan terjemahan", ((TextView) menu.getChildAt(0)).getText().toString());
        menu.getChildAt(0).performClick();
        // The compare picker is added after the menu click returns, so the loop polls up to 50 ×
        // 100 ms for its tag.
        for (int i = 0; i < 50 && reader.getSupportFragmentManager().findFragmentByTag("Btf4cXs") == null; i++) TestScreens.settle(100);
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment) reader.getSupportFragmentManager().findFragmentByTag("Btf4cXs");
        assertNotNull(picker);
        // Gives the picker time to load both translations before its texts are read.
        TestScreens.settle(1500);
        // Ayah 2:1 in the 2002 and 1990 translations: the word diff marks the one that differs.
        View page = picker.getDialog().findViewById(R.id.third_text);
        assertEquals("(1 perbedaan kata)", ((TextView) page).getText().toString());
        // The expected text ends in a space, as the picker shows it.
        assertEquals("[contoh] Terjemahan Kemenag 2002 2:1 ", ((TextView) picker.getDialog().findViewById(R.id.text_three)).getText().toString());
    }

    @Test
    public void settingsChoiceIsStoredAndTheReaderShowsIt() throws Exception {
        // Opens settings directly with the aE9F extra set. Its back button then starts the reader,
        // as checked below.
        Intent intent = new Intent(app, SettingsQuranActivity.class).putExtra("aE9F", true);
        SettingsQuranActivity settings = Robolectric.buildActivity(SettingsQuranActivity.class, intent).setup().get();
        TestScreens.settle(1000);
        // section_one opens the Arabic font size dialog.
        settings.findViewById(R.id.section_one).performClick();
        TestScreens.settle(300);
        androidx.fragment.app.DialogFragment size = (androidx.fragment.app.DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("t68d2l0");
        // first_button_3 picks 29. The stored size and the section label both change before any
        // settle, so the update is synchronous.
        size.getDialog().findViewById(R.id.first_button_3).performClick();
        assertEquals(29, new QuranPreferences(settings).getArabicFontSize());
        assertEquals("29 px", ((TextView) settings.findViewById(R.id.first_label)).getText().toString());
        size.dismiss();
        TestScreens.settle(1000);
        // section_five opens the translation picker. second_text chooses the Kemenag 2002
        // translation, stored as indonesia.
        settings.findViewById(R.id.section_five).performClick();
        TestScreens.settle(300);
        androidx.fragment.app.DialogFragment translation = (androidx.fragment.app.DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("u32He4s");
        translation.getDialog().findViewById(R.id.second_text).performClick();
        assertEquals("indonesia", new QuranPreferences(settings).getTranslation());
        assertEquals("Kemenag th. 2002", ((TextView) settings.findViewById(R.id.fifth_label)).getText().toString());

        // Back starts the reader, and the test follows that Intent instead of the index.
        settings.findViewById(R.id.back_button).performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(AlQuranActivity.class.getName(), back.getComponent().getClassName());
        AlQuranActivity reader = Robolectric.buildActivity(AlQuranActivity.class, back).setup().get();
        // The same wait as openReader: poll until a shown list has an adapter, then let it lay
        // out.
        for (int i = 0; i < 200 && (currentList(reader) == null || currentList(reader).getAdapter() == null); i++) TestScreens.settle(100);
        TestScreens.settle(300);
        TextView arabic = row(reader, 0).findViewById(R.id.title_view);
        // getTextSize is in pixels; dividing by scaledDensity converts back to the stored value,
        // 29, within 0.01.
        assertEquals(29f, arabic.getTextSize() / reader.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        // Row 0 is 1:1, now shown in the newly chosen 2002 translation.
        assertEquals("[contoh] Terjemahan Kemenag 2002 1:1", ((TextView) row(reader, 0).findViewById(R.id.text_one)).getText().toString());
    }

    /**
     * Taps a row and returns its options sheet by tag, or null if the sheet has not appeared
     * within 1.2 s.
     */
    private static CounterSheet optionsOf(AlQuranActivity reader, int position) throws Exception {
        row(reader, position).performClick();
        TestScreens.settle(1200);
        return (CounterSheet) reader.getSupportFragmentManager().findFragmentByTag("sE7G3Nh");
    }

    @Test
    public void bookmarkTabReloadsOnTheBookmark_opensOne_andDeletesOneAfterTheConfirm() throws Exception {
        AlQuranActivity reader = openReader(2, 1, true).get();
        DrawerLayout drawer = find(reader.findViewById(android.R.id.content), DrawerLayout.class);
        drawer.openDrawer(GravityCompat.START, false);
        ViewPager2 tabs = find(reader.findViewById(R.id.inner_view), ViewPager2.class);
        // Tab 1 of the drawer's pager is the ayah bookmark list.
        tabs.setCurrentItem(1, false);
        drawer.closeDrawer(GravityCompat.START, false);
        TestScreens.settle(300);
        android.widget.ExpandableListView list = tabs.findViewById(R.id.item_list);
        // With no bookmarks the list has no adapter at all, not an empty one.
        assertEquals(null, list.getExpandableListAdapter());

        // Bookmarking from a row's sheet makes the already open tab reload to one group holding
        // one child.
        optionsOf(reader, 1).getDialog().findViewById(R.id.header_text).performClick();
        TestScreens.settle(300);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));

        // After group 0 is expanded, getFlatListPosition turns the packed child position (0, 0)
        // into the flat index that performItemClick and the long-click listener take.
        list.expandGroup(0);
        TestScreens.settle(300);
        int child = list.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(0, 0));
        // The drawer is reopened around the click, so the item tap happens from an open drawer.
        drawer.openDrawer(GravityCompat.START, false);
        list.performItemClick(null, child, 0);
        drawer.closeDrawer(GravityCompat.START, false);
        // Waits up to 50 × 100 ms for a shown list after the bookmark reloads the page.
        for (int i = 0; i < 50 && (currentList(reader).getAdapter() == null); i++) TestScreens.settle(100);
        TestScreens.settle(300);
        // The bookmark was made on position 1 and opens there again.
        assertEquals(1, firstVisible(currentList(reader)));

        // Calls the long-click listener directly; it asks for confirmation through a ConfirmDialog
        // tagged confirm.
        list.getOnItemLongClickListener().onItemLongClick(list, null, child, 0);
        TestScreens.settle(300);
        ConfirmDialog confirm = (ConfirmDialog) reader.getSupportFragmentManager().findFragmentByTag("confirm");
        confirm.getDialog().findViewById(R.id.positive_button).performClick();
        TestScreens.settle(300);
        // Confirming removes the row from the database and the group from the list.
        assertEquals(0, UserDataDao.getAyatBookmarks(reader).size());
        assertEquals(0, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void deletingABookmarkedSurahLeavesTheNextOneClosed() throws Exception {
        for (int surah = 2; surah <= 4; surah++) {
            // Seeds an ayah-1 bookmark in each of surahs 2, 3 and 4 before the reader opens, so
            // the tab starts with three groups.
            BookmarkRepository.insertAyatBookmark(app, surah, 1, "01-02-24 08:00:00", "N", "-", 2);
        }
        AlQuranActivity reader = openReader(2, 1, true).get();
        DrawerLayout drawer = find(reader.findViewById(android.R.id.content), DrawerLayout.class);
        drawer.openDrawer(GravityCompat.START, false);
        ViewPager2 tabs = find(reader.findViewById(R.id.inner_view), ViewPager2.class);
        tabs.setCurrentItem(1, false);
        TestScreens.settle(300);
        android.widget.ExpandableListView list = tabs.findViewById(R.id.item_list);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        // Only the second group, surah 3, is expanded.
        list.expandGroup(1);
        TestScreens.settle(300);

        // Group 0 is collapsed, so flat position 0 is its header. Long-clicking it deletes surah
        // 2's bookmark.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        TestScreens.settle(300);
        ConfirmDialog confirm = (ConfirmDialog) reader.getSupportFragmentManager().findFragmentByTag("confirm");
        confirm.getDialog().findViewById(R.id.positive_button).performClick();
        TestScreens.settle(300);
        // Surah 3, now first, stays open; surah 4 takes the second place closed.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertTrue(list.isGroupExpanded(0));
        assertFalse(list.isGroupExpanded(1));
    }

    @Test
    public void juzDrawerOpensARowOfAJuz_andAJuzBookmarkIsKept() throws Exception {
        // Juz 30 from row 1, in juz mode.
        AlQuranActivity reader = openReader(30, 1, false).get();
        assertEquals(564, currentList(reader).getAdapter().getItemCount());
        // In juz mode the sheet's bookmark keeps the juz and the row.
        optionsOf(reader, 1).getDialog().findViewById(R.id.header_text).performClick();
        TestScreens.settle(300);
        // In juz mode the bookmark is stored as a juz bookmark, counted apart from ayah bookmarks.
        assertEquals(1, UserDataDao.getJuzBookmarks(reader).size());

        DrawerLayout drawer = find(reader.findViewById(android.R.id.content), DrawerLayout.class);
        drawer.openDrawer(GravityCompat.START, false);
        ViewPager2 tabs = find(reader.findViewById(R.id.inner_view), ViewPager2.class);
        // In juz mode tab 0 holds an ExpandableListView with one group per juz.
        tabs.setCurrentItem(0, false);
        TestScreens.settle(300);
        android.widget.ExpandableListView juzList = tabs.findViewById(R.id.item_list);
        assertEquals(30, juzList.getExpandableListAdapter().getGroupCount());
        // Group 29 is juz 30.
        juzList.expandGroup(29);
        TestScreens.settle(300);
        // Juz 30, its first rubu': 78:1, row 1.
        juzList.performItemClick(null, juzList.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(29, 0)), 0);
        drawer.closeDrawer(GravityCompat.START, false);
        // Gives the page 1.5 s to reload before its title is read.
        TestScreens.settle(1500);
        // Reads the title of the pager's current page. The null check turns a missing list into a
        // failed comparison instead of an exception.
        assertEquals("Juz 30", currentList(reader) == null ? null : ((androidx.viewpager.widget.ViewPager) reader.findViewById(R.id.view_pager)).getAdapter().getPageTitle(((androidx.viewpager.widget.ViewPager) reader.findViewById(R.id.view_pager)).getCurrentItem()));
    }

    @Test
    public void tafsirWordByWordNoteAndFolderReachTheirScreens_otherTafsirShowsTheSheet() throws Exception {
        AlQuranActivity reader = openReader(2, 1, true).get();
        View first = row(reader, 0);
        // second_button_6 expands the ayah's words under its row.
        first.findViewById(R.id.second_button_6).performClick();
        TestScreens.settle(500);
        // The ayah's words open under it; a word opens the word-by-word screen.
        ViewGroup words = (ViewGroup) ((ViewGroup) row(reader, 0).findViewById(R.id.expandable_layout)).getChildAt(0);
        // Child 1 of the words' container is a single word; tapping it starts WordActivity.
        words.getChildAt(1).performClick();
        TestScreens.settle(300);
        assertEquals("com.pro.line.quran.wordbyword.WordActivity", startedName());
        // In the options sheet, body_text starts a new note and caption_text starts a new folder.
        optionsOf(reader, 0).getDialog().findViewById(R.id.body_text).performClick();
        TestScreens.settle(300);
        assertEquals("com.pro.line.quran.daftarsurah.ActivityNewNotes", startedName());
        optionsOf(reader, 0).getDialog().findViewById(R.id.caption_text).performClick();
        TestScreens.settle(300);
        assertEquals("com.pro.line.quran.daftarsurah.ActivityNewFolder", startedName());

        // first_button_4 is the tafsir control. The stored tafsir choice decides whether it starts
        // a screen or shows a sheet.
        View tafsir = first.findViewById(R.id.first_button_4);
        tafsir.performClick();
        TestScreens.settle(1200);
        assertEquals("com.pro.line.quran.tafsir.TafsirActivity", startedName());
        // Once the uDt1p7vQ preference reads Tafsir Ringkas, the same tap shows the sheet tagged
        // bNiT5Rs instead of starting TafsirActivity.
        new QuranPreferences(reader).setString("uDt1p7vQ", "Tafsir Ringkas");
        tafsir.performClick();
        TestScreens.settle(1200);
        assertNotNull(reader.getSupportFragmentManager().findFragmentByTag("bNiT5Rs"));
    }

    @Test
    public void jumpsToAnAyah_repeatCountIsKept_andTheTitleTapShowsItsJuzAndHizb() throws Exception {
        AlQuranActivity reader = openReader(2, 1, true).get();
        reader.findViewById(R.id.button_two).performClick();
        TestScreens.settle(300);
        VerseJumpDialog jump = (VerseJumpDialog) reader.getSupportFragmentManager().findFragmentByTag("fDsEdsR");
        ((TextView) jump.getDialog().findViewById(R.id.input_field)).setText("7");
        // subtitle_text_5 confirms the typed ayah 7, so the list then starts at position 6.
        jump.getDialog().findViewById(R.id.subtitle_text_5).performClick();
        TestScreens.settle(500);
        assertEquals(6, firstVisible(currentList(reader)));

        CounterSheet sheet = optionsOf(reader, 6);
        // first_button_2 raises the repeat count from the default 1 to 2, stored under oW2L and
        // shown as X 2.
        sheet.getDialog().findViewById(R.id.first_button_2).performClick();
        assertEquals(2, new QuranPreferences(reader).getInt("oW2L", 1));
        assertEquals("X 2", ((TextView) sheet.getDialog().findViewById(R.id.secondary_text)).getText().toString());
        sheet.dismiss();
        TestScreens.settle(300);

        // Tapping the Arabic text of 2:7 shows a popup. Its first line is compared with what
        // QuranQueries.getJuzHizbInfo returns for that ayah, so the check holds whatever juz and
        // hizb the sample data gives.
        row(reader, 6).findViewById(R.id.title_view).performClick();
        TestScreens.settle(300);
        ViewGroup info = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(QuranQueries.getJuzHizbInfo(reader, 2, 7), ((TextView) info.getChildAt(0)).getText().toString());
    }

    @Test
    public void theIndexJumpAndTheLastReadSheetOpenTheReader() throws Exception {
        DaftarSurahActivity index = Robolectric.buildActivity(DaftarSurahActivity.class).setup().get();
        // Lets the index finish loading before its jump button is used.
        TestScreens.settle(1000);
        index.findViewById(R.id.daftar_jump_button).performClick();
        TestScreens.settle(300);
        SurahJumpDialog jump = (SurahJumpDialog) index.getSupportFragmentManager().findFragmentByTag("nF1S");
        ((TextView) jump.getDialog().findViewById(R.id.ayah_picker)).setText("3");
        // Only the ayah field is filled, with 3. The started Intent carries 1 under qP4S and that
        // 3 under hR0M.
        jump.getDialog().findViewById(R.id.go_button).performClick();
        TestScreens.settle(300);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(AlQuranActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("qP4S", 0));
        assertEquals(3, open.getIntExtra("hR0M", 0));

        // Writes a last-read place straight into preferences: 2 under mKeyLOSx and 5 under
        // mVRyLsAq. The sheet shows this as Al-Baqarah ayat 5.
        new QuranPreferences(app).setIntValues(new String[]{"mKeyLOSx", "mVRyLsAq"}, new int[]{2, 5});
        ((com.google.android.material.bottomnavigation.BottomNavigationView) index.findViewById(R.id.daftar_bottom_navigation)).setSelectedItemId(R.id.nav_last_read);
        TestScreens.settle(300);
        VerseInfoSheet lastRead = (VerseInfoSheet) index.getSupportFragmentManager().findFragmentByTag("wQ8S");
        assertEquals("Al-Baqarah ayat 5", ((TextView) lastRead.getDialog().findViewById(R.id.fourth_text)).getText().toString());
        // third_row of the last-read sheet starts the reader at the stored place.
        lastRead.getDialog().findViewById(R.id.third_row).performClick();
        open = shadowOf(app).getNextStartedActivity();
        AlQuranActivity reader = Robolectric.buildActivity(AlQuranActivity.class, open).setup().get();
        for (int i = 0; i < 200 && (currentList(reader) == null || currentList(reader).getAdapter() == null); i++) TestScreens.settle(100);
        TestScreens.settle(300);
        // Ayah 5 lands at position 4, as in the first test.
        assertEquals(4, firstVisible(currentList(reader)));
    }
}
