/*
 * Rows are bound from SurahNames by position, so position p shows surah p+1 using names[p] and
 * ayahCounts[p]. One field, expandedPosition, decides which row is open. onRowClick changes it and
 * rebinds the old and new rows, and onBindViewHolder rebuilds the ayah numbers each time the open
 * row is bound. Events leave only through PageListener, which may be unset.
 */
package app.bookmarks;

import app.quran2.SurahNames;
import app.ui.binding.ExpandableRowBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pro.line.quran.flowlayout.FlowLayout;

/**
 * The 114 surahs of the reader's drawer, one row each. Tapping a row opens the numbers of its
 * ayat under it (closing the row opened before) and asks for the row to be scrolled to the top;
 * tapping a number reports that surah and ayah.
 */
class MushafPageAdapter extends RecyclerView.Adapter<MushafPageAdapter.SurahHolder> {

    interface PageListener {
        /**
         * Receives the 0-based adapter position of the row just opened, not a surah number.
         */
        void onScrollRequested(int page);

        void onAyahSelected(int surah, int ayah);
    }

    private final Context context;
    private PageListener listener;
    /**
     * Adapter position of the open row, -1 when none is open.
     */
    private int expandedPosition = -1;

    MushafPageAdapter(Context context) {
        this.context = context;
    }

    void setListener(PageListener listener) {
        this.listener = listener;
    }

    static class SurahHolder extends RecyclerView.ViewHolder {
        private final ExpandableRowBinding binding;

        SurahHolder(ExpandableRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public SurahHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SurahHolder holder = new SurahHolder(ExpandableRowBinding.inflate(LayoutInflater.from(context), parent, false));
        // The position is read when the click happens, not when the holder is made, because a
        // recycled holder can show a different row.
        holder.binding.getRoot().setOnClickListener(v -> onRowClick(holder.getBindingAdapterPosition()));
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SurahHolder holder, int position) {
        int surah = position + 1;
        holder.binding.labelText.setText(surah + ". " + SurahNames.names[position] + " (" + SurahNames.ayahCounts[position] + " ayat)");
        // The arrow turns 180 degrees on the open row only.
        holder.binding.iconView.setRotation(position == expandedPosition ? 180 : 0);
        // A recycled holder may still carry another row's numbers, so the container is cleared on
        // every bind.
        holder.binding.expandableLayout.removeAllViews();
        if (position == expandedPosition) {
            FlowLayout numbers = new FlowLayout(context);
            // Converts 10dp of padding to pixels, for example 20 px at density 2.0.
            int padding = Math.round(10 * context.getResources().getDisplayMetrics().density);
            for (int ayah = 1; ayah <= SurahNames.ayahCounts[position]; ayah++) {
                // Copied into a final variable so each listener keeps its own ayah number.
                final int selected = ayah;
                TextView number = new TextView(context);
                number.setText(String.valueOf(ayah));
                number.setPadding(padding, padding, padding, padding);
                number.setOnClickListener(v -> {
                    if (listener != null) listener.onAyahSelected(surah, selected);
                });
                numbers.addView(number);
            }
            holder.binding.expandableLayout.addView(numbers);
            holder.binding.expandableLayout.expand();
        } else {
            holder.binding.expandableLayout.collapse();
        }
    }

    private void onRowClick(int position) {
        // Clicks that arrive with NO_POSITION are ignored.
        if (position == RecyclerView.NO_POSITION) return;
        int previous = expandedPosition;
        // Tapping the open row closes it and sets -1, while tapping another row opens that one.
        // For example, with row 3 open, tapping row 5 rebinds 3 closed, rebinds 5 open and asks
        // for a scroll to 5.
        expandedPosition = (position == previous) ? -1 : position;
        if (previous != -1) notifyItemChanged(previous);
        if (expandedPosition != -1) {
            notifyItemChanged(expandedPosition);
            if (listener != null) listener.onScrollRequested(expandedPosition);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows names, so ayahCounts must be at least as long.
        return SurahNames.names.length;
    }
}
