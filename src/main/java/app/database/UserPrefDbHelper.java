package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens user_pref.db, where older versions of the app kept the user's bookmarks, notes and tags.
 * It is only opened when the file exists; the start moves its rows into data_user.db.
 */
public class UserPrefDbHelper extends SQLiteOpenHelper {

    public UserPrefDbHelper(Context context) {
        super(context, "user_pref.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
