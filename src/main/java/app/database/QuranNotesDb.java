/*
 * Reads and writes per-ayah notes, using the catatan_ayat table of the user-data database and the
 * has_notes column of the alquran table in the Quran database. Every method opens its own helper
 * in try-with-resources, so calls share no state. saveNote and deleteNote change only
 * catatan_ayat, and setHasNotes changes only has_notes, so keeping the two in step takes both
 * calls; resetSurahNotes does both for a whole surah. Most failures end in a Toast, a log line or
 * a default return value instead of an exception.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import app.quran2.SurahNames;
import model.NoteEntry;
import model.AyahNote;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class QuranNotesDb {

    /**
     * Stores a note for one ayah. Straight apostrophes become ’ before storing, the same swap
     * searchNotes makes to its pattern, so a search typed with ' still finds the text. With
     * isUpdate true, the existing row for that surah and ayah gets new text, date and flag, and
     * onConflictAlgo is unused; if no such row exists, nothing is written. Otherwise a new row is
     * inserted with the caller's conflict algorithm.
     */
    public static void saveNote(Context context, String mStr, int surahNum, int ayatNum, String backupFlag, String catDate, boolean isUpdate, int onConflictAlgo) {
        String cleanTxt = mStr.replace("'", "’");
        ContentValues noteValues = new ContentValues();
        noteValues.put("notes_txt", cleanTxt);
        noteValues.put("bookmark_date", catDate);
        noteValues.put("backup_flag", backupFlag);
        // The helper is closed when this block ends; on success db.close() has already run before
        // that.
        try (UserDataHelper dbHelper = new UserDataHelper(context)) {
            try {
                // SQLiteOpenHelper normally hands back a writable database here, so the update and
                // insert below can write through it.
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                if (isUpdate) {
                    String[] allArgs = {String.valueOf(surahNum), String.valueOf(ayatNum)};
                    db.update("catatan_ayat", noteValues, "nomor_surah =? AND nomor_ayat =?", allArgs);
                } else {
                    noteValues.put("nomor_surah", surahNum);
                    noteValues.put("nomor_ayat", ayatNum);
                    // If the insert breaks a table constraint and the algorithm aborts rather than
                    // ignores or replaces, SQLiteConstraintException reaches the first catch and
                    // its toast is shown instead of the generic one.
                    db.insertWithOnConflict("catatan_ayat", null, noteValues, onConflictAlgo);
                }
                db.close();
            } catch (SQLiteConstraintException e) {
                Toast.makeText(context, "Catatan ayat sudah ada!", Toast.LENGTH_SHORT).show();
            } catch (Exception e2) {
                Toast.makeText(context, "Gagal menyimpan data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Removes the note row for one surah and ayah. If no row matches, nothing changes and no error
     * occurs. has_notes in the Quran database is left as it is.
     */
    public static void deleteNote(Context context, int surahNum, int ayatNum) {
        try (UserDataHelper dbHelper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                String[] selArgs = {String.valueOf(surahNum), String.valueOf(ayatNum)};
                db.delete("catatan_ayat", "nomor_surah =? AND nomor_ayat =?", selArgs);
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal menghapus data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Clears every note of one surah. It first sets has_notes to '-' on all ayat of that surah in
     * alquran, then deletes the surah's catatan_ayat rows. The first block has no catch, so an
     * exception there reaches the caller and the delete never runs.
     */
    public static void resetSurahNotes(Context context, int surahNum) {
        // The quotes make '-' an SQL string literal in the concatenated statement. For example,
        // surahNum 3 gives UPDATE alquran SET has_notes = '-' WHERE nomorsurah = 3.
        String hasNotesNo = "'-'";
        try (AlquranDatabaseHelper DbHelperAlquran = new AlquranDatabaseHelper(context)) {
            SQLiteDatabase dbAlquran = DbHelperAlquran.getReadableDatabase();
            String query = "UPDATE alquran SET has_notes = " + hasNotesNo + " WHERE nomorsurah = " + surahNum;
            dbAlquran.execSQL(query);
            dbAlquran.close();
        }
        try (UserDataHelper DbHelperUserdata = new UserDataHelper(context)) {
            try {
                SQLiteDatabase userdataDb = DbHelperUserdata.getReadableDatabase();
                String query = "DELETE FROM catatan_ayat WHERE nomor_surah = " + surahNum;
                userdataDb.execSQL(query);
                userdataDb.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal menghapus data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Writes whatever string is given into has_notes for one ayah. hasNotes treats only "H" as
     * true, so "H" marks the ayah and any other value, such as the '-' written by resetSurahNotes,
     * reads as no notes.
     */
    public static void setHasNotes(Context context, int surahNum, int ayatNum, String bool) {
        ContentValues values = new ContentValues();
        values.put("has_notes", bool);
        String[] args = {String.valueOf(surahNum), String.valueOf(ayatNum)};
        try (AlquranDatabaseHelper alqDbHelper = new AlquranDatabaseHelper(context)) {
            try {
                SQLiteDatabase dbAlquran = alqDbHelper.getReadableDatabase();
                dbAlquran.update("alquran", values,"nomorsurah =? AND nomorayat=?",args);
                dbAlquran.close();
            } catch (Exception e){
                Toast.makeText(context, "Gagal menyimpan data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns true only when the ayah's has_notes equals "H". A missing row gives false. A NULL
     * value makes equals throw, which the catch turns into false, as it does for any other
     * failure.
     */
    public static boolean hasNotes(Context context, int surah, int ayat) {
        boolean ntsBool = false;
        try (AlquranDatabaseHelper DbHelper1 = new AlquranDatabaseHelper(context)) {
            try {
                SQLiteDatabase db1 = DbHelper1.getReadableDatabase();
                String[] allArgs = {Integer.toString(surah), Integer.toString(ayat)};
                String cols = "has_notes";
                String selArgument = "nomorsurah =? AND nomorayat =?";
                Cursor cur1 = db1.query("alquran", new String[]{cols}, selArgument, allArgs,null,null,null);
                boolean fetchedBool = false;
                try {
                    if (cur1.moveToFirst()) {
                        String fetched = cur1.getString(cur1.getColumnIndexOrThrow(cols));
                        fetchedBool = fetched.equals("H");
                    }
                } finally {
                    cur1.close();
                }
                db1.close();
                ntsBool = fetchedBool;
            } catch (Exception e){
                // any failure is reported as "no notes"
            }
        }
        return ntsBool;
    }

    /**
     * Maps each surah title to that surah's notes. Rows come sorted by surah then ayat, and
     * LinkedHashMap keeps keys in first-insertion order. Titles therefore iterate in ascending
     * surah order, and each list is in ascending ayat order.
     */
    public static LinkedHashMap<String, List<NoteEntry>> getAllNotes(Context context) {
        LinkedHashMap<String, List<NoteEntry>> notesMap = new LinkedHashMap<>();
        try (UserDataHelper dbHelper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                String query = "SELECT * FROM catatan_ayat ORDER BY nomor_surah ASC, nomor_ayat ASC";
                Cursor cursor = db.rawQuery(query, null);
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            String bookmarksTxt = cursor.getString(cursor.getColumnIndexOrThrow("notes_txt"));
                            String bookmarksDate = cursor.getString(cursor.getColumnIndexOrThrow("bookmark_date"));
                            int nomorsurah = cursor.getInt(cursor.getColumnIndexOrThrow("nomor_surah"));
                            int nomorayat = cursor.getInt(cursor.getColumnIndexOrThrow("nomor_ayat"));
                            String backupFlag = cursor.getString(cursor.getColumnIndexOrThrow("backup_flag"));
                            // Surah numbers are 1-based and the names array is 0-based, so surah 2
                            // reads names[1] and its key is "2. " followed by that name. A surah
                            // number of 0 or past the array end throws and ends the loop; the
                            // toast is shown and the map built so far is returned.
                            String surahName = SurahNames.names[nomorsurah-1];
                            String surahTitle = nomorsurah + ". " + surahName;
                            List<NoteEntry> nList = null;
                            if (notesMap.containsKey(surahTitle)) {
                                nList = notesMap.get(surahTitle);
                            } else {
                                nList = new ArrayList<>();
                                notesMap.put(surahTitle, nList);
                            }
                            if (nList != null) {
                                nList.add(new NoteEntry(nomorsurah, surahName, nomorayat, bookmarksTxt, bookmarksDate, backupFlag));
                            }
                        } while (cursor.moveToNext());
                    }
                } finally {
                    cursor.close();
                }
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return notesMap;
    }

    /**
     * Groups notes exactly as getAllNotes does, but only those whose text contains val. The
     * pattern is a bound argument with ' swapped for ’ to match how saveNote stored it; for
     * example, Allah's becomes %Allah’s%. An empty val gives %% and matches every non-NULL note. %
     * or _ inside val act as wildcards, and SQLite LIKE ignores case only for ASCII letters.
     * Errors are only logged.
     */
    public static LinkedHashMap<String, List<NoteEntry>> searchNotes(Context context, String val) {
        LinkedHashMap<String, List<NoteEntry>> notesMap = new LinkedHashMap<>();
        try (UserDataHelper dbHelper2 = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db2 = dbHelper2.getReadableDatabase();
                String selectQuery = "SELECT * FROM catatan_ayat WHERE notes_txt LIKE ? ORDER BY nomor_surah ASC, nomor_ayat ASC";
                Cursor cur2 = db2.rawQuery(selectQuery, new String[]{"%" + val.replace("'", "’") + "%"});
                try {
                    if (cur2.moveToFirst()) {
                        do {
                            String bookmarksTxt = cur2.getString(cur2.getColumnIndexOrThrow("notes_txt"));
                            String bookmarksDate = cur2.getString(cur2.getColumnIndexOrThrow("bookmark_date"));
                            int nomorsurah = cur2.getInt(cur2.getColumnIndexOrThrow("nomor_surah"));
                            int nomorayat = cur2.getInt(cur2.getColumnIndexOrThrow("nomor_ayat"));
                            String backupFlag = cur2.getString(cur2.getColumnIndexOrThrow("backup_flag"));
                            String surahName = SurahNames.names[nomorsurah-1];
                            String surahTitle = nomorsurah + ". " + surahName;
                            List<NoteEntry> nList = null;
                            if (notesMap.containsKey(surahTitle)) {
                                nList = notesMap.get(surahTitle);
                            } else {
                                nList = new ArrayList<>();
                                notesMap.put(surahTitle, nList);
                            }
                            if (nList != null) {
                                nList.add(new NoteEntry(nomorsurah, surahName, nomorayat, bookmarksTxt, bookmarksDate, backupFlag));
                            }
                        } while (cur2.moveToNext());
                    }
                } finally {
                    cur2.close();
                }
                db2.close();
            } catch (Exception e) {
                 Log.e("Db3","Ex: " + e.getMessage());
            }
        }
        return notesMap;
    }

    /**
     * Returns notes_txt, bookmark_date and backup_flag, in that order, from the first note row for
     * the ayah, each defaulting to "-" when no row exists. A NULL column comes back as null. surah
     * and ayat are ints, so the concatenated WHERE clause holds only numbers.
     */
    public static String[] getNoteDetails(Context context, int surah, int ayat) {
        String[] noteDetails = new String[]{"-","-","-"};
        try (UserDataHelper dbHelperX = new UserDataHelper(context)) {
            try {
                SQLiteDatabase dbX = dbHelperX.getReadableDatabase();
                StringBuilder textBulder = new StringBuilder();
                textBulder.append("SELECT notes_txt, bookmark_date, backup_flag FROM catatan_ayat WHERE nomor_surah = ");
                textBulder.append(surah);
                textBulder.append(" AND nomor_ayat = ");
                textBulder.append(ayat);
                Cursor curX = dbX.rawQuery(textBulder.toString(), null);
                try {
                    if (curX.moveToFirst()) {
                        noteDetails[0] = curX.getString(curX.getColumnIndexOrThrow("notes_txt"));
                        noteDetails[1] = curX.getString(curX.getColumnIndexOrThrow("bookmark_date"));
                        noteDetails[2] = curX.getString(curX.getColumnIndexOrThrow("backup_flag"));
                    }
                } finally {
                    curX.close();
                }
                dbX.close();
            } catch (Exception ex) {
                // An exception can come after some slots are already filled, so all three are
                // reset to give back the all-"-" default.
                noteDetails[2] = "-";
                noteDetails[1] = "-";
                noteDetails[0] = "-";
            }
        }
        return noteDetails;
    }

    /**
     * Lists the surah and ayat of every stored note, with empty strings in the other two AyahNote
     * fields, in whatever order the table returns. On failure the log line is written and the
     * entries gathered so far are returned.
     */
    public static ArrayList<AyahNote> getAllNoteRefs(Context context) {
        ArrayList<AyahNote> noteList = new ArrayList<>();
        try (UserDataHelper DbHelper2 = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db2 = DbHelper2.getReadableDatabase();
                String selectQuery2 = "SELECT nomor_surah, nomor_ayat FROM catatan_ayat";
                Cursor nCursor = db2.rawQuery(selectQuery2,null);
                try {
                    if (nCursor.moveToFirst()) {
                        do {
                            int surah = nCursor.getInt(nCursor.getColumnIndexOrThrow("nomor_surah"));
                            int ayat = nCursor.getInt(nCursor.getColumnIndexOrThrow("nomor_ayat"));
                            noteList.add(new AyahNote(surah, ayat, "", ""));
                        } while (nCursor.moveToNext());
                    }
                } finally {
                    nCursor.close();
                }
            } catch (Exception e) {
                Log.i("Copy Data F","Gagal menyalin data!");
            }
        }
        return noteList;
    }
}
