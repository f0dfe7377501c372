/*
 * Shows surah groups of ayahs with tafsir read dates in an expandable list and lets the user clear
 * those dates. onViewCreated loads the grouped map from ProgressDao and hands the same map to
 * TafsirListAdapter, so records changed here are what the adapter redraws after
 * notifyDataSetChanged. Tapping an ayah reports its surah and ayah to the listener from
 * setListener; long-pressing an ayah or a surah opens a confirmation and, on confirm, clears the
 * dates in storage and in memory.
 */
package app.quran.bookmarks;

import app.database.ProgressDao;
import app.quran.ui.ConfirmDialog;
import app.quran2.Utils;
import app.ui.binding.ExpandableListBinding;

import listeners.AyahSelectListener;
import listeners.ConfirmListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashMap;
import java.util.List;

public class TafsirFragment extends androidx.fragment.app.Fragment {

    /**
     * Set in onCreateView; onViewCreated and the long-press handler need it.
     */
    private ExpandableListBinding binding;
    private TafsirListAdapter adapter;
    private AyahSelectListener listener;
    /**
     * Replaced in onViewCreated by the loaded map, which the adapter shares; the group clear looks
     * its list up here so the very records the adapter shows get blanked.
     */
    private LinkedHashMap<String, List<AyahRecord>> tafsirByGroup = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ExpandableListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public void setListener(AyahSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true to consume the tap; with no listener set the tap does nothing else.
     */
    private boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        AyahRecord itemChild = (AyahRecord) adapter.getChild(groupPosition, childPosition);
        if (listener != null) {
            listener.onAyahSelected(itemChild.getSurah(), itemChild.getAyah());
        }
        return true;
    }

    private boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The long-click position is a flat row index; converting it to a packed position tells
        // group rows from child rows. Other types fall through, and returning true consumes the
        // press.
        long packedVal = binding.itemList.getExpandableListPosition(position);
        int type = ExpandableListView.getPackedPositionType(packedVal);
        int groupPosition = ExpandableListView.getPackedPositionGroup(packedVal);
        int childPosition = ExpandableListView.getPackedPositionChild(packedVal);
        if (type == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
            confirmClearGroupDates(groupPosition);
        } else if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            confirmClearChildDate(groupPosition, childPosition);
        }
        return true;
    }

    private void confirmClearChildDate(int groupPosition, int childPosition) {
        AyahRecord record = (AyahRecord) adapter.getChild(groupPosition, childPosition);
        if (getActivity() != null) {
            // A dialog appears only for dates longer than 3 characters, so an empty, null or short
            // date is ignored.
            if (record.getReadDate() != null && record.getReadDate().length() > 3) {
                ConfirmDialog dialog = ConfirmDialog.newInstance(
                        "Hapus Tanggal Baca",
                        "Hapus tanggal baca tafsir di ayat " + record.getAyah() + " surah " + record.getSurahName() + "?");
                final FragmentManager m = getParentFragmentManager();
                // Showing or dismissing after the state is saved would make the fragment
                // transaction throw, so each step checks isStateSaved first.
                if (!m.isStateSaved()) {
                    dialog.showConfirm(m);
                    dialog.setListener(new ConfirmListener() {
                        @Override
                        public void onCancel() {
                            if (!m.isStateSaved()) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onConfirm() {
                            if (!m.isStateSaved()) {
                                dialog.dismiss();
                            }
                            if (getActivity() != null) {
                                // Storage gets an empty date, and the record is changed in place
                                // so the list updates without reloading.
                                ProgressDao.setAyatReadDate(getActivity(), record.getSurah(), record.getAyah(), "");
                                record.setReadDate("");
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        }
    }

    private void confirmClearGroupDates(int groupPosition) {
        String groupKey = adapter.getGroupKey(groupPosition);
        if (groupKey != null) {
            // The key must be "<surah number>.<name>": "2. Al-Baqarah" splits into surah 2 and,
            // after trimming, name "Al-Baqarah". A key without a dot leaves no second part, and
            // building the message throws.
            String[] arr = groupKey.split("\\.");
            final int surah = Utils.parseIntOrDefault(arr[0]);
            final List<AyahRecord> list = tafsirByGroup.get(groupKey);
            if (getActivity() != null && list != null) {
                // Only groups with at least one non-null, non-empty date get a dialog; the scan
                // stops at the first such date.
                boolean hasDates = false;
                for (int i = 0; i < list.size(); i++) {
                    final AyahRecord ayahReferences = list.get(i);
                    String readDate = ayahReferences.getReadDate();
                    if (readDate != null && !readDate.isEmpty()) {
                        hasDates = true;
                        break;
                    }
                }
                if (hasDates) {
                    ConfirmDialog dialog = ConfirmDialog.newInstance(
                            "Hapus Tanggal Baca",
                            "Hapus semua tanggal baca tafsir di surah " + arr[1].trim() + "?");
                    final FragmentManager m = getParentFragmentManager();
                    if (!m.isStateSaved()) {
                        dialog.showConfirm(m);
                        dialog.setListener(new ConfirmListener() {
                            @Override
                            public void onCancel() {
                                if (!m.isStateSaved()) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onConfirm() {
                                if (!m.isStateSaved()) {
                                    dialog.dismiss();
                                }
                                if (getActivity() != null) {
                                    // Storage is cleared for the whole surah at once, then each
                                    // in-memory record is blanked to match.
                                    ProgressDao.clearSurahReadDate(getActivity(), surah);
                                    for (int i = 0; i < list.size(); i++) {
                                        final AyahRecord ayahReferences = list.get(i);
                                        ayahReferences.setReadDate("");
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            // Loads and binds only while attached to an activity; otherwise no adapter or handlers
            // are set.
            tafsirByGroup = ProgressDao.getReadDatesBySurah(getActivity());
            adapter = new TafsirListAdapter(getActivity(), tafsirByGroup);
            binding.itemList.setAdapter(adapter);
            binding.itemList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> onChildClick(parent, v, groupPosition, childPosition, id));
            binding.itemList.setOnItemLongClickListener((parent, view1, position, id) -> onItemLongClick(parent, view1, position, id));
        }
    }
}
