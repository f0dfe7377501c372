/*
 * Rewrites one expanded row when a word in its strip is selected. The title keeps the surah
 * number, name and ayah captured at construction, while the text, translation and word breakdown
 * switch to the selected word's values. Breakdown taps go through RelatedClickListener to the
 * helper's popup.
 */
package com.pro.line.quran.wordbyword;

class RelatedWordsCallback implements WordAdapter.WordSelectCallback {
    final WordAdapter adapter;
    final WordAdapter.WordViewHolder holder;
    final int surah;
    final String surahName;
    final int ayah;

    RelatedWordsCallback(WordAdapter wordAdapter, WordAdapter.WordViewHolder wordViewHolder, int surahAyat, String surahName, int ayat) {
        adapter = wordAdapter;
        holder = wordViewHolder;
        surah = surahAyat;
        this.surahName = surahName;
        ayah = ayat;
    }

    @Override
    public void onWordSelected(String verseText, String verseTranslation, String rootWord, int wordNumber, String relatedLemma, int startIndex, int endIndex) {
        holder.binding.titleText.setText(surah + ". " + surahName + " ayat " + ayah);

        holder.binding.secondaryText.setText(verseTranslation);
        holder.binding.primaryText.setText(verseText);
        WordAdapter.getHelper(adapter).showWords(
                holder.binding.flowLayout,
                relatedLemma,
                startIndex,
                endIndex,
                new RelatedClickListener(this));
    }
}
