/*
 * Shows one page of palette rows: newInstance stores the page index, colors and labels in the
 * arguments Bundle, onCreate reads them back with defaults, and onViewCreated picks the row table
 * for that index and hands it to a PaletteAdapter. As the adapter's listener, a row tap looks up a
 * translation pair for the row's two numbers and toggles expanded text in the list, while a detail
 * tap posts a LayoutConfig for those numbers on the default EventBus. The callbacks read rows,
 * which onViewCreated sets.
 */
package app.palette;

import app.database.QuranQueries;
import app.quran.CustomEdgeEffectFactory;
import app.quran.LayoutConfig;
import app.quran2.QuranData;
import app.quran2.Utils;
import app.ui.binding.RecyclerContainerBinding;

import org.greenrobot.eventbus.EventBus;

import ui.ExpandableTextHelper;

import listeners.PaletteListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Fragment of the palette.
 */
public class PaletteFragment extends androidx.fragment.app.Fragment implements PaletteListener {

    private RecyclerContainerBinding binding;
    private int selectedIndex;
    private int[] colors;
    private String[] labels;
    private String[][] rows;

    /**
     * Creates a PaletteFragment with the given arguments.
     */
    public static PaletteFragment newInstance(int selectedIndex, int[] colors, String[] labels) {
        // Setup arguments.
        Bundle arguments = new Bundle();
        // These argument keys must match the ones read back in onCreate.
        arguments.putInt("aT2H", selectedIndex);
        arguments.putIntArray("mJ4N", colors);
        arguments.putStringArray("fK0I", labels);

        PaletteFragment fragment = new PaletteFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();

        if (arguments != null) {
            selectedIndex = arguments.getInt("aT2H", 0);
            colors = arguments.getIntArray("mJ4N");
            labels = arguments.getStringArray("fK0I");

            // Prevent null color array.
            if (colors == null) {
                // Fallback colors: index 1 becomes the adapter's title text color, and the whole
                // array is passed to ExpandableTextHelper.
                colors = new int[]{0x20, 0xFF000000, 0xFF000000};
            }

            // Prevent null label array.
            if (labels == null) {
                // Fallback labels: labels[1] and labels[2] pick the translation pair to query,
                // while labels[0] and labels[1] go to ExpandableTextHelper.
                labels = new String[]{
                        "Lateef", "indopak", "indonesia_old"
                };
            }
        } else {
            // Without arguments the same defaults are used, so colors and labels are non-null
            // after onCreate either way.
            selectedIndex = 0;
            colors = new int[]{0x20, 0xFF000000, 0xFF000000};
            labels = new String[]{"Lateef", "indopak", "indonesia_old"};
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerContainerBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            binding.recyclerView.setLayoutManager(
                    new LinearLayoutManager(getActivity()));

            // selectedIndex, the pager position, picks this page's row table from
            // QuranData.prayerGroups.
            rows = QuranData.prayerGroups[selectedIndex];

            PaletteAdapter adapter = new PaletteAdapter(getActivity(), rows, colors[1]);
            binding.recyclerView.setAdapter(adapter);
            adapter.setListener(PaletteFragment.this);
            binding.recyclerView.setEdgeEffectFactory(new CustomEdgeEffectFactory());
        }
    }

    @Override
    public void onPaletteSelected(int position) {
        if (getActivity() != null) {
            String[] row = rows[position];

            // The row's first two strings, parsed to numbers, name the verse whose pair of
            // translations is fetched.
            String[] translations = QuranQueries.getAyatTranslationPair(
                    getActivity(),
                    labels[1],
                    labels[2],
                    Utils.parseIntOrDefault(row[0]),
                    Utils.parseIntOrDefault(row[1]));

            new ExpandableTextHelper(getActivity())
                    .toggleExpandedText(
                            binding.recyclerView,
                            position,
                            colors,
                            labels[0],
                            labels[1],
                            translations);
        }
    }

    @Override
    public void onDetailRequested(int position) {
        String[] row = rows[position];

        LayoutConfig config = new LayoutConfig();
        // The fixed name tags this event; the start and end indices come from the row's first two
        // entries.
        config.setName("2GytHiR");
        config.setStartIndex(Utils.parseIntOrDefault(row[0]));
        config.setEndIndex(Utils.parseIntOrDefault(row[1]));
        EventBus.getDefault().post(config);
    }
}
