/*
 * Binds VerseItem entries to RecyclerView rows through BookmarkViewHolder. Each title comes from a
 * formatted string resource with the juz, the surah name and the ayat, and the item's text is
 * passed to Utils.getRelativeTime for the subtitle. The click listener reaches only holders
 * created after setClickListener runs.
 */
package app.quran.bookmark;

import app.ui.binding.RelativeLabelPairBinding;

import app.quran2.SurahNames;
import app.quran2.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listeners.BookmarkActionListener;

public class JuzAdapter extends RecyclerView.Adapter<BookmarkViewHolder> {
    private BookmarkActionListener clickListener;
    private final List<VerseItem> items;
    private final Context context;

    JuzAdapter(Context context, List<VerseItem> data) {
        this.context = context;
        this.items = data;
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLabelPairBinding binding = RelativeLabelPairBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BookmarkViewHolder(binding, clickListener);
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        VerseItem verseItem = items.get(position);
        // The name table is zero-based, so surah 114 reads names[113].
        String ayatText = context.getResources().getString(2131952026, verseItem.getJuz(), SurahNames.names[verseItem.getSurah() - 1], verseItem.getAyat());
        holder.binding.titleText.setText(ayatText);
        try {
            holder.binding.subtitleText.setText(Utils.getRelativeTime(verseItem.getText()));
        } catch (Exception e) {
            holder.binding.subtitleText.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setClickListener(BookmarkActionListener listener) {
        this.clickListener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
