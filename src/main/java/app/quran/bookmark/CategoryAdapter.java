/*
 * Backs an expandable list with the fragment's map of category names to bookmarks: each key is a
 * group and its list holds the children. Group positions are turned into keys by insertion order
 * on every call. Child views pass taps on the row, the delete button and the options button to the
 * listener as group and child positions, so the listener must read the same map to find the
 * bookmark.
 */
package app.quran.bookmark;

import com.pro.line.quran.R;

import app.quran2.SurahNames;

import app.ui.binding.CategoryChildBinding;
import app.ui.binding.ImageTextItemBinding;

import listeners.BookmarkItemListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * An expandable adapter over the tag folders: one group per category, its tagged ayat as
 * children. It shares the fragment's map, so removals there show up after notifyDataSetChanged.
 */
class CategoryAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final LinkedHashMap<String, List<Bookmark>> categories;
    private BookmarkItemListener itemListener;

    CategoryAdapter(Context context, LinkedHashMap<String, List<Bookmark>> categories) {
        this.context = context;
        this.categories = categories;
    }

    void setItemListener(BookmarkItemListener listener) {
        this.itemListener = listener;
    }

    /**
     * Keys are read in insertion order, so position N is the Nth category.
     */
    String getCategoryName(int groupPosition) {
        // Builds an array of every key on each call, so the cost grows with the number of
        // categories; a position at or past the map's size throws.
        return (String) categories.keySet().toArray()[groupPosition];
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Expects every key to map to a non-null list.
        return categories.get(getCategoryName(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getCategoryName(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return categories.get(getCategoryName(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so an id shifts when an earlier
        // category or bookmark is removed.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new binding is inflated on every call and convertView is not reused; the subtitle
        // shows the group's child count.
        ImageTextItemBinding binding = ImageTextItemBinding.inflate(LayoutInflater.from(context));
        binding.titleText.setText(getCategoryName(groupPosition));
        binding.subtitleText.setText(context.getResources().getString(
                R.string.bookmark_group_count, getChildrenCount(groupPosition)));
        // Flips the icon upside down while the group is expanded.
        binding.iconView.setRotation(isExpanded ? 180 : 0);
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CategoryChildBinding binding = CategoryChildBinding.inflate(LayoutInflater.from(context), parent, false);
        Bookmark bookmark = (Bookmark) getChild(groupPosition, childPosition);
        binding.titleText.setText(bookmark.getSubCategory());
        // Surah numbers start at 1, so surah N reads names[N - 1]; for example, surah 2 shows
        // names[1], then ": " and the ayah number.
        binding.subtitleText.setText(context.getResources().getString(R.string.surah_name,
                bookmark.getSurah(), SurahNames.names[bookmark.getSurah() - 1]) + ": " + bookmark.getAyat());
        // The positions are fixed when the view is bound, and a null listener makes each tap do
        // nothing.
        binding.getRoot().setOnClickListener(v -> {
            if (itemListener != null) itemListener.onChildClick(groupPosition, childPosition);
        });
        binding.deleteButton.setOnClickListener(v -> {
            if (itemListener != null) itemListener.onChildDeleteRequested(groupPosition, childPosition);
        });
        binding.optionsButton.setOnClickListener(v -> {
            if (itemListener != null) itemListener.onChildOptionsRequested(groupPosition, childPosition);
        });
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
