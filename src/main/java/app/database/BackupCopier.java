/*
 * Copies a user's bookmark, tag and note rows from a source database db1 into a target database
 * db2. Each public copy method calls its private reader, which runs a full SELECT on one table and
 * turns each cursor row into a model object. The copy method then writes each object back as a
 * ContentValues row into the table of the same name in db2 with CONFLICT_IGNORE, so a row that
 * clashes with a key already in db2 is skipped and the existing row is kept. The five copy methods
 * share no state and can run in any order; none of them opens or closes a database, so both
 * handles must already be open.
 */
package app.database;

import model.Bookmark;
import app.quran.bookmarks.AyahRecord;
import model.NoteEntry;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

// Copies user rows from one database (db1) into another (db2), ignoring rows that already exist.
public class BackupCopier {

    /**
     * Reads every bookmark_ayat row from db1 and inserts each into bookmark_ayat in db2. An empty
     * list means nothing is written, whether the table was empty or the read failed. The whole
     * insert loop sits inside one try, so an exception stops it: rows already inserted stay in
     * db2, later rows are not attempted, and the exception is only logged.
     */
    public static void copyAyatBookmarks(SQLiteDatabase db1, SQLiteDatabase db2) {
        ArrayList<Bookmark> bookmarks = readAyatBookmarks(db1);
        if (!bookmarks.isEmpty()) {
            try {
                for (Bookmark bookmark : bookmarks) {
                    ContentValues cv = new ContentValues();
                    cv.put("surah_id", bookmark.getSurah());
                    cv.put("ayat_id", bookmark.getAyat());
                    cv.put("bookmark_date", bookmark.getBookmarkDate());
                    cv.put("backup_flag", bookmark.getBackupFlag());
                    // With CONFLICT_IGNORE, a constraint clash drops just this row and does not
                    // throw, so running the copy again against the same db2 leaves rows copied
                    // earlier unchanged.
                    db2.insertWithOnConflict("bookmark_ayat", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
                }
            } catch (SQLiteConstraintException e) {
                Log.i("W","Abc");
            } catch (Exception e1) {
                Log.i("W","Cde");
            }
        }
    }

    /**
     * Same read-then-insert pattern for bookmark_juz, carrying surah, ayat, juz, row_juz, date and
     * flag across; the failure behaviour matches copyAyatBookmarks.
     */
    public static void copyJuzBookmarks(SQLiteDatabase db1, SQLiteDatabase db2) {
        ArrayList<Bookmark> bookmarks = readJuzBookmarks(db1);
        if (!bookmarks.isEmpty()) {
            try {
                for (Bookmark bookmark : bookmarks) {
                    ContentValues cv = new ContentValues();
                    cv.put("nomorsurah", bookmark.getSurah());
                    cv.put("nomorayat", bookmark.getAyat());
                    cv.put("juz", bookmark.getJuz());
                    // hizb is written as 0 for every copied row; the hizb value that
                    // readJuzBookmarks reads from db1 is not carried over.
                    cv.put("hizb", 0);
                    cv.put("row_juz", bookmark.getRowJuz());
                    cv.put("bookmark_date", bookmark.getBookmarkDate());
                    cv.put("backup_flag", bookmark.getBackupFlag());
                    db2.insertWithOnConflict("bookmark_juz", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
                }
            } catch (SQLiteConstraintException e) {
                Log.i("W","Abc");
            } catch (Exception e1) {
                Log.i("W","Cde");
            }
        }
    }

    /**
     * Copies bookmark_tafsir rows. The reader stores bookmark_date in the AyahRecord read-date
     * field, and that field is written back into bookmark_date here, so the date passes through
     * unchanged.
     */
    public static void copyTafsirBookmarks(SQLiteDatabase db1, SQLiteDatabase db2) {
        ArrayList<AyahRecord> bookmarks = readTafsirBookmarks(db1);
        if (!bookmarks.isEmpty()) {
            try {
                for (AyahRecord s : bookmarks) {
                    ContentValues cv = new ContentValues();
                    cv.put("nomor_surah", s.getSurah());
                    cv.put("nomor_ayat", s.getAyah());
                    cv.put("bookmark_date", s.getReadDate());
                    cv.put("backup_flag", s.getBackupFlag());
                    db2.insertWithOnConflict("bookmark_tafsir", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
                }
            } catch (SQLiteConstraintException e) {
                Log.i("W","Abc");
            } catch (Exception e1) {
                Log.i("W","Cde");
            }
        }
    }

    /**
     * Copies tag_ayat rows using the Bookmark class from app.quran.bookmark, which is not the
     * imported model.Bookmark. readAyatTags puts backup_flag into its synced field, and that value
     * goes back into backup_flag here.
     */
    public static void copyAyatTags(SQLiteDatabase db1, SQLiteDatabase db2) {
        ArrayList<app.quran.bookmark.Bookmark> bookmarks = readAyatTags(db1);
        if (!bookmarks.isEmpty()) {
            try {
                for (app.quran.bookmark.Bookmark b : bookmarks) {
                    ContentValues cv = new ContentValues();
                    cv.put("kategori_name", b.getCategory());
                    cv.put("sub_kategori", b.getSubCategory());
                    cv.put("nomor_surah", b.getSurah());
                    cv.put("nomor_ayat", b.getAyat());
                    cv.put("backup_flag", b.getSynced());
                    db2.insertWithOnConflict("tag_ayat", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
                }
            } catch (SQLiteConstraintException e) {
                Log.i("W","Abc");
            } catch (Exception e1) {
                Log.i("W","Cde");
            }
        }
    }

    /**
     * Copies notes into catatan_ayat. Only notes whose text is not '-' arrive here, because
     * readAyatNotes filters the rest out in SQL.
     */
    public static void copyAyatNotes(SQLiteDatabase db1, SQLiteDatabase db2) {
        ArrayList<NoteEntry> bookmarks = readAyatNotes(db1);
        if (!bookmarks.isEmpty()) {
            try {
                for (NoteEntry n : bookmarks) {
                    ContentValues cv = new ContentValues();
                    cv.put("nomor_surah", n.getSurah());
                    cv.put("nomor_ayat", n.getAyat());
                    cv.put("notes_txt", n.getNotesText());
                    cv.put("bookmark_date", n.getBookmarkDate());
                    cv.put("backup_flag", n.getBackupFlag());
                    db2.insertWithOnConflict("catatan_ayat", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
                }
            } catch (SQLiteConstraintException e) {
                Log.i("W","Abc");
            } catch (Exception e1) {
                Log.i("W","Cde");
            }
        }
    }

    /**
     * Loads all bookmark_ayat rows from db into a new list. getColumnIndexOrThrow throws if a
     * column is missing. That exception, or any other such as a missing table, is logged, and the
     * rows read before it are still returned. Callers may therefore get a partial or empty list,
     * but never null.
     */
    private static ArrayList<Bookmark> readAyatBookmarks(SQLiteDatabase db) {
        ArrayList<Bookmark> bookmarks = new ArrayList<>();
        try {
            String selectQuery = "SELECT * FROM bookmark_ayat";
            Cursor cursor = db.rawQuery(selectQuery, null);
            try {
            // moveToFirst returns false on an empty result, so the body runs only when a row
            // exists. The do-while reads the current row before advancing, so the first row is not
            // skipped.
            if (cursor.moveToFirst()) {
                do {
                    Bookmark bookmark = new Bookmark();
                    int surahId = cursor.getInt(cursor.getColumnIndexOrThrow("surah_id"));
                    int ayatId = cursor.getInt(cursor.getColumnIndexOrThrow("ayat_id"));
                    String bookmarkDate = cursor.getString(cursor.getColumnIndexOrThrow("bookmark_date"));
                    String backupFlag = cursor.getString(cursor.getColumnIndexOrThrow("backup_flag"));
                    bookmark.setSurah(surahId);
                    bookmark.setAyat(ayatId);
                    bookmark.setBookmarkDate(bookmarkDate);
                    bookmark.setBackupFlag(backupFlag);
                    bookmarks.add(bookmark);
                } while (cursor.moveToNext());
            }
            } finally {
                // The finally closes the cursor even when a column lookup throws part-way through
                // the rows.
                cursor.close();
            }
        } catch (Exception e) {
            Log.i("Copy Data A","Gagal menyalin data!");
        }
        return bookmarks;
    }

    /**
     * Loads bookmark_juz rows, including hizb and row_juz, with the same partial-list-on-failure
     * behaviour as readAyatBookmarks.
     */
    private static ArrayList<Bookmark> readJuzBookmarks(SQLiteDatabase db) {
        ArrayList<Bookmark> bookmarks = new ArrayList<>();
        try {
            String selQuery = "SELECT * FROM bookmark_juz";
            Cursor cursor = db.rawQuery(selQuery, null);
            try {
            if (cursor.moveToFirst()) {
                do {
                    Bookmark bookmark = new Bookmark();
                    int nomorsurah = cursor.getInt(cursor.getColumnIndexOrThrow("nomorsurah"));
                    int nomorayat = cursor.getInt(cursor.getColumnIndexOrThrow("nomorayat"));
                    int juz = cursor.getInt(cursor.getColumnIndexOrThrow("juz"));
                    int hizb = cursor.getInt(cursor.getColumnIndexOrThrow("hizb"));
                    int rowJuz = cursor.getInt(cursor.getColumnIndexOrThrow("row_juz"));
                    String bookmarkDate = cursor.getString(cursor.getColumnIndexOrThrow("bookmark_date"));
                    String backupFlag = cursor.getString(cursor.getColumnIndexOrThrow("backup_flag"));
                    bookmark.setSurah(nomorsurah);
                    bookmark.setAyat(nomorayat);
                    bookmark.setJuz(juz);
                    bookmark.setHizb(hizb);
                    bookmark.setRowJuz(rowJuz);
                    bookmark.setBookmarkDate(bookmarkDate);
                    bookmark.setBackupFlag(backupFlag);
                    bookmarks.add(bookmark);
                } while (cursor.moveToNext());
            }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            Log.i("Copy Data B","Gagal menyalin data!");
        }
        return bookmarks;
    }

    /**
     * Loads bookmark_tafsir rows into AyahRecord objects. Its column names are nomor_surah and
     * nomor_ayat, not the surah_id and ayat_id used by bookmark_ayat.
     */
    private static ArrayList<AyahRecord> readTafsirBookmarks(SQLiteDatabase db) {
        ArrayList<AyahRecord> bookmarks = new ArrayList<>();
        try {
            String selectQuery = "SELECT * FROM bookmark_tafsir";
            Cursor cursor = db.rawQuery(selectQuery, null);
            try {
            if (cursor.moveToFirst()) {
                do {
                    AyahRecord ayahRecord = new AyahRecord();
                    int surahId = cursor.getInt(cursor.getColumnIndexOrThrow("nomor_surah"));
                    int ayatId = cursor.getInt(cursor.getColumnIndexOrThrow("nomor_ayat"));
                    String bookmarkDate = cursor.getString(cursor.getColumnIndexOrThrow("bookmark_date"));
                    String backupFlag = cursor.getString(cursor.getColumnIndexOrThrow("backup_flag"));
                    ayahRecord.setSurah(surahId);
                    ayahRecord.setAyah(ayatId);
                    ayahRecord.setReadDate(bookmarkDate);
                    ayahRecord.setBackupFlag(backupFlag);
                    bookmarks.add(ayahRecord);
                } while (cursor.moveToNext());
            }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            Log.i("Copy Data C","Gagal menyalin data!");
        }
        return bookmarks;
    }

    /**
     * Loads tag_ayat rows, keeping category, subcategory, surah, ayat and backup flag. Failure
     * returns whatever was read before the exception.
     */
    private static ArrayList<app.quran.bookmark.Bookmark> readAyatTags(SQLiteDatabase db) {
        ArrayList<app.quran.bookmark.Bookmark> bookmarks = new ArrayList<>();
        try {
            String selectQuery = "SELECT * FROM tag_ayat";
            Cursor cursor = db.rawQuery(selectQuery, null);
            try {
            if (cursor.moveToFirst()) {
                do {
                    app.quran.bookmark.Bookmark bookmarkRecord = new app.quran.bookmark.Bookmark();
                    String kategoriName = cursor.getString(cursor.getColumnIndexOrThrow("kategori_name"));
                    String subKategori = cursor.getString(cursor.getColumnIndexOrThrow("sub_kategori"));
                    int nomorSurah = cursor.getInt(cursor.getColumnIndexOrThrow("nomor_surah"));
                    int nomorAyat = cursor.getInt(cursor.getColumnIndexOrThrow("nomor_ayat"));
                    String backupFlag = cursor.getString(cursor.getColumnIndexOrThrow("backup_flag"));
                    bookmarkRecord.setCategory(kategoriName);
                    bookmarkRecord.setSubCategory(subKategori);
                    bookmarkRecord.setSurah(nomorSurah);
                    bookmarkRecord.setAyat(nomorAyat);
                    bookmarkRecord.setSynced(backupFlag);
                    bookmarks.add(bookmarkRecord);
                } while (cursor.moveToNext());
            }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            Log.i("Copy Data D","Gagal menyalin data!");
        }
        return bookmarks;
    }

    /**
     * Loads catatan_ayat rows whose notes_txt is not '-', ordered by surah then ayat. For example,
     * rows (2,5), (1,7) and a third row with text '-' come back as (1,7) then (2,5). A NULL
     * notes_txt makes the <> test NULL, so those rows are left out too.
     */
    private static ArrayList<NoteEntry> readAyatNotes(SQLiteDatabase db) {
        ArrayList<NoteEntry> noteEntries = new ArrayList<>();
        try {
            String selQuery = "SELECT * FROM catatan_ayat WHERE notes_txt <> '-' ORDER BY nomor_surah ASC, nomor_ayat ASC";
            Cursor cursor = db.rawQuery(selQuery, null);
            try {
            if (cursor.moveToFirst()) {
                do {
                    NoteEntry noteEntry = new NoteEntry();
                    int nomorSurah = cursor.getInt(cursor.getColumnIndexOrThrow("nomor_surah"));
                    int nomorAyat = cursor.getInt(cursor.getColumnIndexOrThrow("nomor_ayat"));
                    String notesTxt = cursor.getString(cursor.getColumnIndexOrThrow("notes_txt"));
                    String bookmarkDate = cursor.getString(cursor.getColumnIndexOrThrow("bookmark_date"));
                    String backupFlag = cursor.getString(cursor.getColumnIndexOrThrow("backup_flag"));
                    noteEntry.setSurah(nomorSurah);
                    noteEntry.setAyat(nomorAyat);
                    noteEntry.setNotesText(notesTxt);
                    noteEntry.setBookmarkDate(bookmarkDate);
                    noteEntry.setBackupFlag(backupFlag);
                    noteEntries.add(noteEntry);
                } while (cursor.moveToNext());
            }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            // On failure the rows gathered so far are returned, so copyAyatNotes copies only that
            // prefix.
            Log.i("Copy Data D","Gagal menyalin data!");
        }
        return noteEntries;
    }
}
