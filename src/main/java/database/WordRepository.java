package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import app.database.AlquranDatabaseHelper;
import app.quran.AppUtils;
import model.WordItem;

/**
 * Word-by-word rows of the Quran database (quran_kata joined to its ayah in alquran). Each
 * word's Arabic text is its piece of the ayah in the given script (edition); its translation is
 * the word's Indonesian.
 */
public class WordRepository {
    private final Context context;

    public WordRepository(Context context) {
        this.context = context;
    }

    /**
     * The words of one ayah, in order.
     */
    public ArrayList<WordItem> getWords(String edition, int surah, int ayah) {
        return query(edition, "w.idsurah = ? AND w.idayat = ?", new String[]{String.valueOf(surah), String.valueOf(ayah)}, null);
    }

    /**
     * Every word of the Quran with the given root, in mushaf order.
     */
    public ArrayList<WordItem> getRootWords(String root, String edition) {
        return query(edition, "w.akar = ?", new String[]{root}, null);
    }

    /**
     * Every word written as the given one (among the words of its root), in mushaf order.
     */
    public ArrayList<WordItem> getSameWords(String arabic, String root, String edition) {
        return query(edition, "w.akar = ?", new String[]{root}, arabic);
    }

    /**
     * The words of an ayah's text: the pieces between spaces, leaving out those made only of
     * pause and annotation marks (U+06D4, U+06D6 to U+06ED, U+08D6), which are no words.
     */
    static String[] words(String verse) {
        ArrayList<String> words = new ArrayList<>();
        for (String piece : verse.trim().split("\\s+")) {
            if (!piece.replaceAll("[\u06d4\u06d6-\u06ed\u08d6\u00a9\u221e]", "").isEmpty()) {
                words.add(piece);
            }
        }
        return words.toArray(new String[0]);
    }

    private ArrayList<WordItem> query(String edition, String where, String[] args, String sameText) {
        ArrayList<WordItem> words = new ArrayList<>();
        String sql = "SELECT w.idsurah, w.idayat, w.nomorkata, w.indo, w.kode, w.mjr, w.sft, w.akar, q." + edition
                + " FROM quran_kata AS w, alquran AS q WHERE " + where
                + " AND w.idsurah = q.nomorsurah AND w.idayat = q.nomorayat ORDER BY w.idsurah, w.idayat, w.nomorkata";
        try (AlquranDatabaseHelper helper = new AlquranDatabaseHelper(context)) {
            SQLiteDatabase database = helper.getReadableDatabase();
            try (Cursor cursor = database.rawQuery(sql, args)) {
                while (cursor.moveToNext()) {
                    int surah = cursor.getInt(0);
                    int ayah = cursor.getInt(1);
                    int number = cursor.getInt(2);
                    String verse = cursor.getString(8).trim();
                    String[] pieces = words(edition.equals("indopak")
                            ? AppUtils.normalizeDiacritics(verse)
                            : AppUtils.reorderVowels(verse));
                    String text = number >= 1 && number <= pieces.length ? pieces[number - 1] : "";
                    if (sameText != null && !sameText.equals(text)) {
                        continue;
                    }
                    WordItem word = new WordItem();
                    word.setPosition(surah, ayah);
                    word.setWordNumber(number);
                    word.setWordText(text);
                    word.setIndonesian(cursor.getString(3));
                    word.setTranslation(cursor.getString(3));
                    word.setCode(cursor.getString(4));
                    word.setMjr(cursor.getInt(5));
                    word.setSft(cursor.getInt(6));
                    word.setRoot(cursor.getString(7));
                    words.add(word);
                }
            }
        } catch (Exception e) {
            Log.e("Word", "Ex: " + e.getMessage());
        }
        return words;
    }
}
