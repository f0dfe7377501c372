/*
 * Feeds an expandable list with bookmark entries grouped by name, reading directly from the map it
 * is given, so changes the owner makes to that map appear after notifyDataSetChanged. Group
 * positions follow the map's insertion order. getGroupName turns a position back into a name, and
 * the child lookups and counts use that name as the map key. Headers show the name and child
 * count, rows show a page number and a shortened read date, and a per-position flag decides when
 * the header icon is animated.
 */
package bookmark;

import com.pro.line.quran.R;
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

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

class BookmarkAdapter extends BaseExpandableListAdapter {
    private final LinkedHashMap<String, List<JaltelorEntry>> groups;
    private final Context context;
    /**
     * Last expanded state seen for each group position. Keys missing from the array read as false.
     */
    private final SparseBooleanArray expandedGroups = new SparseBooleanArray();

    BookmarkAdapter(Context context, LinkedHashMap<String, List<JaltelorEntry>> groups) {
        this.context = context;
        this.groups = groups;

        // Seeds one false flag for each group present at construction, matching the list's
        // collapsed start.
        for (int i = 0; i < groups.size(); i++) {
            this.expandedGroups.append(i, false);
        }
    }

    private JaltelorEntry getItem(int groupPosition, int childPosition) {
        String groupName = getGroupName(groupPosition);
        List<JaltelorEntry> list = groups.get(groupName);
        return list.get(childPosition);
    }

    public String getGroupName(int groupPosition) {
        // Copies the keys in insertion order on every call, so a lookup grows linearly with the
        // number of groups. A position past the end yields null.
        Object[] list = groups.keySet().toArray();
        if (list.length > groupPosition) {
            return (String) list[groupPosition];
        }
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        return getItem(i, i1);
    }

    @Override
    public long getChildId(int i, int i1) {
        // The page number doubles as the child id, so two entries for the same page get the same
        // id.
        return getItem(i, i1).getPage();
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup viewGroup) {
        TextPairBinding child = TextPairBinding.inflate(LayoutInflater.from(context));

        JaltelorEntry item = getItem(groupPosition, childPosition);
        child.firstText.setText(context.getResources().getString(R.string.page_number, item.getPage()));
        // Shows only the first 8 characters of the read date, or all of a shorter one.
        child.secondText.setText(item.getReadDate().substring(0, Math.min(8, item.getReadDate().length())));
        return child.getRootView();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An out-of-range position gives a null name, which finds no list unless a null key was
        // stored, so the count falls back to 0.
        String groupName = getGroupName(groupPosition);
        List<JaltelorEntry> values = groups.get(groupName);
        return (values != null) ? values.size() : 0;
    }

    @Override
    public Object getGroup(int i) {
        return getGroupName(i);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int i) {
        // Group ids come from the group name and stay when an earlier group is removed.
        return Objects.hashCode(getGroupName(i));
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupPosition, boolean b, View convertView, ViewGroup viewGroup) {
        ImageTextItemBinding group = ImageTextItemBinding.inflate(LayoutInflater.from(context));

        group.titleText.setText(getGroupName(groupPosition));
        // The count comes from getChildrenCount, so it follows removals from the shared map once
        // the header is redrawn.
        group.subtitleText.setText(context.getResources().getString(R.string.pages_count,
                getChildrenCount(groupPosition)));

        // The icon is rotated only when the expanded state differs from the one recorded last, and
        // the new state is then stored. A fresh header drawn again while expanded is set flipped.
        if (b && !expandedGroups.get(groupPosition)) {
            AppUtils.rotateFlipped(group.iconView);
            expandedGroups.put(groupPosition, true);
        } else if (!b && expandedGroups.get(groupPosition)) {
            AppUtils.rotateUpright(group.iconView);
            expandedGroups.put(groupPosition, false);
        } else if (b) {
            group.iconView.setRotation(180f);
        }

        return group.getRoot();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
}
