/*
 * Opens the user database file data_user.db at schema version 1 and adds two counting helpers.
 * onCreate and onUpgrade do nothing, so every table queried here and in the DAOs must already
 * exist in that file. Both counters read through this helper and close the database before
 * returning.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserDataHelper extends SQLiteOpenHelper {

    public UserDataHelper(Context context) {
        super(context, "data_user.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns row counts in fixed slots: notes, ayah bookmarks, juz bookmarks, tafsir bookmarks,
     * tags. If any count throws, all five slots are reset to zero, including those already filled.
     */
    public long[] getTableCounts() {
        long[] count = new long[5];
        try {
            SQLiteDatabase db = getReadableDatabase();
            count[0] = DatabaseUtils.queryNumEntries(db, "catatan_ayat");
            count[1] = DatabaseUtils.queryNumEntries(db, "bookmark_ayat");
            count[2] = DatabaseUtils.queryNumEntries(db, "bookmark_juz");
            count[3] = DatabaseUtils.queryNumEntries(db, "bookmark_tafsir");
            count[4] = DatabaseUtils.queryNumEntries(db, "tag_ayat");
            db.close();
        } catch (Exception e) {
            count[0] = count[1] = count[2] = count[3] = count[4] = 0;
        }
        return count;
    }

    /**
     * Counts rows whose backup_flag is 'N'. tableName goes into the SQL as given, and any error
     * returns 0.
     */
    public int countUnbackedRows(String tableName) {
        int count = 0;
        try {
            SQLiteDatabase db = getReadableDatabase();
            String query = "SELECT backup_flag FROM " + tableName + " WHERE backup_flag = 'N'";
            Cursor c = db.rawQuery(query, null);
            if (c != null) {
                count = c.getCount();
                c.close();
            }
            db.close();
        } catch (Exception ignored) {}
        return count;
    }
}
