/*
 * Shows the stored tafsir bookmarks, grouped under string keys, in an expandable list, with an
 * icon shown instead when there are none. Tapping a child passes its surah and ayah to the
 * AyahSelectListener. A long press on a child or a group first asks for confirmation through
 * ConfirmDialog. It then deletes one bookmark or every bookmark of that surah, both through
 * TafsirDao and in the groupedBookmarks map the adapter was built from. The list is loaded when
 * the view is created and again when a LayoutConfig event with one particular name arrives while
 * the fragment is started.
 */
package app.quran.bookmarks;

import app.database.TafsirDao;
import listeners.AyahSelectListener;
import listeners.ConfirmListener;
import app.quran.LayoutConfig;
import app.quran.ui.ConfirmDialog;
import app.quran2.Utils;
import app.ui.binding.ExpandableListBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class BookmarkListFragment extends Fragment {
  private ExpandableListBinding binding;
  private AyahSelectListener listener;
  /**
   * Starts as an empty map; each loadBookmarks call replaces it, and the two delete handlers edit
   * it in place before calling notifyDataSetChanged.
   */
  private LinkedHashMap<String, List<AyahRecord>> groupedBookmarks;
  private EventBus eventBus;
  private ReadDateAdapter adapter;

  public BookmarkListFragment() {
    groupedBookmarks = new LinkedHashMap<>();
  }

  public void setOnBookmarkClickListener(AyahSelectListener listener) {
    this.listener = listener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
    binding = ExpandableListBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  /**
   * The record comes from the adapter's own group and child indices. Returning true consumes the
   * click even when no listener is set, so such a tap does nothing.
   */
  private boolean onChildClick(ExpandableListView parent, View view,
                               int groupPosition, int childPosition, long id) {
    AyahRecord record = (AyahRecord) adapter.getChild(groupPosition, childPosition);
    if (listener != null) {
      listener.onAyahSelected(record.getSurah(), record.getAyah());
    }
    return true;
  }

  private boolean onItemLongClick(AdapterView<?> parent, View view,
                                  int position, long id) {
    // The flat position counts group headers and visible children together. For example, with
    // group 0 expanded and holding 2 children, flat position 2 is child 1 of group 0 and flat
    // position 3 is group 1.
    long packedPosition = binding.itemList.getExpandableListPosition(position);
    int itemType = ExpandableListView.getPackedPositionType(packedPosition);
    int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
    int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);

    // Any other packed type matches neither branch, and the long press is still consumed by
    // returning true.
    if (itemType == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
      removeSurahBookmarks(groupPosition);
    } else if (itemType == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
      removeBookmark(groupPosition, childPosition);
    }
    return true;
  }

  /**
   * Reads from the database on the calling thread, which is the main thread for both callers.
   * Click handlers are attached only when there is something to show.
   */
  private void loadBookmarks() {
    if(getActivity() == null) return;
    groupedBookmarks = TafsirDao.getTafsirBookmarksGrouped(getActivity());
    // For an empty result only the empty-state icon is shown, and any old adapter is detached.
    if(!groupedBookmarks.isEmpty()) {
      adapter = new ReadDateAdapter(getActivity(), groupedBookmarks);
      binding.itemList.setAdapter(adapter);
      binding.icon.setVisibility(View.GONE);

      // Both handlers use the adapter field, which is assigned just above before they are
      // attached.
      binding.itemList.setOnChildClickListener(this::onChildClick);

      binding.itemList.setOnItemLongClickListener(this::onItemLongClick);
    } else {
      binding.itemList.setAdapter((ExpandableListAdapter) null);
      binding.icon.setVisibility(View.VISIBLE);
    }
  }


  @Override
  public void onStart() {
    super.onStart();
    // eventBus is set in onViewCreated, which the fragment lifecycle runs before onStart.
    // Unregistering in onStop means events arrive only while the fragment is started.
    eventBus.register(this);
  }

  @Override
  public void onStop() {
    eventBus.unregister(this);
    super.onStop();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    eventBus = EventBus.getDefault();
    loadBookmarks();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LayoutConfig view) {
    // Putting the literal first means an event whose name is null is ignored instead of throwing.
    if(getActivity() != null && view != null && "kS1O".equals(view.getName())) {
      loadBookmarks();
    }
  }

  /**
   * The key, the record and childPosition are captured before the dialog opens, and the confirm
   * callback uses them later. The method returns early if the group key has no list in the map.
   */
  private void removeBookmark(int groupPosition, int childPosition) {
    final String key = adapter.getGroupKey(groupPosition);
    final AyahRecord record = (AyahRecord) adapter.getChild(groupPosition, childPosition);
    final List<AyahRecord> records = groupedBookmarks.get(key);
    if(getActivity() == null || records == null) return;

    String title = "Hapus Penanda";
    // The dialog text is a string resource formatted with the ayah number and the surah name.
    String hint = getActivity().getResources().getString(2131951766, record.getAyah(), record.getSurahName());
    final ConfirmDialog dialog = ConfirmDialog.newInstance(title, hint);

    final FragmentManager manager = getParentFragmentManager();
    // When manager.isStateSaved() is true no dialog is shown, so nothing is deleted.
    if(!manager.isStateSaved()) {
      dialog.showConfirm(manager);
      dialog.setListener(new ConfirmListener() {
        @Override
        public void onCancel() {
          if(!manager.isStateSaved()) dialog.dismiss();
        }

        @Override
        public void onConfirm() {
          if(!manager.isStateSaved()) dialog.dismiss();
          // The database row is deleted before the in-memory list is changed. records.remove(int)
          // removes by index, so childPosition 1 in [a, b, c] removes b. An emptied group is
          // dropped from the map, and once the last group goes the empty-state icon is shown while
          // the adapter stays attached.
          TafsirDao.deleteTafsirBookmark(getActivity(), record.getSurah(), record.getAyah());
          records.remove(childPosition);
          if(records.isEmpty()) {
            groupedBookmarks.remove(key);
            if(groupedBookmarks.isEmpty()) {
              binding.icon.setVisibility(View.VISIBLE);
            }
          }
          adapter.notifyDataSetChanged();
        }
      });

    }
  }

  /**
   * The group key is split on a literal dot, escaped because split takes a regex. A key such as
   * "2. Name" gives the surah number from "2" and the display name "Name" after trim; pieces after
   * the second are ignored.
   */
  private void removeSurahBookmarks(int groupPosition) {
    final String key = adapter.getGroupKey(groupPosition);
    if(key == null) return;
    final String[] splitKey = key.split("\\.");
    final int sura = Utils.parseIntOrDefault(splitKey[0]);
    if(getActivity() == null) return;
    String desc = "Hapus semua penanda ayat di surah " + splitKey[1].trim() + "?";
    final ConfirmDialog dialog = ConfirmDialog.newInstance("Hapus Penanda", desc);

    final FragmentManager manager = getParentFragmentManager();
    if(!manager.isStateSaved()) {
      dialog.showConfirm(manager);
      dialog.setListener(new ConfirmListener() {
        @Override
        public void onCancel() {
          if(!manager.isStateSaved()) dialog.dismiss();
        }

        @Override
        public void onConfirm() {
          if(!manager.isStateSaved()) dialog.dismiss();

          // All rows for the surah are deleted, then the whole group is dropped from the map
          // before the adapter is refreshed.
          TafsirDao.deleteTafsirBookmarksBySurah(getActivity(), sura);
          groupedBookmarks.remove(key);
          adapter.notifyDataSetChanged();
          if(groupedBookmarks.isEmpty()) {
            binding.icon.setVisibility(View.VISIBLE);
          }
        }
      });
    }
  }

}
