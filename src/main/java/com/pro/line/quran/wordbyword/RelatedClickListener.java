/*
 * Routes a tap on a word that RelatedWordsCallback drew to the adapter's shared helper, which
 * shows that word's popup at the tapped view.
 */
package com.pro.line.quran.wordbyword;

import model.OnWordClickListener;

import android.view.View;

class RelatedClickListener implements OnWordClickListener {
    final RelatedWordsCallback callback;

    RelatedClickListener(RelatedWordsCallback relatedWordsCallback) {
        callback = relatedWordsCallback;
    }

    @Override
    public void onWordClick(View view, int wordNumber) {
        WordAdapter.getHelper(callback.adapter).showWordPopup(view, wordNumber);
    }
}
