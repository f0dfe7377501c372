package app.quran.bookmark;

import app.database.ProgressDao;
import app.database.QuranQueries;

import app.quran.ui.CheckConfirmDialog;

import app.quran2.DataArrays;
import app.quran2.SurahNames;

import app.reader.ui.ActivityLauncher;

import app.ui.binding.FrameRecyclerBinding;

import bookmark.JaltelorEntry;

import listeners.BookmarkActionListener;

import model.AyahEntry;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists bookmarked mushaf pages, each shown by its juz and first ayah. A click opens the mushaf at
 * the page; a long press clears the bookmark.
 */
public class PageBookmarkFragment extends Fragment
        implements BookmarkActionListener {
    private FrameRecyclerBinding binding;
    /**
     * Tabs are numbered from 9: loadBookmarks reads sortOptions[tab - 9].
     */
    private int selectedTab = 9;
    private JuzAdapter adapter;
    private List<VerseItem> pages = new ArrayList<VerseItem>();
    /**
     * Set by onStop and consumed by the next onResume, which reloads with selectedTab.
     */
    private boolean needsReload = false;

    public static PageBookmarkFragment newInstance(String userUid, String userEmail) {
        Bundle args = new Bundle();
        args.putString("fK3S", userUid);
        args.putString("vW6W", userEmail);
        PageBookmarkFragment fragment = new PageBookmarkFragment();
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
        return pages != null ? pages.size() : 0;
    }

    public void loadBookmarks(int tab) {
        if (getActivity() != null) {
            pages = loadPages(getActivity(), DataArrays.sortOptions[tab - 9]);
            if (!pages.isEmpty()) {
                adapter = new JuzAdapter(getActivity(), pages);
                adapter.setClickListener(this);
                binding.recyclerView.setAdapter(adapter);
                binding.imageView.setVisibility(View.GONE);
            } else {
                binding.recyclerView.setAdapter(null);
                binding.imageView.setVisibility(View.VISIBLE);
            }
            selectedTab = tab;
        }
    }

    /**
     * The bookmarked pages in the order the sort key asks for, as the other bookmark lists read
     * it: with a "-" by page, else by bookmark date ("dd-MM-yy HH:mm:ss" compared as yy-MM-dd
     * HH:mm:ss); "ASC" or "DESC" gives the direction.
     */
    private static List<VerseItem> loadPages(Context context, String orderKey) {
        List<VerseItem> items = new ArrayList<>();
        for (List<JaltelorEntry> group : ProgressDao.getBookmarksByJuz(context).values()) {
            for (JaltelorEntry entry : group) {
                VerseItem item = new VerseItem();
                item.setJuz(entry.getSurah());
                item.setPage(entry.getPage());
                item.setText(entry.getReadDate());
                List<AyahEntry> ayats = QuranQueries.getAyatsByPage(context, entry.getPage(), "nomorayat");
                if (!ayats.isEmpty()) {
                    item.setSurah(ayats.get(0).getSurahNumber());
                    item.setAyat(ayats.get(0).getAyahNumber());
                } else {
                    // No ayah row for the page (the sample database holds a few pages): the last
                    // surah starting on or before it, from SurahNames' page table; its ayah is
                    // known only where the surah starts on this page.
                    int surah = 1;
                    while (surah < 114 && SurahNames.surahRanges[surah][1] <= entry.getPage()) surah++;
                    item.setSurah(surah);
                    item.setAyat(SurahNames.surahRanges[surah - 1][1] == entry.getPage() ? 1 : 0);
                }
                items.add(item);
            }
        }
        Comparator<VerseItem> order = orderKey.contains("-")
                ? (a, b) -> Integer.compare(a.getPage(), b.getPage())
                : (a, b) -> sortableDate(a.getText()).compareTo(sortableDate(b.getText()));
        Collections.sort(items, orderKey.endsWith("DESC") ? order.reversed() : order);
        return items;
    }

    private static String sortableDate(String date) {
        if (date == null || date.length() < 17) {
            return "";
        }
        return date.substring(6, 8) + date.substring(3, 5) + date.substring(0, 2) + date.substring(9);
    }

    @Override
    public void onItemClick(int position) {
        if (getActivity() != null && !pages.isEmpty()) {
            ActivityLauncher.openMushaf(getActivity(), pages.get(position).getPage());
        }
    }

    @Override
    public void onItemLongClick(int visualPosition, int actualPosition) {
        if (getActivity() != null && !pages.isEmpty()) {
            showDeleteBookmarkDialog(getActivity(), actualPosition);
        }
    }

    private void showDeleteBookmarkDialog(final Context context, int position) {
        // the item is removed right away and put back if the user cancels
        final VerseItem currentPage = pages.get(position);
        pages.remove(position);
        adapter.notifyItemRemoved(position);
        final CheckConfirmDialog alertDialog = CheckConfirmDialog.newInstance("Hapus Penanda", "Hapus penanda di halaman " + currentPage.getPage() + "?", false);
        alertDialog.showConfirm(getParentFragmentManager());
        alertDialog.setListener(new CheckConfirmDialog.CheckConfirmListener() {
            @Override
            public void onConfirm(boolean isChecked) {
                alertDialog.dismissDialog();
                if (adapter.getItemCount() == 0) {
                    binding.imageView.setVisibility(View.VISIBLE);
                }
                ProgressDao.clearBookmarkByPage(context, currentPage.getPage());
            }

            @Override
            public void onCancel() {
                alertDialog.dismissDialog();
                pages.add(position, currentPage);
                adapter.notifyItemInserted(position);
            }
        });
    }
}
