/*
 * Every method opens its own ProgressDbHelper in try-with-resources, runs one query or update and
 * closes the database itself, so no connection is kept between calls. Reads fill their results row
 * by row inside an inner try. If an exception occurs there, a toast shows and whatever was filled
 * so far is still returned, or zeros for the counts. Writes go through update, or through
 * setAyatReadDate's own copy of it, and report failures the same way. Dates are strings in which
 * '' means unset, and bookmark_flag '0' means no bookmark.
 */
package app.database;

import app.quran.bookmarks.AyahRecord;
import app.quran2.SurahNames;
import bookmark.JaltelorEntry;
import bookmark.PageItem;
import model.AyahBookmark;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reading progress over progress.db (ProgressDbHelper): read dates and bookmarks of mushaf pages
 * (progress_page) and read dates of ayat in the tafsir (progress_data). Lists are grouped as the
 * drawers show them: "Juz n" for pages, "n. name" for ayat. A failure shows a toast and gives what
 * was read so far.
 */
public class ProgressDao {

    /** {bookmarks not backed up yet (flag '1'), all bookmarked pages}. */
    public static int[] countBookmarks(Context context) {
        // Both counts stay 0 when the query fails.
        int[] counts = new int[2];
        try (ProgressDbHelper helper = new ProgressDbHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                // In SQLite a comparison yields 1 or 0, so each SUM counts matching rows: the
                // first counts flag '1', the second counts flag '1' or '2'.
                Cursor cursor = db.rawQuery("SELECT SUM(bookmark_flag = '1'), SUM(bookmark_flag IN ('1', '2')) FROM progress_page", null);
                if (cursor.moveToFirst()) {
                    counts[0] = cursor.getInt(0);
                    counts[1] = cursor.getInt(1);
                }
                cursor.close();
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return counts;
    }

    /** Bookmarked pages not backed up yet, as (juz, page, bookmark date). */
    public static List<AyahBookmark> getBookmarkedPages(Context context) {
        List<AyahBookmark> pages = new ArrayList<>();
        try (ProgressDbHelper helper = new ProgressDbHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                // Only rows with flag '1' are listed, so pages flagged '2' are left out.
                Cursor cursor = db.rawQuery("SELECT juz, page, bookmark_date FROM progress_page WHERE bookmark_flag = ? ORDER BY page", new String[]{"1"});
                while (cursor.moveToNext()) {
                    pages.add(new AyahBookmark(cursor.getInt(0), cursor.getInt(1), cursor.getString(2)));
                }
                cursor.close();
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return pages;
    }

    /** The pages of one juz: "Halaman n" with the date it was read, or "-" when not yet. */
    public static ArrayList<PageItem> getPagesByJuz(Context context, int juz) {
        ArrayList<PageItem> pages = new ArrayList<>();
        try (ProgressDbHelper helper = new ProgressDbHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                Cursor cursor = db.rawQuery("SELECT page, read_date FROM progress_page WHERE juz = ? ORDER BY page", new String[]{String.valueOf(juz)});
                while (cursor.moveToNext()) {
                    PageItem item = new PageItem();
                    item.setId(cursor.getInt(0));
                    // The page number serves as the id, the page number and the title.
                    item.setPageNumber(cursor.getInt(0));
                    item.setTitle("Halaman " + cursor.getInt(0));
                    // A NULL read_date makes isEmpty throw, which ends the list at that row and
                    // shows the toast. An empty read_date shows "-".
                    item.setSubtitle(cursor.getString(1).isEmpty() ? "-" : cursor.getString(1));
                    pages.add(item);
                }
                cursor.close();
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return pages;
    }

    /** Pages that have a read date, grouped "Juz n", as (juz, page, read date). */
    public static LinkedHashMap<String, List<JaltelorEntry>> getReadDatesByJuz(Context context) {
        // A page counts as read when read_date is not ''.
        return loadPagesByJuz(context, "SELECT juz, page, read_date FROM progress_page WHERE read_date != '' ORDER BY page");
    }

    /** Bookmarked pages, grouped "Juz n", as (juz, page, bookmark date). */
    public static LinkedHashMap<String, List<JaltelorEntry>> getBookmarksByJuz(Context context) {
        return loadPagesByJuz(context, "SELECT juz, page, bookmark_date FROM progress_page WHERE bookmark_flag IN ('1', '2') ORDER BY page");
    }

    /**
     * Rows arrive ordered by page and LinkedHashMap keeps keys in the order they were first put,
     * so groups appear in the order their first page appears.
     */
    private static LinkedHashMap<String, List<JaltelorEntry>> loadPagesByJuz(Context context, String sql) {
        LinkedHashMap<String, List<JaltelorEntry>> groups = new LinkedHashMap<>();
        try (ProgressDbHelper helper = new ProgressDbHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                Cursor cursor = db.rawQuery(sql, null);
                while (cursor.moveToNext()) {
                    int juz = cursor.getInt(0);
                    // Groups are keyed by text, for example juz 3 gives "Juz 3". A new list is
                    // started at the first row of each juz.
                    List<JaltelorEntry> list = groups.get("Juz " + juz);
                    if (list == null) {
                        list = new ArrayList<>();
                        groups.put("Juz " + juz, list);
                    }
                    list.add(new JaltelorEntry(juz, cursor.getInt(1), cursor.getString(2)));
                }
                cursor.close();
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return groups;
    }

    /** Sets a page's read date; "" clears it. */
    public static void setPageReadDate(Context context, int page, String date) {
        ContentValues values = new ContentValues();
        values.put("read_date", date);
        // Updates every row whose page matches.
        update(context, "progress_page", values, "page = ?", page);
    }

    public static void clearReadDateByJuz(Context context, int juz) {
        ContentValues values = new ContentValues();
        values.put("read_date", "");
        // Clears the read date of every page in the juz with a single update.
        update(context, "progress_page", values, "juz = ?", juz);
    }

    public static void clearBookmarkByPage(Context context, int page) {
        update(context, "progress_page", noBookmark(), "page = ?", page);
    }

    public static void clearBookmarkByJuz(Context context, int juz) {
        update(context, "progress_page", noBookmark(), "juz = ?", juz);
    }

    /**
     * Unbookmarking empties the date and sets the flag to '0', which neither count in
     * countBookmarks includes.
     */
    private static ContentValues noBookmark() {
        ContentValues values = new ContentValues();
        values.put("bookmark_date", "");
        values.put("bookmark_flag", "0");
        return values;
    }

    /** Ayat that have a read date, grouped "n. name" by surah, in surah and ayah order. */
    public static LinkedHashMap<String, List<AyahRecord>> getReadDatesBySurah(Context context) {
        LinkedHashMap<String, List<AyahRecord>> groups = new LinkedHashMap<>();
        try (ProgressDbHelper helper = new ProgressDbHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                Cursor cursor = db.rawQuery("SELECT surah, ayat, read_date FROM progress_data WHERE read_date != '' ORDER BY surah, ayat", null);
                while (cursor.moveToNext()) {
                    int surah = cursor.getInt(0);
                    // Surah numbers are 1-based, so surah 2 reads names[1]. A surah outside 1 to
                    // names.length throws, which ends the read and shows the toast.
                    String name = SurahNames.names[surah - 1];
                    // For example, surah 2 gives a key made of "2. " followed by its name.
                    String key = surah + ". " + name;
                    List<AyahRecord> list = groups.get(key);
                    if (list == null) {
                        list = new ArrayList<>();
                        groups.put(key, list);
                    }
                    list.add(new AyahRecord(surah, name, cursor.getInt(1), cursor.getString(2)));
                }
                cursor.close();
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return groups;
    }

    /** Sets an ayah's read date; "" clears it. */
    public static void setAyatReadDate(Context context, int surah, int ayat, String date) {
        ContentValues values = new ContentValues();
        values.put("read_date", date);
        // Follows the same pattern as update, but binds two arguments, surah and ayat.
        try (ProgressDbHelper helper = new ProgressDbHelper(context)) {
            try {
                SQLiteDatabase db = helper.getWritableDatabase();
                db.update("progress_data", values, "surah = ? AND ayat = ?", new String[]{String.valueOf(surah), String.valueOf(ayat)});
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal menyimpan data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void clearSurahReadDate(Context context, int surah) {
        ContentValues values = new ContentValues();
        values.put("read_date", "");
        // Clears the read dates of all ayat in the surah at once.
        update(context, "progress_data", values, "surah = ?", surah);
    }

    private static void update(Context context, String table, ContentValues values, String where, int arg) {
        try (ProgressDbHelper helper = new ProgressDbHelper(context)) {
            try {
                SQLiteDatabase db = helper.getWritableDatabase();
                // The int is bound as text, for example 5 becomes "5". When no row matches,
                // nothing changes and no toast is shown.
                db.update(table, values, where, new String[]{String.valueOf(arg)});
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal menyimpan data", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
