/*
 * Shows tafsir texts for one verse in a tabbed pager and lets the reader step to neighbouring
 * ayahs within the same surah. When the sheet closes, it reports the chosen tafsir name and ayah
 * to an OnTafsirSelectedListener. newInstance packs a five-int array and a tafsir name, and
 * onCreate unpacks them into fields with defaults. onViewCreated turns the name into a starting
 * tab index, loads the pages through showAyah, links tabs to the pager and tracks page changes in
 * tabIndex. The next and previous buttons update ayahNumber and call showAyah again, which
 * rebuilds the adapter on the current tab.
 */
package app.sheet;

import app.database.TafsirDao;
import app.quran2.SurahNames;
import app.ui.binding.TafsirBinding;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Arrays;

public class TafsirSheet extends BottomSheetDialogFragment {
    /**
     * Order matters here. A name's position is the tab index used for the pager, the title and the
     * name reported on dismiss.
     */
    private static final String TAFSIR_NAMES[] = {"Tafsir Ringkas Kemenag RI", "Tafsir Jalalayn",
            "Tafsir Al Muyassar"};

    private TafsirBinding binding;
    private OnTafsirSelectedListener listener;
    private int surahNumber;
    private int ayahNumber;
    private String tafsirName;
    private int textSize;
    private int tintColor;
    private int accentColor;
    /**
     * The current page. showAyah uses it to return to the same page after rebuilding, and
     * onDismiss uses it to pick the reported name.
     */
    private int tabIndex;

    @SuppressLint("SetTextI18n")
    private void showAyah(int surahNumber, int ayahNumber) {
        binding.pager.setAdapter(new TafsirPageAdapter(TafsirDao.getTafsirRingkas(getActivity(), surahNumber, ayahNumber),
                textSize));
        // Runs after the adapter swap, so stepping ayahs keeps the same tafsir page open, without
        // animation.
        binding.pager.setCurrentItem(tabIndex, false);
        binding.ayahText.setText(SurahNames.names[surahNumber - 1] + " : " + ayahNumber);
    }

    private void onNextAyahClick(View view) {
        // Clamped to the surah's ayah count, so with 7 ayahs, 7 stays 7. The step never crosses
        // into the next surah.
        ayahNumber = Math.min(ayahNumber + 1, SurahNames.ayahCounts[surahNumber - 1]);
        showAyah(surahNumber, ayahNumber);
    }

    private void onPreviousAyahClick(View view) {
        // Never goes below 1. From ayah 1 the tap just reloads the same ayah.
        ayahNumber = Math.max(ayahNumber - 1, 1);
        showAyah(surahNumber, ayahNumber);
    }

    /**
     * A non-null verse array needs at least five entries, since onCreate reads indices 0 to 4.
     */
    public static TafsirSheet newInstance(int[] verse, String tafsirName) {
        Bundle args = new Bundle();
        args.putIntArray("mJ4N", verse);
        args.putString("fK0I", tafsirName);

        TafsirSheet fragment = new TafsirSheet();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnTafsirSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 2132017460);

        // surah, ayah, text size, tint color, accent color
        Bundle args = getArguments();
        int[] verse;
        if (args != null) {
            verse = args.getIntArray("mJ4N");
            if (verse == null) verse = new int[]{1, 1, 16, Color.GRAY, Color.GRAY};
            // A missing or null name falls back to the first entry of TAFSIR_NAMES.
            tafsirName = args.getString("fK0I", TAFSIR_NAMES[0]);
        } else {
            verse = new int[]{1, 1, 16, Color.GRAY, Color.GRAY};
            tafsirName = TAFSIR_NAMES[0];
        }

        surahNumber = verse[0];
        ayahNumber = verse[1];
        textSize = verse[2];
        tintColor = verse[3];
        accentColor = verse[4];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = TafsirBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            String[] tabTitleNames = new String[]{"Tafsir 1", "Tafsir 2", "Tafsir 3"};
            // Maps the name to its position. The name must match an entry of TAFSIR_NAMES exactly
            // to give a valid page.
            tabIndex = Arrays.asList(TAFSIR_NAMES).indexOf(tafsirName);
            showAyah(surahNumber, ayahNumber);
            // Attached after showAyah has set an adapter, because the mediator needs one to create
            // a tab per page, each titled from tabTitleNames.
            new TabLayoutMediator(binding.tabLayout, binding.pager, (tab, position) ->
                    configureTab(tabTitleNames, tab, position)).attach();
            binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Keeps tabIndex current, so the next ayah reload and the dismiss callback use
                    // the page last viewed.
                    tabIndex = position;
                    binding.titleText.setText(TAFSIR_NAMES[position]);
                }
            });

            // The first title comes from the passed name. Page changes then overwrite it from
            // TAFSIR_NAMES.
            binding.titleText.setText(tafsirName);
            binding.titleText.setTextSize(textSize);
            // Unselected tabs use a resource color; the selected tab uses the accent color.
            binding.tabLayout.setTabTextColors(ContextCompat.getColor(getActivity(), 2131100637),
                    accentColor);
            binding.tabLayout.setSelectedTabIndicatorColor(accentColor);
            binding.ayahText.setBackgroundTintList(ColorStateList.valueOf(tintColor));
            binding.nextButton.setOnClickListener(v -> onNextAyahClick(v));
            binding.previousButton.setOnClickListener(v -> onPreviousAyahClick(v));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            // Fires on every dismissal while a listener is set. It reports the current page's name
            // and the ayah after any stepping; the listener is kept, not cleared.
            listener.onTafsirSelected(TAFSIR_NAMES[tabIndex], ayahNumber);
        }
    }

    private static void configureTab(String title[], TabLayout.Tab tab, int position) {
        tab.setText(title[position]);
    }

    public interface OnTafsirSelectedListener {
        void onTafsirSelected(String name, int ayahNumber);
    }
}
