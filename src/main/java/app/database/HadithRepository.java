/*
 * Read-only queries against the database opened through AlquranDatabaseHelper, covering the hadith
 * list of a book, the details of one hadith, and hadiths linked to a surah and ayat. Each method
 * opens and closes its own helper, builds SQL by joining its int arguments into the text, and maps
 * columns by name into HadithItem objects, fixed-position String arrays or one formatted string.
 * Failures are swallowed: lists come back partial with a Toast, arrays are filled with empty
 * strings, and the formatted text becomes empty.
 */
package app.database;

import com.pro.line.quran.R;

import app.core.HadithItem;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Repository untuk operasi query hadith dari database SQLite.
 */
public class HadithRepository {

    /**
     * Memuat daftar hadith berdasarkan bookId dari tabel tb_hadits.
     */
    public static ArrayList<HadithItem> loadHadithList(Context context, int bookId) {
        // Items are appended in page_id order; an unknown bookId yields an empty list without a
        // Toast.
        ArrayList<HadithItem> hadithList = new ArrayList<>();
        try (AlquranDatabaseHelper helper = new AlquranDatabaseHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                try (Cursor cursor = db.rawQuery("SELECT nomor, judul_hadits, kitab_id, page_id FROM tb_hadits WHERE kitab_id = " + bookId + " ORDER BY page_id ASC", null)) {
                    if (cursor.moveToFirst()) {
                        do {
                            HadithItem item = new HadithItem();
                            item.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("judul_hadits")));
                            item.setBookId(cursor.getInt(cursor.getColumnIndexOrThrow("kitab_id")));
                            item.setPageId(cursor.getInt(cursor.getColumnIndexOrThrow("page_id")));
                            item.setNumber(cursor.getInt(cursor.getColumnIndexOrThrow("nomor")));
                            hadithList.add(item);
                        } while (cursor.moveToNext());
                    }
                }
            } catch (Exception e) {
                // The returned list may already hold the rows read before the error.
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return hadithList;
    }

    /**
     * Menghitung jumlah hadith terkait untuk ayat tertentu.
     */
    public static int countRelatedHadith(Context context, int surah, int ayat) {
        int count;
        // The helper is closed by hand on both paths. Ordinary exceptions fall through to the
        // close below, while other Throwables close it, attach any close failure as suppressed,
        // and rethrow.
        AlquranDatabaseHelper helper = new AlquranDatabaseHelper(context);
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT id_hadis FROM hadis_terkait WHERE surah = " + surah + " AND ayat = " + ayat, null);
            cursor.moveToFirst();
            // getCount is the number of hadis_terkait rows matching the surah and ayat.
            // moveToFirst does not change it, so no matches give 0.
            count = cursor.getCount();
            cursor.close();
            db.close();
        } catch (Exception e) {
            count = 1;
        } catch (Throwable th) {
            try {
                helper.close();
            } catch (Throwable t2) {
                th.addSuppressed(t2);
            }
            throw th;
        }
        helper.close();
        return count;
    }

    /**
     * Memuat detail hadith berdasarkan bookId dan pageId.
     */
    public static String[] loadHadithDetails(Context context, int bookId, int pageId) {
        // Slots are 0 sumber, 1 judul_hadits, 2 perawi_hadits, 3 arab_hadits and 4 latin_hadits.
        // If no row matches, all five stay null; only an exception turns them into empty strings,
        // so callers must handle both.
        String[] details = new String[5];
        try (AlquranDatabaseHelper helper = new AlquranDatabaseHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                Cursor cursor = db.rawQuery("SELECT * FROM tb_hadits WHERE kitab_id = " + bookId + " AND page_id = " + pageId, null);
                // When several rows share bookId and pageId, only the first is used.
                if (cursor.moveToFirst()) {
                    details[0] = cursor.getString(cursor.getColumnIndexOrThrow("sumber"));
                    details[1] = cursor.getString(cursor.getColumnIndexOrThrow("judul_hadits"));
                    details[2] = cursor.getString(cursor.getColumnIndexOrThrow("perawi_hadits"));
                    details[3] = cursor.getString(cursor.getColumnIndexOrThrow("arab_hadits"));
                    details[4] = cursor.getString(cursor.getColumnIndexOrThrow("latin_hadits"));
                }
                cursor.close();
                db.close();
            } catch (Exception e) {
                details[4] = "";
                details[3] = "";
                details[2] = "";
                details[1] = "";
                details[0] = "";
            }
        }
        return details;
    }

    /**
     * Memuat hadith terkait berdasarkan surah, ayat, dan nomor urut.
     * Mengembalikan String array: [arab, jalurHadis, terjemah, imam, kitab, fakeId]
     */
    public static String[] loadRelatedHadith(Context context, int surah, int ayat, int nomorUrut) {
        // With no matching row every slot stays null; the empty-string fill applies only on
        // exceptions.
        String[] details = new String[6];
        try (AlquranDatabaseHelper helper = new AlquranDatabaseHelper(context)) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                try (Cursor cursor = db.rawQuery("SELECT * FROM hadis_terkait WHERE surah = " + surah + " AND ayat = " + ayat + " AND nomor_urut = " + nomorUrut, null)) {
                    if (cursor.moveToFirst()) {
                        details[0] = cursor.getString(cursor.getColumnIndexOrThrow("arab"));
                        details[1] = cursor.getString(cursor.getColumnIndexOrThrow("jalur_hadis"));
                        details[2] = cursor.getString(cursor.getColumnIndexOrThrow("terjemah"));
                        details[3] = cursor.getString(cursor.getColumnIndexOrThrow("imam"));
                        details[4] = cursor.getString(cursor.getColumnIndexOrThrow("kitab"));
                        // fake_id is read as an int and turned into text, so 12 becomes "12".
                        details[5] = String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("fake_id")));
                    }
                }
                db.close();
            } catch (Exception e) {
                details[5] = "";
                details[4] = "";
                details[3] = "";
                details[2] = "";
                details[1] = "";
                details[0] = "";
            }
        }
        return details;
    }

    /**
     * Memuat detail hadith, format menjadi teks biasa, lalu
     * membersihkan simbol-simbol Arab khusus.
     */
    public static String formatHadithText(Context context, int bookId, int pageId) {
        String hadithText;
        AlquranDatabaseHelper helper = new AlquranDatabaseHelper(context);
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM tb_hadits WHERE kitab_id = " + bookId + " AND page_id = " + pageId, null);
            if (cursor.moveToFirst()) {
                String sumber = cursor.getString(cursor.getColumnIndexOrThrow("sumber"));
                String judul = cursor.getString(cursor.getColumnIndexOrThrow("judul_hadits"));
                String perawi = cursor.getString(cursor.getColumnIndexOrThrow("perawi_hadits"));
                String arab = cursor.getString(cursor.getColumnIndexOrThrow("arab_hadits"));
                String latin = cursor.getString(cursor.getColumnIndexOrThrow("latin_hadits"));
                // format_of_hadith receives the five columns in the same order as the array from
                // loadHadithDetails.
                hadithText = context.getResources().getString(R.string.format_of_hadith, sumber, judul, perawi, arab, latin);
            } else {
                // A missing row yields an empty string, which passes through the cleanup
                // unchanged.
                hadithText = "";
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            hadithText = "";
        } catch (Throwable th) {
            try {
                helper.close();
            } catch (Throwable t2) {
                th.addSuppressed(t2);
            }
            throw th;
        }
        helper.close();

        // Three single-character markers are expanded into the honorific phrases shown. The marker
        // pairs {| |}, (| |) and (: :) are dropped while the text between them stays, and the last
        // two characters each get a space in front.
        String cleaned = hadithText.replace("\u00A3", " radhiallahu anhu")
                .replace("\u00A5", " radhiallahu anha")
                .replace("\uE006", " alaihissalam")
                .replace("{|", "")
                .replace("|}", "")
                .replace("(|", "")
                .replace("|)", "")
                .replace("(:", "")
                .replace(":)", "")
                .replace("\uFDFA", " \uFDFA")
                .replace("\uFDFB", " \uFDFB");
        return cleaned;
    }
}
