/*
 * Loads bookmarks grouped by juz from ProgressDao into one map, shows them through
 * BookmarkAdapter, and keeps that map and the adapter in step as the user deletes entries. A tap
 * hands the entry's page to the registered AyahSelectListener. A long press is decoded into a
 * group or child position and opens a confirmation dialog. Its confirm handler deletes from the
 * database first, then from the shared map, then notifies the adapter. An EventBus subscription
 * reloads everything when a layout event with one particular name arrives, and the empty-state
 * icon is shown when no group remains.
 */
package bookmark;

import app.quran.LayoutConfig;

import app.database.ProgressDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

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
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows list of bookmarks.
 */
public class BookmarkFragment extends Fragment {
    /**
     * The same map object is handed to the adapter, so edits made here are what the adapter reads
     * after notifyDataSetChanged.
     */
    private LinkedHashMap<String, List<JaltelorEntry>> groups = new LinkedHashMap<>();
    private BookmarkAdapter adapter;
    private ExpandableListBinding binding;
    private EventBus eventBus;
    private AyahSelectListener listener;

    private boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
        final JaltelorEntry bookmark = (JaltelorEntry) this.adapter.getChild(i, i1);
        if (listener != null) {
            // Opens the bookmarked page, passing 1 as the second argument. Returning true marks
            // the click as handled.
            listener.onAyahSelected(bookmark.getPage(), 1);
        }
        return true;
    }

    private boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Converts the flat list position into a packed group and child position. For a group
        // header the child part is not used.
        long packedPosition = binding.itemList.getExpandableListPosition(i);
        int packedType = ExpandableListView.getPackedPositionType(packedPosition);
        int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
        int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);
        String juzName = this.adapter.getGroupName(groupPosition);

        if (packedType == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
            confirmDeleteJuz(juzName);
        } else if (packedType == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            confirmDeleteBookmark(groupPosition, childPosition, juzName);
        }

        // Returning true reports the long press as consumed.
        return true;
    }

    /**
     * Returns early when the fragment is detached. With no bookmarks only the empty-state icon is
     * shown, and any old adapter is detached.
     */
    private void loadBookmarks() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Replaces the field with a fresh map from the database, and the new adapter is built on
        // this same map.
        groups = ProgressDao.getBookmarksByJuz(context);
        if (!groups.isEmpty()) {
            adapter = new BookmarkAdapter(context, groups);
            binding.itemList.setAdapter(adapter);
            binding.icon.setVisibility(View.GONE);

            // Listeners are attached only when there is data. With an empty result the list has no
            // adapter and nothing to click.
            binding.itemList.setOnChildClickListener(this::onChildClick);
            binding.itemList.setOnItemLongClickListener(this::onItemLongClick);
        } else {
            binding.itemList.setAdapter((ExpandableListAdapter) null);
            binding.icon.setVisibility(View.VISIBLE);
        }
    }

    private void confirmDeleteBookmark(int groupPosition, int childPosition, String juzName) {
        final JaltelorEntry entry = (JaltelorEntry) this.adapter.getChild(groupPosition, childPosition);
        // Looked up by name, this is the very list the adapter reads, so removing from it changes
        // the rows shown.
        final List<JaltelorEntry> bookmarks = groups.get(juzName);
        if (getContext() != null && bookmarks != null) {
            final ConfirmDialog dialog = ConfirmDialog.newInstance("Hapus Penanda",
                    "Hapus penanda halaman di halaman " + entry.getPage() + "?");
            final FragmentManager fragmentManager = getParentFragmentManager();
            // The dialog is shown and wired only while the parent FragmentManager has not saved
            // its state. Otherwise the long press does nothing.
            if (!fragmentManager.isStateSaved()) {
                dialog.showConfirm(fragmentManager);
                dialog.setListener(new ConfirmListener() {
                    @Override
                    public void onCancel() {
                        if (!fragmentManager.isStateSaved()) {
                            // Dismissal is skipped once the parent's state has been saved.
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        if (!fragmentManager.isStateSaved()) {
                            dialog.dismiss();
                        }
                        if (BookmarkFragment.this.getContext() != null) {
                            ProgressDao.clearBookmarkByPage(BookmarkFragment.this.getContext(), entry.getPage());
                            // childPosition is an int, so this removes by index the position
                            // captured when the dialog opened. For example, deleting the only
                            // entry of a group empties its list, the group key is then removed,
                            // and if that was the last group the empty-state icon appears.
                            bookmarks.remove(childPosition);
                            if (bookmarks.isEmpty()) {
                                BookmarkFragment.this.groups.remove(juzName);
                                if (BookmarkFragment.this.groups.isEmpty()) {
                                    BookmarkFragment.this.binding.icon.setVisibility(View.VISIBLE);
                                }
                            }
                            // One notify covers both the removed row and a group that may have
                            // been removed.
                            BookmarkFragment.this.adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    private void confirmDeleteJuz(final String juzName) {
        if (juzName != null) {
            // The group name must contain a space. The token after the first space is parsed as
            // the juz number: a name "Juz 3" gives 3, which is used in the message and in the
            // database delete.
            final String[] parts = juzName.split(" ");
            final int juz = Utils.parseIntOrDefault(parts[1]);
            if (getContext() != null) {
                final ConfirmDialog dialog = ConfirmDialog.newInstance("Hapus Penanda",
                        "Hapus semua penanda halaman di juz " + juz + "?");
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
                            if (BookmarkFragment.this.getContext() != null) {
                                // Database rows are cleared first. Removing the group from the
                                // shared map by name then drops all its children from the adapter
                                // as well.
                                ProgressDao.clearBookmarkByJuz(BookmarkFragment.this.getContext(), juz);
                                BookmarkFragment.this.groups.remove(juzName);
                                BookmarkFragment.this.adapter.notifyDataSetChanged();

                                if (BookmarkFragment.this.groups.isEmpty()) {
                                    BookmarkFragment.this.binding.icon.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstance) {
        binding = ExpandableListBinding.inflate(inflater, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration relies on eventBus having been set in onViewCreated, which runs before
        // onStart. Unregistering in onStop pairs each registration with one removal.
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
        // Must be assigned before onStart registers on it.
        eventBus = EventBus.getDefault();
        loadBookmarks();
    }

    public void setListener(AyahSelectListener listener) {
        this.listener = listener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LayoutConfig layoutConfig) {
        Context context = getContext();
        if (context != null && layoutConfig != null) {
            String name = layoutConfig.getName();
            // Events are delivered on the main thread, so the reload can touch views. Only events
            // carrying this exact name trigger it; all others are ignored.
            if ("kS1O".equals(name)) {
                loadBookmarks();
            }
        }
    }
}
