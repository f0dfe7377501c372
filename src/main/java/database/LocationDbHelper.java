package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens lokasi.db, the provinces and cities of the prayer-time location lists (tables province and
 * city). The data ships as an asset of the same name; the first open copies it into the app's
 * databases, since nothing else does. onCreate and onUpgrade are empty.
 */
public class LocationDbHelper extends SQLiteOpenHelper {
    private static final String NAME = "lokasi.db";

    public LocationDbHelper(Context context) {
        super(context, NAME, null, 1);
        File file = context.getDatabasePath(NAME);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(NAME); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (Exception e) {
                Log.e("LocationDb", e.toString());
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
