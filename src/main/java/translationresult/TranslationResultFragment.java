package translationresult;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.database.AlquranDatabaseHelper;
import app.database.UserDataDao;
import app.history.HistoryFragment;
import app.quran.QuranPreferences;
import model.AyahEntry;

/**
 * Results of the translation tab: ayahs whose chosen translation holds the query, as one phrase
 * ("one_keyword") or word by word in any order ("multi_keyword"), listed like the Arabic results.
 */
public class TranslationResultFragment extends HistoryFragment {

    public static TranslationResultFragment newInstance(String query) {
        return withQuery(new TranslationResultFragment(), query);
    }

    protected static <T extends HistoryFragment> T withQuery(T fragment, String query) {
        Bundle arguments = new Bundle();
        arguments.putString("xB4W", query);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The column searched; the translation the filter menu chose.
     */
    protected String searchColumn(QuranPreferences preferences) {
        return preferences.getTranslation();
    }

    @Override
    protected ArrayList<AyahEntry> search(QuranPreferences preferences, String query) {
        return findAyats(getActivity(), searchColumn(preferences), preferences.getScript(), query,
                preferences.getSearchMode().equals("one_keyword"));
    }

    /**
     * History rows of this tab have search_id 1 and the translation searched.
     */
    @Override
    protected void saveHistory(QuranPreferences preferences, String query, int count) {
        UserDataDao.saveSearchHistory(getActivity(), query, count, preferences.getTranslation(), 1);
    }

    @Override
    protected String reloadEvent() {
        return "reloadList1";
    }

    /**
     * Ayahs whose column contains the query (case-insensitive, as LIKE is for Latin letters), in
     * mushaf order. The text is the Arabic script, the translation and the action label the
     * searched column. Column names come from the preferences and are spliced in; the words are
     * bound.
     */
    public static ArrayList<AyahEntry> findAyats(Context context, String column, String script,
                                                 String query, boolean oneKeyword) {
        ArrayList<AyahEntry> results = new ArrayList<>();
        List<String> args = new ArrayList<>();
        StringBuilder where = new StringBuilder();
        String[] words = oneKeyword ? new String[]{query.trim()} : query.trim().split("\\s+");
        for (String word : words) {
            if (where.length() > 0) {
                where.append(" AND ");
            }
            where.append(column).append(" LIKE ?");
            args.add("%" + word + "%");
        }
        String sql = "SELECT nomorsurah, nomorayat, " + script + ", " + column + " FROM alquran WHERE "
                + where + " ORDER BY nomorsurah, nomorayat";
        try (SQLiteOpenHelper helper = new AlquranDatabaseHelper(context)) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try (Cursor cursor = db.rawQuery(sql, args.toArray(new String[0]))) {
                while (cursor.moveToNext()) {
                    AyahEntry entry = new AyahEntry();
                    entry.setSurah(cursor.getInt(0));
                    entry.setAyah(cursor.getInt(1));
                    entry.setText(cursor.getString(2));
                    entry.setTranslation(cursor.getString(3));
                    entry.setSearchText(cursor.getString(3));
                    results.add(entry);
                }
            }
        } catch (Exception e) {
            Log.i("SDQ", "Gagal memuat data");
        }
        return results;
    }
}
