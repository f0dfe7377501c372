package app.reader.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.pro.line.quran.customviews.ExpandableLayout;
import com.pro.line.quran.flowlayout.FlowLayout;

import java.util.function.IntConsumer;

/**
 * Lays the words of one ayah out in its row's ExpandableLayout, each word a tap target, and
 * expands the layout. A tap hands the word's 1-based index to the callback, which opens the
 * word-by-word screen at that word.
 */
public class TooltipLayoutHelper {

    private final Context context;

    public TooltipLayoutHelper(Context context) {
        this.context = context;
    }

    /**
     * settings holds {surah, ayah, Arabic text size, translation text size, alignment}; the words
     * take the Arabic size and the typeface, and the row's alignment. The text is split on spaces
     * whatever its script, so a stop mark standing alone counts as a word.
     */
    public void showTooltip(ExpandableLayout layout, int[] settings, String text, String script, Typeface typeface, IntConsumer onWordSelected) {
        layout.removeAllViews();
        FlowLayout words = new FlowLayout(context);
        words.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        words.setTextAlignment(settings[4]);
        int padding = Math.round(6 * context.getResources().getDisplayMetrics().density);
        String[] parts = text.trim().split("\\s+");
        for (int i = 0; i < parts.length; i++) {
            final int index = i + 1;
            TextView word = new TextView(context);
            word.setText(parts[i]);
            word.setTypeface(typeface);
            word.setTextSize(TypedValue.COMPLEX_UNIT_SP, settings[2]);
            word.setPadding(padding, padding, padding, padding);
            word.setOnClickListener(v -> onWordSelected.accept(index));
            words.addView(word);
        }
        layout.addView(words);
        layout.expand();
    }
}
