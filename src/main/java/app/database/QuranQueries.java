/*
 * Reads ayah data from the "alquran" SQLite table through AlquranDatabaseHelper, plus per-surah
 * text files from the app assets. Each database method builds its own helper in a
 * try-with-resources, gets a database from getReadableDatabase, queries by surah and ayat number,
 * page, juz or jaltelor_id, and copies the first or every matching row into strings, int arrays or
 * AyahEntry and JaltelorEntry objects. The methods are static and share no fields, so they can be
 * called in any order. markAyatsWithNotes is the only one that writes: it sets has_notes, which
 * getAyatDetails later reads back. Errors raised during a query are caught inside each method and
 * turned into fallback values, a Toast or a log line instead of being thrown.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import app.quran2.DataArrays;
import app.quran2.SurahNames;
import model.AyahEntry;
import model.AyahNote;
import bookmark.JaltelorEntry;

import com.pro.line.quran.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class QuranQueries {

    /**
     * Fetch translations to Indonesian (modern and old)
     *
     * @param context the context.
     * @param nomerSurat the surah number that will be fetched.
     * @param nomerAyat the ayat number that will be fetched.
     * @return the modern and the old Indonesian translation of the ayat
     */
    public static String[] getIndonesianTranslations(Context context, int nomerSurat,
                                                     int nomerAyat) {
        // Both slots stay null when no row matches, because only a matching row or a caught
        // exception writes into this array.
        String[] textSurat = new String[2];

        // The helper is closed when this block ends, after the database itself has been closed at
        // the end of the inner try.
        try (SQLiteOpenHelper qdbh = new AlquranDatabaseHelper(context)) {
            try {
                SQLiteDatabase qdb = qdbh.getReadableDatabase();
                String[] projection = {
                        "indonesia",
                        "indonesia_old"
                };
                // The two placeholders are bound in order from selectArgs, so the surah number
                // fills the first and the ayat number the second.
                String selection = "nomorsurah =? AND nomorayat =?";
                // get the SQLite to return terjemahan column data
                String[] selectArgs = new String[]{Integer.toString(nomerSurat),
                        Integer.toString(nomerAyat)};

                try (Cursor cursor = qdb.query("alquran", projection, selection, selectArgs, null,
                        null, null)) {
                // Only the first matching row is read. Any further rows with the same surah and
                // ayat numbers are ignored.
                if (cursor.moveToFirst()) {
                    // read both translations from the first matching row
                    textSurat[0] = cursor.getString(cursor.getColumnIndexOrThrow("indonesia"));
                    textSurat[1] = cursor.getString(cursor.getColumnIndexOrThrow("indonesia_old"));
                    cursor.close();
                }
                }
                qdb.close();
            } catch (Exception ex) {
                // Any exception, including one thrown after the first slot was filled, leaves the
                // same fixed failure text in both slots, so the caller gets two equal strings
                // rather than a mixed result.
                textSurat[0] = "Gagal memuat data";
                textSurat[1] = "Gagal memuat data";
            }
        }
        return textSurat;
    }

    /**
     * Sets has_notes to 'H' on the alquran row of every given note, so that getAyatDetails later
     * copies that flag into each AyahEntry. An empty list returns at once without opening the
     * database.
     */
    public static void markAyatsWithNotes(Context context, ArrayList<AyahNote> ayahNotes) {
        if (!ayahNotes.isEmpty()) {
            try (SQLiteOpenHelper qdbh = new AlquranDatabaseHelper(context)) {
                SQLiteDatabase qdb = qdbh.getReadableDatabase();
                try {
                    // One UPDATE runs per note. A note listed twice sets the same value twice and
                    // changes nothing more, and a note whose surah and ayat match no row updates
                    // nothing.
                    for (int i = 0; i < ayahNotes.size(); i++) {
                        // The surah and ayat values are concatenated into the statement text
                        // rather than bound. For a note on surah 2, ayat 255 the WHERE part reads
                        // "nomorsurah = 2 AND nomorayat= 255".
                        qdb.execSQL("UPDATE alquran SET has_notes = 'H' WHERE nomorsurah = "
                                + ayahNotes.get(i).getSurah() + " AND nomorayat= "
                                + ayahNotes.get(i).getAyat());
                    }
                } catch (Exception ex) {
                    // An exception ends the loop at the failing note. No transaction wraps the
                    // loop, so the notes updated before it keep their 'H'.
                    Log.i("TAG", "Error " + ex.getMessage());
                }
            }
        }
    }

    /**
     * Search from ayat specific first and second ayat translations. The search queries fetch the
     * surah number, ayat number, and an additional search text based on the third variable.
     * @param context the activity instance.
     * @param searchQuery the text to be searched.
     * @return the search results.
     */
    public static ArrayList<AyahEntry> searchAyats(Context context, String searchQuery,
                                                   String firstTranslation,
                                                   String firstTranslationDescriptor) {
        // Stays empty when nothing matches or when the query fails before the first row is added.
        ArrayList<AyahEntry> searchResults = new ArrayList<>();
        try (SQLiteOpenHelper qdbh = new AlquranDatabaseHelper(context)) {
            try {
                SQLiteDatabase qdb = qdbh.getReadableDatabase();
                // Joins each ayat row to its search_term row by surah and ayat number. The two
                // translation names are inserted into the SQL text as column names, because only
                // values can be bound as parameters. Only the search text itself is bound.
                String sql = "SELECT alq.nomorsurah, alq.nomorayat, alq." + firstTranslation + ", alq."
                        + firstTranslationDescriptor + "," +
                        "st.searchtext " +
                        "FROM alquran AS alq, search_term AS st " +
                        "WHERE alq.nomorsurah = st.surah_id AND alq.nomorayat = st.ayat_id AND " +
                        "st.searchtext LIKE ?";
                // The search text is wrapped in % signs so that LIKE matches it anywhere in
                // searchtext. For example "rahmat" becomes "%rahmat%" and matches any row whose
                // searchtext contains that word.
                try (Cursor cursor = qdb.rawQuery(sql, new String[]{"%" + searchQuery + "%"})) {
                if (cursor.moveToFirst()) {
                    do {
                        AyahEntry ayahEntry = new AyahEntry();
                        ayahEntry.setSurah(cursor.getInt(cursor.getColumnIndexOrThrow("nomorsurah")));
                        ayahEntry.setAyah(cursor.getInt(cursor.getColumnIndexOrThrow("nomorayat")));
                        // The column named by firstTranslationDescriptor goes into the translation
                        // field, and the column named by firstTranslation goes into the text
                        // field.
                        ayahEntry.setTranslation(cursor.getString(cursor.getColumnIndexOrThrow(firstTranslationDescriptor)));
                        ayahEntry.setText(cursor.getString(cursor.getColumnIndexOrThrow(firstTranslation)));
                        ayahEntry.setSearchText(cursor.getString(cursor.getColumnIndexOrThrow("searchtext")));
                        searchResults.add(ayahEntry);
                    } while (cursor.moveToNext());

                    cursor.close();
                }
                }
                qdb.close();
            } catch (Exception ex) {
                // Entries added before the failure stay in the list, so the caller may get a
                // partial result along with the Toast.
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return searchResults;
    }

    /**
     * Returns the values of three named columns for one ayat, in the order columnOne, columnTwo,
     * columnThree. The projection lists them in a different order, which makes no difference
     * because each value is looked up by column name.
     */
    public static String[] getAyatColumns(Context context, String columnOne,
                                          String columnTwo, String columnThree, int nomerSurat, int nomerAyat) {
        String[] textSurat;
        try (SQLiteOpenHelper qdbh = new AlquranDatabaseHelper(context)) {
            try {
                SQLiteDatabase qdb = qdbh.getReadableDatabase();
                String[] projection = {
                        columnOne,
                        columnThree,
                        columnTwo,
                };
                String selection = "nomorsurah =? AND nomorayat =?";
                String[] selectArgs = new String[]{Integer.toString(nomerSurat),
                        Integer.toString(nomerAyat)};
                Cursor cursor = qdb.query("alquran", projection, selection, selectArgs, null,
                        null, null);
                if (cursor.moveToFirst()) {
                    textSurat = new String[]{cursor.getString(
                            cursor.getColumnIndexOrThrow(columnOne)),
                            cursor.getString(cursor.getColumnIndexOrThrow(columnTwo)),
                            cursor.getString(cursor.getColumnIndexOrThrow(columnThree))};
                } else {
                    // When no row matches, three empty strings are returned. This differs from
                    // getIndonesianTranslations, which leaves nulls in that case.
                    textSurat = new String[]{"", "", ""};
                }
                cursor.close();
                qdb.close();
            } catch (Exception ex) {
                // On failure the caller gets the same three empty strings as for a missing row, so
                // the two cases look the same.
                textSurat = new String[]{"", "", ""};
            }
        }
        return textSurat;
    }

    /**
     * Reads two named columns of one ayat into a two-slot array, with columnOne first.
     */
    public static String[] getAyatTranslationPair(Context context, String columnOne,
                                                  String columnTwo, int nomerSurat, int nomerAyat) {
        String[] textSurat = new String[2];
        try (SQLiteOpenHelper qdbh = new AlquranDatabaseHelper(context)) {
            try {
                SQLiteDatabase qdb = qdbh.getReadableDatabase();
                String[] projection = {
                        columnOne,
                        columnTwo
                };
                String selection = "nomorsurah =? AND nomorayat =?";
                String[] selectArgs = new String[]{Integer.toString(nomerSurat),
                        Integer.toString(nomerAyat)};
                Cursor cursor = qdb.query("alquran", projection, selection, selectArgs, null,
                        null, null);
                // If no row matches, both slots stay null. Only an exception turns them into empty
                // strings.
                if (cursor.moveToFirst()) {
                    textSurat[0] = cursor.getString(cursor.getColumnIndexOrThrow(columnOne));
                    textSurat[1] = cursor.getString(cursor.getColumnIndexOrThrow(columnTwo));
                }
                cursor.close();
                qdb.close();
            } catch (Exception ex) {
                textSurat[1] = "";
                textSurat[0] = "";
            }
        }
        return textSurat;
    }

    /**
     * From the ayat table, parse a list of ayahs (and surah number) that has jaltelor an-nuzul key
     * of one.
     * @param context the activity instance.
     * @return an ArrayList of jaltelor an-nuzul ayahs.
     */
    public static ArrayList<JaltelorEntry> getJaltelorAyats(Context context) {
        // One JaltelorEntry is added per matching row, in the row order SQLite returns, because
        // the query has no ORDER BY.
        ArrayList<JaltelorEntry> ayats = new ArrayList<>();
        try (SQLiteOpenHelper qdbh = new AlquranDatabaseHelper(context)) {
            try {
                SQLiteDatabase qdb = qdbh.getReadableDatabase();
                String[] projection = {
                        "nomorsurah",
                        "nomorayat"
                };

                // Only rows whose jaltelor_id equals 1 are returned. The value is bound as the string
                // "1".
                String selection = "jaltelor_id =?";
                String[] selectArgs = new String[]{"1"};
                Cursor cursor = qdb.query("alquran", projection, selection, selectArgs,
                        null, null, null);
                if (cursor.moveToFirst()) {
                    do {
                        int surah = cursor.getInt(cursor.getColumnIndexOrThrow("nomorsurah"));
                        int ayat = cursor.getInt(cursor.getColumnIndexOrThrow("nomorayat"));
                        // Every entry from this method gets "-" as its text value.
                        String jaltelorAn = "-";
                        JaltelorEntry entry = new JaltelorEntry(surah, ayat, jaltelorAn);
                        ayats.add(entry);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                qdb.close();
            } catch (Exception ex) {
                // On failure a Toast is shown and the rows read so far are still returned.
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return ayats;
    }

    /**
     * Formats the hizb_number and rubu_number of one ayat through the display_hizb_rubu string
     * resource. The two ints are passed as format arguments in that order.
     */
    public static String getJuzHizbInfo(Context context, int nomerSurat, int nomerAyat) {
        String juzHizb;
        try (SQLiteOpenHelper qdbh = new AlquranDatabaseHelper(context)) {
            try {
                SQLiteDatabase qdb = qdbh.getReadableDatabase();
                String[] projection = {
                        "hizb_number",
                        "rubu_number"
                };
                String selection = "nomorsurah =? AND nomorayat =?";
                String[] selectArgs = new String[]{Integer.toString(nomerSurat),
                        Integer.toString(nomerAyat)};
                // query the database and search for the hizb number and the rubu number
                // based on the ayat
                Cursor cursor = qdb.query("alquran", projection, selection, selectArgs,
                        null, null, null);
                if (cursor.moveToFirst()) {
                    juzHizb = context.getResources().getString(R.string.display_hizb_rubu,
                            cursor.getInt(cursor.getColumnIndexOrThrow("hizb_number")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("rubu_number")));
                } else {
                    // A missing row yields this fixed error text, while an exception yields an
                    // empty string, so the caller can tell the two cases apart.
                    juzHizb = "Terjadi kesalahan sewaktu menampilkan data.";
                }
                cursor.close();
                qdb.close();
            } catch (Exception ex) {
                juzHizb = "";
            }
        }
        return juzHizb;
    }

    /**
     * Loads the asset file streams/surah/<nomerSurat>.txt and splits it into parts at each line
     * that holds only "#". For surah 2 the path is "streams/surah/2.txt".
     */
    public static String[] loadSurahText(Context context, int nomerSurat) {
        // This five-slot array is returned only on failure. On success it is replaced by the split
        // result, whose length depends on the file.
        String[] arrayAyat = new String[5];
        try (InputStream fis = context.getAssets().open("streams"
                + File.separator + "surah"
                + File.separator + nomerSurat + ".txt")){
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(fis))) {
                // The first line starts the builder, and each later line is appended after a '\n',
                // so the original line breaks are rebuilt without a trailing newline. An empty
                // file makes readLine return null, which the StringBuilder constructor rejects
                // with an exception that the catch below turns into empty strings.
                StringBuilder data = new StringBuilder(reader.readLine());
                String line;
                while ((line = reader.readLine()) != null) {
                    data.append('\n').append(line);
                }
                // parse the ayats and convert it to a long string array value
                arrayAyat = data.toString().split("\n#\n");
            }
        } catch (Exception ex) {
            // A missing or unreadable file gives five empty strings instead of an exception.
            arrayAyat[4] = ""; arrayAyat[3] = ""; arrayAyat[2] = "";
            arrayAyat[1] = ""; arrayAyat[0] = "";
        }
        return arrayAyat;
    }

    /**
     * Returns {surah number, juz} of one row on the given page.
     */
    public static int[] getSurahAndJuzByPage(Context context, int pageNum) {
        int[] data = new int[2];
        try (SQLiteOpenHelper qdbh = new AlquranDatabaseHelper(context)) {
            try {
                SQLiteDatabase qdb = qdbh.getReadableDatabase();
                String[] projection = {
                        "nomorsurah",
                        "juz"
                };

                String selection = "page_num =?";
                String[] selectArgs = new String[]{Integer.toString(pageNum)};
                // The limit "1" stops after one row. With no ORDER BY, which of the page's rows
                // SQLite returns first decides the surah that is reported.
                Cursor cursor = qdb.query("alquran", projection, selection, selectArgs, null,
                        null, null, "1");
                // If no row has this page number, both values stay 0, while an exception below
                // gives 1 and 1.
                if (cursor.moveToFirst()) {
                    data[0] = cursor.getInt(cursor.getColumnIndexOrThrow("nomorsurah"));
                    data[1] = cursor.getInt(cursor.getColumnIndexOrThrow("juz"));
                }
                cursor.close();
                qdb.close();
            } catch (Exception ex) {
                data[1] = 1; data[0] = 1;
            }
        }
        return data;
    }

    /**
     * Looks up row_juz for the first row matching a juz and a hizb value. The result stays 1 when
     * no row matches or the query fails.
     */
    public static int getRowJuz(Context context, int juz, String hizb) {
        int rowJuz = 1;
        try (SQLiteOpenHelper qdbh = new AlquranDatabaseHelper(context)) {
            try {
                SQLiteDatabase qdb = qdbh.getReadableDatabase();
                String[] projection = {
                        "row_juz"
                };
                // This filters on the hizb column, not hizb_number. The hizb value is bound as the
                // given string.
                String selection = "juz =? AND hizb =?";
                String[] selectArgs = new String[]{
                        Integer.toString(juz), hizb
                };
                Cursor cursor = qdb.query("alquran", projection, selection, selectArgs,
                        null, null, null);
                if (cursor.moveToFirst()) {
                    rowJuz = cursor.getInt(cursor.getColumnIndexOrThrow("row_juz"));
                }
                cursor.close();
                qdb.close();
            } catch (Exception ignore) {}
        }
        return rowJuz;
    }

    /**
     * Returns one ayat's position as {page_num, juz, hizb_number, rubu_number, row_juz}, in
     * exactly that index order.
     */
    public static int[] getAyatLocation(Context context, int nomerSurat, int nomerAyat) {
        int[] data = new int[5];
        try (SQLiteOpenHelper qdbh = new AlquranDatabaseHelper(context)) {
            try {
                SQLiteDatabase qdb = qdbh.getReadableDatabase();
                String[] projection = {
                        "page_num",
                        "juz",
                        "hizb_number",
                        "rubu_number",
                        "row_juz",
                };
                String selection = "nomorsurah =? AND nomorayat =?";
                String[] selectArgs = new String[]{Integer.toString(nomerSurat),
                        Integer.toString(nomerAyat)};
                Cursor cursor = qdb.query("alquran", projection, selection, selectArgs,
                        null, null, null);
                if (cursor.moveToFirst()) {
                    data[0] = cursor.getInt(cursor.getColumnIndexOrThrow("page_num"));
                    data[1] = cursor.getInt(cursor.getColumnIndexOrThrow("juz"));
                    data[2] = cursor.getInt(cursor.getColumnIndexOrThrow("hizb_number"));
                    data[3] = cursor.getInt(cursor.getColumnIndexOrThrow("rubu_number"));
                    data[4] = cursor.getInt(cursor.getColumnIndexOrThrow("row_juz"));
                } else {
                    // A missing row and a failed query both return all ones, so callers get the
                    // first page and juz rather than zeros.
                    data = new int[]{1, 1, 1, 1, 1};
                }
                cursor.close();
                qdb.close();
            } catch (Exception ex) {
                data = new int[]{1, 1, 1, 1, 1};
            }
        }
        return data;
    }

    /*
     * Formats the juz, hizb and rubu numbers of an ayat into a text.
     */
    public static String getJuzDescription(Context context, int nomerSurat, int nomerAyat) {
        // This default text is returned unchanged when no row matches or the query throws.
        String juzDescription = "Δ Nomor ayat tidak valid!";
        try (SQLiteOpenHelper qdbh = new AlquranDatabaseHelper(context)) {
            try {
                SQLiteDatabase qdb = qdbh.getReadableDatabase();
                String[] projection = {
                        "juz",
                        "hizb_number",
                        "rubu_number"
                };
                String selection = "nomorsurah =? AND nomorayat =?";
                String[] selectArgs = new String[]{Integer.toString(nomerSurat),
                        Integer.toString(nomerAyat)};
                Cursor cursor = qdb.query("alquran", projection, selection, selectArgs,
                        null, null, null);
                if (cursor.moveToFirst()) {
                    // The three ints are passed to display_juz_hizb in the order juz, hizb_number,
                    // rubu_number.
                    juzDescription = context.getResources().getString(R.string.display_juz_hizb,
                            cursor.getInt(cursor.getColumnIndexOrThrow("juz")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("hizb_number")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("rubu_number")));
                }
                cursor.close();
                qdb.close();
            } catch (Exception ignore) {}
        }
        return juzDescription;
    }

    /**
     * Parse a hashmap with surah name as the key and list of ayahs as the value from the ayat
     * table if they has jaltelor an-nuzul key value of one.
     * @param context the activity instance.
     * @return a hashmap of jaltelor an-nuzul ayats.
     */
    public static LinkedHashMap<String, ArrayList<JaltelorEntry>> getJaltelorAyatsBySurah(Context context) {
        // A LinkedHashMap keeps surah names in the order each surah first appears among the
        // returned rows. Each list holds that surah's ayats in row order.
        LinkedHashMap<String, ArrayList<JaltelorEntry>> ayats = new LinkedHashMap<>();
        try (SQLiteOpenHelper qdbh = new AlquranDatabaseHelper(context)) {
            try {
                SQLiteDatabase qdb = qdbh.getReadableDatabase();
                String[] projection = {
                        "nomorsurah",
                        "nomorayat",
                };
                String selection = "jaltelor_id =?";
                String[] selectArgs = new String[]{"1"};
                Cursor cursor = qdb.query("alquran", projection, selection, selectArgs,
                        null, null, null);
                if (cursor.moveToFirst()) {
                    do {
                        ArrayList<JaltelorEntry> jaltelorEntries;
                        int surah = cursor.getInt(cursor.getColumnIndexOrThrow("nomorsurah"));
                        int ayat = cursor.getInt(cursor.getColumnIndexOrThrow("nomorayat"));
                        // Surah numbers are 1-based against SurahNames.names, so surah 1 reads
                        // index 0. A number outside the array's range throws, which the catch
                        // turns into a Toast with the partly built map still returned.
                        String surahName = SurahNames.names[surah - 1];
                        // A surah seen for the first time gets a new list, which is put into the
                        // map before the entry is added. Later rows of the same surah then append
                        // to that same list.
                        if (ayats.containsKey(surahName)) {
                            jaltelorEntries = ayats.get(surahName);
                        } else {
                            jaltelorEntries = new ArrayList<>();
                            ayats.put(surahName, jaltelorEntries);
                        }
                        if (jaltelorEntries != null) {
                            // Entries here carry an empty text, while getJaltelorAyats fills the same
                            // field with "-".
                            jaltelorEntries.add(new JaltelorEntry(surah, ayat, ""));
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
                qdb.close();
            } catch (Exception ex) {
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return ayats;
    }

    /**
     * Maps translationCodeIndex to a code in DataArrays.translationCodes and reads the column with
     * that name for one ayat. No match returns an empty string.
     */
    public static String getColumnValue(Context context, int translationCodeIndex,
                                        int nomerSurat, int nomerAyat) {
        String surahAyatText;
        try (SQLiteOpenHelper qdbh = new AlquranDatabaseHelper(context)) {
            try {
                // An index outside translationCodes throws here and is caught below like any query
                // error.
                String translationName = DataArrays.translationCodes[translationCodeIndex];
                // the translation code is used as the column name
                String[] projection = {
                        translationName
                };
                SQLiteDatabase qdb = qdbh.getReadableDatabase();
                String selection = "nomorsurah =? AND nomorayat =?";
                String[] selectArgs = new String[]{Integer.toString(nomerSurat),
                        Integer.toString(nomerAyat)};
                Cursor cursor = qdb.query("alquran", projection, selection, selectArgs,
                        null, null, null);
                if (cursor.moveToFirst()) {
                    surahAyatText = cursor.getString(
                            cursor.getColumnIndexOrThrow(translationName));
                } else {
                    surahAyatText = "";
                }
                cursor.close();
                qdb.close();
            } catch (Exception ex) {
                // On failure the caller gets "Err: " followed by the exception's toString text, so
                // this method signals errors inside the returned string.
                surahAyatText = "Err: " + ex;
            }
        }
        return surahAyatText;
    }

    /**
     * Returns every ayat on a page, with only the surah, ayah and translation fields filled in.
     */
    public static ArrayList<AyahEntry> getAyatsByPage(Context context,
                                                      int pageNumber, String translation) {
        ArrayList<AyahEntry> ayats = new ArrayList<>();
        try (SQLiteOpenHelper qdbh = new AlquranDatabaseHelper(context)) {
            try {
                SQLiteDatabase qdb = qdbh.getReadableDatabase();
                String[] projection = {
                        "nomorsurah",
                        "nomorayat",
                        translation
                };
                // Rows come back in SQLite's order, because the query has no ORDER BY.
                String selection = "page_num =?";
                String[] selectArgs = new String[]{Integer.toString(pageNumber)};
                try (Cursor cursor = qdb.query("alquran", projection, selection, selectArgs,
                        null, null, null)) {
                if (cursor.moveToFirst()) {
                    do {
                        AyahEntry ayah = new AyahEntry();
                        ayah.setSurah(cursor.getInt(cursor.getColumnIndexOrThrow("nomorsurah")));
                        ayah.setAyah(cursor.getInt(cursor.getColumnIndexOrThrow("nomorayat")));
                        ayah.setTranslation(cursor.getString(cursor.getColumnIndexOrThrow(
                                translation)));
                        ayats.add(ayah);
                    } while (cursor.moveToNext());
                    cursor.close();
                }
                }
                qdb.close();
            } catch (Exception ex) {
                // A failure shows a Toast and returns whatever entries were added before it.
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
        }
        return ayats;
    }

    /**
     * Loads all fields used to display ayats, either for one surah or for one juz. bySurah picks
     * the filter, and sequentialNumber is the value bound to it in both cases.
     */
    public static ArrayList<AyahEntry> getAyatDetails(Context context, String arabic,
                                                      String firstTranslation,
                                                      String secondTranslation,
                                                      boolean bySurah, int sequentialNumber) {
        ArrayList<AyahEntry> ayahEntryArrayList = new ArrayList<>();
        try(SQLiteOpenHelper qdbh = new AlquranDatabaseHelper(context)){
            try {
                SQLiteDatabase qdb = qdbh.getReadableDatabase();
                String[] projection = {
                        "nomorsurah",
                        "nomorayat",
                        "jaltelor_id",
                        arabic,
                        firstTranslation,
                        secondTranslation,
                        "juz",
                        "flag_juz",
                        "hizb",
                        "has_notes",
                        "ayat_mirip",
                        "hadits_id",
                        "row_juz",
                        "page_num"
                };

                String selection, arabicSuratText = "";
                // With bySurah false and sequentialNumber 30, every row with juz = 30 is returned.
                // With bySurah true and 30, every ayat of surah 30 is returned instead.
                if (bySurah) {
                    selection = "nomorsurah =?";
                    arabicSuratText = Integer.toString(sequentialNumber);
                } else {
                    selection = "juz =?";
                    arabicSuratText = Integer.toString(sequentialNumber);
                }
                String[] selectArgs = new String[]{
                        arabicSuratText
                };
                Cursor cursor = qdb.query("alquran", projection, selection, selectArgs, null,
                        null, null);
                // Each row fills fourteen AyahEntry fields, one for each projected column. The
                // has_notes value is the flag that markAyatsWithNotes sets to 'H'.
                if (cursor.moveToFirst()) {
                    do {
                        AyahEntry ayahEntry = new AyahEntry();
                        ayahEntry.setSurah(cursor.getInt(cursor.getColumnIndexOrThrow("nomorsurah")));
                        ayahEntry.setAyah(cursor.getInt(cursor.getColumnIndexOrThrow("nomorayat")));
                        ayahEntry.setJaltelorId(cursor.getInt(cursor.getColumnIndexOrThrow("jaltelor_id")));
                        ayahEntry.setText(cursor.getString(cursor.getColumnIndexOrThrow(arabic)));
                        ayahEntry.setTranslation(cursor.getString(cursor.getColumnIndexOrThrow(firstTranslation)));
                        ayahEntry.setSecondTranslation(cursor.getString(cursor.getColumnIndexOrThrow(secondTranslation)));
                        ayahEntry.setJuz(cursor.getInt(cursor.getColumnIndexOrThrow("juz")));
                        ayahEntry.setFlagJuz(cursor.getString(cursor.getColumnIndexOrThrow("flag_juz")));
                        ayahEntry.setHizb(cursor.getString(cursor.getColumnIndexOrThrow("hizb")));
                        ayahEntry.setHasNotes(cursor.getString(cursor.getColumnIndexOrThrow("has_notes")));
                        ayahEntry.setAyatMirip(cursor.getString(cursor.getColumnIndexOrThrow("ayat_mirip")));
                        ayahEntry.setHaditsId(cursor.getInt(cursor.getColumnIndexOrThrow("hadits_id")));
                        ayahEntry.setRowJuz(cursor.getInt(cursor.getColumnIndexOrThrow("row_juz")));
                        ayahEntry.setPageNum(cursor.getInt(cursor.getColumnIndexOrThrow("page_num")));
                        ayahEntryArrayList.add(ayahEntry);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                qdb.close();
            } catch (Exception ex) {
                // A failure is only logged, and the entries read before it are still returned.
                Log.i("SDQ", "Gagal memuat data");
            }
        }
        return ayahEntryArrayList;
    }

    /**
     * Fetch two translations of an ayah.
     * @param context the activity instance.
     * @param firstTranslation the first translation's column name that will be fetched.
     * @param secondTranslation the second translation's column name that will be fetched.
     * @param nomerSurat this surah number that will be fetched.
     * @param nomerAyat this ayat number that will be fetched.
     * @return the values of the two translation columns
     */
    public static String[] getAyatFieldPair(Context context, String firstTranslation,
                                            String secondTranslation, int nomerSurat, int nomerAyat) {
        // Both slots stay null when no row matches. They get the fixed failure text only when an
        // exception is caught.
        String[] textSurat = new String[2];
        try (SQLiteOpenHelper qdbh = new AlquranDatabaseHelper(context)) {
            try {
                SQLiteDatabase qdb = qdbh.getReadableDatabase();
                String[] projection = {
                        "nomorayat",
                        firstTranslation,
                        secondTranslation
                };
                String selection = "nomorsurah =? AND nomorayat =?";
                String[] selectArgs = new String[]{
                        Integer.toString(nomerSurat),
                        Integer.toString(nomerAyat)
                };
                try (Cursor cursor = qdb.query("alquran", projection, selection, selectArgs, null,
                        null, null)) {
                // The two values are read by column name, in the order firstTranslation,
                // secondTranslation, whatever the projection order.
                if (cursor.moveToFirst()) {
                    textSurat = new String[]{
                            cursor.getString(cursor.getColumnIndexOrThrow(firstTranslation)),
                            cursor.getString(cursor.getColumnIndexOrThrow(secondTranslation))
                    };
                    cursor.close();
                }
                }
                qdb.close();
            } catch (Exception ex) {
                textSurat[0] = "Gagal memuat data";
                textSurat[1] = "Gagal memuat data";
            }
        }
        return textSurat;
    }
}
