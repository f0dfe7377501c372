package app.database;

import app.quran2.SurahNames;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens progress.db, the reading progress kept on the phone: progress_page (one row per mushaf
 * page: its juz, read date, bookmark date and bookmark_flag '0' none, '1' bookmarked, '2' backed up)
 * and progress_data (one row per ayah with its read date). The screens only ever UPDATE these
 * rows, so onCreate makes every row: the 604 pages and the 6236 ayat.
 */
public class ProgressDbHelper extends SQLiteOpenHelper {

    public ProgressDbHelper(Context context) {
        super(context, "progress.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE progress_page (page INTEGER PRIMARY KEY, juz INTEGER NOT NULL, "
                + "read_date TEXT NOT NULL DEFAULT '', bookmark_date TEXT NOT NULL DEFAULT '', "
                + "bookmark_flag TEXT NOT NULL DEFAULT '0')");
        db.execSQL("CREATE TABLE progress_data (surah INTEGER NOT NULL, ayat INTEGER NOT NULL, "
                + "read_date TEXT NOT NULL DEFAULT '', PRIMARY KEY (surah, ayat))");
        ContentValues values = new ContentValues();
        int juz = 1;
        for (int page = 1; page <= 604; page++) {
            // A juz runs from its start page up to the page before the next juz starts.
            while (juz < 30 && page >= SurahNames.juzPages[juz]) juz++;
            values.clear();
            values.put("page", page);
            values.put("juz", juz);
            db.insert("progress_page", null, values);
        }
        for (int surah = 1; surah <= 114; surah++) {
            for (int ayat = 1; ayat <= SurahNames.ayahCounts[surah - 1]; ayat++) {
                values.clear();
                values.put("surah", surah);
                values.put("ayat", ayat);
                db.insert("progress_data", null, values);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Marks a page bookmarked on date with flag 1 (made here) or 2 (restored from the backup). */
    public void updateBookmark(int page, String date, int flag) {
        ContentValues values = new ContentValues();
        values.put("bookmark_date", date);
        values.put("bookmark_flag", String.valueOf(flag));
        SQLiteDatabase db = getWritableDatabase();
        db.update("progress_page", values, "page = ?", new String[]{String.valueOf(page)});
        db.close();
    }
}
