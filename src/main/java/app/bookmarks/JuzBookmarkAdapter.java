/*
 * Adapts an ordered map from group name to juz bookmark items for an expandable list. Group
 * positions map to keys by insertion order, and child positions index that key's list. Views are
 * inflated new on each call: children show the surah name with the verse and a short cut of the
 * item text, and headers show the name and child count. A position-keyed flag array records each
 * header's last expanded state, so the icon turn animates only on a change. The map is shared by
 * reference, so edits made elsewhere need notifyDataSetChanged to show.
 */
package app.bookmarks;

import com.pro.line.quran.R;
import app.quran.AppUtils;

import app.quran2.SurahNames;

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

class JuzBookmarkAdapter extends BaseExpandableListAdapter {
    /**
     * Per group position, records whether the header icon was last turned to expanded, so a
     * state change can be told from a redraw.
     */
    private final SparseBooleanArray expandedGroups = new SparseBooleanArray();
    private final Context context;
    private final LinkedHashMap<String, List<JuzAyahItem>> groups;

    JuzBookmarkAdapter(
        Context context,
        LinkedHashMap<String, List<JuzAyahItem>> groups
    ) {
        this.context = context;
        this.groups = groups;

        // Every group starts flagged collapsed. The flags are keyed by position, not by group
        // name.
        for (int i = 0; i < groups.size(); i++) {
            expandedGroups.append(i, false);
        }
    }

    /**
     * Requires valid positions. A group past the end gives a null name, then a null list, then a
     * NullPointerException.
     */
    private JuzAyahItem getAyahAt(int groupPosition, int childPosition) {
        return groups.get(getGroupName(groupPosition)).get(childPosition);
    }

    @Nullable
    public String getGroupName(int groupPosition) {
        Object[] keySet = groups.keySet().toArray();
        String groupName = null;

        // With n keys, positions 0 to n-1 return a key and any higher position returns null. The
        // key array is rebuilt on each call.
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
        // The item's ayah value is the child id, which hasStableIds reports as stable.
        return getAyahAt(groupPosition, childPosition).getAyah();
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getChildView(
        int groupPosition,
        int childPosition,
        boolean isLastChild,
        View convertView,
        ViewGroup parent
    ) {
        TextPairBinding binding = TextPairBinding.inflate(LayoutInflater.from(context));
        JuzAyahItem item = getAyahAt(groupPosition, childPosition);

        // Surah numbers are one-based, so surah 3 reads names[2].
        binding.firstText.setText(
                SurahNames.names[item.getSurahNumber() -1] + ": " + item.getVerse()
        );
        // Math.min keeps substring in bounds: a twelve-character text shows its first eight
        // characters, and a three-character text shows all three.
        binding.secondText.setText(
                item.getText().substring(0, Math.min(8, item.getText().length()))
        );

        return binding.getRootView();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        List<?> gr = groups.get(getGroupName(groupPosition));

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

        binding.titleText.setText(getGroupName(groupPosition));
        binding.subtitleText.setText(
            context.getResources().getString(
                R.string.bookmark_group_count,
                getChildrenCount(groupPosition)
            )
        );

        // Rotates the group's image view
        if (isExpanded && !expandedGroups.get(groupPosition)) {
            // Collapsed-to-expanded change: animate the flip once and record it, so later redraws
            // take the plain branch below.
            AppUtils.rotateFlipped(binding.iconView);
            expandedGroups.put(groupPosition, true);
        } else if (!isExpanded && expandedGroups.get(groupPosition)) {
            // Expanded-to-collapsed change: animate back and clear the flag.
            AppUtils.rotateUpright(binding.iconView);
            expandedGroups.put(groupPosition, false);
        } else if (isExpanded) {
            // Already recorded as expanded: the newly inflated icon starts unturned, so it is set
            // to 180 degrees directly without repeating the animation.
            binding.iconView.setRotation(180f);
        }

        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
