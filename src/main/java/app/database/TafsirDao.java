/*
 * Reads and writes per-ayah tafsir data in two SQLite databases. Tafsir bookmarks live in the user
 * database opened through UserDataHelper, while full tafsir text and the three-part short tafsir
 * come from the database opened through AlquranDatabaseHelper. Every method is static, takes a
 * Context, and opens and closes its own helper, so calls share no connection or state and can run
 * in any order. Errors are caught inside each method: writers and deleters show a short toast, the
 * bookmark reader returns whatever it built before the error, and the two text readers return
 * placeholder text.
 */
package app.database;

import com.pro.line.quran.R;

import app.quran.bookmarks.AyahRecord;
import app.quran.bookmarks.TafsirItem;
import app.quran2.SurahNames;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class TafsirDao {
    /**
     * Removes every tafsir bookmark row whose surah and ayah both match. When none match, nothing
     * is deleted and no toast is shown.
     */
    public static void deleteTafsirBookmark(Context context, int surah, int ayah) {
        // try-with-resources closes the helper, and with it the database it opened, when the
        // method returns. This also covers the case where the inner catch skipped db.close().
        try (SQLiteOpenHelper helper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                db.execSQL("DELETE FROM bookmark_tafsir WHERE nomor_surah =" + surah + " AND nomor_ayat=" + ayah);
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Matches on surah alone, so one statement removes every tafsir bookmark of that surah.
     */
    public static void deleteTafsirBookmarksBySurah(Context context, int surah) {
        try (SQLiteOpenHelper helper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                db.execSQL("DELETE FROM bookmark_tafsir WHERE nomor_surah =" + surah);
                db.close();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Groups all tafsir bookmarks by surah. The query sorts by surah and then ayah, and a
     * LinkedHashMap keeps keys in first-insertion order. As a result the groups come out by
     * ascending surah, and each list by ascending ayah.
     */
    public static LinkedHashMap<String, List<AyahRecord>> getTafsirBookmarksGrouped(Context context) {
        LinkedHashMap<String, List<AyahRecord>> sortedData = new LinkedHashMap<>();
        try (SQLiteOpenHelper helper = new UserDataHelper(context)) {
            Cursor cursor = null;
            String nama, waktu, surahWithName;
            int surah, ayat;
            List<AyahRecord> dataAyatList;
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                //noinspection SqlResolve
                cursor = db.rawQuery("SELECT nomor_surah, nomor_ayat, bookmark_date FROM bookmark_tafsir ORDER BY nomor_surah ASC, nomor_ayat ASC",
                        null);
                if (cursor.moveToFirst()) {
                    do {
                        surah = cursor.getInt(cursor.getColumnIndexOrThrow("nomor_surah"));
                        ayat = cursor.getInt(cursor.getColumnIndexOrThrow("nomor_ayat"));
                        // Surah numbers start at 1 while the names array starts at 0. A surah
                        // outside the array's range throws, so the catch runs and the map keeps
                        // only the groups built from earlier rows.
                        nama = SurahNames.names[surah - 1];
                        waktu = cursor.getString(cursor.getColumnIndexOrThrow("bookmark_date"));
                        // The key is number, dot, space, name; surah 2 gives "2. " followed by
                        // names[1]. Rows of the same surah produce the same key and so share one
                        // list.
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
     * Loads the full tafsir entry for one ayah. The list holds at most one item: it is empty when
     * no row matches, holds the first row when one does, and holds one placeholder item when
     * anything throws.
     */
    public static ArrayList<TafsirItem> getTafsirItems(Context context, int surah, int ayat) {
        ArrayList<TafsirItem> arrayList = new ArrayList<>();
        TafsirItem tfRow = new TafsirItem();
        try (SQLiteOpenHelper helper = new AlquranDatabaseHelper(context)) {
            Cursor cursor = null;
            String query;
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                // The SQL comes from a string resource formatted with surah and then ayat. That
                // resource must take two arguments and select every column read below.
                query = context.getResources().getString(R.string.tafsirquery, surah, ayat);
                cursor = db.rawQuery(query, null);
                if (cursor.moveToFirst()) {
                    tfRow.setAyah(cursor.getInt(cursor.getColumnIndexOrThrow("ayat_id")));
                    tfRow.setSurah(cursor.getInt(cursor.getColumnIndexOrThrow("surah_id")));
                    tfRow.setArabicText(cursor.getString(cursor.getColumnIndexOrThrow("indopak")));
                    tfRow.setSurahName(cursor.getString(cursor.getColumnIndexOrThrow("indonesia_old")));
                    tfRow.setTranslation(cursor.getString(cursor.getColumnIndexOrThrow("tafsir_text")));
                    tfRow.setFirstText(cursor.getString(cursor.getColumnIndexOrThrow("tambahan_1")));
                    tfRow.setSecondText(cursor.getString(cursor.getColumnIndexOrThrow("tambahan_2")));
                    tfRow.setThirdText(cursor.getString(cursor.getColumnIndexOrThrow("tambahan_3")));
                    tfRow.setFourthText(cursor.getString(cursor.getColumnIndexOrThrow("tambahan_4")));
                    arrayList.add(tfRow);
                }
                cursor.close();
                db.close();
            } catch (Exception e) {
                if (cursor != null) cursor.close();
                // The placeholder points at surah 1, ayah 1 with "-" in every text field, so a
                // failed load still gives callers one item to show.
                tfRow.setAyah(1);
                tfRow.setSurah(1);
                tfRow.setArabicText("-");
                tfRow.setSurahName("-");
                tfRow.setTranslation("-");
                tfRow.setFirstText("-");
                tfRow.setSecondText("-");
                tfRow.setThirdText("-");
                tfRow.setFourthText("-");
                arrayList.add(tfRow);
            }
        }
        return arrayList;
    }

    /**
     * Returns the three short tafsir texts for one ayah; index 0 to 2 map to tafsir_1 to tafsir_3.
     * Surah and ayah are bound as arguments, not placed in the SQL text. If no row matches or the
     * read throws, all three slots hold the same error message. A matched row with a NULL column
     * gives null in that slot.
     */
    public static String[] getTafsirRingkas(Context context, int surah, int ayat) {
        String[] tafsirRingkas = new String[3];
        try (SQLiteOpenHelper helper = new AlquranDatabaseHelper(context)) {
            Cursor cursor = null;
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                cursor = db.query(
                        "tafsir_ringkas",
                        new String[]{
                                "tafsir_1",
                                "tafsir_2",
                                "tafsir_3"
                        },
                        "surah_id =? AND ayat_id =?",
                        new String[]{
                                Integer.toString(surah),
                                Integer.toString(ayat)
                        },
                        null,
                        null,
                        null);
                if (cursor.moveToFirst()) {
                    tafsirRingkas[0] = cursor.getString(cursor.getColumnIndexOrThrow("tafsir_1"));
                    tafsirRingkas[1] = cursor.getString(cursor.getColumnIndexOrThrow("tafsir_2"));
                    tafsirRingkas[2] = cursor.getString(cursor.getColumnIndexOrThrow("tafsir_3"));
                } else {
                    tafsirRingkas = new String[]{
                            "Terjadi kesalahan sewaktu menampilkan data.",
                            "Terjadi kesalahan sewaktu menampilkan data.",
                            "Terjadi kesalahan sewaktu menampilkan data."
                    };
                }
                cursor.close();
                db.close();
            } catch (Exception e) {
                if (cursor != null) cursor.close();
                tafsirRingkas = new String[]{
                        "Terjadi kesalahan sewaktu menampilkan data.",
                        "Terjadi kesalahan sewaktu menampilkan data.",
                        "Terjadi kesalahan sewaktu menampilkan data."
                };
            }
        }
        return tafsirRingkas;
    }

    /**
     * Inserts one tafsir bookmark with its date string and backup flag, using the conflict
     * algorithm the caller passes. Only the success toast depends on tampilToast; the error toasts
     * always show.
     */
    public static void saveTafsirBookmark(Context context, int surah, int ayah, String waktuBookmark, String flag, int conflictAlgorithm, boolean tampilToast) {
        ContentValues values = new ContentValues();
        values.put("nomor_surah", surah);
        values.put("nomor_ayat", ayah);
        values.put("bookmark_date", waktuBookmark);
        values.put("backup_flag", flag);
        try (SQLiteOpenHelper helper = new UserDataHelper(context)) {
            try {
                SQLiteDatabase db = helper.getWritableDatabase();
                // insertWithOnConflict passes SQL errors up to the caller. A constraint violation
                // therefore reaches the SQLiteConstraintException catch only with an algorithm
                // that raises, such as CONFLICT_ABORT. CONFLICT_IGNORE and CONFLICT_REPLACE settle
                // the conflict quietly, and the success toast still shows.
                db.insertWithOnConflict("bookmark_tafsir", null, values, conflictAlgorithm);
                db.close();
                if (tampilToast) Toast.makeText(context, "Penanda tersimpan", Toast.LENGTH_SHORT).show();
            } catch (SQLiteConstraintException e) {
                Toast.makeText(context, "Penanda sudah ada!", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(context, "Gagal menyimpan data", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
