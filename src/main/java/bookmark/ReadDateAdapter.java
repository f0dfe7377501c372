/*
 * Presents read-date entries grouped by name in an expandable list, reading directly from the map
 * passed in, so in-place edits by the owner appear after notifyDataSetChanged. Group positions map
 * to keys in the map's insertion order through getGroupName, which the child lookup and the count
 * both use. Headers show only the group name, and rows show the read date as title with the page
 * number as subtitle.
 */
package bookmark;

import com.pro.line.quran.R;
import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.TextPairBinding2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.LinkedHashMap;
import java.util.List;

public class ReadDateAdapter extends BaseExpandableListAdapter {
    private final LinkedHashMap<String, List<JaltelorEntry>> groups;
    private final Context context;

    public ReadDateAdapter(Context context, LinkedHashMap<String, List<JaltelorEntry>> groups) {
        this.context = context;
        this.groups = groups;
    }

    private JaltelorEntry getItem(int groupPosition, int childPosition) {
        String juzName = getGroupName(groupPosition);
        List<JaltelorEntry> list = groups.get(juzName);
        return list.get(childPosition);
    }

    public String getGroupName(int groupPosition) {
        Object[] list = this.groups.keySet().toArray();
        // Positions past the last key yield null instead of throwing.
        if (list.length > groupPosition) {
            return (String) list[groupPosition];
        }
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        return this.getItem(i, i1);
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child ids are page numbers, so entries for the same page share an id.
        return getItem(i, i1).getPage();
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup viewGroup) {
        TextPairBinding2 child = TextPairBinding2.inflate(LayoutInflater.from(context));

        JaltelorEntry item = getItem(groupPosition, childPosition);
        child.subTitle.setText(this.context.getResources().getString(R.string.page_number, item.getPage()));
        // The full read date is shown. After an entry is cleared, its row stays and shows whatever
        // getReadDate then returns.
        child.title.setText(item.getReadDate());
        return child.getRoot();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String juzName = getGroupName(groupPosition);
        List<JaltelorEntry> list = this.groups.get(juzName);
        // A null group name finds no list, so the count falls back to 0.
        return (list != null) ? list.size() : 0;
    }

    @Override
    public Object getGroup(int i) {
        return this.getGroupName(i);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int i) {
        // Group ids are plain positions, so they follow the group's place in the map rather than
        // its name.
        return i;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupPosition, boolean b, View convertView, ViewGroup viewGroup) {
        ImageTextItemBinding group = ImageTextItemBinding.inflate(LayoutInflater.from(this.context));

        group.titleText.setText(getGroupName(groupPosition));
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
