/*
 * Opens the tambahan_tafsir.db SQLite file at schema version 1 and looks up extra tafsir text for
 * an ayah by surah, ayat and judul. onCreate and onUpgrade do nothing, so the lanjutan_tafsir
 * table must already exist in the file. If it does not, the query fails and the lookup returns an
 * empty string.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TafsirExtraDb extends SQLiteOpenHelper {

    public TafsirExtraDb(Context context) {
        super(context, "tambahan_tafsir.db", null, 1);
    }

    /**
     * No tables are created, so if the helper has to create a new file, it stays empty.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i1, int i2) {
    }

    //Kolom tambahan Tafsir
    public String getTafsirExtra(int surah, int ayat,String judul) {
        // Holds the tambahan_txt of the first row that matches surah, ayat and judul. It stays ""
        // when nothing matches or the query throws. A NULL tambahan_txt is returned as null.
        String tafsirTambahan = "";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "lanjutan_tafsir";
            String[] allColumns = {"tambahan_txt"};
            String selection = "surah_id =? AND ayat_id =? AND judul =?";
            String[] args = new String[]{Integer.toString(surah),Integer.toString(ayat),judul};
            Cursor cursor = db.query(selectQuery, allColumns, selection, args, null, null, null);
            try {
                if (cursor.moveToFirst()) {
                    tafsirTambahan = cursor.getString(cursor.getColumnIndexOrThrow("tambahan_txt"));
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            // missing text is returned as an empty string
        }
        return tafsirTambahan;
    }
}
