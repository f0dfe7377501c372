/*
 * Adapts the same title-to-AyahRecord map the fragment loads to an ExpandableListView: group
 * position N is the map's Nth key and its children are that key's list in order. Group rows show
 * only the title; child rows show the ayah number and the full read date. Every row is inflated
 * anew, ignoring convertView, and a per-position expansion flag animates the header arrow only
 * when a group's state changes.
 */
package app.quran.bookmarks;

import app.quran.AppUtils;
import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.TextPairBinding2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.pro.line.quran.R;

import java.util.LinkedHashMap;
import java.util.List;

class TafsirListAdapter extends BaseExpandableListAdapter {

    /**
     * Last known expanded state per position; unseen positions read as false.
     */
    private final SparseBooleanArray expandedGroups = new SparseBooleanArray();

    private final LinkedHashMap<String, List<AyahRecord>> groups;
    private final Context context;

    TafsirListAdapter(Context context, LinkedHashMap<String, List<AyahRecord>> groupedAyahReferences) {
        this.context = context;
        this.groups = groupedAyahReferences;

        for (int i = 0; i < groupedAyahReferences.size(); i++) {
            expandedGroups.append(i, false);
        }
    }

    /**
     * groupPosition must be in range; past the end the key is null and the lookup throws.
     */
    private AyahRecord getChildItem(int groupPosition, int childPosition) {
        return groups.get(getGroupKey(groupPosition)).get(childPosition);
    }

    /**
     * Builds a key array on each call; a position at or past the group count returns null.
     */
    public String getGroupKey(int groupPosition) {
        Object[] titles = groups.keySet().toArray();
        if (titles.length > groupPosition) {
            return (String) titles[groupPosition];
        }
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return getChildItem(groupPosition, childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are ayah numbers, unique only while a group repeats no ayah.
        return getChildItem(groupPosition, childPosition).getAyah();
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextPairBinding2 binding = TextPairBinding2.inflate(LayoutInflater.from(context));
        AyahRecord cInfo = getChildItem(groupPosition, childPosition);
        binding.subTitle.setText(context.getResources().getString(R.string.ayah_holder_max10, cInfo.getAyah()));
        // The whole read date is shown untrimmed; a cleared record shows an empty title.
        binding.title.setText(cInfo.getReadDate());
        return binding.getRoot();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<AyahRecord> group = groups.get(getGroupKey(groupPosition));
        // An out-of-range group counts as empty.
        return group != null ? group.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupKey(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id is the position, so when a group is removed every later group takes the id of the
        // one before it.
        return groupPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ImageTextItemBinding binding = ImageTextItemBinding.inflate(LayoutInflater.from(context));
        binding.titleText.setText(getGroupKey(groupPosition));

        // Tracks each group's last state so the arrow rotates only on an actual expand or
        // collapse. A freshly inflated row starts upright, so an expanded one is set flipped.
        if (isExpanded && !expandedGroups.get(groupPosition)) {
            AppUtils.rotateFlipped(binding.iconView);
            expandedGroups.put(groupPosition, true);
        } else if (!isExpanded && expandedGroups.get(groupPosition)) {
            AppUtils.rotateUpright(binding.iconView);
            expandedGroups.put(groupPosition, false);
        } else if (isExpanded) {
            binding.iconView.setRotation(180f);
        }

        return binding.getRoot();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
