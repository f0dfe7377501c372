package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens alquran_database.db at version 1. The file is copied from the assets at the first start,
 * so onCreate and onUpgrade do nothing.
 */
public class AlquranDatabaseHelper extends SQLiteOpenHelper {

    public AlquranDatabaseHelper(Context context) {
        super(context, "alquran_database.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
