/*
 * Screen for browsing vocabulary pages in a ViewPager, with a side drawer listing the words in
 * groups. Picking a word in the drawer stores its page in selectedTab and closes the drawer;
 * onDrawerClosed then moves the pager there, while swiping updates selectedTab through
 * onPageSelected. The drawer list is built 500 ms after onCreate through a Handler. Taps on words
 * inside a page reach onWordAction, which opens a dialog. When the screen was opened from home,
 * onPause saves the current page for the next visit.
 */
package com.pro.line.quran.kamus;

import app.ui.binding.MainScreenBinding;

import app.quran.ui.DialogHelper;

import app.quran2.QuranData;
import app.quran2.LayoutFixer;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import model.WordEntry;
import vocab.KamusPageFragment;

import app.quran.ui.FontSizeDialog;

public class KamusActivity extends BaseActivity implements ViewPager.OnPageChangeListener, DrawerLayout.DrawerListener {

    /**
     * Page index saved by an earlier visit; it is read once in onCreate and compared in onPause so
     * an unchanged page isn't written again.
     */
    private int savedTab;
    /**
     * Page the pager should show; updated by swipes and drawer picks, and applied when the drawer
     * closes.
     */
    private int selectedTab;
    private MainScreenBinding binding;
    private KamusPagerAdapter pagerAdapter;
    /**
     * Shared by the word-dialog, font and toolbar-action handlers, so one accepted tap blocks all
     * three for a second.
     */
    private long lastClickTime = 0;
    private final Handler handler = new Handler();
    private final Runnable setupListRunnable = this::setupExpandableList;
    /**
     * Source screen taken from the launching intent, "tafsir" by default; it decides whether the
     * page is saved on pause.
     */
    private String origin;

    private void setupExpandableList() {
        TextView title = binding.toolbar.titleView;
        title.setTextColor(themeColor);
        if (LayoutFixer.isDarkMode()) title.setBackgroundColor(ContextCompat.
                getColor(KamusActivity.this, R.color.colorListBackground_dark));

        // The map keeps insertion order, which the adapter uses to turn group positions into keys.
        LinkedHashMap<String, ArrayList<WordEntry>> words = QuranData.groupWordsByRootLetter();
        KamusExpandableAdapter adapter = new KamusExpandableAdapter(KamusActivity.this, words);

        binding.toolbar.listView.setAdapter(adapter);
        binding.toolbar.listView.setOnChildClickListener((parent, view, groupPos, childPos, id) -> {
            WordEntry word = (WordEntry) adapter.getChild(groupPos, childPos);

            // This only records the target page; the pager moves in onDrawerClosed.
            selectedTab = word.getPage();
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        });
    }

    @Override
    public void onPageScrollStateChanged(int scrollState) { }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        selectedTab = position;
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) { }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) { }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        // Applies the page picked in the drawer, or re-applies the current one when the drawer
        // closed without a pick.
        binding.viewPager.setCurrentItem(selectedTab);
    }

    @Override
    public void onDrawerStateChanged(int state) { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Fix layout
        try{
            // Layout adjustment failures are logged and ignored so the screen still opens.
            LayoutFixer.fixLayout(
                    binding.toolbar.navigationView,
                    true,
                    true
            );
            LayoutFixer.fixLayout(
                    binding.viewPager,
                    false,
                    true
            );
        }
        catch (Exception unhandled) {
            Log.i("LT","fixLayout Err");
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, or without the key, the pager opens on page 1.
            selectedTab = extras.getInt("TagPos", 1);
            origin = extras.getString("fK0I", "tafsir");
        } else {
            selectedTab = 1;
            origin = "tafsir";
        }

        // Saved page under its preference key, 0 if none.
        savedTab = preferences.getInt("fI2kDx4h", 0);
        DialogHelper dialogHelper = new DialogHelper(this);
        // Each page fragment gets the theme colour and a callback into onWordAction.
        pagerAdapter = new KamusPagerAdapter(
                getSupportFragmentManager(), themeColor,
                (word, keyWorKamus) -> onWordAction(dialogHelper, word, keyWorKamus)
        );
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(selectedTab);
        binding.viewPager.addOnPageChangeListener(this);
        // Reverse drawing order is enabled for the fade-and-shrink transform.
        binding.viewPager.setPageTransformer(true,
                KamusActivity::applyDepthPageTransform
        );

        // The menu button opens font size, the search button runs the current page's toolbar
        // action, and the back button opens the drawer.
        binding.menuButton.setOnClickListener(this::onFontSizeClick);
        binding.searchButton.setOnClickListener(this::onTafsirClick);
        binding.backButton.setOnClickListener(this::onDrawerOpenClick);
        binding.appBar.setBackgroundColor(appBarColor);
        binding.tabStrip.setBackgroundColor(ContextCompat.
                getColor(KamusActivity.this, R.color.colorCaption));
        binding.tabStrip.setTextColor(themeColor);
        binding.tabStrip.setTabIndicatorColor(themeColor);

        styleToolbarViews(
                binding.titleText,
                binding.backButton,
                binding.menuButton,
                binding.searchButton
        );

        // Back closes the open drawer first and finishes the activity only when the drawer is
        // already closed.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                }
                else {
                    finish();
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        binding.drawerLayout.addDrawerListener(this);

        // The drawer list is built after a 500 ms delay; onDestroy removes the pending runnable so
        // it can't run after the activity is gone.
        handler.postDelayed(setupListRunnable, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(setupListRunnable);
        }
    }

    private void onWordAction(DialogHelper dialogHelper, int startInd, int kamusMode) {
        // Taps within 1000 ms of the last accepted one are dropped.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // Highlight colour from preferences, falling back to the theme resource.
        int highlightColorInt =  preferences.getInt(
                "mC2I",
                ContextCompat.getColor(KamusActivity.this, R.color.tooltip_highlight_color)
        );
        dialogHelper.showBookmarkDialog(
                getSupportFragmentManager(),
                startInd,
                kamusMode,
                highlightColorInt,
                themeColor,
                origin
        );
    }

    private static void applyDepthPageTransform(View page, float position) {
        // position is the page's offset from the centre: 0 gives alpha 1 and scale 1, ±0.5 gives
        // alpha 0.5 and scale 0.925, ±1 gives alpha 0 and scale 0.85.
        page.setAlpha(1 - Math.abs(position));

        // Scale the page down (between 0.85 and 1)
        float scaleFactor = 0.85f + 0.15f * (1 - Math.abs(position));
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
    }

    private void onFontSizeClick(View v) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if(BaseActivity.isActivityAlive(this)){
            FontSizeDialog fontSizeDialog = FontSizeDialog.newInstance(themeColor);
            fontSizeDialog.show(getSupportFragmentManager(), "adjustFontLatin");
        }
    }

    private void onTafsirClick(View v) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        FragmentStatePagerAdapter adapter = pagerAdapter;
        // instantiateItem returns the fragment the adapter already holds for the current page, so
        // the action runs on the visible page.
        KamusPageFragment frag =
                (KamusPageFragment)adapter.instantiateItem(
                        binding.viewPager,
                        binding.viewPager.getCurrentItem());
        frag.onToolbarAction(this);
    }

    private void onDrawerOpenClick(View v) {
        binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page is saved only for a ready session opened from home, and only when it differs
        // from the value read at start.
        if (preferences.isSessionReady() && "home".equals(origin)) {
            if (selectedTab != savedTab) {
                preferences.setInt("fI2kDx4h", selectedTab);
            }
        }
    }
}
