/*
 * Reader screen that shows Quran text as pages in a ViewPager, one per surah (114) or per juz
 * (30), with a drawer of tabs for choosing a chapter, bookmarks and Arabic text. Audio plays
 * through a bound AudioService; a floating menu, a player panel and a speed panel drive it.
 * Control flows mostly through EventBus: the activity posts one reused LayoutConfig under
 * different names, and receives LayoutConfig events on the main thread between onStart and onStop.
 * Most views are built only after the first "yT7Q" event, and each audio start checks the reciter
 * folder first, falling back to a download dialog that retries playback when it finishes.
 * Selections from events are kept in fields and applied in onResume after a launched screen
 * returns.
 */
package com.pro.line.quran.reader;

import app.quran.AppUtils;
import app.quran.LayoutConfig;

import app.quran.ui.AppGuideDialog;
import app.quran.ui.DialogHelper;
import app.quran.ui.DownloadDialog;
import app.quran.ui.VerseJumpDialog;

import app.quran2.LayoutFixer;
import app.quran2.SurahNames;

import app.database.QuranNotesDb;

import app.compare.VersePickerDialog;

import app.sheet.CounterSheet;
import app.sheet.TafsirSheet;

import app.reader.ui.ActivityLauncher;
import app.reader.ui.ArabicTextFragment;
import app.reader.ui.PageListFragment;

import app.bookmarks.AyahBookmarkFragment;
import adapter.TabPagerAdapter;
import app.bookmarks.JuzBookmarkFragment;
import app.bookmarks.JuzListFragment;
import app.bookmarks.MushafPageFragment;

import app.ui.binding.DrawerMainBinding;

import popup.ActionMenu;
import popup.ActionMenuItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import listeners.AyahOptionsListener;
import listeners.AyahSelectListener;
import listeners.DownloadDialogListener;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to its own drawer so that a chapter picked in the drawer is only applied once the drawer
 * has fully closed.
 */
public class AlQuranActivity extends BaseActivity implements DrawerLayout.DrawerListener {

    private EventBus eventBus;
    private DrawerMainBinding binding;
    /**
     * One LayoutConfig instance is reused for every post; each sender sets the name and any fields
     * it needs just before posting.
     */
    private LayoutConfig playbackEvent;
    /**
     * Null until onServiceConnected runs. stopAudio, playAudioAt, resumeAudioAt and playAudioFile
     * skip the service while it is null.
     */
    private AudioPlayerBinder audioService;
    private SurahPagerAdapter pagerAdapter;

    private ActionMenu floatingMenu;
    private ViewStub playerStub, speedStub;

    /**
     * drawerOpen stops page changes from rewriting the title while the drawer is open. audioActive
     * picks which play method runs again after a download completes.
     */
    private boolean drawerOpen = false, audioActive = false;
    /**
     * needsRefresh and needsPageUpdate are set before leaving for another screen and consumed once
     * in onResume. firstLaunch makes setupViews run only for the first "yT7Q" event.
     */
    private boolean needsRefresh = false, needsPageUpdate = false, speedVisible = false, firstLaunch = true;
    private long lastClickTime = 0;
    /**
     * chapter is the surah or juz number of the current page. The selected fields hold the ayah
     * last acted on, so onResume can update its note marker.
     */
    private int chapter, ayah, selectedSurah = 1, selectedAyah = 1, selectedPage = 0;
    private int itemWidth, itemHeight, itemMargin;
    /**
     * reciter starts from preferences.getLastPage() and can later be replaced by the download
     * dialog; it chooses the audio folder for every playback.
     */
    private int highlightColor, accentColor, reciter;
    /**
     * Chapter chosen in the drawer and waiting for onDrawerClosed; 0 means nothing is pending.
     */
    private int pendingChapter = 0;
    /**
     * True gives 114 pages and surah-based paging; false gives 30 pages and juz-based paging.
     */
    private boolean surahMode;
    private AudioPathHelper audioFiles;
    /**
     * Shared by the drawer's list and bookmark fragments, so a pick in either one goes to
     * onAyahSelected.
     */
    private final AyahSelectListener ayahListener = this::onAyahSelected;

    /**
     * Keeps the binder for later playback calls. The disconnect callback leaves the stored
     * reference as it is.
     */
    private final ServiceConnection audioConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            audioService = (AudioPlayerBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Required by DrawerLayout.DrawerListener; slide progress is not used.
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Kosong
    }

    @Override
    public void onDrawerStateChanged(int status) {
        // Kosong
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DrawerMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // Layout adjustment failures are only logged, so the screen still opens without them.
            LayoutFixer.fixLayout(binding.innerBinding.container, true, true);
            LayoutFixer.fixLayout(binding.viewPager, false, true);
        } catch (Exception e) {
            Log.i("LT", "fixLayout Err");
        }
        audioFiles = new AudioPathHelper(this);
        eventBus = EventBus.getDefault();
        playbackEvent = new LayoutConfig();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Each key falls back to surah mode, chapter 1 and ayah 1, both when there are no extras
        // and when a single key is absent.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            surahMode = extras.getBoolean("aE9F", true);
            chapter = extras.getInt("qP4S", 1);
            ayah = extras.getInt("hR0M", 1);
        } else {
            surahMode = true;
            chapter = 1;
            ayah = 1;
        }
        reciter = preferences.getLastPage();
        highlightColor = themePrefs.getColor("iD6M", ContextCompat.getColor(this, R.color.highlight));
        accentColor = themePrefs.getColor("gG8M", ContextCompat.getColor(this, R.color.green_500));
        itemWidth = getResources().getDimensionPixelSize(R.dimen.item_width);
        itemHeight = getResources().getDimensionPixelSize(R.dimen.item_height);
        itemMargin = getResources().getDimensionPixelSize(R.dimen.item_margin);
        // Must run after chapter, ayah and the three item dimensions are set, because the
        // adapter's display settings are built from them.
        setupPagerAdapter();
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int currentPage) {
                // Pages are in reverse order. In surah mode page 0 is chapter 114 and page 113 is
                // chapter 1; in juz mode page 0 is juz 30. This is the inverse of setCurrentItem
                // in setupPagerAdapter.
                AlQuranActivity.this.chapter = (AlQuranActivity.this.surahMode) ? (114 - currentPage) : (30 - currentPage);
                if (!AlQuranActivity.this.drawerOpen) {
                    if (AlQuranActivity.this.surahMode) {
                        // Both lookups index with chapter - 1, so chapter must be 1 or more; the
                        // reverse mapping above keeps it in range for valid pages.
                        int[] range = SurahNames.surahRanges[AlQuranActivity.this.chapter - 1];
                        AlQuranActivity.this.binding.titleText.setText(AlQuranActivity.this.getResources().getString(R.string.juz_title, range[0], range[1]));
                    } else {
                        int surahIndex = SurahNames.juzStartSurah[AlQuranActivity.this.chapter - 1];
                        AlQuranActivity.this.binding.titleText.setText(AlQuranActivity.this.getResources().getString(R.string.surah_title, SurahNames.names[surahIndex - 1], SurahNames.juzStartAyah[AlQuranActivity.this.chapter - 1]));
                    }
                }
                // Any page change ends playback, hides both panels and resets the stored playback
                // mode and repeat count, so audio never runs over a page it does not belong to.
                AlQuranActivity.this.stopAudio();
                if (AlQuranActivity.this.playerStub != null) {
                    AlQuranActivity.this.playerStub.setVisibility(View.GONE);
                }
                if (AlQuranActivity.this.speedStub != null) {
                    AlQuranActivity.this.speedStub.setVisibility(View.GONE);
                }
                AlQuranActivity.this.preferences.setPlaybackMode("Playing");
                AlQuranActivity.this.preferences.setRepeatCount(0);
            }
        });
        binding.appBar.setBackgroundColor(appBarColor);
        binding.tabStrip.setBackgroundColor(ContextCompat.getColor(this, R.color.d_100));
        binding.tabStrip.setTextColor(themeColor);
        binding.tabStrip.setTabIndicatorColor(themeColor);
        styleToolbarViews(binding.titleText, binding.buttonOne, binding.buttonFour, binding.buttonTwo, binding.buttonThree);
        // The settings object is active unless its mode is "kL3Z".
        settings.setActive(!settings.getMode().equals("kL3Z"));
    }

    @Override
    protected void onDestroy() {
        // Unbinds before the superclass teardown, while the connection is still registered.
        unbindAudioService();
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDrawerClosed(View view) {
        // The pager is rebuilt only when onAyahSelected left a chapter. Clearing pendingChapter
        // afterwards stops a later plain close from rebuilding it again.
        if (pendingChapter > 0) {
            chapter = pendingChapter;
            setupPagerAdapter();
        }
        pendingChapter = 0;
        drawerOpen = false;
    }

    @Override
    public void onDrawerOpened(View view) {
        // Posts "wC6H" when the drawer opens, then marks it open so page changes skip the title
        // update.
        playbackEvent.setName("wC6H");
        eventBus.post(playbackEvent);
        drawerOpen = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onEvent(LayoutConfig event) {
        if (event != null) {
            switch (event.getName()) {
                case "yT7Q":
                    // setupViews inflates the view stubs and adds the back callback, so it must
                    // run only once; later "yT7Q" events do nothing.
                    if (firstLaunch) {
                        setupViews();
                        firstLaunch = false;
                    }
                    break;
                case "rT6L":
                    // Both flags are set so that, on return from the launched screen, onResume
                    // posts "kS1O" and refreshes the note marker of selectedPage.
                    needsRefresh = true;
                    needsPageUpdate = true;
                    selectedSurah = event.getStartIndex();
                    selectedAyah = event.getEndIndex();
                    selectedPage = event.getCount();
                    ActivityLauncher.openAsbabun(this, selectedSurah, selectedAyah, surahMode ? "surah" : "juz");
                    break;
                case "bZ0B":
                    // Only the note marker needs refreshing after the notes screen, so
                    // needsRefresh is left unchanged.
                    needsPageUpdate = true;
                    selectedSurah = event.getStartIndex();
                    selectedAyah = event.getEndIndex();
                    selectedPage = event.getCount();
                    ActivityLauncher.openNewNotes(this, selectedSurah, selectedAyah, true, true);
                    break;
                case "sM7K":
                    ActivityLauncher.openHadis(this, event.getStartIndex(), event.getEndIndex());
                    overridePendingTransition(R.anim.spin_rotate, R.anim.leftright_tolast);
                    break;
                case "yW8H":
                    ActivityLauncher.openWord(this, event.getStartIndex(), event.getEndIndex(), event.getWidth(), surahMode);
                    overridePendingTransition(R.anim.spin_rotate, R.anim.leftright_tolast);
                    break;
                case "sS2Y":
                    ActivityLauncher.openTafsir(this, event.getStartIndex(), event.getEndIndex(), true);
                    break;
                case "qD2U":
                    // Ignores taps less than 1000 ms apart; for example a second tap 600 ms after
                    // the first returns from onEvent at once.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    stopAudio();
                    // Layout of the values array: [0] surah, [1] ayah, [2] and [3] passed on as
                    // bookmark page and index, [4] position of the item on the page.
                    int[] values = event.getValues();
                    selectedSurah = values[0];
                    selectedAyah = values[1];
                    selectedPage = values[4];
                    showAyahOptions(selectedSurah, selectedAyah, selectedPage, values[2], values[3]);
                    break;
                case "fB9U":
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    // The sheet's int array is start index, end index, tafsir font size, highlight
                    // colour and theme colour. Showing it and setting its listener are skipped
                    // once state is saved.
                    TafsirSheet sheet = TafsirSheet.newInstance(new int[]{event.getStartIndex(), event.getEndIndex(),
                                    preferences.getTafsirFontSize(), themePrefs.getColor("mC2I", ContextCompat.getColor(this, R.color.yellow)), themeColor},
                            preferences.getTafsirName());
                    FragmentManager tm = getSupportFragmentManager();
                    if (!tm.isStateSaved()) {
                        sheet.show(tm, "bNiT5Rs");
                        sheet.setListener(this::onReciterSelected);
                    }
                    break;
                case "eR4W":
                    // Moves on to the next chapter after the stored one, up to 114. For example,
                    // stored 5 stores 6 and ayah 0 and plays chapter 6 from its start; at 114
                    // nothing happens.
                    int newChapter = preferences.getInt("yTfd7aL1d", 1);

                    if (newChapter < 114) {
                        newChapter++;

                        String[] keys = {"yTfd7aL1d", "dF9OknB3w", "kUy5tF0ja"};
                        int[] values2 = {newChapter, 0, event.getCount()};

                        // The three keys are written before playback starts, so the menu's play
                        // action and the verse picker read the new chapter.
                        preferences.setIntValues(keys, values2);

                        playAudioFile(newChapter, 0, event.getCount());
                    }
                    break;
                case "Wri7i90Yj":
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    // Same debounce as above. Both refresh flags are set so the bookmark change
                    // shows when the screen resumes.
                    needsRefresh = true;
                    needsPageUpdate = true;
                    selectedSurah = event.getStartIndex();
                    selectedAyah = event.getEndIndex();
                    selectedPage = event.getCount();
                    int color = themePrefs.getColor("mC2I", ContextCompat.getColor(this, R.color.yellow));
                    DialogHelper helper = new DialogHelper(this);
                    helper.showBookmarkDialog(getSupportFragmentManager(), selectedSurah, selectedAyah, color, themeColor, "surah");
                    break;
                case "bX5T":
                    // sizes[0] is a surah number that indexes the names array; sizes[1] and
                    // sizes[2] fill the title format.
                    int[] arr = event.getSizes();
                    if (surahMode) {
                        binding.titleText.setText(getResources().getString(R.string.juz_title, arr[1], arr[2]));
                    } else {
                        binding.titleText.setText(getResources().getString(R.string.surah_title, SurahNames.names[arr[0] - 1], arr[2]));
                    }
                    break;
                case "pH5H":
                    // Stops current audio first, then plays the given ayah once with a repeat
                    // value of 1.
                    stopAudio();
                    playAudioAt(event.getStartIndex(), event.getEndIndex(), event.getCount(), 1);
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialogs shown under tags "Btf4cXs" (verse picker) and "fDsEdsR" (jump dialog)
        // so they do not outlive the pause. Any exception is logged and ignored.
        if (preferences.isSessionReady() && isActivityAlive(this)) {
            try {
                FragmentManager tm = getSupportFragmentManager();
                if (!tm.isStateSaved()) {
                    DialogFragment versePicker = (DialogFragment) tm.findFragmentByTag("Btf4cXs");
                    DialogFragment counter = (DialogFragment) tm.findFragmentByTag("fDsEdsR");
                    if (versePicker != null) {
                        versePicker.dismiss();
                    }
                    if (counter != null) {
                        counter.dismiss();
                    }
                }
            } catch (Exception e) {
                Log.i("OnPause", "saveLastState");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each flag is cleared before use, so the work runs once per return to this screen.
        if (needsRefresh) {
            needsRefresh = false;
            playbackEvent.setName("kS1O");
            eventBus.post(playbackEvent);
        }

        if (needsPageUpdate) {
            needsPageUpdate = false;
            // instantiateItem returns the fragment already made for the current page. The item at
            // selectedPage is marked "H" if the selected ayah has notes and "-" if not.
            boolean hasNote = QuranNotesDb.hasNotes(this, selectedSurah, selectedAyah);
            ((PageListFragment) pagerAdapter.instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem()))
                    .setItemNote(selectedPage, hasNote ? "H" : "-");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration matches onStop, so events posted while the activity is stopped are not
        // delivered to it.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        eventBus.unregister(this);
        super.onStop();
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed. The binder arrives later in audioConnection,
     * not during this call.
     */
    private void bindAudioService() {
        if (audioService == null) {
            bindService(new Intent(this, AudioService.class), audioConnection, BIND_AUTO_CREATE);
        }
    }

    /**
     * Unbinds only after a connection has been received.
     */
    private void unbindAudioService() {
        if (audioService != null) {
            unbindService(audioConnection);
        }
    }

    /**
     * In surah mode the opening chapter is stored under "yTfd7aL1d", the key that the menu, resume
     * and next-chapter logic read.
     */
    private void setupViews() {
        if (surahMode) preferences.setInt("yTfd7aL1d", chapter);
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back first closes an open drawer. Otherwise it stops audio, resets playback
                // state, deactivates settings and finishes.
                if (AlQuranActivity.this.binding.drawer.isDrawerOpen(GravityCompat.START)) {
                    AlQuranActivity.this.binding.drawer.closeDrawer(GravityCompat.START);
                } else {
                    AlQuranActivity.this.stopAudio();
                    AlQuranActivity.this.preferences.setPlaybackMode("Playing");
                    AlQuranActivity.this.preferences.setRepeatCount(0);
                    AlQuranActivity.this.settings.setActive(false);
                    AlQuranActivity.this.finish();
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        // floatingMenu must exist before setupFloatingMenu. The two panel setups must run before
        // the click handlers that show or hide the stubs.
        floatingMenu = new ActionMenu(this, 1);
        setupFloatingMenu();
        bindAudioService();
        setupTabs();
        setupPlayerPanel();
        setupSpeedPanel();
        binding.drawer.addDrawerListener(this);
        binding.buttonThree.setOnClickListener(v -> toggleFloatingMenu(v));
        binding.buttonOne.setOnClickListener(v -> openDrawer(v));
        binding.buttonTwo.setOnClickListener(v -> showJumpDialog(v));
        binding.buttonFour.setOnClickListener(v -> toggleSpeedPanel(v));
        // The guide dialog appears while the preference "tampilkan_panduan_app" is true, which is
        // its default.
        boolean showGuide = preferences.getBoolean("tampilkan_panduan_app", true);

        if (showGuide && BaseActivity.isActivityAlive(this)) {
            AppGuideDialog.newInstance(themeColor).show(getSupportFragmentManager(), "aGb6Ytg");
        }
    }

    private void setupFloatingMenu() {
        floatingMenu.setColors(highlightColor, accentColor, accentColor, true);
        // Item ids 1 to 3 are the values onMenuItemClick switches on.
        floatingMenu.addItems(
                new ActionMenuItem(1, "Bandingkan terjemahan", R.drawable.ic_center_focal_strong),
                new ActionMenuItem(2, "Dengarkan muratal", R.drawable.ic_volume_2),
                new ActionMenuItem(3, "Ke pengaturan", R.drawable.ic_expand)
        );
        floatingMenu.setOnItemClickListener(this::onMenuItemClick);
    }

    /**
     * Builds three drawer tabs. The first two depend on the mode, and both title arrays hold three
     * entries to match the three fragments.
     */
    private void setupTabs() {
        String juzTitles[] = {"Juz", "Penanda", "Tajwid"};
        String surahTitles[] = {"Surah", "Penanda", "Tajwid"};
        TabPagerAdapter adapter = new TabPagerAdapter(this);
        if (surahMode) {
            AyahBookmarkFragment bookmarkFragment = new AyahBookmarkFragment();
            MushafPageFragment listFragment = MushafPageFragment.newInstance(chapter);
            listFragment.setListener(ayahListener);
            bookmarkFragment.setListener(ayahListener);
            adapter.addFragment(listFragment);
            adapter.addFragment(bookmarkFragment);
        } else {
            JuzBookmarkFragment bookmarkFragment = new JuzBookmarkFragment();
            JuzListFragment listFragment = new JuzListFragment();
            listFragment.setListener(ayahListener);
            bookmarkFragment.setListener(ayahListener);
            adapter.addFragment(listFragment);
            adapter.addFragment(bookmarkFragment);
        }
        adapter.addFragment(new ArabicTextFragment());
        final ViewPager2 pager = binding.innerBinding.viewPager;
        pager.setAdapter(adapter);
        final TabLayout tab = binding.innerBinding.tabLayout;
        tab.setTabTextColors(ContextCompat.getColor(this, R.color.e_300), themeColor);
        tab.setSelectedTabIndicatorColor(themeColor);
        // Restores the last tab from "oJR9Lv", default 2 (the Arabic text tab). It is saved again
        // on every scroll state change.
        pager.setCurrentItem(preferences.getInt("oJR9Lv", 2), false);
        new TabLayoutMediator(tab, pager, (tabItem, position) -> setTabTitle(surahTitles, juzTitles, tabItem, position)).attach();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                preferences.setInt("oJR9Lv", pager.getCurrentItem());
            }
        });
    }

    private void setTabTitle(String[] surah, String[] juz, TabLayout.Tab tabItem, int position) {
        // position indexes the three-entry arrays, so only positions 0 to 2 are valid.
        tabItem.setText((surahMode) ? surah[position] : juz[position]);
    }

    private void setupPlayerPanel() {
        // inflate can be called only once per ViewStub, which is why this runs only through
        // setupViews. After inflation, setVisibility on the stub is applied to the inflated view.
        View view = (playerStub = findViewById(R.id.stub_one)).inflate();
        playerStub.setVisibility(View.GONE);
        try {
            LayoutFixer.fixLayout(playerStub, false, true);
        } catch (Exception e) {
            Log.i("LT", "fixLayout Err");
        }
        ImageButton pauseButton = view.findViewById(R.id.btn_pause);
        ImageButton playButton = view.findViewById(R.id.btn_play);
        ImageButton hideButton = view.findViewById(R.id.btn_hide);
        hideButton.setOnClickListener(this::hidePlayerPanel);
        pauseButton.setOnClickListener(v -> onPauseClicked(playButton, v));
        playButton.setOnClickListener(v -> onPlayClicked(playButton, v));
    }

    @SuppressLint("SetTextI18n")
    private void setupSpeedPanel() {
        View view = (speedStub = findViewById(R.id.stub_two)).inflate();
        speedStub.setVisibility(View.GONE);
        try {
            LayoutFixer.fixLayout(speedStub, false, true);
        } catch (Exception e) {
            Log.i("LT", "fixLayout Err");
        }
        ImageButton increaseButton = view.findViewById(R.id.btn_increase);
        ImageButton decreaseButton = view.findViewById(R.id.btn_decrease);
        ImageButton hideButton = view.findViewById(R.id.btn_hidespeed);
        TextView speedText = view.findViewById(R.id.speed_text);
        // Speed is shown as (10000 - |threshold|) / 1000; for example threshold 5000 shows "x 5.0"
        // and 9000 shows "x 1.0".
        speedText.setText("x " + ((10000.0f - (float) Math.abs(preferences.getThreshold())) / 1000.0f));
        increaseButton.setOnClickListener(v -> increaseSpeed(speedText, v));
        decreaseButton.setOnClickListener(v -> decreaseSpeed(speedText, v));
        hideButton.setOnClickListener(v -> onHideSpeedClicked(v));
    }

    /**
     * In "Playing" mode this button stops playback and hides the player. In "Pause" mode it
     * resumes from the stored chapter, "KeS1F8wT" ayah and page. Any other mode only posts and
     * resets the icon.
     */
    private void onPlayClicked(ImageButton playButton, View v) {
        audioActive = false;
        playbackEvent.setName("wC6H");
        eventBus.post(playbackEvent);
        speedStub.setVisibility(View.GONE);
        playButton.setImageResource(R.drawable.ic_play_circle);
        if (preferences.getPlaybackMode().equals("Playing")) {
            playerStub.setVisibility(View.GONE);
            stopAudio();
            preferences.setRepeatCount(0);
        } else if (preferences.getPlaybackMode().equals("Pause")) {
            int savedChapter = preferences.getInt("yTfd7aL1d", 1);
            int savedAyah = preferences.getInt("KeS1F8wT", 0);
            int savedPage = preferences.getInt("kUy5tF0ja", 1);
            resumeAudioAt(savedChapter, savedAyah, savedPage);
            preferences.setPlaybackMode("Playing");
            preferences.setRepeatCount(0);
        }
    }

    /**
     * Stores "Pause" and posts "setAudioPausePos" before pausing the service, so the resume branch
     * in onPlayClicked can take over.
     */
    private void onPauseClicked(ImageButton playButton, View v) {
        preferences.setPlaybackMode("Pause");
        playbackEvent.setName("setAudioPausePos");
        eventBus.post(playbackEvent);

        audioService.pause();
        playButton.setImageResource(R.drawable.ic_pause_circle);
    }

    private void setupPagerAdapter() {
        // A new adapter is built on each call from the current mode, chapter and ayah.
        // setCurrentItem reverses the number, for example chapter 1 in surah mode becomes item
        // 113.
        this.pagerAdapter = new SurahPagerAdapter(getSupportFragmentManager(), preferences.getBooleanSettings(surahMode),
                preferences.getDisplaySettings(chapter, ayah, itemWidth, itemHeight, itemMargin, textColor), preferences.getStringSettings());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem((surahMode) ? 114 - chapter : 30 - chapter);
    }

    private void onHideSpeedClicked(View v) {
        hideSpeedPanel();
    }

    /**
     * Resets speedVisible together with the stub, so the next toggleSpeedPanel opens the panel
     * again.
     */
    private void hideSpeedPanel() {
        speedVisible = false;
        speedStub.setVisibility(View.GONE);
        playbackEvent.setName("wC6H");
        eventBus.post(playbackEvent);
    }

    /**
     * Raises the threshold in steps of 1000 while it is below 9000, so its highest value is 9000.
     * For example 5000 becomes 6000 and the label goes from x 5.0 to x 4.0.
     */
    private void increaseSpeed(TextView speedText, View v) {
        float threshold = preferences.getThreshold();
        if (threshold < 9000.0f) {
            threshold += 1000.0f;
            playbackEvent.setName("sF1I");
            playbackEvent.setCount(1);
            playbackEvent.setScale(threshold);
            // The new value is posted as "sF1I" with count 1, and only then saved to preferences.
            eventBus.post(playbackEvent);
            speedText.setText("x " + ((10000.0f - (float) Math.abs(threshold)) / 1000.0f));
            preferences.setThreshold(threshold);
        }
    }

    /**
     * Lowers the threshold in steps of 1000 while it is above 1000, so its lowest value is 1000;
     * 3000 becomes 2000 and the label shows x 8.0.
     */
    private void decreaseSpeed(TextView speedText, View v) {
        float threshold = preferences.getThreshold();
        if (threshold > 1000.0f) {
            threshold -= 1000.0f;
            playbackEvent.setName("sF1I");
            playbackEvent.setCount(1);
            playbackEvent.setScale(threshold);
            eventBus.post(playbackEvent);
            speedText.setText("x " + ((10000.0f - (float) Math.abs(threshold)) / 1000.0f));
            preferences.setThreshold(threshold);
        }
    }

    private void hidePlayerPanel(View v) {
        playerStub.setVisibility(View.GONE);
    }

    private void toggleFloatingMenu(View v) {
        // The menu is created in setupViews, so a tap before that does nothing.
        if (floatingMenu != null) {
            floatingMenu.toggle(binding.buttonThree);
        }
    }

    private void onMenuItemClick(ActionMenuItem m) {
        // Item 1 (debounced) opens the verse picker at the stored chapter, ayah and page. A stored
        // ayah of 0, as written by the next-chapter event, is shown as 1.
        if (m.getId() == 1) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            hideSpeedPanel();
            stopAudio();
            playbackEvent.setName("vG8X");
            eventBus.post(playbackEvent);
            if (isActivityAlive(this)) {
                int savedAyah = preferences.getInt("dF9OknB3w", 1);
                if (savedAyah == 0) savedAyah = 1;
                VersePickerDialog picker = VersePickerDialog.newInstance(surahMode,
                        preferences.getInt("yTfd7aL1d", 1),
                        savedAyah,
                        preferences.getInt("kUy5tF0ja", 1),
                        preferences.getTafsirFontSize(),
                        themeColor);
                FragmentManager tm = getSupportFragmentManager();
                if (!tm.isStateSaved()) {
                    picker.show(tm, "Btf4cXs");
                    picker.setOnVerseSelectedListener(this::sendPageEvent);
                }
            }
        } else if (m.getId() == 2) {
            audioActive = false;
            playbackEvent.setName("vG8X");
            eventBus.post(playbackEvent);
            hideSpeedPanel();
            speedStub.setVisibility(View.GONE);
            int savedChapter = preferences.getInt("yTfd7aL1d", 1);
            int savedAyah = preferences.getInt("dF9OknB3w", 1);
            int savedPage = preferences.getInt("kUy5tF0ja", 1);
            if (preferences.getPlaybackMode().equals("Pause") && surahMode) {
                int savedRepeat = preferences.getInt("KeS1F8wT", 0);
                resumeAudioAt(savedChapter, savedRepeat, savedPage);
                preferences.setPlaybackMode("Playing");
                preferences.setRepeatCount(0);
            } else {
                playAudioFile(savedChapter, savedAyah, savedPage);
            }
        } else if (m.getId() == 3) {
            playbackEvent.setName("vG8X");
            eventBus.post(playbackEvent);
            Bundle args = new Bundle();
            args.putBoolean("aE9F", surahMode);
            Intent intent = new Intent(this, SettingsQuranActivity.class);
            intent.putExtras(args);
            startActivity(intent);
            this.finish();
            overridePendingTransition(R.anim.no_change, R.anim.right_to_left);
        }
    }

    /**
     * Posts "kF5A" with the page the verse picker returned.
     */
    private void sendPageEvent(int page) {
        playbackEvent.setName("kF5A");
        playbackEvent.setCount(page);
        eventBus.post(playbackEvent);
    }

    private void toggleSpeedPanel(View v) {
        // Opening the panel hides the player, posts the current threshold as "sF1I" and stops
        // audio, so a speed change never applies to running playback.
        if (speedVisible) {
            hideSpeedPanel();
        } else {
            speedVisible = true;
            speedStub.setVisibility(View.VISIBLE);
            playerStub.setVisibility(View.GONE);
            playbackEvent.setName("sF1I");
            playbackEvent.setCount(1);
            playbackEvent.setScale(preferences.getThreshold());
            eventBus.post(playbackEvent);
            stopAudio();
            preferences.setPlaybackMode("Playing");
            preferences.setRepeatCount(0);
        }
    }

    /**
     * Posts "wC6H" before opening; onDrawerOpened posts it again once the drawer is open.
     */
    private void openDrawer(View v) {
        playbackEvent.setName("wC6H");
        eventBus.post(playbackEvent);
        binding.drawer.openDrawer(GravityCompat.START);
    }

    private void showJumpDialog(View v) {
        // Same 1000 ms debounce as the other dialog openers. Its tag "fDsEdsR" is what onPause
        // looks up for dismissal.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
        lastClickTime = SystemClock.elapsedRealtime();
        if (isActivityAlive(this)) {
            VerseJumpDialog dialog = VerseJumpDialog.newInstance(chapter, surahMode, themeColor);
            FragmentManager tm = getSupportFragmentManager();
            if (!tm.isStateSaved()) {
                dialog.show(tm, "fDsEdsR");
                dialog.setListener(this::sendRepeatEvent);
            }
        }
    }

    /**
     * Posts "kF5A" with the page chosen in the jump dialog.
     */
    private void sendRepeatEvent(int page) {
        playbackEvent.setName("kF5A");
        playbackEvent.setCount(page);
        eventBus.post(playbackEvent);
    }

    private void showAyahOptions(int surahNumber, int ayahNumber, int itemPosition, int bookmarkPage, int bookmarkIndex) {
        int color = themePrefs.getColor("mC2I",
                ContextCompat.getColor(this, R.color.yellow));
        // The sheet gets surah, ayah, the repeat value stored under "oW2L" (default 1) and the
        // highlight colour. The listener uses the captured FragmentManager to check state before
        // each dismiss.
        CounterSheet sheet = CounterSheet.newInstance(new int[]{surahNumber, ayahNumber, preferences.getInt("oW2L", 1), color});
        FragmentManager tm = getSupportFragmentManager();
        if (!tm.isStateSaved()) {
            sheet.show(tm, "sE7G3Nh");
            sheet.setListener(new AyahOptionsListener() {

                @Override
                public void onCopy() {
                    if (!tm.isStateSaved()) sheet.dismiss();
                    ActivityLauncher.showAyatCopy(AlQuranActivity.this, surahNumber, ayahNumber, preferences.getScript(), preferences.getTransliteration(), preferences.getTranslation());
                }

                @Override
                public void onAddToFolder() {
                    if (!tm.isStateSaved()) sheet.dismiss();
                    ActivityLauncher.openNewFolder(AlQuranActivity.this, surahNumber, ayahNumber, "", "", false, false);
                }

                @Override
                public void onBookmark() {
                    if (!tm.isStateSaved()) sheet.dismiss();
                    // After the bookmark is added, "kS1O" is posted so the listeners can update.
                    ActivityLauncher.addBookmark(AlQuranActivity.this, surahNumber, ayahNumber, bookmarkPage, bookmarkIndex, surahMode);
                    playbackEvent.setName("kS1O");
                    eventBus.post(playbackEvent);
                }

                @Override
                public void onPlay() {
                    if (!tm.isStateSaved()) sheet.dismiss();
                    // Posts "rW2P" with the ayah and item position, and sets audioActive so that a
                    // download started here ends in playAudioAt rather than playAudioFile.
                    playbackEvent.setName("rW2P");
                    playbackEvent.setEndIndex(ayahNumber);
                    playbackEvent.setCount(itemPosition);
                    audioActive = true;
                    eventBus.post(playbackEvent);
                    stopAudio();
                    playAudioAt(surahNumber, ayahNumber, itemPosition, preferences.getInt("oW2L", 1));
                }

                @Override
                public void onNote() {
                    if (!tm.isStateSaved()) sheet.dismiss();
                    // Marks the page for a note refresh in onResume, after the notes screen
                    // returns.
                    needsPageUpdate = true;
                    ActivityLauncher.openNewNotes(AlQuranActivity.this, surahNumber, ayahNumber, false, false);
                }

                @Override
                public void onShare() {
                    if (!tm.isStateSaved()) sheet.dismiss();
                    ActivityLauncher.openShareAyat(AlQuranActivity.this, surahNumber, ayahNumber);
                }

                @Override
                public void onRepeatCountChanged(int value) {
                    // Stores the repeat count that onPlay and download completion later read from
                    // "oW2L".
                    preferences.setInt("oW2L", value);
                }
            });
        }
    }

    private void stopAudio() {
        // Does nothing until the service is bound.
        if (audioService != null) {
            audioService.stop();
        }
    }

    private void playAudioAt(int surah, int ayah, int page, int repeat) {
        // A missing reciter folder hands off to downloadAudio and returns. The download listener
        // calls back into playback when it completes.
        File reciterFolder = audioFiles.getReciterDirectory(reciter, surah);
        if (!reciterFolder.exists()) {
            downloadAudio(surah, ayah, page);
            return;
        }
        if (audioService != null) {
            // The data source path comes from the setting_ayah format with the folder path (ending
            // in a separator), surah and ayah.
            String dataSource = getResources().getString(R.string.setting_ayah, reciterFolder + File.separator, surah, ayah);
            audioService.setDataSource(dataSource);
            audioService.enableMusicStream();
            audioService.setContext(this);
            audioService.playRepeat(reciterFolder, surah, ayah, repeat);
        }
    }

    private void resumeAudioAt(int surah, int ayah, int page) {
        File reciterFolder = audioFiles.getReciterDirectory(reciter, surah);
        if (!reciterFolder.exists()) {
            downloadAudio(surah, ayah, page);
            return;
        }
        // Surah mode starts from the given ayah; juz mode uses page - 1, so page 3 gives 2. This
        // value is also posted as the "xK4F" count.
        int startAyah = (surahMode) ? ayah : (page - 1);
        String folderPath = reciterFolder + File.separator;
        String dataSource = getResources().getString(R.string.setting_ayah, folderPath, surah, ayah);
        if (audioService != null) {
            playbackEvent.setName("xK4F");
            playbackEvent.setCount(startAyah);
            eventBus.post(playbackEvent);
            playerStub.setVisibility(View.VISIBLE);
            audioService.setDataSource(dataSource);
            audioService.enableMusicStream();
            audioService.setContext(this);
            audioService.playSequence(reciterFolder, surah, ayah, startAyah,
                    SurahNames.ayahCounts[surah - 1], surahMode);
        }
    }

    private void playAudioFile(int surah, int ayah, int page) {
        File reciterFolder = audioFiles.getReciterDirectory(reciter, surah);
        if (!reciterFolder.exists()) {
            downloadAudio(surah, ayah, page);
            return;
        }
        int startAyah;
        int repeatCount;
        // Surah mode: ayah 1 gives start 0 and -1, and ayah 5 gives start 5 and 4. Juz mode: page
        // 1 with ayah 1 gives 0 and -1; otherwise the ayah and page - 1 are used, so page 4 with
        // ayah 7 gives 7 and 3.
        if (surahMode) {
            startAyah = (ayah == 1) ? 0 : ayah;
            repeatCount = (ayah == 1) ? -1 : (ayah - 1);
        } else {
            boolean extraItem = (page == 1 && ayah == 1);
            startAyah = extraItem ? 0 : ayah;
            repeatCount = extraItem ? -1 : (page - 1);
        }
        if (audioService != null) {
            // Any exception during setup only hides the speed panel. While the service is unbound,
            // only a log line is written.
            try {
                playbackEvent.setName("xK4F");
                playbackEvent.setCount(repeatCount);
                eventBus.post(playbackEvent);
                playerStub.setVisibility(View.VISIBLE);
                String dataSource = getResources().getString(R.string.setting_ayah, reciterFolder + File.separator, surah, startAyah);
                audioService.setDataSource(dataSource);
                audioService.enableMusicStream();
                audioService.setContext(this);
                audioService.playSequence(reciterFolder, surah, startAyah, repeatCount,
                        SurahNames.ayahCounts[surah - 1], surahMode);
            } catch (Exception e) {
                hideSpeedPanel();
            }
        } else {
            Log.i("Apps", "MyApp Not Ready");
        }
    }

    private void downloadAudio(int surah, int ayah, int page) {
        File reciterFolder = audioFiles.getReciterDirectory(reciter, surah);
        // Surahs 1 and 9 expect their ayah count + 1 files and all others their ayah count + 2; a
        // surah of 10 ayahs, for example, expects 12. An exact match returns without a dialog.
        int expectedCount = (surah == 1 || surah == 9) ? SurahNames.ayahCounts[surah - 1] + 1 : SurahNames.ayahCounts[surah - 1] + 2;
        if (AudioPathHelper.countFiles(reciterFolder) == expectedCount) return;
        // The dialog needs a network connection and a live activity; otherwise a toast reports
        // there is no connection.
        if (AppUtils.isNetworkAvailable(this) && isActivityAlive(this)) {
            DownloadDialog dialog = DownloadDialog.newInstance(surah, reciter, false);
            FragmentManager tm = getSupportFragmentManager();
            if (!tm.isStateSaved()) {
                dialog.show(tm, "downloadAudio");
                dialog.setListener(new DownloadDialogListener() {
                    @Override
                    public void onDownloadComplete() {
                        // On completion the dialog is closed and playback is retried through the
                        // path that asked for it, chosen by audioActive. Errors here are only
                        // logged.
                        if (isActivityAlive(AlQuranActivity.this)) {
                            try {
                                if (!tm.isStateSaved()) dialog.dismiss();
                                if (audioActive)
                                    playAudioAt(surah, ayah, page, preferences.getInt("oW2L", 1));
                                else
                                    playAudioFile(surah, ayah, page);
                            } catch (Exception e) {
                                Log.i("DownloadComplete", "Can't show Dialog");
                            }
                        }
                    }

                    @Override
                    public void onDownloadCancelled() {
                        // A cancel deletes the partly filled reciter folder, so the next attempt
                        // sees it as missing and offers the download again.
                        if (!tm.isStateSaved()) dialog.dismiss();
                        File reciters = audioFiles.getReciterDirectory(reciter, surah);
                        if (reciters.exists()) AudioPathHelper.deleteRecursively(reciters);
                        Toast.makeText(AlQuranActivity.this, "Download audio dibatalkan", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onReciterChanged(int reciterId) {
                        // The new reciter is used for every folder lookup after this, including
                        // the retry on completion.
                        reciter = reciterId;
                    }

                    @Override
                    public void onDownloadFailed() {
                        // A failure deletes the folder and shows a toast. An IllegalStateException
                        // skips the rest and just dismisses and shows the toast.
                        try {
                            File reciters = audioFiles.getReciterDirectory(reciter, surah);
                            if (reciters.exists()) AudioPathHelper.deleteRecursively(reciters);
                            if (!tm.isStateSaved()) dialog.dismiss();
                            Toast.makeText(AlQuranActivity.this, "Terjadi kesalahan", Toast.LENGTH_SHORT).show();
                        } catch (IllegalStateException ex) {
                            if (!tm.isStateSaved()) dialog.dismiss();
                            Toast.makeText(AlQuranActivity.this, "Terjadi kesalahan", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        } else {
            Toast.makeText(this, "Tidak ada koneksi internet", Toast.LENGTH_SHORT).show();
        }
    }

    private void onReciterSelected(String reciterName, int reciterId) {
        // Stores the name under "uDt1p7vQ". In surah mode it posts "kF5A" with reciterId - 1,
        // clamped at 0, so id 1 gives 0 and ids of 0 or less also give 0.
        preferences.setString("uDt1p7vQ", reciterName);
        if (surahMode) {
            playbackEvent.setName("kF5A");
            playbackEvent.setCount((reciterId <= 0) ? 0 : reciterId - 1);
            eventBus.post(playbackEvent);
        }
    }

    /**
     * Only records the pick and closes the drawer. onDrawerClosed then rebuilds the pager at
     * pendingChapter, and ayah goes into the display settings.
     */
    private void onAyahSelected(int chapterNumber, int ayahNumber) {
        pendingChapter = chapterNumber;
        ayah = ayahNumber;
        binding.drawer.closeDrawer(GravityCompat.START);
    }
}
