/*
 * Static data-access methods for the user database opened through UserDataHelper. They cover the
 * ayah bookmark, juz bookmark, tafsir bookmark, note, tag and search history tables. Each method
 * builds its own helper in try-with-resources, runs one statement or query, and closes everything,
 * so calls share no state and need no set order. Readers return a list or map that stays empty, or
 * partly filled, when the query fails. Several readers return only rows whose backup_flag is 'N',
 * and updateBackupFlag rewrites that flag across a table, which changes what those readers return
 * next.
 */
package app.database;

import app.quran.bookmarks.AyahRecord;
import app.quran2.SurahNames;
import model.AyahBookmark;
import model.AyahTag;
import model.AyahNote;
import model.Bookmark;
import model.Verse;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class UserDataDao {

    /**
     * Inserts one tag row linking an ayah to a category and sub-category. subKategori must not be
     * null, because it is trimmed before any try block. A value that is blank after trimming falls
     * back to the category name: "  " with category "A" stores "A" in both columns.
     */
    public static void saveTag(Context context, String kategoriName, String subKategori, int surah, int ayat,
                               String flag, int conflictAlgorithm, boolean tampilToast) {
        String subKatFinal = subKategori.trim().isEmpty() ? kategoriName : subKategori.trim();
        ContentValues values = new ContentValues();
        values.put("kategori_name", kategoriName);
        values.put("sub_kategori", subKatFinal);
        values.put("nomor_surah", surah);
        values.put("nomor_ayat", ayat);
        values.put("backup_flag", flag);
        try (SQLiteOpenHelper helper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                // A constraint violation throws, and so shows the already-exists toast, only when
                // the passed conflict algorithm raises on conflict. Which columns are constrained
                // depends on the table's schema.
                db.insertWithOnConflict("tag_ayat", null, values, conflictAlgorithm);
                db.close();
                if (tampilToast)
                    Toast.makeText(context, "Kategori berhasil dibuat", Toast.LENGTH_SHORT).show();
            } catch (SQLiteConstraintException e) {
                Toast.makeText(context, "Sub Kategori ini sudah ada", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal menyimpan data", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Runs VACUUM to rebuild the database file. A failure is only written to the log; no toast is
     * shown.
     */
    public static void vacuumDatabase(Context context) {
        try (SQLiteOpenHelper helper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                db.execSQL("VACUUM");
                db.close();
            } catch (Exception e) {
                Log.i("PQy", "Err clean db.");
            }
        }
    }

    /**
     * Deletes search history rows matching text, translation choice and search id. wheres must
     * hold exactly these three values in that order, because each one binds one ? in the clause.
     */
    public static void deleteSearchHistory(Context context, String[] wheres) {
        try (SQLiteOpenHelper helper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                db.delete("search_text_history", "text=? AND pilihan_terjemahan=? AND search_id = ?", wheres);
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal menghapus data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Rewrites one tag, found by its old surah, ayah, category and sub-category, to the new
     * values. subLama must be the stored sub-category; after saveTag that is the category name if
     * none was typed. The new sub-category gets the same blank-to-category fallback. If no row
     * matches the old values, nothing changes and no toast is shown.
     */
    public static void updateTag(Context context, String kategoriLama, String kategoriBaru, String subLama,
                                 String subKategoriBaru, int surahLama, int surah, int ayatLama, int ayat, String flag) {
        String subKategoriFinal = subKategoriBaru.trim().isEmpty() ? kategoriBaru : subKategoriBaru.trim();
        ContentValues values = new ContentValues();
        values.put("kategori_name", kategoriBaru);
        values.put("sub_kategori", subKategoriFinal);
        values.put("nomor_surah", surah);
        values.put("nomor_ayat", ayat);
        values.put("backup_flag", flag);
        try (SQLiteOpenHelper helper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                db.update("tag_ayat", values,
                        "nomor_surah =? AND nomor_ayat =? AND kategori_name =? AND sub_kategori =?",
                        new String[]{String.valueOf(surahLama), String.valueOf(ayatLama), kategoriLama, subLama});
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal menyimpan data", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Same grouping as TafsirDao.getTafsirBookmarksGrouped, but over bookmark_ayat, whose columns
     * are surah_id and ayat_id. Surah 3 gives the key "3. " plus names[2], and keys stay in
     * ascending surah order.
     */
    public static LinkedHashMap<String, List<AyahRecord>> getAyatBookmarksGrouped(Context context) {
        LinkedHashMap<String, List<AyahRecord>> sortedData = new LinkedHashMap<>();
        int surah, ayat;
        String nama, waktu, surahWithName;
        List<AyahRecord> dataAyatList;
        try (SQLiteOpenHelper helper = new UserDataHelper(context)) {
            Cursor cursor = null;
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                //noinspection SqlResolve
                cursor = db.rawQuery("SELECT surah_id, ayat_id, bookmark_date FROM bookmark_ayat ORDER BY surah_id ASC, ayat_id ASC",
                        null);
                if (cursor.moveToFirst()) {
                    do {
                        surah = cursor.getInt(cursor.getColumnIndexOrThrow("surah_id"));
                        ayat = cursor.getInt(cursor.getColumnIndexOrThrow("ayat_id"));
                        // A surah outside 1 to the array length throws here, and the method
                        // returns the groups built so far.
                        nama = SurahNames.names[surah - 1];
                        waktu = cursor.getString(cursor.getColumnIndexOrThrow("bookmark_date"));
                        surahWithName = (surah + ". " + nama);
                        if (sortedData.containsKey(surahWithName)) {
                            dataAyatList = sortedData.get(surahWithName);
                        } else {
                            dataAyatList = new ArrayList<>();
                            sortedData.put(surahWithName, dataAyatList);
                        }
                        if (dataAyatList != null) {
                            dataAyatList.add(new AyahRecord(surah, nama, ayat, waktu));
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
                db.close();
            } catch (Exception e) {
                if (cursor != null) cursor.close();
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return sortedData;

    }

    /**
     * Returns all ayah bookmarks in an order picked by the sorting string. That string goes into
     * ORDER BY as text, so it must be valid SQL ordering text once any dashes are removed.
     */
    public static List<Bookmark> getBookmarksSorted(Context context, String sorting) {
        List<Bookmark> bookmarks = new ArrayList<>();
        try (SQLiteOpenHelper helper = new UserDataHelper(context)) {
            Cursor cursor = null;
            String query;
            try {
                // Both queries are built before one is chosen. For example, "DESC-" becomes
                // "DESC", which orders by surah DESC and then ayah DESC.
                String tanpaDash = sorting.replace("-", "");
                String sortSurah = "SELECT surah_id, ayat_id, bookmark_date, backup_flag FROM bookmark_ayat ORDER BY surah_id "
                        + tanpaDash + ", ayat_id " + tanpaDash;
                // The date sort rearranges characters of bookmark_date: positions 7-8, 4-5 and 1-2
                // form new_date joined by dashes, and 10-11, 13-14 and 16-17 form new_time joined
                // by colons. A stored "ab?cd?ef?gh?ij?kl" gives new_date "ef-cd-ab" and new_time
                // "gh:ij:kl". The text comparison therefore looks at the field at 7-8 first.
                String sortDate = "SELECT surah_id, ayat_id, bookmark_date, backup_flag, (substr(bookmark_date, 7, 2) || '-' || substr(bookmark_date, 4, 2) || '-' || substr(bookmark_date, 1, 2)) AS new_date, (substr(bookmark_date, 10, 2) || ':' || substr(bookmark_date, 13, 2) || ':' || substr(bookmark_date, 16, 2)) AS new_time FROM bookmark_ayat ORDER BY new_date " + sorting + ", new_time " + sorting;
                SQLiteDatabase db = helper.getReadableDatabase();
                // A sort order containing '-' sorts by surah and ayah, otherwise by bookmark date and time
                if (!sorting.contains("-")) {
                    query = sortDate;
                } else {
                    query = sortSurah;
                }
                cursor = db.rawQuery(query, null);
                if (cursor.moveToFirst()) {
                    do {
                        Bookmark bookmark = new Bookmark();
                        bookmark.setSurah(cursor.getInt(cursor.getColumnIndexOrThrow("surah_id")));
                        bookmark.setAyat(cursor.getInt(cursor.getColumnIndexOrThrow("ayat_id")));
                        bookmark.setBookmarkDate(cursor.getString(cursor.getColumnIndexOrThrow("bookmark_date")));
                        bookmark.setBackupFlag(cursor.getString(cursor.getColumnIndexOrThrow("backup_flag")));
                        bookmarks.add(bookmark);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                db.close();
            } catch (Exception e) {
                if (cursor != null) cursor.close();
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return bookmarks;
    }

    /**
     * Deletes the bookmark rows for one ayah. This table names its columns surah_id and ayat_id,
     * unlike the nomor_surah and nomor_ayat of the tafsir, note and tag tables.
     */
    public static void deleteAyatBookmark(Context context, int surah, int ayat) {
        try (SQLiteOpenHelper helper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                db.execSQL("DELETE FROM bookmark_ayat WHERE surah_id =" + surah + " AND ayat_id=" + ayat);
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal menghapus data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Removes every ayah bookmark of the given surah in one statement.
     */
    public static void deleteAyatBookmarksBySurah(Context context, int surah) {
        try (SQLiteOpenHelper helper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                db.execSQL("DELETE FROM bookmark_ayat WHERE surah_id =" + surah);
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal menghapus data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Sets backup_flag to the given value on every row of the table whose flag equals the other given value
    public static void updateBackupFlag(Context context, String table, String update, String where) {
        ContentValues values = new ContentValues();
        values.put("backup_flag", update);
        try (SQLiteOpenHelper helper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                // table goes into the statement as given and must name a table that has a
                // backup_flag column; both flag values are bound. Passing 'N' as where and any
                // other value as update moves every 'N' row out of reach of the 'N'-filtered
                // readers for that table.
                db.update(table, values, "backup_flag =?", new String[]{where});
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns the catatan_ayat notes whose backup_flag is 'N'. The query has no ORDER BY, so rows
     * come in the order SQLite returns them.
     */
    public static List<AyahNote> getNotes(Context context) {
        List<AyahNote> noteList = new ArrayList<>();
        try (SQLiteOpenHelper helper = new UserDataHelper(context)) {
            Cursor cursor;
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                cursor = db.rawQuery("SELECT * FROM catatan_ayat WHERE backup_flag = 'N'",
                        null);
                if (cursor.moveToFirst()) {
                    do {
                        int idSurah = cursor.getInt(cursor.getColumnIndexOrThrow("nomor_surah"));
                        int idAyat = cursor.getInt(cursor.getColumnIndexOrThrow("nomor_ayat"));
                        String isiCatatan = cursor.getString(cursor.getColumnIndexOrThrow("notes_txt"));
                        String waktu = cursor.getString(cursor.getColumnIndexOrThrow("bookmark_date"));
                        noteList.add(new AyahNote(idSurah, idAyat, isiCatatan, waktu));
                    } while (cursor.moveToNext());
                }
                cursor.close();
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return noteList;
    }

    /**
     * Returns the tags still flagged 'N', unsorted. Each carries category, sub-category, surah and
     * ayah.
     */
    public static List<AyahTag> getTags(Context context) {
        List<AyahTag> tagList = new ArrayList<>();
        try (SQLiteOpenHelper helper = new UserDataHelper(context)) {
            Cursor cursor;
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                cursor = db.rawQuery("SELECT * FROM tag_ayat WHERE backup_flag = 'N'",
                        null);
                if (cursor.moveToFirst()) {
                    do {
                        String kategori = cursor.getString(cursor.getColumnIndexOrThrow("kategori_name"));
                        String subKategori = cursor.getString(cursor.getColumnIndexOrThrow("sub_kategori"));
                        int idSurah = cursor.getInt(cursor.getColumnIndexOrThrow("nomor_surah"));
                        int idAyat = cursor.getInt(cursor.getColumnIndexOrThrow("nomor_ayat"));
                        tagList.add(new AyahTag(kategori, subKategori, idSurah, idAyat));
                    } while (cursor.moveToNext());
                }
                cursor.close();
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return tagList;
    }

    /**
     * Returns ayah bookmarks still flagged 'N'. Unlike getBookmarksSorted, it has no ordering and
     * does not carry the flag.
     */
    public static List<AyahBookmark> getAyatBookmarks(Context context) {
        List<AyahBookmark> markList = new ArrayList<>();
        try (SQLiteOpenHelper helper = new UserDataHelper(context)) {
            Cursor cursor;
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                cursor = db.rawQuery("SELECT * FROM bookmark_ayat WHERE backup_flag = 'N'",
                        null);
                if (cursor.moveToFirst()) {
                    do {
                        int idSurah = cursor.getInt(cursor.getColumnIndexOrThrow("surah_id"));
                        int idAyat = cursor.getInt(cursor.getColumnIndexOrThrow("ayat_id"));
                        String waktu = cursor.getString(cursor.getColumnIndexOrThrow("bookmark_date"));

                        markList.add(new AyahBookmark(idSurah, idAyat, waktu));
                    } while (cursor.moveToNext());
                }
                cursor.close();
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return markList;
    }

    /**
     * Returns juz bookmarks flagged 'N'. This table's columns are nomorsurah and nomorayat without
     * underscores, plus juz, hizb and row_juz; the Bookmark's backup flag is left unset.
     */
    public static List<Bookmark> getJuzBookmarks(Context context) {
        List<Bookmark> markList = new ArrayList<>();
        try (SQLiteOpenHelper helper = new UserDataHelper(context)) {
            Cursor cursor;
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                cursor = db.rawQuery("SELECT * FROM bookmark_juz WHERE backup_flag = 'N'",
                        null);
                if (cursor.moveToFirst()) {
                    do {
                        Bookmark bookmark = new Bookmark();
                        bookmark.setSurah(cursor.getInt(cursor.getColumnIndexOrThrow("nomorsurah")));
                        bookmark.setAyat(cursor.getInt(cursor.getColumnIndexOrThrow("nomorayat")));
                        bookmark.setJuz(cursor.getInt(cursor.getColumnIndexOrThrow("juz")));
                        bookmark.setHizb(cursor.getInt(cursor.getColumnIndexOrThrow("hizb")));
                        bookmark.setRowJuz(cursor.getInt(cursor.getColumnIndexOrThrow("row_juz")));
                        bookmark.setBookmarkDate(cursor.getString(cursor.getColumnIndexOrThrow("bookmark_date")));
                        markList.add(bookmark);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return markList;
    }

    /**
     * Returns tafsir bookmarks flagged 'N' as AyahBookmark objects. It reads the same table
     * TafsirDao writes, but does no grouping or ordering.
     */
    public static List<AyahBookmark> getTafsirBookmarks(Context context) {
        List<AyahBookmark> markList = new ArrayList<>();
        try (SQLiteOpenHelper helper = new UserDataHelper(context)) {
            Cursor cursor;
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                cursor = db.rawQuery("SELECT * FROM bookmark_tafsir WHERE backup_flag = 'N'",
                        null);
                if (cursor.moveToFirst()) {
                    do {
                        int idSurah = cursor.getInt(cursor.getColumnIndexOrThrow("nomor_surah"));
                        int idAyat = cursor.getInt(cursor.getColumnIndexOrThrow("nomor_ayat"));
                        String waktu = cursor.getString(cursor.getColumnIndexOrThrow("bookmark_date"));

                        markList.add(new AyahBookmark(idSurah, idAyat, waktu));
                    } while (cursor.moveToNext());
                }
                cursor.close();
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return markList;
    }

    /**
     * Returns the saved searches for one search id, sorted by text using SQLite's default
     * collation. Because id is an int, its decimal text is placed into the query directly.
     */
    public static List<Verse> getSearchHistory(Context context, int id) {
        List<Verse> data = new ArrayList<>();
        String query;
        try (SQLiteOpenHelper helper = new UserDataHelper(context)) {
            Cursor cursor;
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                query = "SELECT text, word_count, pilihan_terjemahan FROM search_text_history WHERE " +
                        "search_id = " + id + " ORDER BY text";
                cursor = db.rawQuery(query, null);

                if (cursor.moveToFirst()) {
                    do {
                        Verse item = new Verse();
                        item.setText(cursor.getString(cursor.getColumnIndexOrThrow("text")));
                        item.setWordCount(cursor.getInt(cursor.getColumnIndexOrThrow("word_count")));
                        item.setTranslationOption(cursor.getString(
                                cursor.getColumnIndexOrThrow("pilihan_terjemahan")));

                        data.add(item);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return data;
    }

    /**
     * Records one search under the given search id. word_count is put as a String, and SQLite's
     * column affinity decides how it is stored.
     */
    public static void saveSearchHistory(Context context, String teks, int jumlahKata, String terjemah, int id) {
        ContentValues values = new ContentValues();
        values.put("text", teks);
        values.put("word_count", String.valueOf(jumlahKata));
        values.put("pilihan_terjemahan", terjemah);
        values.put("search_id", id);
        try (SQLiteOpenHelper helper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                // With CONFLICT_ABORT, a row the schema rejects, such as a duplicate of a unique
                // entry, throws SQLiteConstraintException. That exception is only logged, so
                // repeating a search shows no message.
                db.insertWithOnConflict("search_text_history", null, values, SQLiteDatabase.CONFLICT_ABORT);
                db.close();
            } catch (SQLiteConstraintException e) {
                Log.i("W", "Abc");
            } catch (Exception e) {
                Toast.makeText(context, "Gagal menyimpan data", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
