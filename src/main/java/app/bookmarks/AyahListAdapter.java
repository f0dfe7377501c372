/*
 * Backs an expandable list with an ordered map from group name to juz items. A group position
 * resolves to the key at that insertion-order index, and a child position to an entry in that
 * key's list. Each call inflates a new view: headers carry only the group name, and children pair
 * a formatted juz_base string with the surah name and verse. It keeps no per-group state and
 * reports position-based ids as unstable.
 */
package app.bookmarks;

import com.pro.line.quran.R;
import app.quran2.SurahNames;

import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.TwoTextBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.List;

public class AyahListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final LinkedHashMap<String, List<JuzAyahItem>> groups;

    public AyahListAdapter(
        Context context,
        LinkedHashMap<String,List<JuzAyahItem>> groups
    ) {
        this.context = context;
        this.groups = groups;
    }

    private JuzAyahItem getAyahAt(int groupPosition, int childPosition) {
        // A position past the last group yields a null key and a null list, so this throws.
        // Callers must pass positions within getGroupCount and getChildrenCount.
        return groups.get(getGroupName(groupPosition)).get(childPosition);
    }

    @Nullable
    public String getGroupName(int groupPosition) {
        // Keys are copied to an array on every call. A position equal to or above the group count
        // returns null.
        Object[] keySet = groups.keySet().toArray();
        String groupName = null;

        if (keySet.length > groupPosition) {
            groupName = (String) keySet[groupPosition];
        }

        return groupName;
    }

    @Override
    public boolean hasStableIds() {
        // False matches getGroupId below, which returns the bare position, so a group's id changes
        // when earlier groups shift.
        return false;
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
        return getAyahAt(groupPosition, childPosition).getSurah();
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
        TwoTextBinding binding = TwoTextBinding.inflate(LayoutInflater.from(context));
        JuzAyahItem item = getAyahAt(groupPosition, childPosition);

        binding.leftText.setText(
            context.getResources().getString(
                R.string.juz_base,
                 item.getAyah()
            )
        );
        // Surah numbers are one-based, so surah 2 reads names[1].
        binding.rightText.setText(
            SurahNames.names[item.getSurahNumber() -1] + ": " + item.getVerse()
        );

        return binding.getRoot();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        // A null name from an out-of-range position finds no list, giving a count of zero.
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
        return groupPosition;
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

        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
