/*
 * Adapter for the drawer's expandable list: groups are the keys of an ordered map and children are
 * the WordEntry lists under them. A group position becomes a key through its index in the key set,
 * and every row view is inflated fresh. A per-group flag records the last expanded state, so the
 * indicator arrow animates only when that state changes.
 */
package com.pro.line.quran.kamus;

import app.quran.AppUtils;

import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.LabelValueBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.pro.line.quran.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import model.WordEntry;

class KamusExpandableAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final LinkedHashMap<String, ArrayList<WordEntry>> groups;
    /**
     * Last expanded state per group position, all false at start.
     */
    private final SparseBooleanArray expandedGroups = new SparseBooleanArray();

    KamusExpandableAdapter(Context context, LinkedHashMap<String, ArrayList<WordEntry>> groups) {
        this.context = context;
        this.groups = groups;
        // track rotation state per group
        for (int i = 0; i < groups.size(); i++) {
            expandedGroups.append(i, false);
        }
    }

    public String getGroupTitle(int groupPosition) {
        // The key set is copied to an array on each call, relying on the map's insertion order;
        // positions past the end give null.
        final Object[] keys = groups.keySet().toArray();
        if (keys.length > groupPosition) return (String) keys[groupPosition];
        return null;
    }

    private WordEntry getChildItem(int groupPosition, int childPosition) {
        final String groupTitle = getGroupTitle(groupPosition);
        final ArrayList<WordEntry> items = groups.get(groupTitle);
        return items.get(childPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        final WordEntry childData = getChildItem(groupPosition, childPosition);
        // Child id is the word's page number.
        return childData.getPage();
    }

    @Override
    @SuppressLint("InflateParams")
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // convertView is not reused; every call inflates a new row.
        final LabelValueBinding binding = LabelValueBinding.inflate(LayoutInflater.from(context));

        final WordEntry childData = getChildItem(groupPosition, childPosition);

        binding.valueText.setText(childData.getText());
        return binding.getRoot();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        final String groupTitle = getGroupTitle(groupPosition);
        final ArrayList<WordEntry> items = groups.get(groupTitle);
        // A position with no group gives 0 children.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupTitle(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    @SuppressLint("InflateParams")
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final ImageTextItemBinding binding
                = ImageTextItemBinding.inflate(LayoutInflater.from(context));
        // Set group header
        binding.titleText.setText(getGroupTitle(groupPosition));
        binding.subtitleText.setText(context.getResources()
                .getString(
                        R.string.words_count_label,
                        getChildrenCount(groupPosition)
                )
        );

        // Rotate group indicator arrow
        if (isExpanded && !expandedGroups.get(groupPosition)) {
            // Expanded now but not before: the flip animation plays once and the state is
            // recorded.
            AppUtils.rotateFlipped(binding.iconView);
            expandedGroups.put(groupPosition, true);
        } else if (!isExpanded && expandedGroups.get(groupPosition)){
            // Collapsed now but recorded as expanded: animates back and clears the flag.
            AppUtils.rotateUpright(binding.iconView);
            expandedGroups.put(groupPosition, false);
        } else if (isExpanded) {
            // Already expanded and recorded: the freshly inflated icon is set straight to 180° so
            // it stays flipped without animating.
            binding.iconView.setRotation(180f);
        }
        return binding.getRoot();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group id is the position itself.
        return groupPosition;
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
