/*
 * Shows a mushaf in a ViewPager whose positions run backwards from page 604, with a drawer holding
 * three tabs that are built 750 ms after onCreate. currentPage is the shared state: page swipes,
 * the drawer lists and the launch extra set it, and each change goes through recordProgress. That
 * call buffers a "page#date" entry for the progress_page table and starts a background lookup that
 * refreshes the surah header through uiHandler. Buffered entries are written in one transaction
 * once more than five pile up, or on pause. Tapping a page opens a translation sheet whose actions
 * TransDialogCallback handles, and the settings button saves the page and hands over to
 * SettingsMushafActivity.
 */
package com.pro.line.quran.page;

import app.reader.ui.ArabicTextFragment;

import adapter.TabPagerAdapter;

import ui.picker.ChoiceBottomSheet;

import app.ui.binding.MainDrawerBinding;

import app.quran2.LayoutFixer;

import app.quran2.SurahNames;

import app.database.ProgressDbHelper;

import app.database.QuranQueries;

import app.quran.AppUtils;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listeners.AyahSelectListener;

import bookmark.BookmarkFragment;
import bookmark.ReadDateFragment;
import bookmark.PageClickListener;

public class MushafActivity extends BaseActivity implements
        DrawerLayout.DrawerListener {

    public int defaultPage = 1;
    /**
     * Takes the second value of the page lookup and is shown as the header's number; it starts at
     * 1.
     */
    private int verseNumber = 1;
    /**
     * One-based: the header reads SurahNames.names[surahNumber - 1], so the value must stay at
     * least 1.
     */
    private int surahNumber = 1;
    /**
     * Page shown, mapped to the pager as position = 604 - page; saved to "mKeyLOPx" on pause and
     * before opening settings.
     */
    private int currentPage = 1;
    /**
     * Page chosen in a drawer list, applied when the drawer closes; 0 means no page is waiting.
     */
    private int pendingPage = 0;
    private ProgressDbHelper progressDb;
    private MainDrawerBinding binding;
    /**
     * handler only runs the delayed initRunnable, while uiHandler is bound to the main looper and
     * carries header updates posted from executor threads.
     */
    private final Handler handler = new Handler();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Buffer of "page#date" entries not yet written, touched only on the main thread by
     * recordProgress, flushPendingUpdates and onPause.
     */
    private final ArrayList<String> pendingUpdates = new ArrayList<>();
    private final Runnable initRunnable;
    private final Runnable headerUpdater;

    public MushafActivity() {
        final MushafActivity ctx = this;
        this.initRunnable = this::initContent;
        // Run only from the uiHandler post in loadPageInfo, after surahNumber and verseNumber are
        // set; for surahNumber 2 it shows names[1] in upper case. Nothing changes when
        // isActivityAlive(ctx) is false.
        headerUpdater = new Runnable() {
            @Override
            public void run() {
                if (isActivityAlive(ctx)) {
                    binding.titleText.setText(getResources().getString(
                            R.string.custom_quran_page,
                            SurahNames.names[surahNumber - 1].toUpperCase(), verseNumber));
                }
            }
        };
    }

    /**
     * Static accessors through which TransDialogCallback reads the helper and the current page
     * when it adds a bookmark.
     */
    static ProgressDbHelper getProgressDb(MushafActivity activity) {
        return activity.progressDb;
    }

    static int getCurrentPage(MushafActivity activity) {
        return activity.currentPage;
    }

    /**
     * Both list fragments share one listener, so a pick in either sets pendingPage and closes the
     * drawer. The selected tab is restored from "oJR9Lv" (default 2, the third fragment added)
     * before the mediator attaches, and every later change is saved back.
     */
    private void setupTabs() {
        final String[] tabTitles = new String[]{"Halaman", "Penanda", "Tajwid"};
        AyahSelectListener registryListener = this::onSurahPicked;

        TabPagerAdapter adapter = new TabPagerAdapter(this);
        BookmarkFragment firstPage = new BookmarkFragment();
        ReadDateFragment secondPage = new ReadDateFragment();
        secondPage.setListener(registryListener);
        firstPage.setListener(registryListener);

        adapter.addFragment(secondPage);
        adapter.addFragment(firstPage);
        adapter.addFragment(new ArabicTextFragment());

        ViewPager2 pager = binding.toolbarPanel.viewPager;
        pager.setAdapter(adapter);
        TabLayout tabEntry = binding.toolbarPanel.tabLayout;
        tabEntry.setTabTextColors(ContextCompat.getColor(this, 2131100637), themeColor);
        tabEntry.setSelectedTabIndicatorColor(themeColor);

        pager.setCurrentItem(preferences.getInt("oJR9Lv", 2), false);

        new TabLayoutMediator(tabEntry, pager, (tab, position) -> configureTab(tabTitles, tab, position)).attach();

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                preferences.setInt("oJR9Lv", pager.getCurrentItem());
            }
        });
    }

    /**
     * Only the first argument is kept, as the pending page; the second is unused, and
     * onDrawerClosed does the navigation once the drawer has shut.
     */
    private void onSurahPicked(int pageNumber, int surahNumber) {
        pendingPage = pageNumber;
        binding.drawer.closeDrawer(8388611);
    }

    private static void configureTab(String[] titles, TabLayout.Tab tab, int index) {
        tab.setText(titles[index]);
    }

    /**
     * The page is saved first because the settings screen reopens the mushaf from "mKeyLOPx" when
     * it is left; this activity then finishes.
     */
    private void onSettingsClick(View view) {
        preferences.setInt("mKeyLOPx", currentPage);
        startActivity(new Intent(this, SettingsMushafActivity.class));
        finish();
        overridePendingTransition(2130772041, 2130772039);
    }

    private void onDrawerCloseClick(View view) {
        binding.drawer.openDrawer(8388611);
    }

    /**
     * Runs 750 ms after onCreate; until then the drawer tabs are empty and the toolbar buttons do
     * nothing.
     */
    private void initContent() {
        setupTabs();
        binding.searchButton.setOnClickListener(this::onSettingsClick);
        binding.menuButton.setOnClickListener(this::onDrawerCloseClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MainDrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        try {
            LayoutFixer.fixLayout(binding.toolbarPanel.container, true, true);
            LayoutFixer.fixLayout(binding.viewPager, false, true);
        } catch (Exception error) {
            Log.i("LT", "fixLayout Err");
        }

        // Keeps the screen on while this activity is shown.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        progressDb = new ProgressDbHelper(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Extras without "fU4C" keep the default page 1.
            currentPage = bundle.getInt("fU4C", currentPage);
        }

        PageClickListener entryListener = this::showTranslation;

        // Latin text is requested only when "aTmB8e" is on and the font is not "KFGQPC Uthmanic",
        // the same font for which the settings screen forces that switch off.
        QuranPageAdapter pageAdapter = new QuranPageAdapter(getSupportFragmentManager(),
                themeColor, preferences.getArabicFontSize(),
                preferences.getFont(), preferences.getScript(),
                preferences.getBoolean("aTmB8e", false) && !preferences.getFont().equals("KFGQPC Uthmanic"), entryListener);

        binding.appBar.setBackgroundColor(appBarColor);
        binding.tabStrip.setBackgroundColor(ContextCompat.getColor(this, 2131099790));
        binding.tabStrip.setTextColor(themeColor);
        binding.tabStrip.setTabIndicatorColor(themeColor);

        // Pager positions run backwards: position 0 is page 604
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 603 gives page 1. Each selection buffers a progress entry and refreshes
                // the header.
                currentPage = 604 - position;
                recordProgress();
            }
        });

        binding.drawer.addDrawerListener(this);
        binding.viewPager.setAdapter(pageAdapter);
        // Opens at the page from the extras (page 1 gives position 603); the recordProgress call
        // after it logs that opening page.
        binding.viewPager.setCurrentItem(604 - currentPage);
        binding.titleText.setBackgroundTintList(ColorStateList.valueOf(themeColor));
        recordProgress();

        styleToolbarViews(binding.titleText, binding.menuButton, binding.searchButton);

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (binding.drawer.isDrawerOpen(8388611)) {
                    binding.drawer.closeDrawer(8388611);
                } else {
                    finish();
                }
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, callback);

        handler.postDelayed(initRunnable, 750);
    }

    /**
     * Receives a position from QuranPageAdapter pages through the PageClickListener built in
     * onCreate, and opens the sheet with the stored translation, its index and the tafsir font
     * size.
     */
    private void showTranslation(int position) {
        // The sheet is attached just below. onItemSelected needs it, and it is null until then.
        final TransDialogCallback translationCallback = new TransDialogCallback(this, null);
        ChoiceBottomSheet sheet = ChoiceBottomSheet.newInstance(
                preferences.getTranslation(), position, preferences.getTranslationIndex(), preferences.getTafsirFontSize());
        translationCallback.sheet = sheet;

        sheet.show(getSupportFragmentManager(), "trans");

        // On confirm the callback bookmarks currentPage; on an item pick it dismisses the sheet
        // and opens the tafsir for that surah and ayah.
        sheet.setListener(translationCallback);
    }

    /**
     * Runs on an executor thread. The title is changed through uiHandler, because views may only
     * be touched on the main thread, and only while the page looked up is still the one shown.
     */
    private void loadPageInfo() {
        int page = currentPage;
        int[] pageInfo = QuranQueries.getSurahAndJuzByPage(this, page);
        // pageInfo[0] is the 1-based surah number and pageInfo[1] is the juz. A page without rows
        // gives {0, 0}: the header then stays as it is.
        if (pageInfo[0] < 1) {
            return;
        }
        uiHandler.post(() -> {
            if (page == currentPage) {
                // Both values are written on the main thread, so headerUpdater always reads a
                // matching pair.
                surahNumber = pageInfo[0];
                verseNumber = pageInfo[1];
                headerUpdater.run();
            }
        });
    }

    /**
     * Writes all buffered entries in one transaction. Any exception leaves the transaction
     * unmarked, so none of the batch is kept, and the finally block clears the list either way, so
     * those entries are not retried. When progressDb is null nothing is written and the buffer is
     * kept.
     */
    private void flushPendingUpdates() {
        if (progressDb != null) {
            SQLiteDatabase database = progressDb.getReadableDatabase();
            database.beginTransaction();
            try {
                // Each entry has the form "page#date"
                for (String entry : pendingUpdates) {
                    // An entry for page 12 splits into "12" and its timestamp; entries that split
                    // into any other number of parts are skipped.
                    String[] pairs = entry.split("#");
                    if (pairs.length == 2) {
                        String updateQuery = "UPDATE progress_page SET read_date = '" + pairs[1] + "' WHERE page = " + pairs[0];
                        database.execSQL(updateQuery);
                    }
                }
                database.setTransactionSuccessful();
            } catch (Exception exception) {
                Log.i("Hal.", "data tdk tersimpan");
            } finally {
                database.endTransaction();
                // The database is closed after every flush; the next flush opens it again through
                // getReadableDatabase.
                database.close();
                pendingUpdates.clear();
            }
        }
    }

    private void recordProgress() {
        // Entries are buffered only while "iJ0l82pS" is on (default true, the default the settings
        // switch also shows); the header lookup runs either way. The sixth buffered entry makes
        // the size 6 > 5 and triggers a flush.
        if (preferences.getBoolean("iJ0l82pS", true)) {
            String entry = currentPage + "#" + AppUtils.currentTimestamp();
            pendingUpdates.add(entry);
            if (pendingUpdates.size() > 5) {
                flushPendingUpdates();
            }
        }
        // A new single-thread executor is made for each call; shutdown still lets the queued
        // lookup run to the end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this::loadPageInfo);
        executor.shutdown();
    }

    @Override
    public void onDrawerStateChanged(int position) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both handlers' callbacks stops the delayed init and any header update still
        // queued from a lookup.
        if (handler != null) {
            handler.removeCallbacks(initRunnable);
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // A pick of page 5 moves the pager to position 599. currentPage is set first so
        // recordProgress logs the new page, and the reset to 0 keeps later plain closes from
        // navigating.
        if (pendingPage > 0) {
            currentPage = pendingPage;
            binding.viewPager.setCurrentItem(604 - pendingPage);
            recordProgress();
            pendingPage = 0;
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending entries are flushed only when preferences is ready, together with saving the
        // page.
        if (preferences.isSessionReady()) {
            preferences.setInt("mKeyLOPx", currentPage);

            if (pendingUpdates != null && !pendingUpdates.isEmpty()) {
                flushPendingUpdates();
            }
        }
    }

}
