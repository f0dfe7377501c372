/*
 * Builds a three-level expandable thematic index inside one RecyclerView. Each row is a topic;
 * expanding it lists its subtopics, expanding a subtopic reads an asset file of themes, and
 * expanding a theme shows its first verse with Arabic text and translation, plus a chip list of
 * all its verses when it has more than one. Only the top-level expanded state is kept per position
 * in expandedStates; deeper levels live only in the views built on each expand and are rebuilt
 * from scratch each time. Verse taps reach the activity through the listener set by setListener.
 */
package com.pro.line.quran.indextematik;

import app.database.QuranQueries;
import app.quran.AnimatedViewHolder;
import app.quran.AppUtils;
import app.quran2.FontLoader;
import app.quran2.QuranData;
import app.quran2.SurahNames;
import app.quran2.Utils;
import app.ui.binding.ExpandableItemBinding3;
import app.ui.binding.ExpandableItemBinding4;
import app.ui.binding.FlowContainerBinding;
import app.ui.binding.ItemExpandableBinding;
import app.ui.binding.ItemHeaderBinding2;
import app.ui.binding.RootLinearBinding;
import tint.ColorTinter;
import listeners.OnAyatClickListener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pro.line.quran.customviews.ExpandableLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;

class TematikAdapter extends RecyclerView.Adapter<TematikAdapter.TematikViewHolder> {
    private final Context context;
    /**
     * Indexes used: 0 is the Arabic font name, 1 the script name (also passed to the verse query),
     * 2 the translation name.
     */
    private final String[] arguments;
    private final String[] titles;
    private final Typeface arabicFont, latinFont;
    private final boolean indopakMode;
    /**
     * Index 0 is the Arabic text size, index 1 the colour used for highlights and verse labels.
     */
    private final int[] styleValues;
    private final int highlightColor, normalColor;
    /**
     * Maps topic position to expanded flag; the constructor fills it with false for every topic
     * and only toggleTematik changes it afterwards.
     */
    private final SparseBooleanArray expandedStates = new SparseBooleanArray();
    private OnAyatClickListener listener;

    TematikAdapter(Context context, String[] arguments, int[] styleValues) {
        this.context = context;
        this.arguments = arguments;
        this.styleValues = styleValues;
        this.titles = QuranData.topics;
        this.normalColor = ContextCompat.getColor(context, 2131100640);
        this.arabicFont = FontLoader.load(context, this.arguments[0]);
        this.latinFont = FontLoader.load(context, "RobotoRegular");

        this.highlightColor = styleValues[1];
        // Selects which text transform bindAyatText applies to the Arabic verse.
        this.indopakMode = this.arguments[1].equals("indopak");

        for (int i = 0; i < this.titles.length; i++) this.expandedStates.append(i, false);
    }

    public static void dispatchAyatClick(TematikAdapter adapter, OnAyatClickListener listener, ArrayList textViews, ItemHeaderBinding2 itemBinding, int surah, int ayah, View v) {
        adapter.selectAyat(listener, textViews, itemBinding, surah, ayah, v);
    }

    /**
     * Reads streams/tematik/<topic>_<subtopic>.txt, one theme per line as name#s:a s:a ..., so a
     * line such as Name#2:255 3:18 gives a header Name whose verses are 2:255 and 3:18. Each
     * header toggles its theme through onTematikToggle.
     */
    private void loadTematikLines(ExpandableLayout expandableLayout, int topic, int subtopic) {
        if (expandableLayout == null) return;
        expandableLayout.removeAllViews();

        RootLinearBinding root = RootLinearBinding.inflate(LayoutInflater.from(context));
        try {
            String path = "streams" + File.separator + "tematik" + File.separator + topic + "_" + subtopic + ".txt";
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(path)));

            String line;
            while ((line = reader.readLine()) != null) {
                final ExpandableItemBinding3 itemBinding = ExpandableItemBinding3.inflate(LayoutInflater.from(this.context));
                final String[] parts = line.split("#");
                final String name = parts[0], ayats[] = parts[1].split(" ");
                itemBinding.wordHeader.setText(name);
                itemBinding.wordHeader.setOnClickListener(v -> {
                    onTematikToggle(itemBinding, ayats, v);
                });
                root.rootLinear.addView(itemBinding.getRoot());
            }
            reader.close();
        } catch (Exception e) {
            // Reading stops at the first line that fails, such as a missing file or a line without
            // a '#' part; rows built before that point stay in root.
            expandableLayout.collapse();
        }
        expandableLayout.addView(root.getRoot());
        expandableLayout.expand();
    }

    /**
     * Fills one verse view. The label reads like QS. <name> [2] ayat 255 and takes the name from
     * SurahNames at surah - 1, so surah must be 1-based and in range. Element 0 of the queried
     * pair fills the Arabic view and element 1 the other text view; tapping the container reports
     * the verse through onAyatSelected.
     */
    private void bindAyatText(ExpandableLayout layout, LinearLayout v, TextView arabic, TextView latin, TextView label, int surah, int ayah) {
        final String labelText = "QS. " + SurahNames.names[surah - 1] + " [" + surah + "] ayat " + ayah;
        arabic.setTypeface(this.arabicFont);
        arabic.setTextSize(this.styleValues[0]);
        label.setText(labelText);
        label.setTextColor(this.highlightColor);

        final String[] ayat = QuranQueries.getAyatFieldPair(this.context, this.arguments[1], this.arguments[2], surah, ayah);
        arabic.setText(this.indopakMode ? AppUtils.normalizeDiacritics(ayat[0]) : AppUtils.reorderVowels(ayat[0]));
        latin.setText(ayat[1]);

        v.setOnClickListener(r -> {
            onAyatSelected(surah, ayah, r);
        });
        layout.expand();
    }

    /**
     * Builds one chip per s:a entry, so 2:255 is shown as 2 : 255 and clicks report surah 2, ayah
     * 255. All chips share one textViews list so a click can reset the others to the normal
     * colour.
     */
    private void addAyatList(ExpandableLayout expandableLayout, String[] ayats, OnAyatClickListener listener) {
        if (expandableLayout == null || ayats == null) return;
        expandableLayout.removeAllViews();

        ArrayList<TextView> textViews = new ArrayList<>();
        FlowContainerBinding root = FlowContainerBinding.inflate(LayoutInflater.from(context));
        root.flowPage.setMarginDivider(25);
        for (int i = 0; i <= ayats.length - 1; i++) {
            ItemHeaderBinding2 itemBinding = ItemHeaderBinding2.inflate(LayoutInflater.from(this.context));
            final String[] ayatParts = ayats[i].split(":");
            final int surah = Utils.parseIntOrDefault(ayatParts[0]);
            final int ayah = Utils.parseIntOrDefault(ayatParts[1]);
            itemBinding.titleView.setText(ayats[i].replace(":", " : "));
            itemBinding.titleView.setOnClickListener(new AyatClickListener(this, listener, textViews, itemBinding, surah, ayah));

            root.flowPage.addView(itemBinding.getRoot());
            textViews.add(itemBinding.titleView);
            // Runs on every pass but always targets index 0, so only the first chip starts
            // highlighted, matching the first verse already shown above the list.
            textViews.get(0).setTextColor(this.highlightColor);
        }
        expandableLayout.addView(root.getRoot());
        expandableLayout.expand();
    }

    /**
     * Lists the titles in QuranData.subtopics[topic]; each header passes the topic and its own
     * index to toggleSubTematik, which uses them to pick the asset file. This runs on every expand
     * and on rebinding, so the old children are removed first.
     */
    private void addSubTematikList(ExpandableLayout expandableLayout, final int topic) {
        if (expandableLayout == null) return;
        expandableLayout.removeAllViews();

        RootLinearBinding root = RootLinearBinding.inflate(LayoutInflater.from(context));
        final String[] subtopics = QuranData.subtopics[topic];
        for (int i = 0; i < subtopics.length; i++) {
            final ExpandableItemBinding4 itemBinding = ExpandableItemBinding4.inflate(LayoutInflater.from(this.context));
            itemBinding.titleText.setText(subtopics[i]);
            final int index = i;
            itemBinding.headerLayout.setOnClickListener(v -> {
                toggleSubTematik(itemBinding, topic, index, v);
            });
            root.rootLinear.addView(itemBinding.getRoot());
        }
        expandableLayout.addView(root.getRoot());
        expandableLayout.expand();
    }

    private void showAyatDetail(ExpandableItemBinding3 itemBinding, int surah, int ayah) {
        itemBinding.expandableLayout1.expand();
        this.bindAyatText(itemBinding.expandableLayout1, itemBinding.cont, itemBinding.tv1, itemBinding.tv2, itemBinding.tv3, surah, ayah);
    }

    /**
     * Collapsing closes both the chip list and the verse detail and returns the header to one
     * normal-weight line. Expanding bolds the header, lets it wrap to four lines and shows the
     * first verse; themes with more than one verse also get the chip list, whose clicks replace
     * the detail through showAyatDetail instead of going to the activity.
     */
    private void onTematikToggle(ExpandableItemBinding3 h, String[] ayats, View v) {
        if (h.expandableLayout1.isExpanded()) {
            h.expandableLayout2.collapse();
            h.expandableLayout1.collapse();
            h.wordHeader.setTypeface(this.latinFont, Typeface.NORMAL);
            h.wordHeader.setMaxLines(1);
        } else {
            h.wordHeader.setTypeface(this.latinFont, Typeface.BOLD);
            h.wordHeader.setMaxLines(4);
            // Expects at least one s:a entry; the first entry is the verse shown on expand.
            final String[] ayatParts = ayats[0].split(":");
            int surah = Utils.parseIntOrDefault(ayatParts[0]), ayah = Utils.parseIntOrDefault(ayatParts[1]);
            this.bindAyatText(h.expandableLayout1, h.cont, h.tv1, h.tv2, h.tv3, surah, ayah);
            if (ayats.length > 1)
                this.addAyatList(h.expandableLayout2, ayats, (surah1, id) -> this.showAyatDetail(h, surah1, id));
        }

    }

    private void onAyatSelected(int surah, int ayah, View v) {
        if (this.listener != null) {
            this.listener.onAyatClick(surah, ayah);
        }
    }

    /**
     * Acts only when a callback was given: it resets every chip in the shared list to normalColor,
     * then highlights the clicked one, so exactly one chip stands out.
     */
    private void selectAyat(OnAyatClickListener listener, ArrayList textViews, ItemHeaderBinding2 itemBinding, int surah, int ayah, View v) {
        if (listener != null) {
            for (Object o : textViews)
                ((TextView) o).setTextColor(this.normalColor);
            itemBinding.titleView.setTextColor(this.highlightColor);
            listener.onAyatClick(surah, ayah);
        }
    }

    /**
     * The subtopic body is rebuilt from its asset file on each expand, so any themes opened inside
     * it start collapsed again.
     */
    private void toggleSubTematik(final ExpandableItemBinding4 itemBinding, int topic, int index, View v) {
        if (itemBinding.expandableContent.isExpanded()) {
            itemBinding.expandableContent.collapse();
            ColorTinter.tintCollapsed(itemBinding.icon, this.normalColor);
            itemBinding.titleText.setTextColor(this.normalColor);
            itemBinding.titleText.setTypeface(latinFont, Typeface.NORMAL);
        } else {
            ColorTinter.tintExpanded(itemBinding.icon, this.highlightColor);
            itemBinding.titleText.setTextColor(this.highlightColor);
            this.loadTematikLines(itemBinding.expandableContent, topic, index);
            itemBinding.titleText.setTypeface(latinFont, Typeface.BOLD);
        }
    }

    /**
     * Keeps expandedStates in step with the view so onBindViewHolder can restore this row after
     * recycling; the subtopic list is rebuilt on each expand.
     */
    private void toggleTematik(TematikViewHolder h, final int topic, View v) {
        if (h.binding.expandableLayout.isExpanded()) {
            h.binding.expandableLayout.collapse();
            this.expandedStates.put(topic, false);
            h.binding.titleView.setTextColor(this.normalColor);
            ColorTinter.tintCollapsed(h.binding.iconView, this.normalColor);
            h.binding.titleView.setTypeface(this.latinFont, Typeface.NORMAL);
        } else {
            h.binding.titleView.setTextColor(this.highlightColor);
            this.addSubTematikList(h.binding.expandableLayout, topic);
            this.expandedStates.put(topic, true);
            ColorTinter.tintExpanded(h.binding.iconView, this.highlightColor);
            h.binding.titleView.setTypeface(latinFont, Typeface.BOLD);
        }
    }

    @Override
    public TematikViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new TematikViewHolder(ItemExpandableBinding.inflate(LayoutInflater.from(this.context), parent, false));
    }

    @Override
    public void onBindViewHolder(TematikViewHolder holder, final int position) {
        holder.binding.titleView.setText(QuranData.topics[position]);

        // Restores the row from the stored state for this position, so a recycled holder does not
        // keep the content and styling of the topic it showed before. The arrow is set at rest,
        // without the toggle's animation.
        if (this.expandedStates.get(position)) {
            holder.binding.titleView.setTextColor(this.highlightColor);
            this.addSubTematikList(holder.binding.expandableLayout, position);
            holder.binding.iconView.setImageTintList(ColorStateList.valueOf(this.highlightColor));
            holder.binding.iconView.setRotation(180f);
            holder.binding.titleView.setTypeface(this.latinFont, Typeface.BOLD);
        } else {
            holder.binding.expandableLayout.collapse();
            holder.binding.expandableLayout.removeAllViews();
            holder.binding.titleView.setTextColor(this.normalColor);
            holder.binding.iconView.setImageTintList(ColorStateList.valueOf(this.normalColor));
            holder.binding.iconView.setRotation(0f);
            holder.binding.titleView.setTypeface(this.latinFont, Typeface.NORMAL);
        }
        // The listener captures this bind's position and is replaced on each bind, so a recycled
        // holder toggles the topic it now shows.
        holder.binding.contentLayout.setOnClickListener(v -> {
            toggleTematik(holder, position, v);
        });
    }

    @Override
    public int getItemCount() {
        // The count follows QuranData.topics, the same array onBindViewHolder reads titles from.
        return this.titles.length;
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, matching the fixed topic list.
        return i;
    }

    static class TematikViewHolder extends AnimatedViewHolder {
        public final ItemExpandableBinding binding;

        TematikViewHolder(ItemExpandableBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Set after construction; until then, taps on a verse detail are ignored by onAyatSelected.
     */
    public void setListener(OnAyatClickListener listener) {
        this.listener = listener;
    }
}
