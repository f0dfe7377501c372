package com.pro.line.quran.asbabun;

import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.LabelValueBinding;

import app.quran.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import bookmark.JaltelorEntry;

/**
 * Groups are the map's keys in insertion order, and a group position is a key's index in that
 * order.
 */
class AsbabunExpandableAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final LinkedHashMap<String, ArrayList<JaltelorEntry>> groups;
    /**
     * Remembers each group's arrow state, so the rotation runs only when the expanded state
     * actually changes.
     */
    private final SparseBooleanArray expandedGroups = new SparseBooleanArray();

    AsbabunExpandableAdapter(Context context, LinkedHashMap<String,
            ArrayList<JaltelorEntry>> groups) {
        this.context = context;
        this.groups = groups;

        // Every group starts collapsed.
        for (int i = 0; i < groups.size(); i++) {
            expandedGroups.append(i, false);
        }
    }

    private JaltelorEntry getChildItem(int groupPosition, int childPosition) {
        return groups.get(getGroupName(groupPosition)).get(childPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is the ayah number, which stays the same for the same entry across redraws.
        return getChildItem(groupPosition, childPosition).getAyah();
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        // convertView is ignored, so a new row is inflated on every call.
        LabelValueBinding childBinding = LabelValueBinding.inflate(LayoutInflater.from(context));

        childBinding.valueText.setText("Ayat " + getChildItem(groupPosition, childPosition).getAyah());

        return childBinding.getRoot();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<JaltelorEntry> children = groups.get(getGroupName(groupPosition));
        return (children != null) ? children.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupName(groupPosition);
    }

    public String getGroupName(int groupPosition) {
        // The keys are copied into an array on every call. Returns null for a position past the
        // last group.
        final Object[] groupKeys = groups.keySet().toArray();
        return (groupKeys.length > groupPosition) ?
                (String) groupKeys[groupPosition] : null;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ImageTextItemBinding headerBinding = ImageTextItemBinding.inflate(LayoutInflater.from(context));
        headerBinding.titleText.setText(getGroupName(groupPosition));

        // Rotates only on a state change. For example, the first draw after expanding group 3
        // rotates the arrow and records true, and later redraws while it is still expanded, each
        // on a freshly inflated upright header, set the flipped arrow without animating.
        if (isExpanded && !expandedGroups.get(groupPosition)) {
            AppUtils.rotateFlipped(headerBinding.iconView);
            expandedGroups.put(groupPosition, true);
        } else if (!isExpanded && expandedGroups.get(groupPosition)) {
            AppUtils.rotateUpright(headerBinding.iconView);
            expandedGroups.put(groupPosition, false);
        } else if (isExpanded) {
            headerBinding.iconView.setRotation(180f);
        }

        return headerBinding.getRoot();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions work as stable ids because this adapter never changes the map after
        // construction.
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
