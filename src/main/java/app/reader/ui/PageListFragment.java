/*
 * Shows one page's ayah entries in a RecyclerView and turns user actions into events on the
 * default EventBus. onViewCreated builds the preferences, tooltip helpers and layout manager, then
 * starts a background query whose result is handed to loadRunnable on the main thread, which
 * attaches the adapter, the sticky header decoration and the scroll listener. After that the
 * adapter calls back through the AyahDataSource methods, many of which fill the one shared
 * logEvent and post it, while onEvent reacts to incoming LayoutConfig events by scrolling,
 * highlighting or saving the position. The resumed flag, set in onResume and cleared in onStart
 * and onPause, gates scroll handling, several tooltips and all incoming events.
 */
package app.reader.ui;

import app.quran.AppUtils;
import app.quran.LayoutConfig;
import app.quran.QuranPreferences;

import app.database.BookmarkRepository;
import app.database.QuranQueries;

import app.quran2.DataArrays;
import app.quran2.FontLoader;
import app.quran2.SurahNames;

import app.ui.binding.RecyclerListBinding2;

import listeners.AyahDataSource;
import model.AyahEntry;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pro.line.quran.R;
import com.pro.line.quran.customviews.ExpandableLayout;
import com.pro.line.quran.reader.LinearLayoutManagerQuran;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AyahDataSource so that the adapter built in loadRunnable can call back into this
 * fragment once it is given as the adapter's listener.
 */
public class PageListFragment extends Fragment implements AyahDataSource {

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread even when it is
     * posted from the loader thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * highlightedIndex and selectedIndex use -1 for "nothing marked yet". The last surah, juz and
     * page values start at 0, so the first resumed scroll sends an event unless the entry's three
     * values are all 0.
     */
    private int highlightedIndex = -1, startPage, initialSurah, initialAyah, lastSurah = 0, lastJuz = 0, lastPageNum = 0, selectedIndex = -1;
    private boolean latinMode, resumed;
    /**
     * Index 5 sets latinMode and index 0 picks how the tooltip text is prepared; the whole array
     * also goes to the adapter.
     */
    private boolean[] visibleFlags;

    /**
     * Stays null until the background query returns; onPause, setItemNote and onEvent check for
     * that, while the adapter callbacks assume the list is loaded.
     */
    private ArrayList<AyahEntry> items;
    private final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            // This runs on the main thread after the background query has filled items, and does
            // nothing once the view is gone.
            if (getActivity() == null || getView() == null) return;
            // copyOfRange(5, 11) hands over the six values at indices 5 to 10.
            pageAdapter = new AyahListAdapter(getActivity(), items, scriptNames[3], visibleFlags, Arrays.copyOfRange(settingsInts, 5, 11));
            binding.recyclerView.setAdapter(pageAdapter);
            pageAdapter.setListener(PageListFragment.this);
            headerDecoration = new StickyHeaderDecoration(getActivity(), buildHeaderProvider());
            binding.recyclerView.addItemDecoration(headerDecoration);
            binding.recyclerView.addOnScrollListener(new ScrollListener());

            if (startPage == initialSurah && initialAyah > 1) {
                // Ayah numbers are 1-based and list positions 0-based, clamped to the last item.
                // For example, initialAyah 7 with 5 items gives min(6, 4) = 4.
                int ayahNo = Math.min(initialAyah - 1, items.size() - 1);
                layoutManager.scrollToPositionWithOffset(ayahNo, 0);
            }
            // Posting this event tells bus listeners that the list is now showing.
            logEvent.setName("yT7Q");
            eventBus.post(logEvent);
        }
    };
    private AyahListAdapter pageAdapter;
    private EventBus eventBus;
    private QuranPreferences preferences;
    /**
     * A single object reused for every post, so each post overwrites the name and only some
     * fields; fields a post does not set keep whatever an earlier post left in them.
     */
    private LayoutConfig logEvent;
    private LinearLayoutManagerQuran layoutManager;
    private RecyclerListBinding2 binding;
    private String[] scriptNames;
    private int[] settingsInts;
    private StickyHeaderDecoration headerDecoration;
    private TooltipHelper bookmarkHelper;
    private TooltipLayoutHelper tooltipHelper;

    /**
     * Only acts while resumed, so scrolls that happen before onResume or after onPause change
     * nothing.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (resumed) {
                // getChildAt takes an index among attached children, here taken from the first
                // visible adapter position plus one and clamped to the list end. For example,
                // position 10 in a 20-item list asks for child 11; if fewer children are attached
                // the result is null and the check below skips it.
                View rootView = recyclerView.getChildAt(Math.min(layoutManager.findFirstVisibleItemPosition() + 1, items.size() - 1));
                if (rootView != null) {
                    LinearLayout header = rootView.findViewById(R.id.sticky_header_container);
                    // Clears the offset left by onScrolled once scrolling settles.
                    if (header != null) header.setTranslationY(0);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int i;

            super.onScrolled(recyclerView, dx, dy);
            if (resumed) {
                // Clamped so the lookup never reaches past the last entry.
                int pos = Math.min(layoutManager.findFirstVisibleItemPosition(), items.size() - 1);
                AyahEntry entry = items.get(pos);
                int pageNum = entry.getSurahNumber(), surah = entry.getJuzNumber(), juz = entry.getPageNumber();

                // An event goes out only when one of the three values differs from the last one
                // sent, so scrolling within one entry sends nothing. The array holds the surah,
                // juz and page of the entry, in that order, as AlQuranActivity's title reads them.
                if (lastPageNum != pageNum || lastSurah != surah || lastJuz != juz) {
                    int[] pos2 = {pageNum, surah, juz};
                    trackSettings(pos2);
                    lastPageNum = pageNum;
                    lastSurah = surah;
                    lastJuz = juz;
                }

                // Keep the first visible item's header pinned while the item scrolls out
                View rootView = recyclerView.getChildAt(0);
                if (rootView != null) {
                    LinearLayout header = rootView.findViewById(R.id.sticky_header_container);
                    if (header != null) {
                        int top = rootView.getTop(), height = rootView.getHeight(), headerHeight = header.getHeight();
                        // Worked through: top -40, height 200, header 50 gives 50 < 160, so
                        // translation 40 holds the header at the list's top edge. At top -170, 50
                        // < 30 fails, so translation 150 parks the header at the item's bottom and
                        // it leaves with the item.
                        header.setTranslationY((top < 0) ?
                                (headerHeight < top + height ? -top : height - headerHeight) : 0);

                        if (recyclerView.getChildCount() > 1) {
                            // Every other attached child gets its offset reset, so a view that was
                            // the first child and gets reused lower down does not keep a stale
                            // shift.
                            for (i = 1; i < recyclerView.getChildCount(); i++) {
                                View child = recyclerView.getChildAt(i);
                                if (child != null) {
                                    LinearLayout childHeader = child.findViewById(R.id.sticky_header_container);
                                    if (childHeader != null) childHeader.setTranslationY(0);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from the tooltip callback with the index the user picked; the entry's surah and ayah
     * travel in the start and end fields, the index in width.
     */
    private void logItemAction(AyahEntry entry, int position) {
        logEvent.setName("yW8H");
        logEvent.setStartIndex(entry.getSurahNumber());
        logEvent.setEndIndex(entry.getAyahNumber());
        logEvent.setWidth(position);
        eventBus.post(logEvent);
    }

    /**
     * Runs on the executor thread. If the query throws, the error is only logged and loadRunnable
     * is never posted, so the list stays empty. The finally block shuts down the executor that
     * runs this very task, which still lets the task finish.
     */
    private void loadItems(ExecutorService executor) {
        try {
            items = QuranQueries.getAyatDetails(getActivity(), scriptNames[0], scriptNames[1], scriptNames[2], latinMode, startPage);
            mainHandler.post(loadRunnable);
        } catch (Exception e) {
            Log.i("Loading Adapter", "Error: ", e);
        } finally {
            executor.shutdown();
        }
    }

    private void startLoading() {
        // A new single-thread executor per load; loadItems shuts it down when the one task ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> loadItems(executor));
    }

    /**
     * The provider reads items and latinMode at each call, so it always reflects the current list
     * rather than a snapshot.
     */
    private StickyHeaderDecoration.HeaderProvider buildHeaderProvider() {
        return new StickyHeaderDecoration.HeaderProvider() {
            @Override
            public String getTitle(int position) {
                return formatAyahLabel(items.get(position).getSurahNumber());
            }

            @Override
            public String getSubtitle(int position) {
                return items.get(position).getHeaderLabel();
            }

            @Override
            public int getHeaderType(int position) {
                AyahEntry entry = items.get(position);
                String type = entry.getMarkerStatus();
                boolean isJuz = entry.isSectionStart();
                // "YA" gives type 1 at a section start and 2 otherwise; "TIDAK" gives 3; any other
                // status gives 4 at a section start in latin mode and 5 otherwise.
                return type.equals("YA") ? (isJuz ? 1 : 2) : type.equals("TIDAK") ? 3 : (isJuz && latinMode) ? 4 : 5;
            }

            @Override
            public int getHeaderHeight(int position) {
                AyahEntry entry = items.get(position);
                String type = entry.getMarkerStatus();
                // Sums the heights that apply. For a section start in latin mode with status "YA"
                // the result is settingsInts[2] + settingsInts[3]; with the default array all
                // three are 0.
                return (entry.isSectionStart() && latinMode ? settingsInts[2] : 0) + (type.equals("YA") ? settingsInts[3] : 0) + (type.equals("TIDAK") ? settingsInts[4] : 0);
            }
        };
    }

    private String formatAyahLabel(int position) {
        // Surah numbers are 1-based, so surah 1 reads index 0; non-latin labels prefix the number,
        // such as "1. " followed by the name.
        return latinMode ? SurahNames.latinNames[position - 1] : position + ". " + SurahNames.names[position - 1];
    }

    /**
     * The bundle keys here must match those read in onCreate; any array passed as null is replaced
     * there by the defaults.
     */
    public static PageListFragment newInstance(int page, boolean[] boolArray, int[] intArray, String[] stringArray) {
        PageListFragment fragment = new PageListFragment();
        Bundle args = new Bundle();
        args.putInt("ArgPage", page);
        args.putBooleanArray("ArgBools", boolArray);
        args.putIntArray("mJ4N", intArray);
        args.putStringArray("ArgStrings", stringArray);
        fragment.setArguments(args);
        return fragment;
    }

    private void trackSettings(int[] positions) {
        logEvent.setName("bX5T");
        logEvent.setSizes(positions);
        eventBus.post(logEvent);
    }

    private void addBookmark(int position) {
        AyahEntry entry = items.get(position);
        logEvent.setName("qD2U");
        // Value order is surah, ayah, juz, row juz, then the list position.
        logEvent.setValues(new int[]{entry.getSurahNumber(), entry.getAyahNumber(), entry.getJuzNumber(), entry.getRowJuz(), position});
        eventBus.post(logEvent);
    }

    public void setItemNote(int position, String note) {
        // Negative positions are ignored and larger ones are clamped to the last entry before the
        // note is set and that one row is redrawn.
        if (items != null && position >= 0) {
            position = Math.min(position, items.size() - 1);
            items.get(position).setNote(note);
            pageAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // settingsInts holds the initial surah and ayah at 0 and 1, header heights at 2 to 4,
            // the adapter's six values at 5 to 10, and tooltip values at 6, 8 and 9; the default
            // array has 13 entries.
            startPage = args.getInt("ArgPage", 1);
            visibleFlags = args.getBooleanArray("ArgBools");
            if (visibleFlags == null) visibleFlags = new boolean[]{true, true, true, true, true, true};
            scriptNames = args.getStringArray("ArgStrings");
            if (scriptNames == null)
                scriptNames = new String[]{"indopak", "indonesia_old", "latin_kemenag", "Lateef"};
            settingsInts = args.getIntArray("mJ4N");
            if (settingsInts == null)
                settingsInts = new int[]{1, 1, 0, 0, 0, 0, 32, 16, 16, 2, 0, 0, 0};
        } else {
            startPage = 1;
            settingsInts = new int[]{1, 1, 0, 0, 0, 0, 32, 16, 16, 2, 0, 0, 0};
            scriptNames = new String[]{"indopak", "indonesia_old", "latin_kemenag", "Lateef"};
            visibleFlags = new boolean[]{true, true, true, true, true, true};
        }
        // visibleFlags must have at least six entries, since index 5 is read here and index 0
        // later.
        latinMode = visibleFlags[5];
        initialSurah = settingsInts[0];
        initialAyah = settingsInts[1];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerListBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load that finishes late would otherwise still post loadRunnable, so the pending
        // runnable is dropped here; run() also checks for the view.
        mainHandler.removeCallbacks(loadRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // preferences exists only once onViewCreated ran with an activity, and items only after
        // the query; stopScroll first makes the first visible position stable before it is saved.
        if (preferences.isSessionReady() && resumed && items != null) {
            binding.recyclerView.stopScroll();
            int pos = layoutManager.findFirstVisibleItemPosition();
            if (pos >= 0 && !items.isEmpty()) {
                AyahEntry entry = items.get(pos);

                if (latinMode) {
                    String[] keys1 = {"mKeyLOSx", "mVRyLsAq"};
                    // Latin mode saves just surah and ayah; an ayah of 0 is stored as 1, since the
                    // value is floored at 1.
                    int[] vals1 = {entry.getSurahNumber(), Math.max(entry.getAyahNumber(), 1)};
                    preferences.setIntValues(keys1, vals1);
                } else {
                    String[] keys2 = {"mKeyLOJx", "mKeyLSJPx", "mKeyLSIJx", "qDswLAIhx"};
                    // The non-latin mode saves four values in key order: juz, row juz, surah, and
                    // ayah floored at 1.
                    int[] vals2 = {entry.getJuzNumber(), entry.getRowJuz(), entry.getSurahNumber(), Math.max(entry.getAyahNumber(), 1)};
                    preferences.setIntValues(keys2, vals2);
                }
            }
        }
        // Cleared after saving, so events and scrolls arriving while paused are ignored.
        resumed = false;
    }

    @Override
    public void onAddBookmark(int position) {
        addBookmark(position);
    }

    @Override
    public void onBookmarkRequested(int position) {
        addBookmark(position);
    }

    @Override
    public void onCopyRequested(int position) {
        if (resumed && getActivity() != null) {
            bookmarkHelper.showTooltipButton(binding.recyclerView, position);
        }
    }

    @Override
    public void onItemAction(int position) {
        AyahEntry entry = items.get(position);
        // The stored option defaults to the third choice, which shows the text tooltip; the second
        // choice posts a bookmark event, and any other stored value writes a bookmark straight to
        // the repository.
        String action = preferences.getString2("B5yM3iWvs", DataArrays.bookmarkOptions[2]);
        if (action.equals(DataArrays.bookmarkOptions[1])) {
            addBookmark(position);
        } else if (action.equals(DataArrays.bookmarkOptions[2])) {
            bookmarkHelper.showTooltipText(binding.recyclerView, position, entry.getSurahNumber(), entry.getAyahNumber());
        } else {
            BookmarkRepository.insertAyatBookmark(getActivity(), entry.getSurahNumber(), entry.getAyahNumber(), AppUtils.currentTimestamp(),
                    "N", "Penanda berhasil dibuat", 2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // resumed becomes true only in onResume. Registering here pairs with unregistering in
        // onStop, so bus events arrive only between start and stop.
        resumed = false;
        eventBus.register(this);
    }

    @Override
    public void onNoteRequested(int position) {
        logEvent.setStartIndex(items.get(position).getSurahNumber());
        logEvent.setEndIndex(items.get(position).getAyahNumber());
        // The event name depends only on whether the saved tafsir name matches that exact string.
        logEvent.setName(preferences.getTafsirName().equals("Tafsir Ibnu Katsir") ? "sS2Y" : "fB9U");
        eventBus.post(logEvent);
    }

    @Override
    public void onStop() {
        eventBus.unregister(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            eventBus = EventBus.getDefault();
            logEvent = new LayoutConfig();
            preferences = new QuranPreferences(getActivity());
            bookmarkHelper = new TooltipHelper(getActivity());
            tooltipHelper = new TooltipLayoutHelper(getActivity());
            try {
                // If reading the threshold throws, 10000.0F is used instead so the list still gets
                // a layout manager.
                layoutManager = new LinearLayoutManagerQuran(getActivity(), preferences.getThreshold());
            } catch (Exception e) {
                layoutManager = new LinearLayoutManagerQuran(getActivity(), 10000.0F);
            }
            binding.recyclerView.setLayoutManager(layoutManager);
            startLoading();
        }
    }

    @Override
    public void onHighlightRequested(int position) {
        logEvent.setStartIndex(items.get(position).getSurahNumber());
        logEvent.setEndIndex(items.get(position).getAyahNumber());
        logEvent.setName("sM7K");
        eventBus.post(logEvent);
    }

    @Override
    public void onShareRequested(int position) {
        if (resumed && getActivity() != null) {
            bookmarkHelper.showInfoTooltip(binding.recyclerView, position);
        }
    }

    @Override
    public void onOptionsRequested(int position) {
        if (resumed && getActivity() != null) {
            bookmarkHelper.showVerseTooltip(binding.recyclerView, position, items.get(position).getSurahNumber(), items.get(position).getAyahNumber());
        }
    }

    @Override
    public void onDetailsRequested(int position) {
        AyahEntry entry = items.get(position);
        logEvent.setName("pH5H");
        logEvent.setCount(position);
        logEvent.setStartIndex(entry.getSurahNumber());
        logEvent.setEndIndex(entry.getAyahNumber());
        logEvent.setWidth(entry.getRowJuz());
        eventBus.post(logEvent);
    }

    @Override
    public void onPositionChanged(int surahNo, int ayahNo, int juzNo) {
        logEvent.setStartIndex(surahNo);
        logEvent.setEndIndex(ayahNo);
        logEvent.setCount(juzNo);
        logEvent.setName("Wri7i90Yj");
        eventBus.post(logEvent);
    }

    @Override
    public void onMarkRequested(int position) {
        logEvent.setStartIndex(items.get(position).getSurahNumber());
        logEvent.setEndIndex(items.get(position).getAyahNumber());
        logEvent.setCount(position);
        logEvent.setName("rT6L");
        eventBus.post(logEvent);
    }

    @Override
    public void onShowTooltip(int position) {
        // The speed must be set before the smooth scroll starts to take effect on it.
        layoutManager.setScrollSpeed(25.0F);
        layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), position);
        try {
            // The holder is looked up right away while the smooth scroll is still running, so a
            // position not yet laid out yields null and no tooltip is shown.
            RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                AyahEntry entry = items.get(position);
                // visibleFlags[0] chooses normalizeDiacritics over reorderVowels for the text
                // shown in the tooltip.
                String ayahText = visibleFlags[0] ? AppUtils.normalizeDiacritics(entry.getText()) : AppUtils.reorderVowels(entry.getText());
                ExpandableLayout expandableLayout = holder.itemView.findViewById(R.id.expandable_layout);
                if (expandableLayout != null) {
                    // Order is surah, ayah, then settingsInts 6, 8 and 9.
                    int[] ids = {entry.getSurahNumber(), entry.getAyahNumber(), settingsInts[6], settingsInts[8], settingsInts[9]};
                    Typeface typeface = FontLoader.load(getActivity(), preferences.getString2("lJvMa78iTx3Sw", "Lateef"));
                    // The chosen index comes back through the callback and is posted together with
                    // this entry.
                    tooltipHelper.showTooltip(expandableLayout, ids, ayahText, scriptNames[0], typeface, index -> logItemAction(entry, index));
                }
            }
        } catch (Exception e) {
            Log.i("RubuTooltip", "Error show text", e);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getActivity() != null) {
            // The decoration exists only after loadRunnable ran; it is swapped for a new one so
            // headers are measured again for the new configuration.
            if (headerDecoration != null) {
                binding.recyclerView.removeItemDecoration(headerDecoration);
                headerDecoration = new StickyHeaderDecoration(getActivity(), buildHeaderProvider());
                binding.recyclerView.addItemDecoration(headerDecoration);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void onEvent(LayoutConfig logEvent) {
        // Events are dropped until the list is loaded and the fragment is resumed, so no branch
        // below has to check for null.
        if (getActivity() == null || !resumed || items == null || logEvent == null) {
            return;
        }
        String eventType = logEvent.getName();
        switch (eventType) {
            case "setAudioPausePos":
                // The first visible position is stored through setRepeatCount.
                preferences.setRepeatCount(layoutManager.findFirstVisibleItemPosition());
                break;
            case "sF1I":
                layoutManager.setScrollSpeed(logEvent.getScale());
                // Scrolling toward the item count moves to the end of the list at the speed
                // carried in the event's scale.
                layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), pageAdapter.getItemCount());
                break;
            case "vG8X": {
                binding.recyclerView.stopScroll();
                int[] settings = new int[4];
                // Saves the first visible entry's surah, ayah, juz and row juz under the four
                // keys, in that order.
                AyahEntry entry = items.get(layoutManager.findFirstVisibleItemPosition());
                settings[0] = entry.getSurahNumber();
                settings[1] = entry.getAyahNumber();
                settings[2] = entry.getJuzNumber();
                settings[3] = entry.getRowJuz();
                preferences.setIntValues(new String[]{"yTfd7aL1d", "dF9OknB3w", "iM4gWz8h", "kUy5tF0ja"}, settings);
                break;
            }
            case "rW2P": {
                // Latin mode reads the number from endIndex, otherwise from count; it is 1-based,
                // so 5 selects index 4.
                int quranNo = latinMode ? logEvent.getEndIndex() : logEvent.getCount();
                int targetPos = quranNo - 1;
                // The earlier selection loses both its active and highlighted marks unless it is
                // the same row.
                if (selectedIndex != -1 && selectedIndex != targetPos) {
                    items.get(selectedIndex).setActive(false);
                    items.get(selectedIndex).setHighlighted(false);
                }
                selectedIndex = targetPos;
                items.get(targetPos).setActive(true);
                items.get(targetPos).setHighlighted(true);
                pageAdapter.notifyDataSetChanged();
                break;
            }
            case "kF5A":
                if (logEvent.getCount() >= 0) {
                    // Clamped to the last index, so a count of 30 in a 20-item list scrolls to 19;
                    // negative counts do nothing.
                    int targetPos = Math.min(logEvent.getCount(), items.size() - 1);
                    layoutManager.scrollToPositionWithOffset(targetPos, 0);
                }
                break;
            case "xK4F":
                if (logEvent.getCount() >= 0) {
                    int targetPos = Math.min(logEvent.getCount(), items.size() - 1);
                    layoutManager.scrollToPositionWithOffset(targetPos, 0);
                    // Unlike "rW2P", this case only clears the earlier highlight and leaves the
                    // active mark alone.
                    if (highlightedIndex != -1 && highlightedIndex != targetPos) {
                        items.get(highlightedIndex).setHighlighted(false);
                    }
                    highlightedIndex = targetPos;
                    items.get(targetPos).setHighlighted(true);
                    pageAdapter.notifyDataSetChanged();
                }
                break;
            case "wC6H":
                binding.recyclerView.stopScroll();
                break;
        }
    }
}
