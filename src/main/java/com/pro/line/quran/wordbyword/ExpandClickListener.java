package com.pro.line.quran.wordbyword;

import android.view.View;

import model.WordItem;

/**
 * Keeps the values captured for one word card. A click forwards them to the adapter's static
 * entry point, which opens or closes the ayah's other words.
 */
public class ExpandClickListener implements View.OnClickListener {
    private final WordAdapter adapter;
    private final WordAdapter.WordViewHolder holder;
    private final WordItem item;
    private final int surahNumber, verseNumber, wordNumber;
    private final String surahName;

    public ExpandClickListener(WordAdapter adapter, WordAdapter.WordViewHolder holder, WordItem item, int surahNumber, int verseNumber, int wordNumber, String surahName) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.surahNumber = surahNumber;
        this.verseNumber = verseNumber;
        this.wordNumber = wordNumber;
        this.surahName = surahName;
    }

    @Override
    public void onClick(View view) {
        WordAdapter.onExpandClick(adapter, holder, item, surahNumber, verseNumber, wordNumber, surahName, view);
    }
}
