/*
 * Runs the whole first launch under Robolectric, then a second one. An older user database is
 * planted, and the splash must hand over to NewUser after moving the old notes and bookmarks into
 * data_user.db, marking the noted ayah in alquran_database.db, copying tambahan_tafsir.db and
 * removing the old file. A tap on NewUser must reach ActivityHome and store APP_COUNTER as 2. The
 * second splash runs against the files and preferences the first pass left, so the steps only make
 * sense in this order.
 */
package com.pro.line.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.pro.line.quran.homescreen.ActivityHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The start: splash, database set-up and legacy migration, first run, home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();


    /**
     * Returns column 0 of the first row as a string, or null when the query yields no rows;
     * try-with-resources closes the cursor.
     */
    private static String query(SQLiteDatabase db, String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void firstStartSetsUpDataThenNewUserThenHome_secondStartGoesHome() throws Exception {
        // An older install left its notes and bookmarks in user_pref.db.
        SQLiteDatabase legacy = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("user_pref.db"), null);
        // Five tables are created but only two get rows, so the migration also meets empty tables.
        legacy.execSQL("CREATE TABLE catatan_ayat (nomor_surah INTEGER, nomor_ayat INTEGER, notes_txt TEXT, bookmark_date TEXT, backup_flag TEXT)");
        legacy.execSQL("CREATE TABLE bookmark_ayat (surah_id INTEGER, ayat_id INTEGER, bookmark_date TEXT, backup_flag TEXT)");
        legacy.execSQL("CREATE TABLE bookmark_juz (nomorsurah INTEGER, nomorayat INTEGER, juz INTEGER, hizb INTEGER, row_juz INTEGER, bookmark_date TEXT, backup_flag TEXT)");
        legacy.execSQL("CREATE TABLE bookmark_tafsir (nomor_surah INTEGER, nomor_ayat INTEGER, bookmark_date TEXT, backup_flag TEXT)");
        legacy.execSQL("CREATE TABLE tag_ayat (kategori_name TEXT, sub_kategori TEXT, nomor_surah INTEGER, nomor_ayat INTEGER, backup_flag TEXT)");
        // This ayah, 112:1, is the one later expected to carry the note mark in the Quran
        // database, and its timestamp string must come through unchanged.
        legacy.execSQL("INSERT INTO catatan_ayat VALUES (112, 1, 'catatan lama', '01-01-24 10:00:00', 'N')");
        legacy.execSQL("INSERT INTO bookmark_ayat VALUES (1, 5, '01-01-24 10:00:00', 'N')");
        // Closed so the file is complete on disk before the splash reads it.
        legacy.close();

        Robolectric.buildActivity(SplashScreenConfig.class).setup();
        // Allows up to 20 s of looper time, because the first start sets up and migrates databases
        // before it moves on.
        Intent next = TestScreens.nextStarted(20_000);
        assertNotNull("the splash went nowhere", next);
        assertEquals(NewUser.class.getName(), next.getComponent().getClassName());

        assertFalse(app.getDatabasePath("user_pref.db").exists());
        SQLiteDatabase user = SQLiteDatabase.openDatabase(app.getDatabasePath("data_user.db").getPath(), null, 0);
        assertEquals("catatan lama", query(user, "SELECT notes_txt FROM catatan_ayat WHERE nomor_surah = 112 AND nomor_ayat = 1"));
        assertEquals("01-01-24 10:00:00", query(user, "SELECT bookmark_date FROM bookmark_ayat WHERE surah_id = 1 AND ayat_id = 5"));
        user.close();
        SQLiteDatabase quran = SQLiteDatabase.openDatabase(app.getDatabasePath("alquran_database.db").getPath(), null, 0);
        // The neighbouring ayah 112:2 must keep '-', so the mark is set per ayah and not per
        // surah.
        assertEquals("H", query(quran, "SELECT has_notes FROM alquran WHERE nomorsurah = 112 AND nomorayat = 1"));
        assertEquals("-", query(quran, "SELECT has_notes FROM alquran WHERE nomorsurah = 112 AND nomorayat = 2"));
        quran.close();
        assertTrue(app.getDatabasePath("tambahan_tafsir.db").exists());

        // Built from the intent the splash started, so the screen gets whatever extras the splash
        // put there.
        NewUser newUser = Robolectric.buildActivity(NewUser.class, next).setup().get();
        newUser.findViewById(R.id.count_view).performClick();
        assertEquals(ActivityHome.class.getName(), TestScreens.nextStarted(1_000).getComponent().getClassName());
        // The default of 1 would come back if nothing were stored, so reading 2 shows the tap
        // wrote the counter.
        assertEquals(2, newUser.preferences.getInt("APP_COUNTER", 1));

        Robolectric.buildActivity(SplashScreenConfig.class).setup();
        // On this second start the splash must pick ActivityHome instead of NewUser, within a
        // shorter wait.
        assertEquals(ActivityHome.class.getName(), TestScreens.nextStarted(5_000).getComponent().getClassName());
    }
}
