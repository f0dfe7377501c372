/*
 * Backs an expandable list with an ordered map from group name to bookmark records. A group
 * position picks the map key at that insertion-order index, and a child position indexes that
 * key's list. Every view is inflated afresh on each call, and convertView is not reused. Group
 * headers show the name and child count, and turn their icon using a per-position expanded flag,
 * so the turn animates only when the state changes. The map is kept by reference, so a caller that
 * edits it must then call notifyDataSetChanged.
 */
package app.bookmarks;

import com.pro.line.quran.R;
import app.quran.AppUtils;

import app.quran.bookmarks.AyahRecord;

import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.TextPairBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class AyahBookmarkAdapter extends BaseExpandableListAdapter {
    /**
     * Per group position, records whether the header icon was last turned to the expanded state.
     * The rotation therefore runs only when that state changes; a fresh header drawn again in the
     * expanded state is set flipped at once.
     */
    private final SparseBooleanArray expandedGroups = new SparseBooleanArray();
    private final Context context;
    private final LinkedHashMap<String, List<AyahRecord>> groups;

    public AyahBookmarkAdapter(
        Context context,
        LinkedHashMap<String, List<AyahRecord>> groups
    ) {
        this.context = context;
        this.groups = groups;

        // Seeds one false flag per group present at construction. A position added later still
        // reads false, since SparseBooleanArray.get returns false for a missing key.
        for (int i = 0; i < groups.size(); i++) {
            expandedGroups.append(i, false);
        }
    }

    /**
     * Needs a valid group position. Past the end, getGroupName gives null, groups.get(null) gives
     * null, and the child lookup throws a NullPointerException.
     */
    private AyahRecord getAyahAt(int groupPosition, int childPosition) {
        return groups.get(getGroupName(groupPosition)).get(childPosition);
    }

    @Nullable
    public String getGroupName(int groupPosition) {
        String groupName = null;
        // The keys are copied to an array on every call, so each lookup costs time linear in the
        // group count. With three groups, position 2 yields the third key and position 3 yields
        // null.
        Object[] keySet = groups.keySet().toArray();

        if (keySet.length > groupPosition) {
            groupName = (String) keySet[groupPosition];
        }

        return groupName;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public Object getChild(
            int groupPosition,
            int childPosition
    ) {
        return getAyahAt(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The record's ayah number serves as the child id, which the list treats as stable because
        // hasStableIds returns true.
        return getAyahAt(groupPosition, childPosition).getAyah();
    }

    @Override
    public View getChildView(
            int groupPosition,
            int childPosition,
            boolean isLastChild,
            View convertView,
            ViewGroup parent
    ) {
        TextPairBinding binding = TextPairBinding.inflate(LayoutInflater.from(context));
        AyahRecord item = getAyahAt(groupPosition, childPosition);

        binding.firstText.setText(
            context.getResources().getString(
                R.string.bookmark_ayah,
                item.getAyah()
            )
        );
        // Shows at most the first eight characters of the read date. Math.min keeps substring in
        // range, so a ten-character date shows eight and a five-character one shows all five.
        binding.secondText.setText(
            item.getReadDate().substring(0, Math.min(8, item.getReadDate().length()))
        );

        return binding.getRootView();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        // An out-of-range position gives a null name and so a null list, and the count falls back
        // to zero instead of throwing.
        List<AyahRecord> gr = groups.get(getGroupName(groupPosition));

        if (gr != null) {
            count = gr.size();
        }

        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupName(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids come from the group name and stay when an earlier group is removed.
        return Objects.hashCode(getGroupName(groupPosition));
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(
            int groupPosition,
            boolean isExpanded,
            View convertView,
            ViewGroup parent
    ) {
        ImageTextItemBinding binding = ImageTextItemBinding.inflate(LayoutInflater.from(context));
        String count = context.getResources().getString(
                R.string.bookmark_group_count,
                getChildrenCount(groupPosition)
        );

        binding.titleText.setText(getGroupName(groupPosition));
        binding.subtitleText.setText(count);

        // Rotates the group's image view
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
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true keeps every child enabled, which the list needs before it delivers child
        // clicks.
        return true;
    }
}
