/*
 * Handles a click on one word in an expanded related-words strip. addRelatedWords creates it with
 * the adapter, the strip binding, the word number, the selection callback, the text and the item.
 * On click it forwards all of them to WordAdapter.onRelatedClick, which highlights the word and
 * notifies the callback.
 */
package com.pro.line.quran.wordbyword;

import app.ui.binding.RelatedWordsBinding;

import model.WordItem;

import android.view.View;

public final class WordClickListener implements View.OnClickListener {
    public final WordAdapter adapter;

    public final RelatedWordsBinding binding;

    /**
     * One-based word number taken from getWordNumber.
     */
    public final int index;

    public final WordAdapter.WordSelectCallback callback;

    public final String text;

    public final WordItem item;

    public WordClickListener(WordAdapter wordAdapter, RelatedWordsBinding flowBinding, int wordIndex, WordAdapter.WordSelectCallback wordSelectCallback, String wordText, WordItem wordModel) {
        adapter = wordAdapter;
        binding = flowBinding;
        index = wordIndex;
        callback = wordSelectCallback;
        text = wordText;
        item = wordModel;
    }

    @Override
    public final void onClick(View view) {
        WordAdapter.onRelatedClick(adapter, binding, index, callback, text, item, view);
    }
}
