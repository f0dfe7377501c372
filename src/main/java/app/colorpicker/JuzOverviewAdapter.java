/*
 * Backs an ExpandableListView of juz groups whose children are marker items held in a name-keyed
 * map. A group's name, taken from juzList, selects its child list, and positions serve as ids.
 * Rows are inflated anew for each call: group rows show number, name and a description-only
 * detail, and child rows show title and subtitle.
 */
package app.colorpicker;

import com.pro.line.quran.R;
import app.ui.binding.JuzGroupRowBinding;
import app.ui.binding.TitleSubtitleRowBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import bookmark.JuzItem;
import bookmark.PageItem;

public class JuzOverviewAdapter extends BaseExpandableListAdapter {

  private final Context context;
  private final ArrayList<JuzItem> juzList;
  /**
   * Children are found by the group's name, so every name in juzList needs an entry here to have
   * children.
   */
  private final LinkedHashMap<String, ArrayList<PageItem>> ayatsByJuz;

  JuzOverviewAdapter(
      Context context,
      ArrayList<JuzItem> juzList,
      LinkedHashMap<String, ArrayList<PageItem>> ayatsByJuz) {
    this.context = context;
    this.juzList = juzList;
    this.ayatsByJuz = ayatsByJuz;
  }

  /**
   * Name first, then child index: the group position is turned into a juz name, and that name's
   * list is indexed by childPosition.
   */
  private PageItem getAyat(int groupPosition, int childPosition) {
    String juzName = getGroupName(groupPosition);
    return ayatsByJuz.get(juzName).get(childPosition);
  }

  public String getGroupName(int groupPosition) {
    return juzList.get(groupPosition).getName();
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    return getAyat(groupPosition, childPosition);
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    // The id is only the position inside its group; two groups can return the same child id.
    return childPosition;
  }

  @SuppressLint("InflateParams")
  @Override
  public View getChildView(
      int groupPosition,
      int childPosition,
      boolean isLastChild,
      View convertView,
      ViewGroup parent) {
    PageItem p = getAyat(groupPosition, childPosition);

    // A new row is inflated each time, and convertView is never reused.
    LayoutInflater layoutInflater = LayoutInflater.from(this.context);
    TitleSubtitleRowBinding binding2 = TitleSubtitleRowBinding.inflate(layoutInflater);

    binding2.titleText.setText(p.getTitle());
    binding2.subtitleText.setText(p.getSubtitle());

    return binding2.getRoot();
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    String juzName = getGroupName(groupPosition);
    ArrayList<PageItem> list = ayatsByJuz.get(juzName);
    // If the map has no list for this juz name, the group is shown with zero children.
    return list != null ? list.size() : 0;
  }

  @Override
  public Object getGroup(int groupPosition) {
    return juzList.get(groupPosition);
  }

  @Override
  public int getGroupCount() {
    return juzList.size();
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
      ViewGroup parent) {
    JuzItem juzName = juzList.get(groupPosition);

    LayoutInflater layoutInflater = LayoutInflater.from(this.context);
    JuzGroupRowBinding binding = JuzGroupRowBinding.inflate(layoutInflater);

    binding.numberText.setText(String.valueOf(juzName.getNumber()));
    binding.nameText.setText(juzName.getName());
    // The detail line formats only the description into juzAyahCount, unlike the page-aware
    // variant used by the juz list.
    binding.detailText.setText(
        context.getResources().getString(R.string.juzAyahCount, juzName.getDescription()));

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
