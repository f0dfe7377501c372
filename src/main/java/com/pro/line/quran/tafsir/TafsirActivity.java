/*
 * Hosts the tafsir reader: a ViewPager with one page per ayat of the current surah, a drawer with
 * surah-list and bookmark tabs, a floating action panel and a zoom overlay. onCreate chooses the
 * starting surah and ayat from intent extras or saved positions and builds the pager. Most other
 * controls are wired only when the first "yT7Q" LayoutConfig arrives over EventBus, which delivers
 * only between onStart and onStop. Page swipes, drawer picks and the jump dialog all end in the
 * page listener or showAyat. These save the last position and call recordProgress, which batches
 * read dates into the progress database and checks for notes off the main thread before updating
 * the note icon. One shared dataEvent object is mutated and reposted for zoom, overlay and
 * bookmark events.
 */
package com.pro.line.quran.tafsir;

import app.quran.LayoutConfig;
import app.quran.AppUtils;
import app.quran.bookmarks.BookmarkListFragment;
import app.quran.bookmarks.TafsirFragment;
import app.quran.ui.DialogHelper;
import app.quran.ui.SurahJumpDialog;
import app.quran2.LayoutFixer;
import app.quran2.SurahNames;
import app.quran2.Utils;
import app.database.ProgressDbHelper;
import app.database.QuranNotesDb;
import app.database.TafsirDao;
import app.reader.ui.ActivityLauncher;
import app.ui.binding.MainActivityBinding;
import adapter.TabPagerAdapter;

import prefs.FlagReader;

import popup.ActionMenuItem;
import popup.ActionMenu;

import listeners.AyahSelectListener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TafsirActivity extends BaseActivity implements DrawerLayout.DrawerListener {

    /**
     * Both are 1-based. ayatNumber follows the pager, whose positions are 0-based.
     */
    public int surahNumber;
    public int ayatNumber;

    private MainActivityBinding binding;
    private EventBus eventBus;
    private ProgressDbHelper tafsirDb;
    private FlagReader prefs;

    private int ayatCount;
    /**
     * Whether the current ayat has notes, as found by the last refreshBookmarkState that still
     * matched the visible page. It selects the icon and the branch taken in onNoteClick.
     */
    private boolean bookmarked = false;
    /**
     * Set when the notes screen is opened, so onResume re-checks notes for the visible ayat once
     * the user returns.
     */
    private boolean refreshOnResume = false;
    private boolean panelOpen = false;
    private boolean firstLaunch = true;

    private AnimatedVectorDrawableCompat iconCollapsed;
    private AnimatedVectorDrawableCompat iconExpanded;

    /**
     * Shared by recordProgress and flushProgress. flushProgress clears it in its finally block, so
     * entries from a failed write are dropped, not retried.
     */
    private final ArrayList<String> pendingProgress = new ArrayList<>();
    private ViewStub overlayStub;
    /**
     * A single instance is reused for every post, so fields set by an earlier post persist. For
     * example, the count 1 set by zoomIn is still present when showOverlay posts.
     */
    private LayoutConfig dataEvent;

    /**
     * A drawer selection held until the drawer finishes closing. 0 means nothing is pending.
     */
    private int pendingSurah = 0;
    private int pendingAyat = 0;

    private final AyahSelectListener selectionListener =
            (surah, ayat) -> setPendingSelection(surah, ayat);

    /**
     * Main-looper handler. bookmarkUpdater reads bookmarked and updates the logo visibility and
     * the search icon only while the activity is alive.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable bookmarkUpdater = new Runnable() {
        @Override
        public void run() {
            if (isActivityAlive(TafsirActivity.this)) {
                binding.logoView.setVisibility(bookmarked ? View.VISIBLE : View.GONE);
                binding.searchButton.setImageResource(
                        bookmarked ? R.drawable.ic_pin_normal : R.drawable.ic_add_note);
            }
        }
    };

    private AyatPagerAdapter pagerAdapter;
    /**
     * One shared one-second debounce for the jump dialog, the note button and the "Wri7i90Yj"
     * event. A tap on one can therefore block another within that second.
     */
    private long lastClickTime = 0L;

    /**
     * Position 0 is the first fragment added in setupPager, the tafsir list. Position 1 is the
     * bookmark list.
     */
    private static void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? "Daftar Surah" : "Penanda");
    }

    /**
     * The threshold moves in steps of 1000 and rises only while it is below 9000. The label is
     * (11000 - threshold) / 1000, so 5000 shows "x 6", and zooming in to 6000 shows "x 5". The new
     * scale is posted as "sF1I" before it is saved.
     */
    private void zoomIn(TextView zoomLabel, View v) {
        float fontSize = preferences.getThreshold();
        if (fontSize < 9000.0f) {
            fontSize += 1000.0f;
            dataEvent.setName("sF1I");
            dataEvent.setCount(1);
            dataEvent.setScale(fontSize);
            eventBus.post(dataEvent);
            zoomLabel.setText("x " + (11000 - (int) fontSize) / 1000);
            preferences.setThreshold(fontSize);
        }
    }

    /**
     * The mirror of zoomIn. It lowers the threshold only while it is above 1000, so from 2000 it
     * reaches 1000 and shows "x 10".
     */
    private void zoomOut(TextView zoomLabel, View v) {
        float fontSize = preferences.getThreshold();
        if (fontSize > 1000.0f) {
            fontSize -= 1000.0f;
            dataEvent.setName("sF1I");
            dataEvent.setCount(1);
            dataEvent.setScale(fontSize);
            eventBus.post(dataEvent);
            zoomLabel.setText("x " + (11000 - (int) fontSize) / 1000);
            preferences.setThreshold(fontSize);
        }
    }

    private void onCloseOverlay(View v) {
        hideOverlay();
    }

    /**
     * dismiss commits a fragment transaction, which throws after the state is saved, so it is
     * skipped then. The navigation happens in either case.
     */
    private void onJumpDialogResult(FragmentManager manager, SurahJumpDialog dialog, int surah, int ayat) {
        if (!manager.isStateSaved()) {
            dialog.dismiss();
        }
        showAyat(surah, ayat);
    }

    /**
     * lastClickTime is updated before the finishing and state-saved checks, so an attempt rejected
     * by those checks still starts a new one-second block.
     */
    private void showJumpDialog(View v) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (isFinishing()) {
            return;
        }
        hidePanel(false);
        SurahJumpDialog dialog = new SurahJumpDialog();
        FragmentManager manager = getSupportFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }
        dialog.show(manager, "nF1S");
        dialog.setListener((surah, ayat) -> onJumpDialogResult(manager, dialog, surah, ayat));
    }

    /**
     * updatePanelIcon runs while panelOpen is still false, so opening shows iconCollapsed and
     * hidePanel later shows iconExpanded. Setting the flag first would swap the icons.
     */
    private void togglePanel(View v) {
        if (panelOpen) {
            hidePanel(false);
            return;
        }
        binding.shareFab.setTranslationY(0.0f);
        binding.contentView.setVisibility(View.VISIBLE);
        AppUtils.showButtons(this, binding.addFab, binding.editFab, binding.moreFab);
        updatePanelIcon();
        panelOpen = true;
    }

    private void closePanel(View v) {
        hidePanel(false);
    }

    /**
     * Hides the panel with animation, then posts "sF1I" with the current threshold so listeners
     * can sync to the zoom level shown in the overlay.
     */
    private void showOverlay(View v) {
        overlayStub.setVisibility(View.VISIBLE);
        hidePanel(true);
        dataEvent.setName("sF1I");
        dataEvent.setScale(preferences.getThreshold());
        eventBus.post(dataEvent);
    }

    /**
     * The ayat is the page index plus 1. The bookmark position stored here is what onCreate opens
     * when "kR3N" is true. "kS1O" is posted afterward.
     */
    private void saveBookmark(View v) {
        hidePanel(false);
        int ayat = binding.viewPager.getCurrentItem() + 1;
        TafsirDao.saveTafsirBookmark(this, surahNumber, ayat, AppUtils.currentTimestamp(),
                "N", 2, true);
        prefs.saveBookmarkPosition(surahNumber, ayat);
        dataEvent.setName("kS1O");
        eventBus.post(dataEvent);
    }

    /**
     * Only records the choice and closes the drawer. onDrawerClosed performs the navigation.
     */
    private void setPendingSelection(int s, int ayat) {
        pendingSurah = s;
        pendingAyat = ayat;
        binding.drawerContent.closeDrawer(8388611);
    }

    /**
     * The position is saved before finishing because the next launch without extras restores from
     * the last saved position.
     */
    private void openSettings(View v) {
        prefs.saveLastPosition(surahNumber, ayatNumber);
        startActivity(new Intent(this, SettingsActivity.class));
        finish();
        overridePendingTransition(R.anim.view_slide_in, R.anim.view_slide_out);
    }

    private void openAyatDialog(int ayat, ActionMenuItem item) {
        ActivityLauncher.openNewNotes(this, surahNumber, ayat, true, true);
    }

    /**
     * The check is strict (> 1000), and lastClickTime is updated even when a tap is ignored, so
     * rapid taps keep extending the block. With no notes, a new-note screen opens. Otherwise a
     * popup anchored on logoView shows the first element of the note details.
     */
    private void onNoteClick(View v) {
        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
            int ayat = binding.viewPager.getCurrentItem() + 1;
            refreshOnResume = true;
            if (!bookmarked) {
                ActivityLauncher.openNewNotes(this, surahNumber, ayat, false, false);
            } else {
                String note = QuranNotesDb.getNoteDetails(this, surahNumber, ayat)[0];
                ActionMenuItem item = new ActionMenuItem(1, note);
                ActionMenu popup = new ActionMenu(this);
                popup.setColors(
                        ContextCompat.getColor(this, R.color.bg_tertiary_color),
                        ContextCompat.getColor(this, R.color.border_color),
                        ContextCompat.getColor(this, R.color.divider_color));
                popup.addItem(item);
                popup.setOnItemClickListener(selectedItem -> openAyatDialog(ayat, selectedItem));
                popup.show(binding.logoView);
            }
        }
        lastClickTime = SystemClock.elapsedRealtime();
    }

    private void openDrawer(View v) {
        binding.drawerContent.openDrawer(8388611);
    }

    private void openDrawerFromTitle(View v) {
        binding.drawerContent.openDrawer(8388611);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {}

    @Override
    public void onDrawerStateChanged(int newState) {}

    /**
     * Compares drawable identity and restarts the animation only when the drawable actually
     * changes.
     */
    private void updatePanelIcon() {
        AnimatedVectorDrawableCompat icon =
                panelOpen ? iconExpanded : iconCollapsed;
        if (binding.shareFab.getDrawable() != icon) {
            binding.shareFab.setImageDrawable(icon);
            icon.start();
        }
    }

    /**
     * ayatNumber is set before the branch; ayat is 1-based. For the same surah only the pager
     * moves, and the page listener saves and records if the page actually changes. Another surah
     * must lie in 1..ayatCounts.length. The new adapter picks up the current preferences value.
     */
    private void showAyat(int surah, int ayat) {
        Utils.hideKeyboard(this);
        ayatNumber = ayat;
        if (surah == surahNumber) {
            binding.viewPager.setCurrentItem(ayat - 1);
            return;
        }
        // surah is 1-based, so surah - 1 indexes the count table. For example, surah 2 reads
        // ahcounts[1].
        ayatCount = SurahNames.ayahCounts[surah - 1];
        surahNumber = surah;
        // The new adapter starts a fresh set of ayat pages. The title, progress and last position
        // are then updated for the new surah.
        pagerAdapter = null;
        pagerAdapter = new AyatPagerAdapter(getSupportFragmentManager(), surahNumber, ayatCount,
                preferences.getThreshold());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(ayat - 1);
        binding.titleText.setText(surahTitle(surahNumber));
        recordProgress(surahNumber, ayatNumber);
        prefs.saveLastPosition(surahNumber, ayatNumber);
    }

    /**
     * Writes all queued entries in one transaction. An entry such as "2#255#<timestamp>" sets
     * read_date for surah 2, ayat 255, and entries that do not split into exactly three parts are
     * skipped. On an exception, setTransactionSuccessful is never reached, so endTransaction rolls
     * back every update in the batch. The database is closed and the queue cleared in both cases.
     */
    private void flushProgress() {
        if (tafsirDb == null) {
            return;
        }
        SQLiteDatabase db = tafsirDb.getReadableDatabase();
        db.beginTransaction();
        try {
            for (String entry : pendingProgress) {
                String[] parts = entry.split("#");
                if (parts.length != 3) {
                    continue;
                }
                db.execSQL("UPDATE progress_data SET read_date = '"
                        + parts[2]
                        + "' WHERE surah = "
                        + parts[0]
                        + " AND ayat ="
                        + parts[1]);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.i("Tafsir", "data tdk tersimpan");
        } finally {
            db.endTransaction();
            db.close();
            pendingProgress.clear();
        }
    }

    /**
     * Posts "hD3Q" with scale 0 on the shared event.
     */
    private void hideOverlay() {
        overlayStub.setVisibility(View.GONE);
        dataEvent.setName("hD3Q");
        dataEvent.setScale(0.0f);
        eventBus.post(dataEvent);
    }

    private void recordProgress(int surah, int ayat) {
        // Entries are "surah#ayat#date" and are written in a batch once more than five are pending.
        if (prefs.getBoolean("gP7X", true) && pendingProgress != null) {
            String entry = surah + "#" + ayat + "#" + AppUtils.currentTimestamp();
            pendingProgress.add(entry);
            // The check is size > 5, so the sixth queued entry triggers the flush.
            if (pendingProgress.size() > 5) {
                flushProgress();
            }
        }
        // Each call creates its own single-thread executor for the notes lookup. shutdown lets the
        // queued task finish, and then the thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> refreshBookmarkState(surah, ayat));
        executor.shutdown();
    }

    /**
     * Formats the title_bar string with the surah number and its name from SurahNames.names[surah
     * - 1].
     */
    private String surahTitle(int surah) {
        return getResources().getString(R.string.title_bar, surah, SurahNames.names[surah - 1]);
    }

    /**
     * updatePanelIcon runs before panelOpen is cleared. See togglePanel for why that order
     * matters.
     */
    private void hidePanel(boolean animate) {
        binding.contentView.setVisibility(View.GONE);
        AppUtils.hideButtons(animate, binding.addFab, binding.editFab, binding.moreFab,
                binding.shareFab);
        updatePanelIcon();
        panelOpen = false;
    }

    /**
     * Both fragments report selections to selectionListener, which defers navigation until the
     * drawer closes.
     */
    private void setupPager() {
        BookmarkListFragment bookmarksFragment = new BookmarkListFragment();
        TafsirFragment tafsirFragment = new TafsirFragment();
        bookmarksFragment.setOnBookmarkClickListener(selectionListener);
        tafsirFragment.setListener(selectionListener);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this);
        tabPagerAdapter.addFragment(tafsirFragment);
        tabPagerAdapter.addFragment(bookmarksFragment);

        ViewPager2 pager = binding.contentBinding.viewPager;
        pager.setAdapter(tabPagerAdapter);

        TabLayout tabLayout = binding.contentBinding.tabLayout;
        tabLayout.setTabTextColors(ContextCompat.getColor(this, 2131100637), themeColor);
        tabLayout.setSelectedTabIndicatorColor(themeColor);

        // The saved tab is restored before the mediator attaches. The callback saves the tab again
        // on every later selection.
        int savedTab = prefs.getInt("dN6P", 0);
        pager.setCurrentItem(savedTab, false);
        new TabLayoutMediator(
                tabLayout,
                pager,
                (tab, position) -> setTabTitle(tab, position))
                .attach();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                prefs.putInt("dN6P", pager.getCurrentItem());
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setupZoomOverlay() {
        // inflate replaces the stub and may run only once. The overlay starts hidden, and its
        // label uses the same formula as the zoom buttons.
        View overlay = overlayStub.inflate();
        overlayStub.setVisibility(View.GONE);
        ImageButton zoomIn = overlay.findViewById(R.id.buttonZoomIn);
        ImageButton zoomOut = overlay.findViewById(R.id.buttonZoomOut);
        ImageButton closeOverlay = overlay.findViewById(R.id.buttonCloseOverlay);
        TextView zoomLabel = overlay.findViewById(R.id.zoomLabel);
        zoomLabel.setText("x " + (11000 - (int) preferences.getThreshold()) / 1000);
        zoomIn.setOnClickListener(v -> zoomIn(zoomLabel, v));
        zoomOut.setOnClickListener(v -> zoomOut(zoomLabel, v));
        closeOverlay.setOnClickListener(v -> onCloseOverlay(v));
    }

    /**
     * Runs only when the first "yT7Q" event arrives. Until then the panel buttons, the back handling
     * below, the zoom overlay and the tab pager are not set up.
     */
    private void setupUi() {
        iconCollapsed = AnimatedVectorDrawableCompat.create(this, R.drawable.ic_close);
        iconExpanded = AnimatedVectorDrawableCompat.create(this, R.drawable.ic_expand);
        // Back closes the panel first, then an open drawer, and only then deactivates settings and
        // finishes.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (panelOpen) {
                    hidePanel(false);
                } else if (binding.drawerContent.isDrawerOpen(8388611)) {
                    binding.drawerContent.closeDrawer(8388611);
                } else {
                    settings.setActive(false);
                    finish();
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // The panel button tint comes from the "fS3L" theme preference, or disabled_color when it
        // is unset.
        int tint = themePrefs.getInt("fS3L",
                ContextCompat.getColor(this, R.color.disabled_color));
        AppUtils.tintButtons(tint, binding.addFab, binding.editFab, binding.moreFab,
                binding.shareFab);
        binding.shareFab.setVisibility(View.VISIBLE);
        binding.shareFab.setOnClickListener(v -> togglePanel(v));
        binding.contentView.setOnClickListener(v -> closePanel(v));
        // Queues progress and a notes check for the starting ayat once the UI is ready.
        recordProgress(surahNumber, ayatNumber);
        setupZoomOverlay();
        setupPager();
        binding.moreFab.setOnClickListener(v -> showOverlay(v));
        binding.addFab.setOnClickListener(v -> saveBookmark(v));
        binding.editFab.setOnClickListener(v -> showJumpDialog(v));
    }

    /**
     * Runs on the executor thread. The result is applied on the main thread only if s and a still
     * match the current surah and page, so a lookup for a page already swiped away is discarded.
     */
    private void refreshBookmarkState(int s, int a) {
        boolean hasNotes = QuranNotesDb.hasNotes(this, s, a);
        handler.post(() -> {
            if (s == surahNumber && a == binding.viewPager.getCurrentItem() + 1) {
                bookmarked = hasNotes;
                bookmarkUpdater.run();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            LayoutFixer.fixLayout(binding.contentBinding.container, true, true);
            LayoutFixer.fixLayout(binding.viewPager, false, true);
        } catch (Exception e) {
            Log.i("LT", "fixLayout Err");
        }

        eventBus = EventBus.getDefault();
        dataEvent = new LayoutConfig();
        tafsirDb = new ProgressDbHelper(this);
        prefs = new FlagReader(this);
        overlayStub = findViewById(R.id.stub);

        // Start position in order: with no extras, the last position. With "qL3W" set, the "tU6Y"
        // and "yX8Q" extras (each defaulting to 1), which are then saved. With "kR3N" true, the
        // bookmark position. Otherwise, the last position.
        Bundle args = getIntent().getExtras();
        if (args == null) {
            surahNumber = prefs.getLastPosition()[0];
            ayatNumber = prefs.getLastPosition()[1];
        } else if (args.getBoolean("qL3W")) {
            surahNumber = args.getInt("tU6Y", 1);
            ayatNumber = args.getInt("yX8Q", 1);
            prefs.saveLastPosition(surahNumber, ayatNumber);
        } else if (prefs.getBoolean("kR3N", false)) {
            surahNumber = prefs.getBookmarkPosition()[0];
            ayatNumber = prefs.getBookmarkPosition()[1];
            prefs.saveLastPosition(surahNumber, ayatNumber);
        } else {
            surahNumber = prefs.getLastPosition()[0];
            ayatNumber = prefs.getLastPosition()[1];
        }

        // surahNumber must be 1-based and within the table, or this index fails.
        ayatCount = SurahNames.ayahCounts[surahNumber - 1];
        binding.titleText.setText(surahTitle(surahNumber));

        binding.backButton.setOnClickListener(v -> openSettings(v));
        binding.searchButton.setOnClickListener(v -> onNoteClick(v));
        binding.menuButton.setOnClickListener(v -> openDrawer(v));

        // Every page change saves the position, queues progress and a notes check, and hides the
        // zoom overlay.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ayatNumber = position + 1;
                TafsirActivity.this.prefs.saveLastPosition(surahNumber, ayatNumber);
                TafsirActivity.this.recordProgress(surahNumber, ayatNumber);
                overlayStub.setVisibility(View.GONE);
            }
        });
        binding.drawerContent.addDrawerListener(this);
        binding.titleText.setOnClickListener(v -> openDrawerFromTitle(v));

        // The adapter captures the threshold at this moment. Later zoom changes are posted as
        // events and are not passed back into this adapter.
        pagerAdapter = new AyatPagerAdapter(getSupportFragmentManager(), surahNumber, ayatCount,
                preferences.getThreshold());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(ayatNumber - 1);
        overlayStub.setVisibility(View.GONE);

        binding.appBarLayout.setBackgroundColor(appBarColor);
        binding.tabStrip.setBackgroundColor(
                ContextCompat.getColor(this, R.color.bg_primary_color));
        binding.tabStrip.setTextColor(themeColor);
        binding.tabStrip.setTabIndicatorColor(themeColor);
        binding.titleText.setTextColor(textColor);
        styleToolbarViews(binding.titleText, binding.menuButton, binding.searchButton, binding.backButton);
        // Settings are activated unless the mode is "kL3Z".
        settings.setActive(!settings.getMode().equals("kL3Z"));
    }

    @Override
    protected void onDestroy() {
        // Clears pending handler posts, so a refreshBookmarkState result arriving after destroy
        // never runs.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        binding.drawerContent.removeDrawerListener(this);
        getWindow().clearFlags(128);
    }

    /**
     * showAyat runs before the pending values are reset, and the reset means a later close without
     * a new pick does nothing.
     */
    @Override
    public void onDrawerClosed(View drawerView) {
        if (pendingSurah > 0 && pendingAyat > 0) {
            showAyat(pendingSurah, pendingAyat);
            pendingAyat = 0;
            pendingSurah = 0;
        }
    }

    /**
     * Opening the drawer always hides the overlay, which also posts "hD3Q", and closes the panel
     * if it is open.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        hideOverlay();
        if (panelOpen) {
            hidePanel(false);
        }
    }

    /**
     * Delivered on the main thread. "yT7Q" triggers the one-time setup. "Wri7i90Yj" uses the
     * shared debounce, then opens the bookmark dialog with the event's start and end indexes and
     * the "mC2I" colour.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LayoutConfig config) {
        if (config == null) {
            return;
        }
        String eventName = config.getName();
        if ("yT7Q".equals(eventName)) {
            // setupUi inflates the zoom ViewStub, which can be inflated only once. firstLaunch
            // keeps a repeated "yT7Q" from running it a second time.
            if (firstLaunch) {
                setupUi();
                firstLaunch = false;
            }
        } else if ("Wri7i90Yj".equals(eventName)) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            if (isActivityAlive(this)) {
                int color = themePrefs.getInt("mC2I",
                        ContextCompat.getColor(this, R.color.maxWordsColor));
                new DialogHelper(this)
                        .showBookmarkDialog(getSupportFragmentManager(), config.getStartIndex(),
                                config.getEndIndex(), color, themeColor, "tafsir");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Fewer than six pending entries are written on pause only when the save-position flag is
        // true. Otherwise they stay pending.
        if (preferences.isSessionReady()) {
            if (pendingProgress != null && !pendingProgress.isEmpty()) {
                flushProgress();
            }
        }
    }

    /**
     * After returning from the notes screen, this queues progress for the visible ayat and
     * re-checks whether it has notes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (refreshOnResume) {
            recordProgress(surahNumber, binding.viewPager.getCurrentItem() + 1);
            refreshOnResume = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events, including "yT7Q", reach
        // this activity only while it is started.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        eventBus.unregister(this);
        super.onStop();
    }
}
