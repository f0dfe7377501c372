/*
 * Shows a 114-page ViewPager filled by SurahPagerAdapter, with a navigation drawer that lists
 * SurahNames.names. The selectedIndex field is the state they share: swiping the pager, tapping a
 * drawer row and the saved preference all write it, opening the drawer scrolls the list to it, and
 * closing the drawer moves the pager to it. The drawer list is only built 500 ms after onCreate.
 * Toolbar buttons open the drawer, show a surah's summary text or open a font size dialog, and
 * pages report taps back through onAyahSelected.
 */
package com.pro.line.quran.mukadimah;

import app.reader.ui.ActivityLauncher;

import app.ui.binding.DrawerPagerBinding;

import app.quran.ui.FontSizeDialog;

import app.quran2.LayoutFixer;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.quran.AppUtils;
import app.quran.CustomEdgeEffectFactory;
import app.database.QuranQueries;
import app.quran2.SurahNames;

import com.pro.line.quran.BaseActivity;

import listeners.AyahSelectListener;

import surah.SurahListAdapter;

public class MukadimahActivity extends BaseActivity implements DrawerLayout.DrawerListener,
        AyahSelectListener {

    /**
     * Posts initRunnable once from onCreate; onDestroy removes it so setupViews does not run on a
     * destroyed activity.
     */
    private final Handler handler = new Handler();
    private final Runnable initRunnable;
    private DrawerPagerBinding binding;
    private LinearLayoutManager layoutManager;
    /**
     * Zero-based pager position, which is also the row in the drawer list and the index into
     * SurahNames.names; restored from and saved to "eIcRs2Tz".
     */
    private int selectedIndex;
    /**
     * Shared by the font and info buttons, so a tap on either within 1000 ms of the last accepted
     * tap on either one is ignored.
     */
    private long lastClickTime = 0;

    public MukadimahActivity() {
        this.initRunnable = this::setupViews;
    }

    /**
     * Runs 500 ms after onCreate through initRunnable. It attaches the layoutManager created in
     * onCreate, which onDrawerOpened also scrolls, so both must use that same instance.
     */
    private void setupViews() {
        binding.includedBinding.titleText.setTextColor(themeColor);
        if (LayoutFixer.isDarkMode()) {
            binding.includedBinding.titleText.setBackgroundColor(ContextCompat.getColor(this, 2131099793));
        }

        RecyclerView recyclerView = binding.includedBinding.recyclerView;

        SurahListAdapter surahListAdapter = new SurahListAdapter(this, SurahNames.names);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(surahListAdapter);
        // A row tap only records the index and closes the drawer; the pager moves in
        // onDrawerClosed once the drawer has shut.
        surahListAdapter.setOnItemClickListener(this::onSurahSelected);
        recyclerView.setEdgeEffectFactory(new CustomEdgeEffectFactory());
    }

    private void onSurahSelected(int index) {
        selectedIndex = index;
        binding.contentDrawer.closeDrawer(8388611);
    }

    /**
     * Fades and squeezes pages by their distance from the centre. At position 0 both values are 1;
     * at 0.5 the factor is 0.5, so alpha is 0.5 and scaleY is 0.5 × 0.15 + 0.85 = 0.925; at ±1
     * alpha reaches 0 and scaleY 0.85.
     */
    private static void applyPageTransform(View page, float position) {
        float factor = 1.0f - Math.abs(position);

        float alphaVal = factor;
        page.setAlpha(alphaVal);

        // Pages shrink vertically down to 85% as they move off screen
        float scaleVal = factor * 0.15f + 0.85f;
        page.setScaleY(scaleVal);
    }

    private void onAdjustFontClick(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        FontSizeDialog.newInstance(themeColor)
                .show(getSupportFragmentManager(), "adjustFontLatin");
    }

    private void onInfoClick(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // selectedIndex is zero-based while loadSurahText takes a one-based number, so index 0
        // loads 1. The returned array must hold at least five entries: an intro and four headed
        // sections.
        String surahName = SurahNames.names[selectedIndex];
        String[] info = QuranQueries.loadSurahText(this, selectedIndex + 1);

        String data = "Q.S " + surahName + "\n" + info[0] + "\n\nPokok-pokok keimanan:\n" +
                info[1] + "\n\nPokok-pokok hukum:\n" + info[2] + "\n\nKisah-kisah:\n" +
                info[3] + "\n\nLain-lain:\n" + info[4];

        AppUtils.showText(this, data);
    }

    private void onMenuClick(View view) {
        binding.contentDrawer.openDrawer(8388611);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DrawerPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        // Layout adjustment failures are only logged, and the screen still loads.
        try {
            LayoutFixer.fixLayout(binding.includedBinding.navigationView, true, true);
            LayoutFixer.fixLayout(binding.viewPager, false, true);
        } catch (Exception error) {
            Log.i("LT", "fixLayout Err");
        }

        // Restored before the adapter is set so that setCurrentItem reopens the last surah; with
        // nothing saved it starts at 0.
        selectedIndex = preferences.getInt("eIcRs2Tz", 0);
        layoutManager = new LinearLayoutManager(this);
        // themeColor is the adapter's count argument, which it hands on to every Bookmark page.
        binding.viewPager.setAdapter(new SurahPagerAdapter(getSupportFragmentManager(), themeColor, this));
        binding.viewPager.setCurrentItem(selectedIndex);

        // Keeps selectedIndex in step with swipes, so the drawer, the info button and onPause all
        // use the visible page.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectedIndex = position;
            }
        });

        binding.viewPager.setPageTransformer(true, MukadimahActivity::applyPageTransform);

        binding.thirdButton.setOnClickListener(this::onAdjustFontClick);

        binding.secondButton.setOnClickListener(this::onInfoClick);

        binding.firstButton.setOnClickListener(this::onMenuClick);

        binding.appBar.setBackgroundColor(appBarColor);
        binding.pagerTabStrip.setBackgroundColor(ContextCompat.getColor(this, 2131099790));
        binding.pagerTabStrip.setTextColor(themeColor);
        binding.pagerTabStrip.setTabIndicatorColor(themeColor);
        styleToolbarViews(binding.titleText, binding.firstButton, binding.thirdButton, binding.secondButton);
        binding.contentDrawer.addDrawerListener(this);

        // Back first closes an open drawer; only a back press with the drawer closed leaves the
        // screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (binding.contentDrawer.isDrawerOpen(8388611)) {
                    binding.contentDrawer.closeDrawer(8388611);
                } else {
                    // The settings is marked inactive only when back leaves the activity, not when
                    // back goes to the drawer branch.
                    settings.setActive(false);
                    finish();
                }
            }
        };
        this.getOnBackPressedDispatcher()
                .addCallback(this, callback);

        // The settings is active unless its code equals "kL3Z".
        settings.setActive(!settings.getMode().equals("kL3Z"));

        // Until this runs the drawer list is empty and the title keeps its default colours.
        handler.postDelayed(initRunnable, 500);
    }

    @Override
    public void onAyahSelected(int surahNumber, int pageNumber) {
        ActivityLauncher.openQuran(this, surahNumber, pageNumber, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(initRunnable);
        }
    }

    @Override
    public void onDrawerStateChanged(int position) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {

        binding.viewPager.setCurrentItem(selectedIndex);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        layoutManager.scrollToPositionWithOffset(selectedIndex, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // When preferences is not ready, the index is not saved and the next launch restores an
        // older value.
        if (preferences.isSessionReady()) {
            preferences.setInt("eIcRs2Tz", selectedIndex);
        }
    }
}
