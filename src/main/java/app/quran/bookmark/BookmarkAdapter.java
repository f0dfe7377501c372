/*
 * Binds a list of model.Bookmark entries to RecyclerView rows. Each row gets a title built from a
 * formatted string resource and a relative-time subtitle. Rows are BookmarkViewHolder objects,
 * which capture the click listener when they are created, so setClickListener has to run before
 * rows are laid out. The adapter stores the caller's list reference, so removals the caller makes
 * show up after a notify call.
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

class BookmarkAdapter extends RecyclerView.Adapter<BookmarkViewHolder> {
    private final List<model.Bookmark> items;
    private BookmarkActionListener clickListener;
    private final Context context;

    BookmarkAdapter(Context context, List<model.Bookmark> data) {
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
        model.Bookmark bookmark = items.get(position);
        // SurahNames.names is zero-based while surah numbers start at 1, so surah 2 reads
        // names[1].
        String ayatText = context.getResources().getString(2131951686, bookmark.getJuz(), SurahNames.names[bookmark.getSurah() - 1], bookmark.getAyat());
        holder.binding.titleText.setText(ayatText);
        try {
            holder.binding.subtitleText.setText(Utils.getRelativeTime(bookmark.getBookmarkDate()));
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

    /**
     * Ids equal positions, so an item's id changes when rows above it are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
