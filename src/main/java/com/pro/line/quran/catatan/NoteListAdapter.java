/*
 * Turns the notes map from CatatanActivity into an expandable list. Each map key becomes a group
 * header showing the key and its note count, and each note becomes a child row with its ayat, text
 * and relative time. Positions are resolved by turning the key set into an array on each call, so
 * group order follows the map's insertion order and reflects the activity's removals. A per-row
 * action menu offers delete, edit and view-verse, and passes the choice to the NoteActionListener
 * the activity sets.
 */
package com.pro.line.quran.catatan;

import popup.ActionMenu;
import popup.ActionMenuItem;

import model.NoteEntry;

import app.ui.binding.ExpandableItemBinding;
import app.ui.binding.ImageTwoTextBinding;

import app.quran2.Utils;

import prefs.PreferenceStore;

import text.TextHighlighter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.core.content.ContextCompat;

import com.pro.line.quran.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import listeners.NoteActionListener;

class NoteListAdapter extends BaseExpandableListAdapter {

    /**
     * The same map instance the activity holds, assigned without copying, so the activity's
     * removals show after notifyDataSetChanged.
     */
    private final LinkedHashMap<String, List<NoteEntry>> groups;
    private final int primaryColor;
    private final int titleColor;
    private final String highlightQuery;
    private final int bodyColor;
    private final Context context;
    private final ActionMenu actionMenu;
    private NoteActionListener listener;
    /**
     * When true, note text is drawn with highlightQuery marked.
     */
    private final boolean searching;

    NoteListAdapter(Context context, LinkedHashMap<String, List<NoteEntry>> groups,
                    boolean searching, String query) {
        this.context = context;
        this.groups = groups;
        // Saved notes hold typographic apostrophes, as the search does, so the query is marked alike.
        this.highlightQuery = query.replace("'", "’");
        this.searching = searching;
        PreferenceStore store = new PreferenceStore(context);
        // The tint for group icons and the menu accent, read from a stored preference with teal as
        // the fallback.
        primaryColor = store.getInt("mW4M", ContextCompat.getColor(context, R.color.teal_400));
        titleColor = ContextCompat.getColor(context, R.color.white);
        bodyColor = ContextCompat.getColor(context, R.color.holo_theme);
        // One menu serves all rows. showMenu replaces its click listener each time, so a choice
        // applies to the row whose button was tapped last.
        actionMenu = new ActionMenu(context, 1);
        actionMenu.setColors(ContextCompat.getColor(context, R.color.light_gray),
                ContextCompat.getColor(context, R.color.light_gray_dark), primaryColor, true);
        actionMenu.addItems(new ActionMenuItem(1, "Hapus catatan", R.drawable.delete_icon),
                new ActionMenuItem(2, "Edit catatan", R.drawable.edit_icon),
                new ActionMenuItem(3, "Lihat ayat", R.drawable.bookmark_icon));
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int group) {
        List<NoteEntry> notes = groups.get(getGroupName(group));
        return notes != null ? notes.size() : 0;
    }

    /**
     * Builds an array from the key set on every call, so each lookup takes time linear in the
     * number of groups. Returns null for a position past the end.
     */
    public String getGroupName(int group) {
        Object[] keys = groups.keySet().toArray();
        if (keys.length > group) {
            return (String) keys[group];
        }
        return null;
    }

    @Override
    public Object getGroup(int group) {
        return getGroupName(group);
    }

    @Override
    public Object getChild(int group, int child) {
        return getNote(group, child);
    }

    @Override
    public long getGroupId(int group) {
        // Group ids come from the group name and stay when an earlier group is removed.
        return Objects.hashCode(getGroupName(group));
    }

    @Override
    public long getChildId(int group, int child) {
        // Uses the ayat number as the child id, so a child's id depends on the verse and not on
        // the row position.
        return getNote(group, child).getAyat();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupPos, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, and convertView is not reused.
        LayoutInflater inflater = LayoutInflater.from(context);
        ImageTwoTextBinding binding = ImageTwoTextBinding.inflate(inflater);
        binding.subtitleText.setText(getGroupName(groupPos));
        binding.titleText.setText(context.getResources().getString(R.string.total_notes_verses, getChildrenCount(groupPos)));
        binding.imageView.setImageTintList(ColorStateList.valueOf(primaryColor));
        return binding.getRoot();
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int group, int child, boolean lastChild, View convertView, ViewGroup parent) {
        NoteEntry entry = getNote(group, child);
        LayoutInflater inflater = LayoutInflater.from(context);
        ExpandableItemBinding binding = ExpandableItemBinding.inflate(inflater);
        binding.subtitleText.setText(context.getResources().getString(R.string.prefix_ayat, entry.getAyat()));
        binding.expandableText.setText(entry.getNotesText());
        // Plain text is set first; in search mode it is replaced by a highlighted version using
        // the white and theme colours.
        if (searching) {
            binding.expandableText.setText(TextHighlighter.highlight(entry.getNotesText(), highlightQuery, titleColor, bodyColor, false));
        }
        // A bookmark date that cannot be turned into a relative time leaves the label empty
        // instead of failing the row.
        try {
            binding.titleText.setText(Utils.getRelativeTime(entry.getBookmarkDate()));
        } catch (Exception e) {
            binding.titleText.setText("");
        }
        // The lambdas capture this row's binding, entry and positions, so the menu acts on the
        // note that was drawn here.
        binding.actionButton.setOnClickListener(v -> onMoreClick(binding, entry, group, child, v));
        binding.itemLayout.setOnClickListener(v -> onToggleClick(binding, v));
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        return true;
    }

    private NoteEntry getNote(int group, int child) {
        String key = getGroupName(group);
        List<NoteEntry> list = groups.get(key);
        return list.get(child);
    }

    private void onMoreClick(ExpandableItemBinding binding, NoteEntry entry,
                             int groupPos, int childPos, View view) {
        showMenu(binding.actionButton, entry.getSurah(), entry.getAyat(), groupPos, childPos);
    }

    private static void onToggleClick(ExpandableItemBinding binding, View v) {
        binding.expandableText.toggle();
    }

    private void showMenu(View view, int surah, int ayat, int group, int child) {
        actionMenu.setOnItemClickListener(item -> handleMenuAction(group, child, surah, ayat, item));
        actionMenu.show(view);
    }

    private void handleMenuAction(int group, int child, int surah, int ayat, ActionMenuItem item) {
        // Ids 1, 2 and 3 match the items added in the constructor. Nothing happens while no
        // listener is set.
        if (item.getId() == 1 && listener != null) {
            listener.onDelete(group, child);
        } else if (item.getId() == 2 && listener != null) {
            listener.onEdit(surah, ayat);
        } else if (item.getId() == 3 && listener != null) {
            listener.onShowVerse(surah, ayat);
        }
    }

    public void setListener(NoteActionListener listener) {
        this.listener = listener;
    }
}
