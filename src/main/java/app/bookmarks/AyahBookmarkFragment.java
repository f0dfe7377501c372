package app.bookmarks;

import com.pro.line.quran.R;
import app.database.UserDataDao;

import app.quran.LayoutConfig;

import app.quran.bookmarks.AyahRecord;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import listeners.AyahSelectListener;
import listeners.ConfirmListener;

/**
 * Lists saved ayah bookmarks grouped by surah. A tap opens the ayah. A long press deletes one ayah
 * or a whole surah group after confirmation. The list reloads on a matching LayoutConfig event.
 */
public class AyahBookmarkFragment extends Fragment {
    private AyahBookmarkAdapter adapter;
    private ExpandableListBinding binding;
    private EventBus eventBus;
    private AyahSelectListener listener;
    /**
     * The adapter shares this same map instance, so removing entries here changes what the list
     * shows once notifyDataSetChanged runs.
     */
    private LinkedHashMap<String, List<AyahRecord>> bookmarks = new LinkedHashMap<>();

    /**
     * Handles clicks on a child ayah view.
     *
     * @param parent {@link ExpandableListView} Parent list
     * @param view {@link View} Child view
     * @param groupPosition {@link Integer} Current group position
     * @param childPosition {@link Integer} Current ayah position
     * @param id {@link Long} Child identifier
     * @return {@code true} if the event was handled
     */
    private boolean onChildClick(
        ExpandableListView parent,
        View view,
        int groupPosition,
        int childPosition,
        long id
    ) {
        AyahRecord child = (AyahRecord) adapter.getChild(groupPosition, childPosition);

        if (listener != null) {
            listener.onAyahSelected(child.getSurah(), child.getAyah());
        }

        return true;
    }

    /**
     * Handles long clicks on a group or child view.
     *
     * @param parent {@link AdapterView} Parent view
     * @param view {@link View} Clicked view
     * @param position {@link Integer} Flat list position
     * @param id {@link Long} Item identifier
     * @return {@code true} if the event was handled
     */
    private boolean onChildLongClick(
        AdapterView parent,
        View view,
        int position,
        long id
    ) {
        // Turns the flat row index into a packed group/child position. childPosition only has
        // meaning when type is CHILD.
        long flatPosition = binding.itemList.getExpandableListPosition(position);
        int type = ExpandableListView.getPackedPositionType(flatPosition);
        int groupPosition = ExpandableListView.getPackedPositionGroup(flatPosition);
        int childPosition = ExpandableListView.getPackedPositionChild(flatPosition);

        // A long press on a group header deletes the whole surah. A long press on a child deletes
        // one ayah. Any other type does nothing, but the press is still consumed.
        if (type == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
            deleteSurah(groupPosition);
        } else if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            deleteAyah(groupPosition, childPosition);
        }

        return true;
    }

    /**
     * Loads bookmarks into the expandable list view.
     */
    private void loadBookmarks() {
        if (getContext() != null) {
            final Context context = getContext();
            bookmarks = UserDataDao.getAyatBookmarksGrouped(context);
            
            // When there are no bookmarks, any previous adapter is detached and no click
            // handlers are set. Only the empty-state icon is shown.
            if (!bookmarks.isEmpty()) {
                // Each reload builds a new adapter over the newly loaded map so the list matches
                // the database.
                adapter = new AyahBookmarkAdapter(getContext(), bookmarks);
                binding.itemList.setAdapter(adapter);
                binding.icon.setVisibility(View.GONE);
                binding.itemList.setOnChildClickListener((parent, view, groupPosition, childPosition, id) -> onChildClick(parent, view, groupPosition, childPosition, id));
                binding.itemList.setOnItemLongClickListener((parent, view, position, id) -> onChildLongClick(parent, view, position, id));
            } else {
                binding.itemList.setAdapter((ExpandableListAdapter) null);
                binding.icon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Delete an ayah bookmark from the list.
     *
     * @param groupPosition {@link Integer} Group position
     * @param childPosition {@link Integer} Child position
     */
    private void deleteAyah(int groupPosition, int childPosition) {
        // Get selected ayah
        String groupName = adapter.getGroupName(groupPosition);
        // The bookmark and its group list are captured now. The confirm callback later removes by
        // this childPosition from that same list.
        final AyahRecord bookmark = (AyahRecord) adapter.getChild(groupPosition, childPosition);
        List<AyahRecord> gr = bookmarks.get(groupName);
        
        // A context is needed to build the message from resources. Without one, or without a
        // group, nothing happens.
        if (getContext() == null || gr == null) {
            return;
        }

        String confirmationMessage = getContext().getResources()
                .getString(
                        R.string.bookmark_ayah_delete_message,
                        bookmark.getAyah(),
                        bookmark.getSurahName()
                );

        final ConfirmDialog dialog = ConfirmDialog.newInstance("Hapus Penanda", confirmationMessage);
        final FragmentManager fragmentManager = getParentFragmentManager();

        // Once the fragment manager has saved its state, no dialog is shown and the long press is
        // dropped.
        if (fragmentManager.isStateSaved()) {
            return;
        }

        dialog.showConfirm(fragmentManager);
        dialog.setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                // The guard applies only to dismissing. The deletion below still runs even if the
                // manager's state is saved.
                if (!fragmentManager.isStateSaved()) {
                    // dismiss dialog
                    dialog.dismiss();
                }

                // Delete ayah from database
                UserDataDao.deleteAyatBookmark(
                        getContext(),
                        bookmark.getSurah(),
                        bookmark.getAyah()
                );

                // Delete ayah from group
                gr.remove(childPosition);

                // If deleted ayah is the last, then delete entire group
                // since it is basically unnecessary at that point
                if (gr.isEmpty()) {
                    // The database row is deleted first, then the in-memory list. An emptied
                    // group's key is removed so no header with zero children remains. Later groups
                    // shift down by one position.
                    bookmarks.remove(groupName);

                    if (bookmarks.isEmpty()) {
                        binding.icon.setVisibility(View.VISIBLE);
                    }
                }

                // Refresh adapter
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                // dismiss dialog
                if (!fragmentManager.isStateSaved()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Delete all ayah bookmarks of a surah group from the list.
     *
     * @param groupPosition {@link Integer} Group position
     */
    private void deleteSurah(int groupPosition) {
        // A position beyond the current groups gives null, and then nothing is deleted.
        String groupName = adapter.getGroupName(groupPosition);

        if (groupName == null) {
            return;
        }

        // Gets the surah number from the group's name
        String[] components = groupName.split("\\.");
        // Group names are split on "." into a number and a name. For example, "12. Yusuf" gives
        // surahNumber 12 and the display name "Yusuf".
        final int surahNumber = Utils.parseIntOrDefault(components[0]);

        if (getContext() != null) {
            // Show confirmation dialog
            String confirmationMessage = "Hapus semua penanda ayat di surah "
                    + components[1].trim()
                    + "?";

            final ConfirmDialog dialog = ConfirmDialog.newInstance("Hapus Penanda", confirmationMessage);
            final FragmentManager fragmentManager = getParentFragmentManager();

            // Same guard as in deleteAyah: once state is saved, no dialog is shown.
            if (fragmentManager.isStateSaved()) {
                return;
            }

            dialog.showConfirm(fragmentManager);
            dialog.setListener(new ConfirmListener() {
                @Override
                public void onConfirm() {
                    if (!fragmentManager.isStateSaved()) {
                        // dismiss dialog
                        dialog.dismiss();
                    }

                    // Delete bookmark
                    UserDataDao.deleteAyatBookmarksBySurah(
                            getContext(),
                            surahNumber
                    );

                    // Delete group
                    bookmarks.remove(groupName);

                    // Refresh adapter
                    adapter.notifyDataSetChanged();

                    // The empty-state icon appears only after the last group is removed.
                    if (bookmarks.isEmpty()) {
                        binding.icon.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = ExpandableListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The bus is registered only between onStart and onStop, so reload events arrive only
        // while the fragment is started. eventBus is assigned in onViewCreated, which runs before
        // onStart.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        eventBus.unregister(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        eventBus = EventBus.getDefault();
        loadBookmarks();
    }

    /**
     * Sets a selection event listener.
     *
     * @param listener {@link AyahSelectListener}
     */
    public void setListener(AyahSelectListener listener) {
        this.listener = listener;
    }

    /**
     * MAIN delivery keeps loadBookmarks, which touches views, on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LayoutConfig layout) {
        // Only a LayoutConfig whose name equals this key triggers a reload. All other layout
        // events are ignored.
        if (getContext() != null && layout != null && "kS1O".equals(layout.getName())) {
            loadBookmarks();
        }
    }
}
