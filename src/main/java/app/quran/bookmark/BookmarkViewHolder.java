/*
 * Holds one row's view binding and turns taps on the row into BookmarkActionListener calls
 * carrying the row's position. All three adapters in this package create it. The listener is
 * captured once in the constructor, so changing the adapter's listener later does not reach
 * holders that already exist.
 */
package app.quran.bookmark;

import app.ui.binding.RelativeLabelPairBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listeners.BookmarkActionListener;

public class BookmarkViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLabelPairBinding binding;

    BookmarkViewHolder(RelativeLabelPairBinding binding, BookmarkActionListener clickListener) {
        super(binding.getRoot());
        this.binding = binding;
        itemView.setOnClickListener(v -> onItemClick(clickListener, v));
        itemView.setOnLongClickListener(v -> onItemLongClick(clickListener, v));
    }

    /**
     * Returning true consumes the long press, so no click follows; with no listener it returns
     * false and leaves the event unhandled.
     */
    private boolean onItemLongClick(BookmarkActionListener clickListener, View v) {
        if (clickListener == null) {
            return false;
        }
        clickListener.onItemLongClick(getAdapterPosition(), getLayoutPosition());
        return true;
    }

    private void onItemClick(BookmarkActionListener clickListener, View v) {
        int position = getAdapterPosition();
        // -1 means the holder currently has no adapter position
        if (clickListener != null && position != -1) {
            clickListener.onItemClick(position);
        }
    }
}
