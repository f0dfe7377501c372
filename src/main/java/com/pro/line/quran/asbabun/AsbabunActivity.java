package com.pro.line.quran.asbabun;

import app.ui.binding.MainScreenBinding;

import app.quran.ui.DialogHelper;
import app.quran.ui.FontSizeDialog;

import app.quran2.LayoutFixer;

import app.jaltelor.JaltelorFragment;

import app.database.QuranQueries;

import bookmark.JaltelorEntry;

import listeners.AyahSelectListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.pro.line.quran.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Pager with one page per asbabun-nuzul entry, plus a drawer listing the entries grouped by surah.
 * Picking a drawer entry moves the pager only when the drawer closes.
 */
@SuppressLint("SetTextI18n")
public class AsbabunActivity extends BaseActivity
        implements DrawerLayout.DrawerListener, AyahSelectListener {

    private final Handler handler = new Handler();

    private ArrayList<JaltelorEntry> items = new ArrayList<>();

    private int surahNumber, ayahNumber, currentPage = 0, savedPage;
    private String sourceTag;

    private DialogHelper helper;
    private AsbabunPagerAdapter pagerAdapter;
    private MainScreenBinding binding;

    private long lastClickTime = 0;
    private boolean entryPicked = false;
    private final Runnable populateRunnable = this::setupList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            LayoutFixer.fixLayout(binding.toolbar.navigationView, true, true);
            LayoutFixer.fixLayout(binding.viewPager, false, true);
        } catch (Exception e) {
            Log.i("LT", "fixLayout Err");
        }

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Missing extras fall back to surah 2, ayah 6 and source "home". These are the same
            // values as the no-extras branch.
            surahNumber = extras.getInt("tU6Y", 2);
            ayahNumber = extras.getInt("yX8Q", 6);
            sourceTag = extras.getString("fK0I", "home");
        } else{
            surahNumber = 2;
            ayahNumber = 6;
            sourceTag = "home";
        }

        helper = new DialogHelper(this);
        // Last saved page index. It is used and written only when the screen is opened from home.
        savedPage = preferences.getInt("gIr5ScWf", 0);

        binding.viewPager.setPageTransformer(true, AsbabunActivity::applyPageTransform);

        items = QuranQueries.getJaltelorAyats(this);
        pagerAdapter = new AsbabunPagerAdapter(getSupportFragmentManager(), items, this);
        binding.viewPager.setAdapter(pagerAdapter);

        // From home, the saved page is restored. Otherwise the page of the requested surah and
        // ayah is used, or 0 if no entry matches.
        currentPage = sourceTag.equals("home") ? savedPage : findSurahIndex();
        binding.viewPager.setCurrentItem(currentPage);

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
        });

        binding.menuButton.setOnClickListener(this::onFontButtonClick);
        binding.searchButton.setOnClickListener(this::onDialogButtonClick);
        binding.backButton.setOnClickListener(this::onMenuClick);

        binding.titleText.setText("Asbabun Nuzul");
        binding.appBar.setBackgroundColor(bgColor);
        binding.tabStrip.setBackgroundColor(ContextCompat.getColor(this, 2131099790));
        binding.tabStrip.setTextColor(themeColor);
        binding.tabStrip.setTabIndicatorColor(themeColor);

        styleToolbarViews(binding.titleText, binding.backButton, binding.menuButton,
                binding.searchButton);

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    settings.setActive(false);
                    finish();
                }
            }
        };

        getOnBackPressedDispatcher().addCallback(this, callback);

        // Ads are enabled for every ad variant except one. Back press turns them off again.
        settings.setActive(!settings.getMode().equals("kL3Z"));

        binding.drawerLayout.addDrawerListener(this);
        // The drawer list is filled 500 ms later. onDestroy removes the runnable if it is still
        // pending.
        handler.postDelayed(populateRunnable, 500);
    }

    private void setupList() {
        TextView header = binding.toolbar.titleView;
        header.setText("ASBABUN NUZUL");
        header.setTextColor(themeColor);

        if (LayoutFixer.isDarkMode()) {
            header.setBackgroundColor(ContextCompat.getColor(this, 2131099793));
        }

        LinkedHashMap<String, ArrayList<JaltelorEntry>> parentList =
                QuranQueries.getJaltelorAyatsBySurah(this);
        AsbabunExpandableAdapter exAdapter =
                new AsbabunExpandableAdapter(this, parentList);

        binding.toolbar.listView.setAdapter(exAdapter);
        binding.toolbar.listView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            JaltelorEntry child = (JaltelorEntry) exAdapter.getChild(groupPosition, childPosition);

            // A child click only records surah and ayah, marks the pick and closes the drawer.
            // The page change itself happens in onDrawerClosed.
            surahNumber = child.getSurah();
            ayahNumber = child.getAyah();
            entryPicked = true;

            binding.drawerLayout.closeDrawer(GravityCompat.START);

            return true;
        });
    }

    /**
     * Linear scan where the first match wins. Returns 0 when nothing matches, so an unknown ayah
     * opens the first page.
     */
    private int findSurahIndex() {
        JaltelorEntry target = items.stream().filter(item ->
                item.getSurah() == surahNumber && item.getAyah() == ayahNumber
        ).findFirst().orElse(null);

        return (target != null) ? items.indexOf(target) : 0;
    }

    /**
     * position runs from -1 to 1 for neighbouring pages. For example, 0.5 gives alpha 0.5 and
     * scaleY 0.925, and 0 gives full size.
     */
    private static void applyPageTransform(View view, float position) {
        view.setAlpha(1f - Math.abs(position));
        view.setScaleY(0.85f + 0.15f * (1f - Math.abs(position)));
    }

    private void onFontButtonClick(View view) {
        // lastClickTime is shared by three handlers, so a tap on any of them blocks all of them
        // for 1000 ms.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return;

        lastClickTime = SystemClock.elapsedRealtime();

        if (isActivityAlive(this)) {
            FontSizeDialog.newInstance(themeColor)
                    .show(getSupportFragmentManager(), "adjustFontLatin");
        }
    }

    private void onDialogButtonClick(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return;

        lastClickTime = SystemClock.elapsedRealtime();

        // The cast holds because the adapter only ever creates JaltelorFragment pages.
        JaltelorFragment firstPage = (JaltelorFragment) pagerAdapter.instantiateItem(binding.viewPager,
                binding.viewPager.getCurrentItem());

        firstPage.shareJaltelor(this);
    }

    private void onMenuClick(View view) {
        binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Recomputed from surahNumber and ayahNumber only when a child was tapped. Otherwise the
        // pager stays on the current page.
        if (!entryPicked) return;
        entryPicked = false;
        currentPage = findSurahIndex();
        binding.viewPager.setCurrentItem(currentPage);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }


    @Override
    public void onAyahSelected(int surahNo, int ayahNo) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return;

        lastClickTime = SystemClock.elapsedRealtime();

        int btColor = themePrefs.getInt(
                "mC2I", ContextCompat.getColor(this, 2131100673));

        helper.showBookmarkDialog(getSupportFragmentManager(), surahNo,
                ayahNo, btColor, themeColor, sourceTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) handler.removeCallbacks(populateRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page is written only when persistence is on, the screen came from home, and the page
        // differs from the saved one.
        if (preferences.isSessionReady() && "home".equals(sourceTag)
                && currentPage != savedPage) preferences.setInt("gIr5ScWf", currentPage);
    }
}
