/*
 * Binds an array of surah names to rows, each showing a 1-based number and the name. Each holder
 * attaches its click listener once, when it is created. The row's position is read at tap time,
 * because the same holder is bound to different rows as the list scrolls.
 */
package surah;

import app.ui.binding.TextPairBinding;

import listeners.ItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The drawer's surah list: one row a name, numbered from 1. A tap reports the row's 0-based index.
 */
public class SurahListAdapter extends RecyclerView.Adapter<SurahListAdapter.ItemHolder> {
    private final Context context;
    private final String[] names;
    /**
     * Optional; taps do nothing while it is null.
     */
    private ItemClickListener listener;

    public SurahListAdapter(Context context, String[] names) {
        this.context = context;
        this.names = names;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(TextPairBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // The row at index 0 shows "1", index 113 shows "114".
        holder.binding.firstText.setText(String.valueOf(position + 1));
        holder.binding.secondText.setText(names[position]);
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        final TextPairBinding binding;

        ItemHolder(TextPairBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION means the row currently has no adapter position, for example during
                // a data change, so the tap is dropped.
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            });
        }
    }
}
