/*
 * Binds the reciter names into numbered rows. The row at selectedIndex gets selectedColor, and
 * every other row gets color_5. The details button is made invisible when showIndicator is false.
 * Taps on a row and on its button reach the listener as onReciterChosen and onReciterDetails,
 * using the holder's binding adapter position. A tap is dropped when no listener is set yet or
 * when the position is NO_POSITION.
 */
package com.pro.line.quran.reciter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.quran.AnimatedViewHolder;
import app.ui.binding.ImageButtonTextBinding;

import com.pro.line.quran.R;

import listeners.ReciterListener;

public class ReciterListAdapter extends RecyclerView.Adapter<ReciterListAdapter.ReciterViewHolder> {

    private final String[] names;
    private final Context context;
    private final int selectedColor;
    private final int defaultColor;
    private final boolean showIndicator;
    /**
     * Final, so changing the highlighted row means creating a new adapter, as ReciterListActivity
     * does in onResume.
     */
    private final int selectedIndex;
    private ReciterListener listener;

    ReciterListAdapter(Context context, String[] names, int selectedColor, int selectedIndex, boolean showIndicator) {
        this.context = context;
        this.names = names;
        this.selectedColor = selectedColor;
        this.showIndicator = showIndicator;
        this.selectedIndex = selectedIndex;
        this.defaultColor = ContextCompat.getColor(context, R.color.color_5);
    }

    public void setListener(ReciterListener listener) {
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ReciterViewHolder viewHolder, int position) {
        // Numbering is one-based: position 0 with name "A" shows "1. A".
        viewHolder.binding.textView.setText((position + 1) + ". " + names[position]);
        // Only an exact match with selectedIndex is coloured. An index outside 0..names.length-1
        // leaves every row in the default colour.
        viewHolder.binding.textView.setTextColor(position == selectedIndex ? selectedColor : defaultColor);
        // INVISIBLE rather than GONE keeps the button's space, so rows are laid out the same in
        // both modes.
        viewHolder.binding.button.setVisibility(showIndicator ? View.VISIBLE : View.INVISIBLE);
    }
    @Override
    public ReciterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReciterViewHolder(ImageButtonTextBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    public class ReciterViewHolder extends AnimatedViewHolder {
        private final ImageButtonTextBinding binding;

        ReciterViewHolder(ImageButtonTextBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
            // The whole row chooses the reciter, while the inner button asks for details. These
            // are separate listeners on separate views.
            itemView.setOnClickListener(this::onRowClick);
            binding.button.setOnClickListener(this::onDetailsClick);
        }

        private void onRowClick(View v) {
            // The position is read at click time rather than captured at bind time, so a recycled
            // holder reports the row it currently shows.
            int pos = getBindingAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onReciterChosen(pos);
            }
        }

        private void onDetailsClick(View v) {
            int pos = getBindingAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onReciterDetails(pos);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the row positions.
        return position;
    }
}
