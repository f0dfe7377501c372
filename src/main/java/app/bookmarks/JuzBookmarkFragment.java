package app.bookmarks;

import com.pro.line.quran.R;
import app.database.BookmarkRepository;

import app.quran.LayoutConfig;

import app.quran.ui.ConfirmDialog;

import app.quran2.SurahNames;

import app.quran2.Utils;

import app.ui.binding.ExpandableListBinding;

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
 * Lists juz bookmarks grouped by juz. A tap opens the ayah. A long press deletes one ayah or a
 * whole juz group after confirmation. The list reloads on a matching LayoutConfig event.
 */
public class JuzBookmarkFragment extends Fragment {
    private JuzBookmarkAdapter adapter;
    private ExpandableListBinding binding;
    private EventBus eventBus;
    private AyahSelectListener listener;
    /**
     * The adapter shares this map instance, so in-place removals show up after
     * notifyDataSetChanged.
     */
    private LinkedHashMap<String, List<JuzAyahItem>> bookmarks = new LinkedHashMap<>();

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
        JuzAyahItem child = (JuzAyahItem) adapter.getChild(groupPosition, childPosition);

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

        // A long press on a header deletes the whole juz. A long press on a child deletes one
        // ayah. Other types do nothing, but the press is still consumed.
        if (type == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
            deleteJuz(groupPosition);
        } else if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            deleteAyah(groupPosition, childPosition);
        }

        return true;
    }

    /**
     * Loads bookmarks into the expandable list view.
     */
    private void loadBookmarks() {
        if (getContext() == null) {
            return;
        }

        bookmarks = BookmarkRepository.loadJuzBookmarkFolders(getContext());

        // With an empty result only the empty-state icon is shown, and any old adapter is detached.
        if (!bookmarks.isEmpty()) {
            // A new adapter is built over the newly loaded map on every reload.
            adapter = new JuzBookmarkAdapter(getContext(), bookmarks);
            binding.itemList.setAdapter(adapter);
            binding.icon.setVisibility(View.GONE);
            binding.itemList.setOnChildClickListener((parent, view, groupPosition, childPosition, id) -> onChildClick(parent, view, groupPosition, childPosition, id));
            binding.itemList.setOnItemLongClickListener((parent, view, position, id) -> onChildLongClick(parent, view, position, id));
        } else {
            binding.itemList.setAdapter((ExpandableListAdapter) null);
            binding.icon.setVisibility(View.VISIBLE);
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
        // The item and its group list are captured before the dialog. Confirmation later removes
        // by this same childPosition.
        final JuzAyahItem bookmark = (JuzAyahItem) adapter.getChild(groupPosition, childPosition);
        List<JuzAyahItem> gr = bookmarks.get(groupName);
        
        // The resource lookup needs a context. Without one, or with no matching group, nothing is
        // deleted.
        if (getContext() == null || gr == null) {
            return;
        }

        String confirmationMessage = getContext().getResources()
                .getString(
                        R.string.bookmark_ayah_delete_message,
                        bookmark.getVerse(),
                        SurahNames.names[bookmark.getSurahNumber() - 1]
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
                // Only dismissing is skipped when state is saved. The deletion still runs.
                if (!fragmentManager.isStateSaved()) {
                    // dismiss dialog
                    dialog.dismiss();
                }

                // The database row is removed before the in-memory list, so a reload sees the same
                // result.
                BookmarkRepository.deleteJuzBookmark(
                        getContext(),
                        bookmark.getSurah(),
                        bookmark.getAyah()
                );

                gr.remove(childPosition);

                // If deleted ayah is the last, then delete entire group
                // since it is basically unnecessary at that point
                if (gr.isEmpty()) {
                    // An emptied juz group is removed entirely. Groups after it move up by one
                    // position.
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
     * Delete all ayah bookmarks of a juz group from the list.
     *
     * @param groupPosition {@link Integer} Group position
     */
    private void deleteJuz(int groupPosition) {
        String groupName = adapter.getGroupName(groupPosition);

        // A position beyond the current groups yields null, and nothing is deleted.
        if (groupName == null) {
            return;
        }

        // Gets the juz number from the group's name
        String[] components = groupName.split(" ");
        // Group names have the form "Juz N", so splitting on a space leaves the number in
        // components[1]. For example, "Juz 7" gives juz 7.
        final int juz = Utils.parseIntOrDefault(components[1]);

        if (getContext() != null) {
            // Show confirmation dialog
            String confirmationMessage = "Hapus semua penanda ayat di juz "
                    + juz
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
                    BookmarkRepository.deleteJuzBookmarksByJuz(
                            getContext(),
                            juz
                    );

                    // Delete group
                    bookmarks.remove(groupName);

                    // Refresh adapter
                    adapter.notifyDataSetChanged();

                    if (bookmarks.isEmpty()) {
                        binding.icon.setVisibility(View.VISIBLE);
                    }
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
        // Events are received only while started. eventBus is set in onViewCreated, which precedes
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
     * MAIN delivery keeps the view updates in loadBookmarks on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LayoutConfig layout) {
        // Only a LayoutConfig with this exact name triggers a reload.
        if (getContext() != null && layout != null && "kS1O".equals(layout.getName())) {
            loadBookmarks();
        }
    }
}
