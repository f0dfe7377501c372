/*
 * Pages through the hadith of one book chosen by extras, starting at a given 1-based page. The
 * page count comes from HADIS_COUNTS. A page-change listener keeps pageIndex current and stores a
 * running last-read number across all books. Share formats the current page's text through
 * HadithRepository and hands it to AppUtils.shareText. Font opens FontSizeDialog, and share and
 * font share a one-second debounce.
 */
package com.pro.line.quran.hadispilihan.itemhadis;

import app.database.HadithRepository;

import app.quran.AppUtils;

import app.quran.ui.FontSizeDialog;

import app.quran2.DataArrays;

import app.quran2.LayoutFixer;

import app.ui.binding.CoordinatorPagerBinding;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;

import prefs.FontSizeCalculator;

public class ItemHadisActivity
        extends BaseActivity {
    /**
     * Hadith count per book, indexed by hadisIndex from 0 to 3 (106 in total); the offsets below
     * are its running sums.
     */
    private static final int[] HADIS_COUNTS = {31, 57, 11, 7};
    /**
     * Selects the book; it must lie in 0..3, because it indexes HADIS_COUNTS, offsets and
     * hadithBooks.
     */
    private int hadisIndex;
    /**
     * 1-based current page, kept in step by onPageSelected so that share formats the page on
     * screen.
     */
    private int pageIndex;

    /**
     * Shared by onFontClick and onShareClick, so a tap on one blocks the other for 1000 ms.
     */
    private long lastClickTime = 0;

    private static void transformPage(View view, float f) {
        float f2 = 1.0f - Math.abs(f);
        view.setAlpha(f2);
        float f3 = 1.0f - Math.abs(f);
        view.setScaleY(0.85f + f3 * 0.15f);
    }

    private void onFontClick(View view) {

        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
        lastClickTime = SystemClock.elapsedRealtime();

        if (isActivityAlive(this)) {
            FontSizeDialog.newInstance(textColor).show(getSupportFragmentManager(), "adjustFontLatin");
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onShareClick(View view) {

        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
        lastClickTime = SystemClock.elapsedRealtime();

        // Uses hadisIndex and the live pageIndex, so the text always matches the page currently
        // selected.
        String cleanText = HadithRepository.formatHadithText(
                this, hadisIndex, pageIndex);
        AppUtils.shareText(this, cleanText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoordinatorPagerBinding binding = CoordinatorPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        try {
            LayoutFixer.fixLayout(binding.viewPager, false, true);
        } catch (Exception e) {
            Log.i("LT", "fixLayout Err");
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Defaults are book 0, page 1, both when extras are absent and when a key is missing.
            hadisIndex = extras.getInt("mV3E", 0);
            pageIndex = extras.getInt("jI6P", 1);
        } else {
            hadisIndex = 0;
            pageIndex = 1;
        }

        binding.titleText.setText(DataArrays.hadithBooks[hadisIndex]);

        ItemHadisPagerAdapter adapter =
                new ItemHadisPagerAdapter(getSupportFragmentManager(), hadisIndex, HADIS_COUNTS[hadisIndex]);
        binding.viewPager.setAdapter(adapter);
        // Converts the 1-based page to the pager's 0-based position. The listener is added later,
        // so this initial jump does not call setLastRead.
        binding.viewPager.setCurrentItem(pageIndex - 1);

        // running totals of HADIS_COUNTS, the number of hadith before each book
        int[] offsets = {0, 31, 88, 99};

        final FontSizeCalculator calculator = new FontSizeCalculator(ItemHadisActivity.this);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                pageIndex = i + 1;
                // Converts to a number counted across all books; for example, book 1 page 3 gives
                // 31 + 3 = 34.
                calculator.setLastRead(offsets[hadisIndex] + pageIndex);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Same fade and vertical shrink as in the single-hadith screen: at offset 0.5, alpha is
        // 0.5 and scaleY is 0.925.
        binding.viewPager.setPageTransformer(true, (p, v) -> transformPage(p, v));

        binding.secondButton.setOnClickListener(this::onFontClick);
        binding.thirdButton.setOnClickListener(this::onBackClick);
        binding.firstButton.setOnClickListener(this::onShareClick);

        binding.appBar.setBackgroundColor(themeColor);
        binding.pagerTabStrip.setBackgroundColor(ContextCompat.getColor(this, R.color.textColor_four));
        binding.pagerTabStrip.setTextColor(textColor);
        binding.pagerTabStrip.setTabIndicatorColor(textColor);

        styleToolbarViews(binding.titleText, binding.thirdButton, binding.secondButton, binding.firstButton);

        // Marks settings active unless the current mode equals "kL3Z".
        settings.setActive(!settings.getMode().equals("kL3Z"));
    }
}
