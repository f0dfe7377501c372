/*
 * Feeds a pager with scrolling text pages, one per tafsir string. Every page is drawn at the text
 * size given to the constructor.
 */
package app.sheet;

import app.ui.binding.ScrollContentBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class TafsirPageAdapter extends RecyclerView.Adapter<TafsirPageAdapter.PageViewHolder> {
    private final int textSize;
    /**
     * Indexed by page position 0 to 2, so it needs at least three entries.
     */
    private final String[] items;

    public TafsirPageAdapter(String[] items, int textSize) {
        this.items = items;
        this.textSize = textSize;
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        holder.binding.textView.setTextSize(textSize);
        holder.binding.textView.setText(items[position]);
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageViewHolder(ScrollContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false));
    }

    @Override
    public int getItemCount() {
        // Fixed at three pages, the same number as the tab titles TafsirSheet sets.
        return 3;
    }

    public static class PageViewHolder extends RecyclerView.ViewHolder {
        public ScrollContentBinding binding;

        /**
         * Keeps the binding so each bind reaches textView directly.
         */
        public PageViewHolder(ScrollContentBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
        }
    }
}
