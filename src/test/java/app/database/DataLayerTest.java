/*
 * Runs the DAOs against freshly copied databases and checks reads, writes and refused duplicates.
 * Each test drives one area: ayah queries by surah or juz, notes and the marks they set, duplicate
 * keys reported by toast, search history, and the progress tables' bookmarks and read dates.
 * Writes and later reads often go through different classes, so the tests also show that those
 * classes agree on the same tables.
 */
package app.database;

import com.pro.line.quran.TestScreens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.DatabaseUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import model.AyahEntry;
import model.Verse;

/** The DAOs on the shipped databases, copied where the splash copies them. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every test begins by copying the databases again.
     */
    @Before
    public void copyDatabases() throws Exception {
        TestScreens.copyDatabases();
    }

    @Test
    public void ayatBySurahAndByJuz() {
        // The boolean picks the grouping: true reads surah 112, false reads juz 30.
        ArrayList<AyahEntry> surah = QuranQueries.getAyatDetails(app, "indopak", "indonesia_old", "latin_kemenag", true, 112);
        assertEquals(4, surah.size());
        assertEquals(112, surah.get(3).getSurahNumber());
        assertEquals(4, surah.get(3).getAyahNumber());
        ArrayList<AyahEntry> juz = QuranQueries.getAyatDetails(app, "indopak", "indonesia_old", "latin_kemenag", false, 30);
        // Juz 30 holds 564 ayat, so its last row, index 563, belongs to surah 114.
        assertEquals(564, juz.size());
        assertEquals(114, juz.get(563).getSurahNumber());
        assertEquals(30, juz.get(0).getJuzNumber());
    }

    @Test
    public void notesMarkAyatAndResetClearsThem() {
        QuranNotesDb.saveNote(app, "it's", 113, 2, "N", "01-02-24 08:00:00", false, 2);
        // The ayat are marked from the current note refs before hasNotes is asked about them.
        QuranQueries.markAyatsWithNotes(app, QuranNotesDb.getAllNoteRefs(app));
        assertTrue(QuranNotesDb.hasNotes(app, 113, 2));
        assertFalse(QuranNotesDb.hasNotes(app, 113, 3));
        // The stored text comes back with a typographic apostrophe, yet the search with the
        // straight quote still finds the one note.
        assertEquals("it’s", QuranNotesDb.getNoteDetails(app, 113, 2)[0]);
        assertEquals(1, QuranNotesDb.searchNotes(app, "it's").size());

        // Clearing surah 113 leaves no note refs at all, since 113:2 held the only note.
        QuranNotesDb.resetSurahNotes(app, 113);
        assertFalse(QuranNotesDb.hasNotes(app, 113, 2));
        assertEquals(0, QuranNotesDb.getAllNoteRefs(app).size());
    }

    @Test
    public void secondInsertOfTheSameKeyIsRefusedWithItsMessage() {
        BookmarkRepository.insertAyatBookmark(app, 1, 5, "01-02-24 08:00:00", "N", "-", 2);
        // Same surah and ayah at a later time: refused with the toast below, and one bookmark
        // remains.
        BookmarkRepository.insertAyatBookmark(app, 1, 5, "02-02-24 08:00:00", "N", "-", 2);
        assertEquals("Penanda sudah ada!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, UserDataDao.getAyatBookmarks(app).size());

        UserDataDao.saveTag(app, "Doa", "  ", 2, 201, "N", 2, false);
        // The test expects the blank sub category of the first call to be stored as the category
        // name, so this second call collides with it.
        UserDataDao.saveTag(app, "Doa", "Doa", 2, 201, "N", 2, false);
        assertEquals("Sub Kategori ini sudah ada", ShadowToast.getTextOfLatestToast());
        assertEquals("Doa", UserDataDao.getTags(app).get(0).getSubCategory());

        QuranNotesDb.saveNote(app, "a", 1, 1, "N", "01-02-24 08:00:00", false, 2);
        // A second note on 1:1 is refused and the first text, a, is kept.
        QuranNotesDb.saveNote(app, "b", 1, 1, "N", "01-02-24 08:00:00", false, 2);
        assertEquals("Catatan ayat sudah ada!", ShadowToast.getTextOfLatestToast());
        assertEquals("a", QuranNotesDb.getNoteDetails(app, 1, 1)[0]);
    }

    @Test
    public void searchHistoryIsSavedOnceAndDeleted() {
        UserDataDao.saveSearchHistory(app, "rahmat", 3, "NA", 0);
        // Saving the identical entry twice leaves a single row.
        UserDataDao.saveSearchHistory(app, "rahmat", 3, "NA", 0);
        List<Verse> history = UserDataDao.getSearchHistory(app, 0);
        assertEquals(1, history.size());
        assertEquals(3, history.get(0).getWordCount());

        // The array repeats the query, NA and the type 0 given to saveSearchHistory.
        UserDataDao.deleteSearchHistory(app, new String[]{"rahmat", "NA", "0"});
        assertTrue(UserDataDao.getSearchHistory(app, 0).isEmpty());
    }

    @Test
    public void progressRowsAreSeededAndUpdated() {
        // Try-with-resources closes the helper before the DAO calls below.
        try (ProgressDbHelper helper = new ProgressDbHelper(app)) {
            // 604 seeded page rows and 6236 ayah rows, matching the page and ayah totals used
            // elsewhere.
            assertEquals(604, DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "progress_page"));
            assertEquals(6236, DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "progress_data"));
            helper.updateBookmark(604, "03-02-24 09:00:00", 1);
            helper.updateBookmark(22, "03-02-24 09:00:00", 2);
        }
        // Page 604 with type 1 and page 22 with type 2 give these counts; clearing juz 30, which
        // holds page 604, lowers each count by one.
        assertArrayEquals(new int[]{1, 2}, ProgressDao.countBookmarks(app));
        assertEquals(30, ProgressDao.getBookmarkedPages(app).get(0).getGroupId());
        assertEquals(22, ProgressDao.getBookmarksByJuz(app).get("Juz 2").get(0).getPage());
        ProgressDao.clearBookmarkByJuz(app, 30);
        assertArrayEquals(new int[]{0, 1}, ProgressDao.countBookmarks(app));

        // Page 21 is grouped under Juz 1, while juz 2 lists 20 pages.
        ProgressDao.setPageReadDate(app, 21, "04-02-24");
        assertEquals("04-02-24", ProgressDao.getReadDatesByJuz(app).get("Juz 1").get(0).getReadDate());
        assertEquals(20, ProgressDao.getPagesByJuz(app, 2).size());

        ProgressDao.setAyatReadDate(app, 2, 255, "05-02-24");
        assertEquals(255, ProgressDao.getReadDatesBySurah(app).get("2. Al-Baqarah").get(0).getAyah());
        // Clearing surah 2 removes its only read ayah, so no surah group remains.
        ProgressDao.clearSurahReadDate(app, 2);
        assertTrue(ProgressDao.getReadDatesBySurah(app).isEmpty());
    }
}
