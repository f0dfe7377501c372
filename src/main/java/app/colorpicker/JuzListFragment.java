/*
 * Lists all 30 juz as expandable groups whose children are that juz's pages. Those pages come from
 * ProgressDao through one query per juz while the view is created. Clicking a page opens the
 * mushaf at that page number.
 */
package app.colorpicker;

import app.reader.ui.ActivityLauncher;

import app.database.ProgressDao;

import app.ui.binding.RelativeExpandableListBinding;

import app.quran2.SurahNames;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import bookmark.JuzItem;
import bookmark.PageItem;

public class JuzListFragment extends Fragment {
  private RelativeExpandableListBinding binding;
  /**
   * Kept across view recreation; since keys are juz names, a reload overwrites each entry rather
   * than adding duplicates.
   */
  private final LinkedHashMap<String, ArrayList<PageItem>> ayatsByJuz = new LinkedHashMap<>();

  public static JuzListFragment newInstance() {
    return new JuzListFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = RelativeExpandableListBinding.inflate(inflater, container, false);

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (getActivity() != null) {
      ArrayList<JuzItem> list = buildJuzList();

      // One database call per juz, 30 in all, runs on the calling thread before the adapter is
      // set.
      for (JuzItem j : list) {
        ArrayList<PageItem> ayatList =
            ProgressDao.getPagesByJuz(getActivity(), j.getNumber());
        ayatsByJuz.put(j.getName(), ayatList);
      }

      final JuzAyatAdapter adapter = new JuzAyatAdapter(getActivity(), list, ayatsByJuz);
      binding.expandableList.setAdapter(adapter);
      // The lambda passes the local adapter along so the click handler can resolve the clicked
      // child.
      binding.expandableList.setOnChildClickListener((parent, v, gp, cp, id) ->
          onChildClick(adapter, parent, v, gp, cp, id));
    }
  }

  /**
   * Returns true in all cases, so the list treats the click as handled even when no activity is
   * attached and nothing opens.
   */
  private boolean onChildClick(JuzAyatAdapter adapter, ExpandableListView parent, View v, int gp,
      int cp, long id) {
    if (getActivity() != null) {
      PageItem ai = (PageItem) adapter.getChild(gp, cp);
      ActivityLauncher.openMushaf(getActivity(), ai.getPageNumber());
    }
    return true;
  }

  /**
   * i runs 0 to 29, giving numbers and names 1 to 30 ("Juz 1" to "Juz 30"). The same i indexes
   * juzPages and juzDescriptions, so both arrays need at least 30 entries.
   */
  private static ArrayList<JuzItem> buildJuzList() {
    ArrayList<JuzItem> list = new ArrayList<>();
    for (int i = 0; i <= 29; i++) {
      JuzItem item = new JuzItem();
      item.setNumber(i+1);
      item.setName("Juz ".concat(String.valueOf(i+1)));
      item.setPageNumber(SurahNames.juzPages[i]);
      item.setDescription(SurahNames.juzDescriptions[i]);
      list.add(item);
    }

    return list;
  }
}
