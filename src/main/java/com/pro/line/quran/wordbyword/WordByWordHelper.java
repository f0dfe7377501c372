/*
 * Builds the word-by-word view of a Quran verse. queryWords joins per-word rows with the verse
 * text and picks each word's token by its number, and the static text helpers strip markup and
 * marks. showWords fills a FlowLayout with clickable grammar labels, and showWordPopup shows a
 * one-item menu with an asset note. The highlight colors are read once in the constructor and then
 * shared by click handling and the popup. A label click recolors every label in the same layout
 * and then passes that label's code to the listener.
 */
package com.pro.line.quran.wordbyword;

import prefs.PreferenceStore;

import app.quran.AppUtils;

import app.database.AlquranDatabaseHelper;

import popup.ActionMenuItem;

import popup.ActionMenu;

import app.ui.binding.TextOnlyBinding;

import app.quran2.QuranData;

import app.quran2.Utils;

import model.WordItem;

import model.OnWordClickListener;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pro.line.quran.R;
import com.pro.line.quran.flowlayout.FlowLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class WordByWordHelper {
    private final Context context;
    private final int selectedColor;
    private final int defaultColor;

    /**
     * The accent color is read once here, so a later preference change only reaches helpers
     * created after it.
     */
    public WordByWordHelper(Context context) {
        this.context = context;
        PreferenceStore preferenceStore = new PreferenceStore(context);
        selectedColor = preferenceStore.getAccentColor();
        defaultColor = ContextCompat.getColor(context, R.color.black_light);
    }

    /**
     * Reads asset "streams/word/<position>.txt", joins its lines with '\n' and trims it. Any read
     * failure gives "-" as the body. position must be a valid index into QuranData.grammarTerms, and
     * that lookup sits outside the try.
     */
    private String loadWordText(int position) {
        String sText;

        try {
            AssetManager assetManager = context.getAssets();
            InputStream input = assetManager.open("streams" + File.separator + "word" + File.separator + position + ".txt");

            BufferedReader in = new BufferedReader(new InputStreamReader(input));
            StringBuilder buf = new StringBuilder();
            String str;

            while ((str = in.readLine()) != null) {
                buf.append(str).append('\n');
            }

            in.close();
            sText = buf.toString().trim();
        } catch (Exception e) {
            sText = "-";
        }

        return QuranData.grammarTerms[position] + ":\n" + sText;
    }

    /**
     * Gives the accent color to every label whose text equals the clicked text and the default
     * color to the rest, so identical labels light up together. It then reports the binding's
     * TextView and the parsed code kata to the listener.
     */
    private void updateSelection(ArrayList<TextView> array, String value, OnWordClickListener listener, TextOnlyBinding wordBinding, int kata, View ignoredView) {
        for (TextView tv : array) {
            if (String.valueOf(tv.getText()).equals(value)) {
                tv.setTextColor(selectedColor);
            } else {
                tv.setTextColor(defaultColor);
            }
        }

        listener.onWordClick(wordBinding.textView, kata);
    }

    /**
     * Replacement order matters: '-~' and '/~' are handled before a lone '~', so 'a-~b' becomes
     * 'a-b' while 'a~b' becomes 'a b'. Every 'x' turns into '²', the repeat marker that
     * formatWords expands.
     */
    private static String normalizeMarkup(String text) {
        return text.replace("<strike>", "").replace("</strike>", "")
                .replace("cz", "kalian").replace("fz", "mereka")
                .replace("-~", "-").replace("/~", "/").replace("~", " ")
                .replace("[", "").replace("]", "").replace("{", "").replace("}", "")
                .replace("x", "\u00b2");
    }

    /**
     * Splits on single spaces and, for each word holding the ² marker, doubles the part from '='
     * (or the word start) up to the marker. Example: 'ber=mainx' becomes 'ber=main²', substring(3,
     * 8) is '=main', giving 'ber=main-=main', and the final '=' removal yields 'bermain-main'.
     * Without '=', 'anakx' becomes 'anak-anak'.
     */
    public static String formatWords(String text) {
        String[] wordArr = normalizeMarkup(text).split(" ");
        StringBuilder sb = new StringBuilder();

        for (String word : wordArr) {
            if (word.contains("\u00b2")) {
                // If '=' sits after the marker, start exceeds end and substring throws; the word
                // is then appended unchanged, marker included.
                try {
                    String substr = TextUtils.substring(word, word.contains("=") ? word.indexOf("=") : 0, word.indexOf("\u00b2"));
                    word = word.replace("\u00b2", "")
                            .replace(substr, substr + "-" + substr);
                } catch (Exception ignored) {
                    // Ignore parsing errors
                }
            }

            sb.append(" ").append(word);
        }

        // trim drops the space added before the first word; '=' is removed only after expansion
        // because it bounds the repeated part.
        return sb.toString().trim().replace("=", "");
    }

    /**
     * Same cleanup without reduplication: ² markers stay in the result and only '=' is dropped.
     */
    public static String cleanText(String text) {
        return normalizeMarkup(text).replace("=", "");
    }

    /**
     * Deletes a fixed set of characters; the first pattern matches only after a space, so that
     * space is removed with it.
     */
    public static String removeMarks(String arabic) {
        return arabic.replace(" \u06e7\u064e", "").replace("\u00a9", "")
                .replace("\u221e", "").replace("\u08d6", "")
                .replace("\u06d4", "").replace("\u06dc", "")
                .replace("\u06d9", "").replace("\u06d7", "")
                .replace("\u06d6", "").replace("\u06da", "")
                .replace("\u06d8", "").replace("\u06e2", "");
    }

    public static String normalizeArabic(String arabic, int surah, int ayah) {
        String result = arabic.replace("\u0614", "")
                .replace(" \u06da", "")
                .replace(" \u06db", "")
                .replace(" \u06d6", "")
                .replace(" \u06d7", "")
                .replace(" \u06d7", "")
                .replace(" \u06d9", "")
                .replace(" \u06d8", "")
                .replace("\u06d4", " ");

        // For six listed verses one letter sequence gains a space (2:181, 8:6, 4:78, 31:27, 41:40)
        // or loses one (23:44), which changes the tokens that queryWords indexes by word number.
        if ((surah == 2 && ayah == 181) || (surah == 8 && ayah == 6)) {
            result = result.replace("\u0628\u064e\u0639\u06e1\u062f\u064e\u0645\u064e\u0627",
                    "\u0628\u064e\u0639\u06e1\u062f\u064e \u0645\u064e\u0627");
        } else if (surah == 4 && ayah == 78) {
            result = result.replace("\u0623\u064e\u064a\u06e1\u0646\u064e\u0645\u064e\u0627",
                    "\u0623\u064e\u064a\u06e1\u0646\u064e \u0645\u064e\u0627");
        } else if (surah == 23 && ayah == 44) {
            result = result.replace("\u0643\u064f\u0644\u0651\u064e \u0645\u064e\u0627",
                    "\u0643\u064f\u0644\u0651\u064e\u0645\u064e\u0627");
        } else if (surah == 31 && ayah == 27) {
            result = result.replace("\u0623\u064e\u0646\u0651\u064e\u0645\u064e\u0627",
                    "\u0623\u064e\u0646\u0651\u064e \u0645\u064e\u0627");
        } else if (surah == 41 && ayah == 40) {
            result = result.replace("\u0623\u064e\u0645\u08ad\u0645\u0651\u064e\u0646",
                    "\u0623\u064e\u0645 \u08ad\u0645\u0651\u064e\u0646");
        }

        return result;
    }

    /**
     * Returns one WordItem per matching quran_kata row, in cursor order, or an empty list when no
     * rows match or the query fails. translate and quranField are concatenated in as column names
     * of alquran, so they must name existing columns.
     */
    public ArrayList<WordItem> queryWords(int surah, int ayah, String translate, String quranField) {
        ArrayList<WordItem> words = new ArrayList<>();
        String query = "SELECT w.indo, w.nomorkata, w.kode, w.mjr, w.sft, w.akar, q." + translate + ", q." + quranField +
                " FROM quran_kata AS w, alquran AS q WHERE w.idsurah =" + surah +
                " AND w.idayat= " + ayah +
                " AND w.idsurah = q.nomorsurah AND w.idayat = q.nomorayat ";

        try (AlquranDatabaseHelper databaseHelper = new AlquranDatabaseHelper(context)) {
            try {
                SQLiteDatabase database = databaseHelper.getReadableDatabase();
                try (Cursor cursor = database.rawQuery(query, null)) {

                if (cursor.moveToFirst()) {
                    // Only the nomorkata index is looked up once; the other columns are resolved
                    // again on every row.
                    int columnIndex = cursor.getColumnIndexOrThrow("nomorkata");
                    do {
                        WordItem word = new WordItem();
                        String quranText = cursor.getString(cursor.getColumnIndexOrThrow(quranField));
                        // The verse text is cleaned and split on spaces anew for each row:
                        // 'indopak' takes the removeMarks path, and any other field takes
                        // normalizeArabic.
                        String[] tempWord = quranField.equals("indopak")
                                ? removeMarks(AppUtils.normalizeDiacritics(quranText.trim())).split(" ")
                                : normalizeArabic(AppUtils.reorderVowels(quranText.trim()), surah, ayah).split(" ");

                        int wordNumber = cursor.getInt(columnIndex);
                        word.setWordNumber(wordNumber);
                        // Word numbers are 1-based: nomorkata 3 takes tempWord[2]. A number beyond
                        // the token count throws, and the outer catch only logs it, so the caller
                        // keeps the words added before that row.
                        word.setWordText(tempWord[wordNumber - 1]);
                        word.setIndonesian(cursor.getString(cursor.getColumnIndexOrThrow("indo")));
                        word.setCode(cursor.getString(cursor.getColumnIndexOrThrow("kode")));
                        word.setRoot(cursor.getString(cursor.getColumnIndexOrThrow("akar")));
                        word.setMjr(cursor.getInt(cursor.getColumnIndexOrThrow("mjr")));
                        word.setSft(cursor.getInt(cursor.getColumnIndexOrThrow("sft")));
                        word.setTranslation(cursor.getString(cursor.getColumnIndexOrThrow(translate)));
                        words.add(word);
                    } while (cursor.moveToNext());
                }
                }

                database.close();
            } catch (Exception e) {
                Log.e("Word", "Ex: " + e.getMessage());
            }
        }

        return words;
    }

    /**
     * Does nothing when flowLayout or words is null; otherwise it replaces the layout's views with
     * one label per ':'-separated code in words.
     */
    void showWords(FlowLayout flowLayout, String words, int mSub, int mObj, OnWordClickListener listener) {
        if (flowLayout != null && words != null) {
            flowLayout.removeAllViews();
            flowLayout.setMarginDivider(25);
            ArrayList<TextView> words_array = new ArrayList<>();
            String[] listOfWords = words.split(":");
            int wordLen = listOfWords.length;

            // A zero mObj or mSub contributes an empty string instead of entry 0 of its table.
            String tempObj = mObj > 0 ? QuranData.syntaxRoles[mObj] : "";
            String tempArhuf = mSub > 0 ? QuranData.caseNames[mSub] : "";
            boolean ada_arhuf  = mSub + mObj > 0;
            // The ' ->' suffix is added when mSub+mObj > 0 and either words holds a single code,
            // or it holds several and the code is 55, 57, 58, 59, 60, 61 or 63. Example: words
            // '12:57' with mSub 2 and mObj 0 gives grammarTerms[12] plain and grammarTerms[57] + '
            // ->' + caseNames[2].
            boolean isCompound = wordLen > 1 && ada_arhuf;

            for (String word : listOfWords) {
                TextOnlyBinding wordBinding = TextOnlyBinding.inflate(LayoutInflater.from(context));
                int position = Utils.parseIntOrDefault(word);
                boolean isFung = position == 55 || position == 57 || position == 58 || position == 59 || position == 60 || position == 61 || position == 63;

                String text;
                if (ada_arhuf && wordLen == 1) text = QuranData.grammarTerms[position] + " ->" + tempObj + tempArhuf;
                else if (isCompound && isFung) text = QuranData.grammarTerms[position] + " ->" + tempObj + tempArhuf;
                else text = QuranData.grammarTerms[position];

                wordBinding.textView.setText(text);
                // All the click lambdas share words_array; it is filled as the loop runs, so by
                // the time of a click it holds every label.
                wordBinding.textView.setOnClickListener(v -> updateSelection(words_array, text, listener, wordBinding, position, v));
                flowLayout.addView(wordBinding.getRoot());
                words_array.add(wordBinding.textView);
            }
        }
    }

    /**
     * Anchors a one-item menu (item id 1) at view, showing grammarTerms[j] with the matching asset
     * text from loadWordText; the third color passed is the accent.
     */
    void showWordPopup(View view, int j) {
        ActionMenuItem addItem = new ActionMenuItem(1, loadWordText(j));
        ActionMenu mActionPopupWindow = new ActionMenu(context);
        mActionPopupWindow.setColors(
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.light_grey),
                selectedColor);
        mActionPopupWindow.addItem(addItem);
        mActionPopupWindow.show(view);
    }
}
