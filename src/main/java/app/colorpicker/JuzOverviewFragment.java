/*
 * Shows the 30 juz with eight marker entries each, built from SurahNames tables on a background
 * thread. The results go into a name-keyed map and a new adapter. The adapter is then attached on
 * the main thread by posting showListRunnable to a main-looper Handler, and onDestroyView removes
 * the pending post. Clicking a marker opens the reader at that juz and the marker's id.
 */
package app.colorpicker;

import app.reader.ui.ActivityLauncher;

import app.ui.binding.RelativeExpandableListBinding;

import app.quran2.SurahNames;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import bookmark.JuzItem;
import bookmark.PageItem;

public class JuzOverviewFragment extends Fragment {
  private RelativeExpandableListBinding binding;
  /**
   * Written on the background thread and read by the adapter only after the post to the main
   * thread; keys are juz names, so a reload replaces entries.
   */
  private final LinkedHashMap<String, ArrayList<PageItem>> ayatsByJuz = new LinkedHashMap<>();

  private JuzOverviewAdapter adapter;

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Runs on the main looper, because attaching an adapter and a click listener must happen on the
   * UI thread.
   */
  private final Runnable showListRunnable = new Runnable() {
    @Override
    public void run() {
      binding.expandableList.setAdapter(adapter);
      binding.expandableList.setOnChildClickListener((parent, v, gp, cp, id) ->
          onChildClick(parent, v, gp, cp, id));
    }

    // gp is the 0-based group, so gp + 1 is the juz number passed on; the click counts as handled
    // even when nothing opens.
    private boolean onChildClick(ExpandableListView parent,
        View v,
        int gp,
        int cp,
        long id) {
      PageItem ai = (PageItem) adapter.getChild(gp, cp);

      if (getActivity() != null) {
        if (ai != null) {
          ActivityLauncher.openQuran(getActivity(), gp + 1, ai.getId(), false);
        }
      }
      return true;
    }
  };

  public static JuzOverviewFragment newInstance() {
    return new JuzOverviewFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = RelativeExpandableListBinding.inflate(inflater, container, false);

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the pending post stops a late-finishing load from setting an adapter on a view that
    // has been destroyed.
    mainHandler.removeCallbacks(showListRunnable);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (getActivity() != null) {
      // A new single-thread executor per view creation runs just this one load; loadData shuts it
      // down in finally, so its thread ends after the task.
      ExecutorService executor = Executors.newSingleThreadExecutor();
      executor.execute(() -> loadData(executor));
    }
  }

  // Builds the list off the main thread, then hands it to the UI thread
  private void loadData(ExecutorService executor) {
    try {
      ArrayList<JuzItem> list = buildJuzList();

      for (JuzItem j : list) {
        ArrayList<PageItem> ayatList = buildAyatList(j.getNumber());
        ayatsByJuz.put(j.getName(), ayatList);
      }

      // The adapter captures whatever getActivity returns at this moment on the background thread.
      adapter = new JuzOverviewAdapter(getActivity(), list, ayatsByJuz);
      mainHandler.post(showListRunnable);
    } catch (Exception e) {
      // On failure the error is only logged and the runnable is never posted, so the list stays
      // empty.
      Log.i("Juz Frg", "Error: ", e);
    } finally {
      executor.shutdown();
    }
  }

  /**
   * Numbers run 1 to 30, and descriptions are read at i - 1, so juzDescriptions needs 30 entries.
   */
  private static ArrayList<JuzItem> buildJuzList() {
    ArrayList<JuzItem> list = new ArrayList<>();
    for (int i = 1; i <= 30; i++) {
      JuzItem item = new JuzItem();
      item.setNumber(i);
      item.setName("Juz ".concat(String.valueOf(i)));
      item.setDescription(SurahNames.juzDescriptions[i-1]);
      list.add(item);
    }

    return list;
  }

  /**
   * start is the 1-based juz number. Each of the eight markers is an [id, sura, ayah] triple, and
   * sura is 1-based into names. For example, the third marker gets subtitle "3/8" and a title like
   * "<surah name>: <ayah>".
   */
  private static ArrayList<PageItem> buildAyatList(int start) {
    ArrayList<PageItem> list = new ArrayList<>();

    int juzStart = start - 1;
    int ayatCount = 8;
    for (int j = 0; j < ayatCount; j++) {
      PageItem item = new PageItem();
      int id = SurahNames.juzMarkers[juzStart][j][0];
      int sura = SurahNames.juzMarkers[juzStart][j][1];
      int ayah = SurahNames.juzMarkers[juzStart][j][2];

      item.setId(id);
      item.setTitle(SurahNames.names[sura - 1] + ": " + ayah);
      item.setSubtitle((j+1) + "/" + ayatCount);
      list.add(item);
    }

    return list;
  }

}
