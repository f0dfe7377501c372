/*
 * Lists eight numbered entries, each showing its position and the matching label, and passes the
 * tapped position to a listener. Holders are created with the shared text color, a click handler
 * and an entry animation, so binding only fills in the two texts.
 */
package app.ui;

import app.animation.ViewAnimator;

import app.ui.binding.NumberItemBinding;

import app.number.OnNumberSelectedListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class NumberGridAdapter extends RecyclerView.Adapter<NumberGridAdapter.NumberViewHolder> {
    private final String[] labels;
    private final int textColor;
    private final Context context;
    private OnNumberSelectedListener listener;

    public NumberGridAdapter(Context context, int color, String[] labels) {
        this.context = context;
        this.textColor = color;
        this.labels = labels;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setListener(OnNumberSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(NumberViewHolder holder, int index) {
        holder.binding.numberText.setText(String.valueOf(index));
        // labels must hold at least eight entries, because index runs from 0 to 7 as fixed by
        // getItemCount.
        holder.binding.labelText.setText(labels[index]);
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final NumberItemBinding binding = NumberItemBinding.inflate(
                LayoutInflater.from(this.context),
                parent,
                false
        );
        return new NumberViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return 8;
    }

    /**
     * The holder is not static, so it can read textColor and listener from its adapter.
     */
    public class NumberViewHolder extends RecyclerView.ViewHolder {
        private final NumberItemBinding binding;

        public NumberViewHolder(NumberItemBinding binding) {
            super(binding.getRootView());
            this.binding = binding;

            this.binding.container.setOnClickListener(this::onItemClicked);
            this.binding.numberText.setTextColor(textColor);

            // The animation is set up in the constructor, so it belongs to newly created holders
            // and not to recycled ones that are rebound.
            ViewAnimator
                    .animate(binding.container)
                    .translate(1, 8)
                    .delay(100)
                    .duration(250)
                    .setInterpolator(ViewAnimator.interpolator)
                    .setStartInterpolator(ViewAnimator.interpolator);

        }

        private void onItemClicked(View v) {
            // getAdapterPosition is read at click time, so the reported index follows the holder
            // after rebinding. It is RecyclerView.NO_POSITION while the holder has no position.
            if (listener != null)
                listener.onNumberSelected(getAdapterPosition());
        }
    }

}
