/*
 * Lets the user browse the surah index, bookmarks and categories, one at a time in a single
 * fragment container, and jump to a position in the Quran screens. `bottomPosition`, taken first
 * from the launching intent and later from the bottom navigation, decides which fragment is shown
 * and which popup the menu button opens. The tab fragments report page changes into `openMode` and
 * `tabPosition`. `openJumpTarget` reads `openMode` to route a jump, and `createSortPopup` reads
 * `tabPosition` to label its items. Sort choices leave as an "OrderBy" event on the default
 * EventBus, and the last-read sheet's choices go through `LastReadCallback`.
 */
package com.pro.line.quran.daftarsurah;

import app.quran.LayoutConfig;

import app.reader.ui.ActivityLauncher;

import app.quran.bookmark.CategoryListFragment;

import app.colorpicker.BookmarkTabsFragment;
import app.colorpicker.IndexTabsFragment;

import app.ui.binding.ActivityDaftarSurahBinding;

import app.quran.ui.SurahJumpDialog;

import app.quran2.Utils;

import org.greenrobot.eventbus.EventBus;

import app.database.QuranQueries;

import app.sheet.VerseInfoSheet;

import callback.VerseInfoListener;

import popup.ActionMenu;
import popup.ActionMenuItem;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.catatan.CatatanActivity;
import com.pro.line.quran.doa.DoaActivity;
import com.pro.line.quran.mukadimah.MukadimahActivity;
import com.pro.line.quran.reciter.ReciterListActivity;

public class DaftarSurahActivity extends BaseActivity {

    /**
     * View binding inflated in `onCreate`; every other method reaches the views through it, so
     * none may run before `onCreate`.
     */
    private ActivityDaftarSurahBinding binding;
    private EventBus eventHub;
    /**
     * One event object is reused for every sort post; `onSortItemClick` overwrites its name and
     * count before each post.
     */
    private LayoutConfig sortEvent;

    private String primarySetting, secondarySetting;
    /**
     * Shared 500 ms tap guard for the jump button and the bottom navigation, so a tap on one also
     * briefly blocks the other.
     */
    private long lastClickTime = 0;
    /**
     * Set by the tab listeners and read by openJumpTarget: 2 opens a page, 1 opens by ayat and
     * id_surat, and anything else opens by juz and hal.
     */
    private int openMode = 0;
    /**
     * Which screen is showing: 0 for the index tabs, 1 for the bookmark tabs, 2 for the
     * categories. Any other value shows no fragment and leaves the menu button without a popup.
     */
    private int bottomPosition = 0;
    /**
     * Indexes the three label arrays in createSortPopup, so it must stay in 0..2. onSortItemClick
     * also uses it to offset the sort code.
     */
    private int tabPosition = 0;

    private int primaryColor, secondaryColor, popupBackgroundColor, popupTextColor;

    /**
     * Loaded once and compared by reference in `animateMenuIcon`, so each must be a single reused
     * instance.
     */
    private androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat menuIconAnim, sortIconAnim;
    private ActionMenu menuPopup, sortPopup, categoryPopup;


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDaftarSurahBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        eventHub = EventBus.getDefault();
        sortEvent = new LayoutConfig();

        // Both animated icons are created up front so `animateMenuIcon` can swap between the same
        // two objects later.
        menuIconAnim = androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat.create(this, 2131230856);
        sortIconAnim = androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat.create(this, 2131230857);

        primarySetting = preferences.getAuthor();
        secondarySetting = preferences.getEmail();
        // Each theme color falls back to a resource color when `themePrefs` has no stored value.
        primaryColor = themePrefs.getColor("zM3E", androidx.core.content.ContextCompat.getColor(this, 2131099768));
        secondaryColor = themePrefs.getColor("aF6P", androidx.core.content.ContextCompat.getColor(this, 2131099768));
        popupBackgroundColor = themePrefs.getColor("iD6M", androidx.core.content.ContextCompat.getColor(this, 2131100582));
        popupTextColor = themePrefs.getColor("gG8M", androidx.core.content.ContextCompat.getColor(this, 2131100693));
        int categoryColor = themePrefs.getColor("fS3L", androidx.core.content.ContextCompat.getColor(this, 2131100580));

        binding.btnBack.setOnClickListener(v -> finish());

        // Built once and reused for every visit to the category tab; `showFragment` skips it while
        // it is already added.
        CategoryListFragment categoryFragment = CategoryListFragment.newInstance(primarySetting, secondarySetting, categoryColor, textColor, secondaryColor);
        categoryFragment.setReloadListener(() -> {
            ActivityLauncher.openNewFolder(this, 1, 1, "", "", false, false);
        });

        // The launching intent picks the starting screen, with 0 when the extra is absent.
        bottomPosition = getIntent().getIntExtra("bottomPosX", 0);

        // Popups are built before the branches below, so `createSortPopup` first runs with
        // `tabPosition` still 0.
        createMenuPopup();
        createSortPopup();
        // Needs categoryFragment because the A - Z and Z - A items sort this same fragment
        // instance.
        createCategoryPopup(categoryFragment);

        if (bottomPosition == 0) {
            IndexTabsFragment indexTabs = IndexTabsFragment.newInstance(primaryColor, secondaryColor, appBarColor, darkTheme);
            indexTabs.setPageChangeListener(posisi -> {
                openMode = posisi;
            });
            showFragment(indexTabs);
            binding.btnMenu.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, 2131231116));
            binding.tvTitle.setText(getString(2131951775));

        } else if (bottomPosition == 1) {
            // Only on this path does the intent choose the first bookmark tab; switching tabs
            // through the bottom navigation resets it to 0.
            tabPosition = getIntent().getIntExtra("tabPosX", 0);
            BookmarkTabsFragment bookmarkTabs = BookmarkTabsFragment.newInstance(tabPosition, primarySetting, secondarySetting, primaryColor, secondaryColor, darkTheme);
            bookmarkTabs.setPageChangeListener(posisi -> {
                openMode = posisi;
                tabPosition = posisi;
                // Rebuilds the sort popup so its first two labels match the newly shown tab.
                createSortPopup();
            });
            showFragment(bookmarkTabs);
            binding.btnMenu.setImageResource(2131231102);
            binding.tvTitle.setText(getString(2131952096));
            // Runs before the listener is attached further down, so this initial selection does
            // not go through onBottomNavItemSelected.
            binding.bottomNav.setSelectedItemId(2131362060);

        } else if (bottomPosition == 2) {
            showFragment(categoryFragment);
            binding.tvTitle.setText(getString(2131952103));
            binding.btnMenu.setImageResource(2131231102);
            openMode = 0;
            binding.bottomNav.setSelectedItemId(2131362059);
        }

        binding.btnMenu.setOnClickListener(view -> onMenuButtonClick(view));
        binding.btnJump.setOnClickListener(view -> onJumpButtonClick(view));
        // The lambda captures the one `categoryFragment` instance, so returning to the category
        // tab reshows it instead of building a new one.
        binding.bottomNav.setOnItemSelectedListener(item -> onBottomNavItemSelected(categoryFragment, item));
        binding.appBar.setBackgroundColor(appBarColor);

        // One state list drives both the icon tint and the text color, so selected items share the
        // same color rules.
        ColorStateList list = app.quran2.ColorUtils.createStateList(themeColor);
        binding.bottomNav.setBackgroundColor(appBarColor);
        binding.bottomNav.setItemIconTintList(list);
        binding.bottomNav.setItemTextColor(list);

        styleToolbarViews(binding.tvTitle, binding.btnJump, binding.btnMenu, binding.btnBack);
    }

    private void createMenuPopup() {
        menuPopup = new ActionMenu(this, 1);
        menuPopup.setColors(popupBackgroundColor, popupTextColor, popupTextColor, true);
        menuPopup.addItems(new ActionMenuItem(1, "Ringkasan surah", 2131231132),
                new ActionMenuItem(2, "Ababun Nuzul", 2131231159),
                new ActionMenuItem(3, "Doa-doa Al-Qur'an", 2131230876),
                new ActionMenuItem(4, "Unduh audio", 2131230922));
        menuPopup.setOnItemClickListener(item -> onMenuItemClick(item));
    }

    private void createCategoryPopup(CategoryListFragment categoryFragment) {
        categoryPopup = new ActionMenu(this, 1);
        categoryPopup.setColors(popupBackgroundColor, popupTextColor, popupTextColor, true);
        categoryPopup.addItems(new ActionMenuItem(1, "Kategori A - Z", 2131231126),
                new ActionMenuItem(2, "Kategori Z - A", 2131231127));
        categoryPopup.setOnItemClickListener(item -> {
            if (item.getId() == 1) {
                categoryFragment.loadCategories(this, "ASC");
            } else if (item.getId() == 2) {
                categoryFragment.loadCategories(this, "DESC");
            }
        });
    }

    private void createSortPopup() {
        String[] mode = new String[]{"Surah ", "Juz ", "Halaman "};
        String[] normal = new String[]{"1 - 114", "1 - 30", "1 - 604"};
        String[] terbalik = new String[]{"114 - 1", "30 - 1", "604 - 1"};

        sortPopup = new ActionMenu(this, 1);
        sortPopup.setColors(popupBackgroundColor, popupTextColor, popupTextColor, true);
        sortPopup.addItems(new ActionMenuItem(1, mode[tabPosition]+normal[tabPosition], 2131231130),
                new ActionMenuItem(2, mode[tabPosition]+terbalik[tabPosition], 2131231131),
                new ActionMenuItem(3, "Tanggal terbaru", 2131231128),
                new ActionMenuItem(4, "Tanggal terlama", 2131231129));
        sortPopup.setOnItemClickListener(item -> onSortItemClick(item));
    }

    /**
     * With `tabPosition` 0 to 2 and item ids 1 to 4, the count runs from 1 to 12. For example, tab
     * 1 with item 2 gives 1 * 4 + 2 = 6.
     */
    private void onSortItemClick(ActionMenuItem item) {
        sortEvent.setName("OrderBy");
        // Four sort options per tab
        sortEvent.setCount(tabPosition * 4 + item.getId());
        eventHub.post(sortEvent);
    }

    private void onMenuItemClick(ActionMenuItem item) {
        // Ids match the ones given to the items in createMenuPopup.
        if (item.getId() == 1) {
            startActivity(new Intent(this, MukadimahActivity.class));
        } else if (item.getId() == 2) {
            ActivityLauncher.openAsbabun(this, 2, 6, "home");
        } else if (item.getId() == 3) {
            startActivity(new Intent(this, DoaActivity.class));
        } else if (item.getId() == 4) {
            Intent intent = new Intent(this, ReciterListActivity.class);
            Bundle extras = new Bundle();
            extras.putString("AaBbDdGg", "DaftarSurah");
            intent.putExtras(extras);
            startActivity(intent);
        }
    }

    /**
     * The same button serves three popups; `bottomPosition` selects which one opens.
     */
    private void onMenuButtonClick(View view) {
        if (bottomPosition == 0) {
            menuPopup.show(binding.btnMenu);
        } else if (bottomPosition == 1) {
            sortPopup.show(binding.btnMenu);
        } else if (bottomPosition == 2) {
            categoryPopup.show(binding.btnMenu);
        }
    }

    private void onJumpButtonClick(View view) {
        // A second tap within 500 ms of the last accepted one is dropped. With `lastClickTime` at
        // 10 000 ms, a tap at 10 300 ms is ignored and a tap at 10 600 ms proceeds.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
        lastClickTime = SystemClock.elapsedRealtime();

        // No dialog is started for an activity that is going away.
        if (isFinishing() || isDestroyed()) return;

        SurahJumpDialog dialog = new SurahJumpDialog();
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        // Showing a dialog after the state is saved would throw, so the dialog is skipped entirely
        // in that case.
        if (!fragmentManager.isStateSaved()) {
            dialog.show(fragmentManager, "nF1S");
            // The listener is attached right after `show`; the dialog hands back a juz and hal
            // pair that `openJumpTarget` checks.
            dialog.setListener((juz, hal) -> {
                openJumpTarget(fragmentManager, dialog, juz, hal);
            });
        }
    }

    private void openJumpTarget(androidx.fragment.app.FragmentManager fragmentManager, SurahJumpDialog dialog, int juz, int hal) {
        // Any pair with a zero or negative value is ignored, and the dialog stays open.
        if (juz > 0 && hal > 0) {
            if (!fragmentManager.isStateSaved()) {
                dialog.dismiss();
            }

            Utils.hideKeyboard(this);

            // Only positions 0, 1 and 4 of the returned array are read here.
            int[] angka_bookmark = QuranQueries.getAyatLocation(this, juz, hal);
            int surat = angka_bookmark[0];
            int ayat = angka_bookmark[1];
            int id_surat = angka_bookmark[4];

            // The branch is chosen by whatever tab last reported a page change, or by the reset to
            // 0 when the category tab was picked.
            if (openMode == 2) {
                ActivityLauncher.openMushaf(this, surat);
            } else if (openMode == 1) {
                ActivityLauncher.openQuran(this, ayat, id_surat, false);
            } else {
                ActivityLauncher.openQuran(this, juz, hal, true);
            }
        }
    }

    /**
     * Returning true lets the bottom navigation mark the tapped item as selected; returning false
     * leaves the selection unchanged.
     */
    private boolean onBottomNavItemSelected(CategoryListFragment categoryFragment, MenuItem item) {
        // Re-tapping the selected item does nothing, so no fragment is rebuilt.
        if (binding.bottomNav.getSelectedItemId() == item.getItemId()) {
            return false;
        }
        if (!isClickAllowed()) {
            return false;
        }

        if (item.getItemId() == 2131362061) {
            lastClickTime = SystemClock.elapsedRealtime();
            bottomPosition = 0;

            // Unlike the category tab, the index tabs fragment is created fresh on each selection,
            // and its listener is attached again.
            IndexTabsFragment indexTabs = IndexTabsFragment.newInstance(primaryColor, secondaryColor, appBarColor, darkTheme);
            indexTabs.setPageChangeListener(posisi -> {
                openMode = posisi;
            });
            showFragment(indexTabs);
            binding.tvTitle.setText(getString(2131951775));
            animateMenuIcon(bottomPosition);

        } else if (item.getItemId() == 2131362060) {
            lastClickTime = SystemClock.elapsedRealtime();
            bottomPosition = 1;
            // Entering bookmarks always restarts at the first tab, and the sort popup is rebuilt
            // to match before the fragment appears.
            tabPosition = 0;
            createSortPopup();

            BookmarkTabsFragment bookmarkTabs = BookmarkTabsFragment.newInstance(tabPosition, primarySetting, secondarySetting, primaryColor, secondaryColor, darkTheme);
            bookmarkTabs.setPageChangeListener(posisi -> {
                openMode = posisi;
                tabPosition = posisi;
                createSortPopup();
            });
            showFragment(bookmarkTabs);
            binding.tvTitle.setText(getString(2131952096));
            animateMenuIcon(bottomPosition);

        } else if (item.getItemId() == 2131362059) {
            lastClickTime = SystemClock.elapsedRealtime();
            bottomPosition = 2;
            showFragment(categoryFragment);
            binding.tvTitle.setText(getString(2131952103));
            // On the category tab a jump always uses the juz and hal branch in openJumpTarget.
            openMode = 0;
            animateMenuIcon(bottomPosition);

        } else if (item.getItemId() == 2131362305) {
            lastClickTime = SystemClock.elapsedRealtime();

            // The sheet receives six last-read values from `preferences` in this order, each
            // defaulting to 1 when unset.
            VerseInfoSheet lastReadDialog = VerseInfoSheet.newInstance(new int[]{
                    preferences.getInt("mKeyLOSx", 1),
                    preferences.getInt("mVRyLsAq", 1),
                    preferences.getInt("mKeyLOJx", 1),
                    preferences.getInt("mKeyLOPx", 1),
                    preferences.getInt("mKeyLSIJx", 1),
                    preferences.getInt("qDswLAIhx", 1),
            });
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                lastReadDialog.show(fragmentManager, "wQ8S");
                lastReadDialog.setListener(new LastReadCallback(this, fragmentManager, lastReadDialog));
            }
            // The sheet opens on top of the current tab, so the previous item stays selected.
            return false;
        }
        return true;
    }

    /**
     * Index 0 uses the menu icon and every other index uses the sort icon. The animation starts
     * only when the drawable actually changes, so moving between bookmarks and categories does not
     * replay it.
     */
    private void animateMenuIcon(int i) {
        androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat drawable = null;
        if (i == 0) {
            drawable = menuIconAnim;
        } else {
            drawable = sortIconAnim;
        }
        if (binding.btnMenu.getDrawable() != drawable) {
            binding.btnMenu.setImageDrawable(drawable);
            drawable.start();
        }
    }

    // Ignores taps that come within 500 ms of the previous one
    private boolean isClickAllowed() {
        return SystemClock.elapsedRealtime() - lastClickTime >= 500;
    }

    /**
     * Replaces whatever is in the container. A null fragment, or one already added, leaves the
     * container as it is.
     */
    private void showFragment(androidx.fragment.app.Fragment fragment) {
        if (fragment != null && fragment.isAdded() == false) {
            getSupportFragmentManager().beginTransaction().replace(2131362166, fragment).commit();
        }
    }

    /**
     * Maps each choice in the last-read dialog to a screen. The dialog is VerseInfoSheet: its rows show
     * the last surah position (onCopy), the last page (onShare), the last juz position (onBookmark) and
     * the notes row (onNote). Each handler closes the dialog first, then
     * opens the screen from the activity.
     */
    static class LastReadCallback implements VerseInfoListener
    {
        /**
         * The activity is used both to start screens and to read its `preferences`.
         */
        final DaftarSurahActivity activity;
        final FragmentManager fragmentManager;
        final VerseInfoSheet dialog;

        LastReadCallback(DaftarSurahActivity activity, FragmentManager fragmentManager, VerseInfoSheet dialog)
        {
            this.activity = activity;
            this.fragmentManager = fragmentManager;
            this.dialog = dialog;
        }

        @Override
        public void onNote()
        {
            // The dismiss is skipped once the state is saved, but the next screen still opens.
            if (!fragmentManager.isStateSaved())
            {
                dialog.dismiss();
            }
            activity.startActivity(new Intent(activity, CatatanActivity.class));
        }

        @Override
        public void onBookmark()
        {
            if (!fragmentManager.isStateSaved())
            {
                dialog.dismiss();
            }
            // Reads two saved ints, each defaulting to 1, and opens the Quran screen with `false`
            // as the last argument.
            ActivityLauncher.openQuran(activity, activity.preferences.getInt("mKeyLOJx", 1), activity.preferences.getInt("mKeyLSJPx", 1), false);
        }

        @Override
        public void onCopy()
        {
            if (!fragmentManager.isStateSaved())
            {
                dialog.dismiss();
            }
            // Opens the Quran screen from two saved ints, each defaulting to 1, with `true` as the
            // last argument, as the juz and hal branch of `openJumpTarget` does.
            ActivityLauncher.openQuran(activity, activity.preferences.getInt("mKeyLOSx", 1), activity.preferences.getInt("mVRyLsAq", 1), true);
        }

        @Override
        public void onShare()
        {
            if (!fragmentManager.isStateSaved())
            {
                dialog.dismiss();
            }
            // Opens the mushaf at the saved value, or 1 when none is stored.
            ActivityLauncher.openMushaf(activity, activity.preferences.getInt("mKeyLOPx", 1));
        }
    }
}
