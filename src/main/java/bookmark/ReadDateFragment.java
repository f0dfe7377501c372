/*
 * Lists each page's read date grouped by juz. The data is loaded from ProgressDao when the view is
 * created and shown through ReadDateAdapter on the same map. A tap opens the entry's page through
 * the AyahSelectListener. A long press on a row or header opens a confirmation dialog that clears
 * one page's date or all dates in a juz. Confirming writes to the database first, then clears the
 * matching in-memory entries, which stay in the list, and finally notifies the adapter.
 */
package bookmark;

import app.database.ProgressDao;

import listeners.AyahSelectListener;
import listeners.ConfirmListener;

import app.quran.ui.ConfirmDialog;

import app.quran2.Utils;

import app.ui.binding.ExpandableListBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Shows the read date of each page, grouped by juz.
 */
public class ReadDateFragment extends Fragment {
    /**
     * Shared with the adapter. Entries are cleared in place rather than removed, so this fragment
     * never changes the group or row counts after loading.
     */
    private LinkedHashMap<String, List<JaltelorEntry>> groups = new LinkedHashMap<>();
    private ReadDateAdapter adapter;
    private ExpandableListBinding binding;
    private AyahSelectListener listener;

    private boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
        final JaltelorEntry entry = (JaltelorEntry) this.adapter.getChild(i, i1);
        if (listener != null) {
            // Opens the entry's page, passing 1 as the second argument, and marks the click as
            // handled.
            listener.onAyahSelected(entry.getPage(), 1);
        }
        return true;
    }

    private boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The flat index is split into type, group and child. The child part is meaningful only
        // for rows.
        long packedPosition = binding.itemList.getExpandableListPosition(i);
        int packedType = ExpandableListView.getPackedPositionType(packedPosition);
        int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
        int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);

        if (packedType == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
            confirmDeleteJuzDates(groupPosition);
        } else if (packedType == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            confirmDeleteDate(groupPosition, childPosition);
        }
        return true;
    }

    private void confirmDeleteDate(int groupPosition, int childPosition) {
        final JaltelorEntry entry = (JaltelorEntry) this.adapter.getChild(groupPosition, childPosition);
        final String readDate = entry.getReadDate();

        // Rows whose date is null or at most 3 characters long get no dialog, and the long press
        // is still consumed.
        if (getContext() != null && readDate != null && readDate.length() > 3) {
            final ConfirmDialog dialog = ConfirmDialog.newInstance("Hapus Tanggal Baca",
                    "Hapus tanggal baca per halaman di halaman " + entry.getPage() + "?");
            final FragmentManager fragmentManager = getParentFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                dialog.showConfirm(fragmentManager);
                dialog.setListener(new ConfirmListener() {
                    @Override
                    public void onCancel() {
                        if (!fragmentManager.isStateSaved()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        if (!fragmentManager.isStateSaved()) {
                            dialog.dismiss();
                        }
                        if (ReadDateFragment.this.getContext() != null) {
                            // An empty string is stored as the page's date. The in-memory entry is
                            // then cleared, so the row updates without a reload.
                            ProgressDao.setPageReadDate(ReadDateFragment.this.getContext(), entry.getPage(), "");
                            entry.clearReadDate();
                            ReadDateFragment.this.adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    private void confirmDeleteJuzDates(int groupPosition) {
        final String juzName = this.adapter.getGroupName(groupPosition);
        if (juzName != null) {
            // The second space-separated token of the group name is parsed as the juz number. A
            // name without a space would make parts[1] throw.
            final String[] parts = juzName.split(" ");
            final int juz = Utils.parseIntOrDefault(parts[1]);
            final List<JaltelorEntry> entries = groups.get(juzName);
            boolean existingDateFound = false;

            if (entries != null) {
                // Stops at the first entry with a non-empty date. A juz whose dates are all null
                // or empty gets no dialog.
                for (int i = 0; i < entries.size(); i++) {
                    final String readDate = entries.get(i).getReadDate();

                    if (readDate != null && !readDate.isEmpty()) {
                        existingDateFound = true;
                        break;
                    }
                }

                if (getContext() != null && existingDateFound) {
                    final ConfirmDialog dialog = ConfirmDialog.newInstance("Hapus Tanggal Baca",
                            "Hapus semua tanggal baca per halaman di juz " + juz + "?");
                    final FragmentManager fragmentManager = getParentFragmentManager();
                    if (!fragmentManager.isStateSaved()) {
                        dialog.showConfirm(fragmentManager);
                        dialog.setListener(new ConfirmListener() {
                            @Override
                            public void onCancel() {
                                if (!fragmentManager.isStateSaved()) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onConfirm() {
                                if (!fragmentManager.isStateSaved()) {
                                    dialog.dismiss();
                                }
                                if (ReadDateFragment.this.getContext() != null) {
                                    // Clears the database for the whole juz, then clears every
                                    // entry of the captured list to match, which is the same list
                                    // the adapter reads.
                                    ProgressDao.clearReadDateByJuz(ReadDateFragment.this.getContext(), juz);

                                    for (int i = 0; i < entries.size(); i++) {
                                        entries.get(i).clearReadDate();
                                    }
                                    ReadDateFragment.this.adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstance) {
        binding = ExpandableListBinding.inflate(inflater, viewGroup, false);
        return binding.getRoot();
    }

    public void setListener(AyahSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        if (context != null) {
            // Data is loaded only here, so the screen shows the database as it was at view
            // creation plus the edits made through this fragment. An empty map still gets an
            // adapter.
            groups = ProgressDao.getReadDatesByJuz(context);
            adapter = new ReadDateAdapter(context, groups);
            binding.itemList.setAdapter(adapter);

            binding.itemList.setOnChildClickListener(this::onChildClick);
            binding.itemList.setOnItemLongClickListener(this::onItemLongClick);
        }
    }
}
