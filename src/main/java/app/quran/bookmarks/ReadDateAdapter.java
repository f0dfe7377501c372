/*
 * Feeds an ExpandableListView from an insertion-ordered map of group titles to AyahRecord lists:
 * group position N is the Nth key, and its children are that key's list in order. Each group row
 * shows the title and the child count, and each child row shows the ayah number and the start of
 * its read date. Rows are inflated anew on every call and convertView is not reused. A
 * per-position expansion flag lets the header arrow animate only when a group's state actually
 * changes.
 */
package app.quran.bookmarks;

import app.quran.AppUtils;
import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.TextPairBinding;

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
import java.util.Objects;

class ReadDateAdapter extends BaseExpandableListAdapter {

    /**
     * Last known expanded state per group position; positions never stored read as false.
     */
    private final SparseBooleanArray expandedGroups = new SparseBooleanArray();

    /**
     * The caller's map itself, not a copy, so in-place edits to its records show after
     * notifyDataSetChanged.
     */
    private final LinkedHashMap<String, List<AyahRecord>> groups;
    private final Context context;

    ReadDateAdapter(Context context, LinkedHashMap<String, List<AyahRecord>> groupedAyahReferences) {
        this.context = context;
        this.groups = groupedAyahReferences;

        for (int i = 0; i < groupedAyahReferences.size(); i++) {
            expandedGroups.append(i, false);
        }
    }

    /**
     * groupPosition must be in range: past the end the key is null, the map returns null and the
     * call throws.
     */
    private AyahRecord getChildItem(int groupPosition, int childPosition) {
        return groups.get(getGroupKey(groupPosition)).get(childPosition);
    }

    /**
     * Copies the keys to an array on every call, so each lookup is linear in the group count. With
     * three groups, position 2 gives the third inserted key and position 3 gives null.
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
        // The ayah number serves as the child id, so ids are unique only while a group holds no
        // repeated ayah.
        return getChildItem(groupPosition, childPosition).getAyah();
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextPairBinding binding = TextPairBinding.inflate(LayoutInflater.from(context));
        AyahRecord cInfo = getChildItem(groupPosition, childPosition);
        binding.firstText.setText(context.getResources().getString(R.string.ayah_holder, cInfo.getAyah()));
        // The first 8 characters of the date, or all of a shorter one, such as an empty date after
        // clearing.
        binding.secondText.setText(cInfo.getReadDate().substring(0, Math.min(8, cInfo.getReadDate().length())));
        return binding.getRootView();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<AyahRecord> group = groups.get(getGroupKey(groupPosition));
        // Out-of-range positions count as 0 children instead of failing.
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
        // Group ids come from the group key and stay when an earlier group is removed.
        return Objects.hashCode(getGroupKey(groupPosition));
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ImageTextItemBinding binding = ImageTextItemBinding.inflate(LayoutInflater.from(context));
        binding.titleText.setText(getGroupKey(groupPosition));
        // The subtitle is the ayah count, taken from getChildrenCount.
        binding.subtitleText.setText(context.getResources().getString(R.string.ayahs_holder, getChildrenCount(groupPosition)));
        // The arrow rotates only when the expansion state differs from the last recorded one. Each
        // view is inflated upright, so a redraw in the expanded state sets it flipped at once.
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
