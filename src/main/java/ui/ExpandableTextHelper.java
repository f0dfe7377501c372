/*
 * Toggles an inline detail panel inside one RecyclerView row. Collapsing shrinks the row's text to
 * one line. Expanding rebuilds the panel from a freshly inflated header binding and opens it. The
 * holder is looked up by adapter position, so a row without a bound holder is skipped without
 * effect.
 */
package ui;

import app.quran.AppUtils;

import app.quran2.FontLoader;

import app.ui.binding.ItemHeaderBinding;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pro.line.quran.R;
import com.pro.line.quran.customviews.ExpandableLayout;

public class ExpandableTextHelper {
    private final Context context;

    public ExpandableTextHelper(Context context) {
        this.context = context;
    }

    /**
     * e supplies the text size at index 0 and the collapsed and expanded text colors at 1 and 2;
     * items supplies the title at 0 and the summary at 1. Any exception, such as a short array or
     * a missing view, is logged and swallowed.
     */
    public void toggleExpandedText(RecyclerView recyclerView, int id, int[] e, String fontName, String script, String[] items) {
        try {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(id);
            if (holder != null) {
                ExpandableLayout expandableLayout = (ExpandableLayout) holder.itemView.findViewById(R.id.expandableLayout);
                TextView textView = holder.itemView.findViewById(R.id.ayaText);

                if (expandableLayout.isExpanded()) {
                    expandableLayout.collapse();
                    textView.setMaxLines(1);
                    textView.setTextColor(e[1]);
                } else {
                    textView.setMaxLines(6);
                    textView.setTextColor(e[2]);

                    // Old children are removed first, so repeated expansions do not stack several
                    // headers in the panel.
                    expandableLayout.removeAllViews();

                    ItemHeaderBinding headerBinding = ItemHeaderBinding.inflate(LayoutInflater.from(context));
                    boolean isIndopak = script.equals("indopak");

                    // Scripts other than indopak get a size 6 smaller: with e[0] of 30, indopak
                    // uses 30 and the others use 24.
                    float textSize = isIndopak ? e[0] : e[0] - 6;
                    headerBinding.titleText.setTextSize(textSize);
                    headerBinding.titleText.setTypeface(FontLoader.load(context, fontName));

                    String title = isIndopak ? AppUtils.normalizeDiacritics(items[0]) : AppUtils.reorderVowels(items[0]);
                    headerBinding.titleText.setText(title);
                    headerBinding.summaryText.setText(items[1]);

                    expandableLayout.addView(headerBinding.getRoot());


                    // Expand layout
                    expandableLayout.expand();
                }
            }
        } catch (Exception e1) {
            Log.i("RubuTooltip", "Error show text", e1);
        }
    }
}
