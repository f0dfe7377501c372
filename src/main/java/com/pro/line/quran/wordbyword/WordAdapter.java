/*
 * Binds a list of words to expandable rows; each row shows the verse text, a surah and ayah title,
 * the translation and a tappable word breakdown. toggleRelated opens or closes a strip of the
 * words helper.queryWords returns for the row's verse, with the row's word highlighted. Tapping a
 * strip word goes through WordClickListener to selectRelatedWord, which highlights the word and
 * passes its data to a WordSelectCallback that rewrites the row. The strip header posts an
 * EventBus event that WordActivity turns into a tafsir launch. A one-item list opens its strip
 * when the row is bound.
 */
package com.pro.line.quran.wordbyword;

import app.ui.binding.ExpandableFlowBinding;
import app.ui.binding.RelatedWordsBinding;
import app.ui.binding.TextOnlyBinding;

import app.quran.AnimatedViewHolder;
import app.quran.LayoutConfig;

import model.OnWordClickListener;
import model.WordItem;

import app.quran2.FontLoader;
import app.quran2.SurahNames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pro.line.quran.customviews.ExpandableLayout;
import com.pro.line.quran.flowlayout.FlowLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class WordAdapter extends RecyclerView.Adapter<WordAdapter.WordViewHolder> {
    private final ArrayList<WordItem> words;
    private final Context context;
    /**
     * Colors for strip words: highlightColor marks the selected or current word, and defaultColor
     * marks the rest.
     */
    private final int defaultColor;
    private final Typeface typeface;
    private final int textSize;
    private final int highlightColor;
    private final String translation;
    private final String language;
    /**
     * One helper per adapter, which the listener classes reach through getHelper; it draws
     * breakdowns, shows word popups and runs the related-word query.
     */
    private final WordByWordHelper helper;

    public WordAdapter(Context context, ArrayList<WordItem> words, int defaultColor, int highlightColor, int textSize, String fontName, String translation, String language) {
        this.context = context;
        this.words = words;
        this.defaultColor = defaultColor;
        this.highlightColor = highlightColor;
        this.textSize = textSize;
        typeface = FontLoader.load(context, fontName);
        this.translation = translation;
        this.language = language;

        this.helper = new WordByWordHelper(context);
    }

    // Entry points used by the separate click listener and callback classes
    public static void onExpandClick(WordAdapter adapter, WordViewHolder holder, WordItem item, int surahNumber, int verseNumber, int wordNumber, String surahName, View view) {
        adapter.toggleRelated(holder, item, surahNumber, verseNumber, wordNumber, surahName, view);
    }

    public static void onRelatedClick(WordAdapter adapter, RelatedWordsBinding binding, int index, WordSelectCallback callback, String text, WordItem word, View view) {
        adapter.selectRelatedWord(binding, index, callback, text, word, view);
    }

    static WordByWordHelper getHelper(WordAdapter adapter) {
        return adapter.helper;
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WordViewHolder(ExpandableFlowBinding
                .inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(WordViewHolder holder, int position) {
        WordItem item = words.get(position);

        int surahNumber = item.getSurahNumber();
        int verseNumber = item.getAyahNumber();
        int wordNumber = item.getWordNumber();
        String relatedLemma = item.getRelatedLemma();
        int startIndex = item.getStartIndex();
        int endIndex = item.getEndIndex();

        holder.binding.primaryText.setTypeface(typeface);
        holder.binding.primaryText.setTextSize(textSize);
        // surahNumber is one-based, so surah 1 reads SurahNames.names[0].
        final String surahName = SurahNames.names[surahNumber - 1];
        final String verseText = item.getArabicText();

        holder.binding.primaryText.setText(verseText);
        holder.binding.titleText.setText(surahNumber + ". " + surahName + " ayat " + verseNumber);
        holder.binding.secondaryText.setText(WordByWordHelper.cleanText(item.getTranslation()));

        helper.showWords(
                holder.binding.flowLayout,
                relatedLemma,
                startIndex,
                endIndex,
                new OnWordClickListener() {
                    @Override
                    public void onWordClick(View view, int index) {
                        helper.showWordPopup(view, index);
                    }
                });

        // Holders are recycled, so a strip left open by an earlier item is closed before this item
        // is bound.
        if (holder.binding.expandableLayout.isExpanded()) {
            holder.binding.expandableLayout.collapse();
        }

        // With exactly one row the strip opens at once, and the anonymous callback rewrites the
        // title, translation, text and breakdown when a strip word is chosen.
        if (words.size() == 1) {
            addRelatedWords(holder.binding.expandableLayout, surahNumber, verseNumber, wordNumber, new WordSelectCallback() {
                @Override
                public void onWordSelected(String verseText, String verseTranslation, String rootWord, int wordNumber, String relatedLemma, final int startIndex, int endIndex) {
                    holder.binding.titleText.setText(surahNumber + ". " + surahName + " ayat " + verseNumber);

                    holder.binding.secondaryText.setText(verseTranslation);
                    holder.binding.primaryText.setText(verseText);
                    helper.showWords(
                            holder.binding.flowLayout,
                            relatedLemma,
                            startIndex,
                            endIndex,
                            new OnWordClickListener() {
                                @Override
                                public void onWordClick(View view, int index) {
                                    helper.showWordPopup(view, index);
                                }
                            });
                }
            });
        }

        // Each bind installs a new container listener that carries this item's values and replaces
        // the one from an earlier item.
        holder.binding.listContainer.setOnClickListener(new ExpandClickListener(this, holder, item, surahNumber, verseNumber, wordNumber, surahName));
    }

    /**
     * Collapsing restores the row's own Arabic text, which a strip selection may have replaced;
     * expanding rebuilds the strip with a RelatedWordsCallback bound to this holder.
     */
    private void toggleRelated(final WordViewHolder holder, final WordItem item,
                               int surahNumber, int verseNumber, int wordNumber,
                               String surahName,
                               View view) {
        if (holder.binding.expandableLayout.isExpanded()) {
            holder.binding.expandableLayout.collapse();
            holder.binding.primaryText.setText(item.getArabicText());
        } else {
            addRelatedWords(holder.binding.expandableLayout, surahNumber, verseNumber, wordNumber,
                    new RelatedWordsCallback(this, holder, surahNumber, surahName, verseNumber));
        }
    }

    /**
     * Receives the selected strip word's text, cleaned translation, root, one-based word number,
     * lemma and breakdown range.
     */
    interface WordSelectCallback {
        void onWordSelected(String text, String translation, String rootWord, int index, String relatedLemma, int startIndex, int endIndex);
    }

    /**
     * Builds and expands the strip only when the query returns words; with no results the
     * container keeps its current contents and state. currentIndex is the word number to
     * highlight, so 4 colors the word whose getWordNumber is 4.
     */
    private void addRelatedWords(ExpandableLayout layoutContainer, int surah, int verse,
                                 int currentIndex, WordSelectCallback callback) {
        ArrayList<WordItem> relatedWords = helper.queryWords(
                surah,
                verse,
                language,
                translation
        );

        if (!relatedWords.isEmpty()) {
            // Old views are removed so that repeated opens do not stack strips.
            layoutContainer.removeAllViews();
            RelatedWordsBinding flowBinding = RelatedWordsBinding.inflate(LayoutInflater.from(context));
            flowBinding.flowLayout.setMarginDivider(75);

            for (WordItem word : relatedWords) {
                TextOnlyBinding wordBinding = TextOnlyBinding.inflate(LayoutInflater.from(context));

                int index = word.getWordNumber();
                String text = word.getArabicText();
                wordBinding.textView.setTextSize(textSize);
                wordBinding.textView.setTypeface(typeface);
                wordBinding.textView.setText(text);
                wordBinding.textView.setTextColor(index == currentIndex ? highlightColor : defaultColor);
                // Each word gets its own listener carrying its number, text and item, along with
                // the strip binding needed for re-highlighting.
                wordBinding.textView.setOnClickListener(
                        new WordClickListener(this, flowBinding, index, callback, text, word));
                flowBinding.flowLayout.addView(wordBinding.getRoot());
            }

            // The header text comes from the first result.
            flowBinding.headerText.setText(relatedWords.get(0).getHeader());
            flowBinding.headerText.setOnClickListener(view -> postSearchEvent(surah, verse, view));
            // Tapping the strip's flow area closes it.
            flowBinding.flowLayout.setOnClickListener(view -> collapseRelated(layoutContainer, view));

            layoutContainer.addView(flowBinding.getRoot());
            layoutContainer.expand();
        }
    }

    /**
     * Highlights, then forwards. index is one-based, so word 3 highlights child 2, which matches
     * only when the strip lists words in number order from 1.
     */
    private void selectRelatedWord(RelatedWordsBinding binding, int index,
                                   WordSelectCallback callback, String text,
                                   WordItem word,
                                   View view) {
        highlightWord(binding.flowLayout, index - 1);
        callback.onWordSelected(
                text,
                WordByWordHelper.cleanText(word.getTranslation()),
                word.getRootWord(),
                index,
                word.getRelatedLemma(),
                word.getStartIndex(),
                word.getEndIndex()
        );
    }

    /**
     * Packs the surah and verse into the start and end fields under the name WordActivity.onEvent
     * matches; delivery needs a registered subscriber.
     */
    private static void postSearchEvent(int surah, int verse, View view) {
        LayoutConfig event = new LayoutConfig();
        event.setName("Y1fKiB3");
        event.setStartIndex(surah);
        event.setEndIndex(verse);

        EventBus.getDefault().post(event);
    }

    private static void collapseRelated(ExpandableLayout container, View view) {
        container.collapse();
    }

    /**
     * Resets every TextView child to defaultColor, then colors the child at position. A null
     * layout does nothing, and a position without a TextView child leaves every word in
     * defaultColor.
     */
    private void highlightWord(final FlowLayout flowLayout, final int position) {
        if (flowLayout != null) {
            for (int i = 0; i <= flowLayout.getChildCount(); i++) {
                if (flowLayout.getChildAt(i) instanceof TextView) {
                    ((TextView) flowLayout.getChildAt(i)).setTextColor(defaultColor);
                }
            }

            if (flowLayout.getChildAt(position) instanceof TextView) {
                ((TextView) flowLayout.getChildAt(position)).setTextColor(highlightColor);
            }
        }
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the row binding so that callbacks and listeners reach its views directly.
     */
    public static class WordViewHolder extends AnimatedViewHolder {
        public final ExpandableFlowBinding binding;

        WordViewHolder(ExpandableFlowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
