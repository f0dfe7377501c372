/*
 * Shows the user's ayah bookmarks in a recycler list, ordered by the sort option of the selected
 * tab. onViewCreated does the first load. onStop marks the list stale so the next onResume reloads
 * it with the last tab. Each load builds a new list and a new adapter. A delete removes the row at
 * once, and the confirm dialog's listener then either removes the bookmark from the database or
 * puts the row back.
 */
package app.quran.bookmark;

import app.database.UserDataDao;

import app.quran.ui.CheckConfirmDialog;

import app.quran2.DataArrays;
import app.quran2.SurahNames;

import app.reader.ui.ActivityLauncher;

import app.ui.binding.FrameRecyclerBinding;

import listeners.BookmarkActionListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists ayah bookmarks. A click opens the reading screen at the ayah; a long press deletes the
 * bookmark.
 */
public class SurahBookmarkFragment extends Fragment
        implements BookmarkActionListener {
    private FrameRecyclerBinding binding;
    /**
     * Tabs are numbered from 1: loadBookmarks reads sortOptions[tab - 1].
     */
    private int selectedTab = 1;
    private ReadingBookmarkAdapter adapter;
    /**
     * Starts empty so getBookmarkCount and the click handlers work before the first load.
     * loadBookmarks replaces this reference instead of clearing the list, and the delete dialog
     * relies on that.
     */
    private List<model.Bookmark> bookmarks = new ArrayList<model.Bookmark>();
    /**
     * Set by onStop and consumed by the next onResume, which reloads with selectedTab.
     */
    private boolean needsReload = false;

    public static SurahBookmarkFragment newInstance(String userUid, String userEmail) {
        Bundle args = new Bundle();
        args.putString("fK3S", userUid);
        args.putString("vW6W", userEmail);
        SurahBookmarkFragment fragment = new SurahBookmarkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrameRecyclerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume finds the flag false, because onViewCreated has just loaded; this
        // avoids a second query.
        if (needsReload) {
            loadBookmarks(selectedTab);
            needsReload = false;
        }
    }

    @Override
    public void onStop() {
        needsReload = true;
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadBookmarks(selectedTab);
    }

    public int getBookmarkCount() {
        return bookmarks != null ? bookmarks.size() : 0;
    }

    /**
     * tab must be 1..sortOptions.length (tab 2 reads sortOptions[1]). Without an activity nothing
     * runs and selectedTab keeps its old value.
     */
    public void loadBookmarks(int tab) {
        if (getActivity() != null) {
            bookmarks = UserDataDao.getBookmarksSorted(getActivity(), DataArrays.sortOptions[tab - 1]);
            adapter = new ReadingBookmarkAdapter(getActivity(), bookmarks);
            adapter.setClickListener(this);
            binding.recyclerView.setAdapter(adapter);
            // The image is the empty-list placeholder, shown only when the query returns no rows.
            if (!bookmarks.isEmpty()) {
                binding.imageView.setVisibility(View.GONE);
            } else {
                binding.imageView.setVisibility(View.VISIBLE);
            }
            selectedTab = tab;
        }
    }

    @Override
    public void onItemClick(int position) {
        if (getActivity() != null && !bookmarks.isEmpty()) {
            model.Bookmark bookmark = bookmarks.get(position);
            ActivityLauncher.openQuran(getActivity(), bookmark.getSurah(), bookmark.getAyat(), true);
        }
    }

    @Override
    public void onItemLongClick(int visualPosition, int actualPosition) {
        if (getActivity() != null && !bookmarks.isEmpty()) {
            showDeleteBookmarkDialog(getActivity(), actualPosition);
        }
    }

    private void showDeleteBookmarkDialog(final Context context, int position) {
        // the item is removed right away and put back if the user cancels
        final model.Bookmark currentBookmark = bookmarks.get(position);
        // Keeps the list the removed row came from. If a reload replaces bookmarks while the
        // dialog is open, onCancel does not reinsert; the reloaded list already holds the
        // bookmark, since it was never deleted from the database.
        final List<model.Bookmark> shownBookmarks = bookmarks;
        bookmarks.remove(position);
        adapter.notifyItemRemoved(position);
        // Surah numbers start at 1, so surah 2 reads names[1].
        final CheckConfirmDialog alertDialog = CheckConfirmDialog.newInstance("Hapus Penanda", "Hapus penanda di ayat " + currentBookmark.getAyat() + " surah " + SurahNames.names[currentBookmark.getSurah() - 1] + "?", false);
        alertDialog.showConfirm(getParentFragmentManager());
        alertDialog.setListener(new CheckConfirmDialog.CheckConfirmListener() {
            @Override
            public void onConfirm(boolean isChecked) {
                alertDialog.dismissDialog();
                // The row was removed before the dialog opened, so a count of 0 means that row was
                // the last one.
                if (adapter.getItemCount() == 0) {
                    binding.imageView.setVisibility(View.VISIBLE);
                }
                // The database row, matched by surah and ayah, is removed only on confirm; until
                // then only the list entry is gone.
                UserDataDao.deleteAyatBookmark(context, currentBookmark.getSurah(), currentBookmark.getAyat());
            }

            @Override
            public void onCancel() {
                alertDialog.dismissDialog();
                if (shownBookmarks == bookmarks) {
                    bookmarks.add(position, currentBookmark);
                    adapter.notifyItemInserted(position);
                }
            }
        });
    }
}
