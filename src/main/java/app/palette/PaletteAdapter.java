/*
 * Binds each row of a string table to an expandable card: the row's third entry is the title, and
 * its first two entries, parsed as numbers, become a surah name and a verse number. Clicks on the
 * card and on its expanded area become adapter positions passed to the PaletteListener given to
 * setListener; with no listener set, clicks do nothing.
 */
package app.palette;

import app.quran.AnimatedViewHolder;
import app.quran2.SurahNames;
import app.quran2.Utils;
import app.ui.binding.ExpandableItemBinding2;

import listeners.PaletteListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter for the rows of a palette page.
 */
public class PaletteAdapter
        extends androidx.recyclerview.widget.RecyclerView.Adapter<PaletteAdapter.ItemHolder> {

    private final Context context;
    private final String[][] items;
    private final int textColor;
    private PaletteListener listener;

    /**
     * Constructor of the PaletteAdapter class.
     */
    PaletteAdapter(Context context, String[][] items, int textColor) {
        this.context = context;
        this.items = items;
        this.textColor = textColor;
    }

    @Override
    public PaletteAdapter.ItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        //@formatter:off
        return new PaletteAdapter.ItemHolder(
                ExpandableItemBinding2.inflate(
                        LayoutInflater.from(context), viewGroup, false));
        //@formatter:on
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(PaletteAdapter.ItemHolder holder, int position) {
        // Each row needs at least three strings: index 0 a 1-based surah number, index 1 a verse
        // number, index 2 the title text.
        String[] item = items[position];

        // Collapse the layout if it's still expanded.
        if (holder.binding.expandableLayout.isExpanded()) {
            // Holders are recycled, so a card left expanded for an earlier row would otherwise
            // stay open for the new row.
            holder.binding.expandableLayout.collapse();
        }

        holder.binding.titleText.setTextColor(textColor);
        holder.binding.titleText.setText(item[2]);
        // The 1-based number is shifted by one to index SurahNames.names; if a row's first two
        // entries parse to 2 and 255, the text is "QS. " + names[1] + ": 255".
        holder.binding.detailText.setText(
                "QS. " +
                        SurahNames
                                .names[Utils.parseIntOrDefault(item[0]) - 1] +
                        ": " +
                        Utils.parseIntOrDefault(item[1]));
    }

    @Override
    public long getItemId(int position) {
        // The id of a row is its index in the items array.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    /**
     * PaletteListener subscription.
     */
    public void setListener(PaletteListener listener) {
        this.listener = listener;
    }

    /**
     * Holder of card items.
     */
    public class ItemHolder extends AnimatedViewHolder {

        public final ExpandableItemBinding2 binding;

        ItemHolder(ExpandableItemBinding2 binding) {
            super(binding.getRoot());

            this.binding = binding;

            // Subscribe expand and collapse click event.
            itemView.setOnClickListener(this::onItemClick);

            // Subscribe detail click request event.
            binding.expandableLayout.setOnClickListener(this::onDetailClick);
        }

        /**
         * Handle item click request.
         */
        private void onItemClick(View v) {
            // The position is read when the click happens, and NO_POSITION (-1, while an adapter
            // change is pending) is skipped so the listener only gets valid rows.
            int position = getAdapterPosition();

            if (listener != null && position != RecyclerView
                    .NO_POSITION) {
                listener.onPaletteSelected(position);
            }
        }

        /**
         * Handle item detail request.
         */
        private void onDetailClick(View v) {
            // Same position guard as onItemClick, but reports a detail request instead of a
            // selection.
            int position = getAdapterPosition();

            if (listener != null && position != RecyclerView
                    .NO_POSITION) {
                listener.onDetailRequested(position);
            }
        }

    }
}
