/*
 * Shows a fixed grid of twenty swatches and reports which one the user picks. Each bound row gets
 * a fresh clear_select drawable, tinted either with one accent color or with the night-theme color
 * at its own position, plus a check icon when it is the selected row. A click goes through
 * onItemClicked, which calls the listener and then moves the check by rebinding the old and new
 * rows. Clicks do nothing until setListener has supplied a listener.
 */
package app.ui;

import app.color.OnColorSelectedListener;

import com.pro.line.quran.R;
import app.quran2.ThemeIds;

import app.ui.binding.ImageButtonFrameBinding;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {
    final private Context context;
    final private boolean tinted;
    private OnColorSelectedListener listener;
    private int selected;

    public ColorPickerAdapter(Context context, int selected, boolean tinted) {
        this.context = context;
        this.selected = selected;
        this.tinted = tinted;
    }

    /**
     * SRC_IN keeps the drawable's shape and replaces its pixels with the color. When tinted is
     * false, position 5 takes nightThemeIds[5], so that array needs at least getItemCount()
     * entries.
     */
    private static Drawable createBackground(Context context, int currentColorId, boolean tinted) {
        Drawable background = ContextCompat.getDrawable(context, R.drawable.clear_select);
        if (background != null) {
            background.setColorFilter(
                    new PorterDuffColorFilter(
                            ContextCompat.getColor(context, tinted ? R.color.suraDescZeroAccent : ThemeIds.nightThemeIds[currentColorId]),
                            PorterDuff.Mode.SRC_IN)
            );
        }
        return background;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void onItemClicked(int itemClicked, ColorViewHolder holder, View v) {
        // Clicking the row that is already selected is ignored, so the listener fires once per
        // change.
        if (listener != null && (itemClicked != selected)) {
            listener.onColorSelected(itemClicked);

            int oldSelected = selected;
            selected = holder.getAdapterPosition();
            // Both rows are notified: the old row rebinds without the check icon and the new row
            // rebinds with it.
            notifyItemChanged(oldSelected);
            notifyItemChanged(selected);
        }
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ColorPickerAdapter.ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ImageButtonFrameBinding binding = ImageButtonFrameBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
        );
        return new ColorPickerAdapter.ColorViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ColorPickerAdapter.ColorViewHolder holder, int index) {
        holder.binding.closeButton.setBackground(createBackground(context, index, tinted));
        if (index == selected) {
            holder.binding.closeButton.setImageResource((R.drawable.ic_done_black_24dp));
        } else {
            // Resource 0 clears the image, because a recycled holder may still show a previous
            // check.
            holder.binding.closeButton.setImageResource(0);
        }
        // The click handler is set again on every bind, so it reports the index this holder was
        // last bound to.
        holder.binding.closeButton.setOnClickListener(v -> onItemClicked(index, holder, v));
    }

    @Override
    public int getItemCount() {
        return 20;
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        private final ImageButtonFrameBinding binding;

        public ColorViewHolder(ImageButtonFrameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
