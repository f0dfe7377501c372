/*
 * Stateless static helpers that read, insert and delete user bookmarks in the tag_ayat,
 * bookmark_juz and bookmark_ayat tables through UserDataHelper. Each call opens its own helper in
 * try-with-resources, runs one statement or query, and closes the database. Most failures inside
 * the try are caught and reported by a Toast, so callers get an empty or partial result instead of
 * an exception; loadJuzBookmarkFolders only logs. Loaders turn cursor rows into model objects, and
 * two of them group rows into LinkedHashMaps whose key order follows the SQL ORDER BY.
 */
package app.database;

import model.Bookmark;

import app.quran2.SurahNames;

import app.bookmarks.JuzAyahItem;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Repository untuk operasi database bookmark/penanda ayat.
 */
public class BookmarkRepository {

    /**
     * Menghapus kategori tag dan semua isinya.
     */
    public static void deleteTagCategory(Context context, String categoryName) {
        // The outer try-with-resources closes the helper, and the inner try turns any failure into
        // a Toast so that close still runs.
        try (UserDataHelper helper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                // Removes every row of the category whatever its sub_kategori, so the whole tag
                // folder goes; an unknown name deletes nothing and raises no error.
                db.delete("tag_ayat", "kategori_name=?", new String[]{categoryName});
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal menghapus data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Menghapus satu ayat dari tag.
     */
    public static void deleteTagAyat(Context context, String categoryName, String subCategory, int surah, int ayat) {
        try (UserDataHelper helper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                // All four columns must match, and every matching row is removed. The ints are
                // passed as strings because selection args are a String array.
                db.delete("tag_ayat", "kategori_name=? AND sub_kategori=? AND nomor_surah=? AND nomor_ayat=?", new String[]{categoryName, subCategory, String.valueOf(surah), String.valueOf(ayat)});
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal menghapus data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Memuat daftar bookmark tag yang dikelompokkan per kategori.
     */
    public static LinkedHashMap<String, List<app.quran.bookmark.Bookmark>> loadTagFolders(Context context, String sortOrder) {
        // A LinkedHashMap keeps insertion order, which matches the category order of the query, so
        // callers iterate folders in the requested sort.
        LinkedHashMap<String, List<app.quran.bookmark.Bookmark>> tagFolders = new LinkedHashMap<>();
        try (UserDataHelper helper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                // sortOrder is appended verbatim after kategori_name; for example "DESC" gives
                // ORDER BY kategori_name DESC.
                try (Cursor cursor = db.rawQuery("SELECT * FROM tag_ayat ORDER BY kategori_name " + sortOrder, null)) {
                if (cursor.moveToFirst()) {
                    do {
                        String tagCategory = cursor.getString(cursor.getColumnIndexOrThrow("kategori_name"));
                        String tagName = cursor.getString(cursor.getColumnIndexOrThrow("sub_kategori"));
                        int surahNum = cursor.getInt(cursor.getColumnIndexOrThrow("nomor_surah"));
                        int ayatNum = cursor.getInt(cursor.getColumnIndexOrThrow("nomor_ayat"));
                        String backupFlag = cursor.getString(cursor.getColumnIndexOrThrow("backup_flag"));
                        // names is indexed from zero while nomor_surah starts at 1, so surah 2
                        // reads names[1]. A value of 0 or one past the array length throws, which
                        // ends the loop and keeps only the rows already grouped.
                        String surahName = SurahNames.names[surahNum - 1];

                        List<app.quran.bookmark.Bookmark> folderList;
                        // The ORDER BY makes rows of one category arrive together, but the lookup
                        // works either way: each row joins its category's list, and the list is
                        // created the first time that category is seen.
                        if (tagFolders.containsKey(tagCategory)) {
                            folderList = tagFolders.get(tagCategory);
                        } else {
                            folderList = new ArrayList<>();
                            tagFolders.put(tagCategory, folderList);
                        }

                        if (folderList != null) {
                            folderList.add(new app.quran.bookmark.Bookmark(tagCategory, tagName, surahName, surahNum, ayatNum, backupFlag));
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                }
                }
                db.close();
            } catch (Exception e) {
                // On failure the caller still gets whatever folders were filled before the error.
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
                Log.e("LOAD FOLDER", e.toString());
            }
        }
        return tagFolders;
    }

    /**
     * Memuat daftar bookmark juz.
     * Jika order berisi "-" maka diurutkan per juz/surah/ayat,
     * jika tidak maka diurutkan per tanggal.
     */
    public static List<Bookmark> loadJuzBookmarks(Context context, String orderKey) {
        List<Bookmark> bookmarkList = new ArrayList<>();
        try (UserDataHelper helper = new UserDataHelper(context)) {
            try {
                // orderBy is the key with every dash removed and is used only by the surah query;
                // for example "-DESC" becomes "DESC".
                String orderBy = orderKey.replace("-", "");
                SQLiteDatabase db = helper.getReadableDatabase();
                String sqlSurah = "SELECT nomorsurah, nomorayat, juz, hizb, row_juz, bookmark_date, backup_flag FROM bookmark_juz ORDER BY juz " + orderBy + ", nomorsurah " + orderBy + ", nomorayat " + orderBy;
                // The date query rebuilds bookmark_date into sortable text from fixed positions.
                // For a value laid out AA?BB?CC DD?EE?FF with single-character separators,
                // new_date is CC-BB-AA and new_time is DD:EE:FF, so rows sort on the CC piece
                // first. This path uses orderKey unchanged, because it holds no dash here.
                String sqlDate = "SELECT nomorsurah, nomorayat, juz, hizb, row_juz, bookmark_date, backup_flag, " + "(substr(bookmark_date, 7, 2) || '-' || substr(bookmark_date, 4, 2) || '-' || substr(bookmark_date, 1, 2)) AS new_date, " + "(substr(bookmark_date, 10, 2) || ':' || substr(bookmark_date, 13, 2) || ':' || substr(bookmark_date, 16, 2)) AS new_time " + "FROM bookmark_juz ORDER BY new_date " + orderKey + ", new_time " + orderKey;
                // For example, "ASC" picks the date query, while "-ASC" picks the juz/surah/ayat
                // query with ASC on all three columns.
                String sql = !orderKey.contains("-") ? sqlDate : sqlSurah;
                try (Cursor cursor = db.rawQuery(sql, null)) {

                if (cursor.moveToFirst()) {
                    do {
                        // Each row becomes a new Bookmark, so list order is exactly cursor order.
                        // Columns are looked up by name, so a missing column throws and stops the
                        // load with a Toast.
                        Bookmark bookmark = new Bookmark();
                        bookmark.setSurah(cursor.getInt(cursor.getColumnIndexOrThrow("nomorsurah")));
                        bookmark.setAyat(cursor.getInt(cursor.getColumnIndexOrThrow("nomorayat")));
                        bookmark.setJuz(cursor.getInt(cursor.getColumnIndexOrThrow("juz")));
                        bookmark.setHizb(cursor.getInt(cursor.getColumnIndexOrThrow("hizb")));
                        bookmark.setRowJuz(cursor.getInt(cursor.getColumnIndexOrThrow("row_juz")));
                        bookmark.setBookmarkDate(cursor.getString(cursor.getColumnIndexOrThrow("bookmark_date")));
                        bookmark.setBackupFlag(cursor.getString(cursor.getColumnIndexOrThrow("backup_flag")));
                        bookmarkList.add(bookmark);
                    } while (cursor.moveToNext());
                    cursor.close();
                }
                }
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return bookmarkList;
    }

    /**
     * Memuat bookmark juz yang dikelompokkan per juz.
     */
    public static LinkedHashMap<String, List<JuzAyahItem>> loadJuzBookmarkFolders(Context context) {
        // Keys are labels such as "Juz 3", each holding the bookmarks of that juz in surah and
        // ayat order.
        LinkedHashMap<String, List<JuzAyahItem>> juzBookmarks = new LinkedHashMap<>();
        try (UserDataHelper helper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                try (Cursor cursor = db.rawQuery("SELECT * FROM bookmark_juz ORDER BY juz ASC, nomorsurah ASC, nomorayat ASC", null)) {

                if (cursor.moveToFirst()) {
                    do {
                        int juz = cursor.getInt(cursor.getColumnIndexOrThrow("juz"));
                        int rowJuz = cursor.getInt(cursor.getColumnIndexOrThrow("row_juz"));
                        int surahNum = cursor.getInt(cursor.getColumnIndexOrThrow("nomorsurah"));
                        int ayatNum = cursor.getInt(cursor.getColumnIndexOrThrow("nomorayat"));
                        String bookmarkDate = cursor.getString(cursor.getColumnIndexOrThrow("bookmark_date"));

                        // For example, juz 30 gives the key "Juz 30". Rows arrive sorted by juz
                        // ascending, so map keys follow numeric juz order rather than string
                        // order.
                        String juzLabel = "Juz " + juz;
                        List<JuzAyahItem> folderList;
                        if (juzBookmarks.containsKey(juzLabel)) {
                            folderList = juzBookmarks.get(juzLabel);
                        } else {
                            folderList = new ArrayList<>();
                            juzBookmarks.put(juzLabel, folderList);
                        }

                        if (folderList != null) {
                            folderList.add(new JuzAyahItem(juz, rowJuz, surahNum, ayatNum, bookmarkDate));
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                }
                }
                db.close();
            } catch (Exception e) {
                // Unlike the other loaders, this failure is only logged, so the caller silently
                // gets the folders built so far.
                Log.i("TAG", "Gagal memuat data");
            }
        }
        return juzBookmarks;
    }

    /**
     * Menghapus semua bookmark juz berdasarkan nomor juz.
     */
    public static void deleteJuzBookmarksByJuz(Context context, int juz) {
        try (UserDataHelper helper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                // juz is an int joined into the statement, and every row with that juz is deleted
                // whatever its row_juz.
                db.execSQL("DELETE FROM bookmark_juz WHERE juz =" + juz);
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal menghapus data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Menghapus bookmark ayat berdasarkan surah dan ayat.
     */
    public static void deleteAyatBookmark(Context context, int surah, int ayat) {
        try (UserDataHelper helper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                // Removes all bookmark_ayat rows for that surah and ayat pair; no match is not an
                // error.
                db.execSQL("DELETE FROM bookmark_ayat WHERE surah_id =" + surah + " AND ayat_id=" + ayat);
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal menghapus data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Menghapus bookmark juz berdasarkan juz dan row.
     */
    public static void deleteJuzBookmark(Context context, int juz, int rowJuz) {
        try (UserDataHelper helper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                // Both juz and row_juz must match, so other bookmarks in the same juz stay.
                db.execSQL("DELETE FROM bookmark_juz WHERE juz =" + juz + " AND row_juz =" + rowJuz);
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal menghapus data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Menyimpan bookmark ayat baru ke database.
     */
    public static void insertAyatBookmark(Context context, int surahNumber, int ayatNumber, String date, String backupFlag, String successMsg, int conflictAlgorithm) {
        // Values are built before the try, and their column names must match bookmark_ayat.
        ContentValues values = new ContentValues();
        values.put("surah_id", surahNumber);
        values.put("ayat_id", ayatNumber);
        values.put("bookmark_date", date);
        values.put("backup_flag", backupFlag);
        try (UserDataHelper helper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                // conflictAlgorithm is one of SQLiteDatabase's CONFLICT_ constants and decides
                // what a duplicate does. A mode that aborts on a constraint throws
                // SQLiteConstraintException, which is caught below as an existing bookmark; ignore
                // or replace modes raise nothing.
                db.insertWithOnConflict("bookmark_ayat", null, values, conflictAlgorithm);
                db.close();
                // The sentinel "-" suppresses the success Toast. successMsg must be non-null, or
                // the exception thrown after the insert shows the generic failure Toast.
                if (!successMsg.equals("-")) {
                    Toast.makeText(context, successMsg, Toast.LENGTH_SHORT).show();
                }
            } catch (SQLiteConstraintException e) {
                Toast.makeText(context, "Penanda sudah ada!", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal menyimpan data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Menyimpan bookmark juz baru ke database.
     * @param data  array berisi [surahNumber, ayatNumber, juzNumber, rowJuz, conflictAlgorithm]
     */
    public static void insertJuzBookmark(Context context, int[] data, String date, String backupFlag, boolean showToast) {
        // data needs at least five entries. Indices 0 to 3 are read here, before the try, so a
        // shorter array throws to the caller, while a four-entry array fails at data[4] inside the
        // try and shows the failure Toast. For example, {2, 255, 3, 7, c} stores surah 2, ayah
        // 255, juz 3 and row 7 with conflict mode c.
        ContentValues values = new ContentValues();
        values.put("nomorsurah", data[0]);
        values.put("nomorayat", data[1]);
        values.put("juz", data[2]);
        // This method always stores hizb as 0.
        values.put("hizb", 0);
        values.put("row_juz", data[3]);
        values.put("bookmark_date", date);
        values.put("backup_flag", backupFlag);
        try (UserDataHelper helper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                // data[4] is the conflict mode and works like conflictAlgorithm in
                // insertAyatBookmark.
                db.insertWithOnConflict("bookmark_juz", null, values, data[4]);
                db.close();
                if (showToast) {
                    Toast.makeText(context, "Ditambahkan ke penanda juz", Toast.LENGTH_SHORT).show();
                }
            } catch (SQLiteConstraintException e) {
                Toast.makeText(context, "Penanda sudah ada!", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal menyimpan data", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
