/*
 * Lists Verse rows in a RecyclerView. Each row binds the verse text in the first view, using a
 * typeface loaded once in the constructor, and a word-count string in the second. A row click
 * hands a fixed label and the verse text to the listener, if one has been set. The list is stored
 * by reference, so changes the owner makes to it show here once the owner notifies the adapter.
 */
package app.quran3;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.quran2.FontLoader;

import app.ui.binding.PairTextRelativeCardBinding;

import model.Verse;
import model.VerseClickListener;

public class VerseAdapter extends RecyclerView.Adapter<VerseAdapter.VerseViewHolder> {
    private final List<Verse> verses;
    private final Typeface typeface;
    public VerseClickListener listener;

    private final Context context;

    VerseAdapter(@NonNull final Context context, List<Verse> verses) {
        this.context = context;
        this.verses = verses;
        // Loaded once per adapter rather than on every bind.
        typeface = FontLoader.load(context, "Lateef");
    }

    private void onVerseClicked(Verse verse, View view) {
        // Clicks made before setListener is called are dropped.
        if (listener != null) {
            // The first argument is always this fixed label. Only the verse text differs between
            // rows.
            listener.onVerseClick("Kemenag th. 1990", verse.getText());
        }
    }

    @NonNull
    @Override
    public VerseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        PairTextRelativeCardBinding binding = PairTextRelativeCardBinding.inflate(LayoutInflater.from(context), parent, false);
        return new VerseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VerseViewHolder holder, int position) {
        final Verse verse = verses.get(position);
        holder.binding.firstText.setText(verse.getText());
        // The word count is boxed as the format argument of a string resource.
        holder.binding.secondText.setText(context.getResources().getString(2131951805, Integer.valueOf(verse.getWordCount())));
        holder.binding.firstText.setTypeface(typeface);
        holder.binding.firstText.setTextSize(context.getResources().getInteger(2131427405));
        // Set again on every bind because holders are recycled. The lambda captures the verse for
        // this position, not the holder.
        holder.itemView.setOnClickListener((view) -> onVerseClicked(verse, view));
    }

    @Override
    public int getItemCount() {
        return verses.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so it changes when rows above are removed.
        return position;
    }

    void setListener(VerseClickListener listener) {
        this.listener = listener;
    }

    public static class VerseViewHolder extends RecyclerView.ViewHolder {
        public final PairTextRelativeCardBinding binding;

        VerseViewHolder(PairTextRelativeCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
