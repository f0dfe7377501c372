package app.bookmarks;

import app.quran2.SurahNames;

import app.ui.binding.ExpandableListBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import listeners.AyahSelectListener;

/**
 * Shows a fixed list of 30 juz, each opening into the ayah ranges read from SurahNames.juzRanges.
 * Tapping a range passes its surah and ayah to the listener.
 */
public class JuzListFragment extends Fragment {
    private ExpandableListBinding binding;
    private AyahSelectListener listener;

    /**
     * Builds a fresh map representing the Juz and their
     * constituent ayat.
     *
     * @return {@link LinkedHashMap} Ayat in juz as a map
     */
    private static LinkedHashMap<String, List<JuzAyahItem>> buildJuzMap() {
        // A LinkedHashMap keeps insertion order, so the groups appear as "Juz 1" through "Juz 30".
        LinkedHashMap<String,List<JuzAyahItem>> juzMap = new LinkedHashMap<>();

        // Assumes juzRanges has at least 30 entries, each with at least 8 triples of surah, ayah
        // and count. A shorter table throws ArrayIndexOutOfBoundsException.
        for (int juzIndex = 0; juzIndex < 30; juzIndex++) {
            int juzNumber = juzIndex + 1;
            int[][] ranges = SurahNames.juzRanges[juzIndex];

            for (int rangeIndex = 0; rangeIndex < 8; rangeIndex++) {
                int [] rangeItem = ranges[rangeIndex];
                int surah = rangeItem[0];
                int ayah = rangeItem[1];
                int count = rangeItem[2];

                String juzName = "Juz " + juzNumber;
                List<JuzAyahItem> ayahList;

                // All 8 ranges of one juz share the same key, so the first pass creates the list
                // and the other seven add to it.
                if (juzMap.containsKey(juzName)) {
                    ayahList = juzMap.get(juzName);
                } else {
                    ayahList = new ArrayList<>();
                    juzMap.put(juzName, ayahList);
                }

                if (ayahList != null) {
                    // rangeIndex + 1 gives a 1-based position inside the juz: the third range of
                    // juz 2 becomes (2, 3, ...).
                    ayahList.add(new JuzAyahItem(juzNumber, rangeIndex + 1, surah, ayah, count));
                }
            }
        }

        return juzMap;
    }

    /**
     * Handles clicks on a child ayah view.
     *
     * @param source {@link AyahListAdapter} List adapter
     * @param parent {@link ExpandableListView} Parent list
     * @param view {@link View} Child view
     * @param groupPosition {@link Integer} Current group position
     * @param childPosition {@link Integer} Current ayah position
     * @param id {@link Long} Child identifier
     * @return {@code true} if the event was handled
     */
    private boolean onChildClick(
        AyahListAdapter source,
        ExpandableListView parent,
        View view,
        int groupPosition,
        int childPosition,
        long id
    ) {
        JuzAyahItem child = (JuzAyahItem) source.getChild(groupPosition, childPosition);

        // The listener is optional. The click is still consumed when no listener is set.
        if (listener != null) {
            listener.onAyahSelected(child.getSurah(), child.getAyah());
        }

        return true;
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

    /**
     * Sets a selection event listener.
     *
     * @param listener {@link AyahSelectListener}
     */
    public void setListener(@NonNull AyahSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no context the adapter and click handler are never attached, so the list stays
        // empty.
        if (getContext() != null) {
            final AyahListAdapter source = new AyahListAdapter(getContext(), buildJuzMap());
            binding.itemList.setAdapter(source);
            // The lambda captures this adapter so clicks resolve positions against the same map
            // the list shows.
            binding.itemList.setOnChildClickListener((parent, viewGroup, i, j, id) -> onChildClick(source, parent, viewGroup, i, j, id));
        }
    }
}
