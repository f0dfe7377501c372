/*
 * Opens a tabbed pager over four hadith collections. FontSizeCalculator supplies the saved tab and
 * the transliteration mode, and both are passed to HadisPilihanPagerAdapter. The tab layout is
 * linked to the pager, and the pager jumps straight to the saved tab. Back simply finishes.
 */
package com.pro.line.quran.hadispilihan;

import app.quran2.LayoutFixer;

import app.ui.binding.TabbedCoordinatorBinding;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;

import prefs.FontSizeCalculator;

public class HadisPilihanActivity
        extends BaseActivity {

    /**
     * Fade-only transition: alpha is 1 at the center and falls to 0 one page away, with no
     * scaling.
     */
    private static void transformPage(View page, float f) {
        page.setAlpha(1.0f - Math.abs(f));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FontSizeCalculator calc = new FontSizeCalculator(this);

        TabbedCoordinatorBinding binding = TabbedCoordinatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        try {
            // A layout-adjustment failure is logged and otherwise ignored.
            LayoutFixer.fixLayout(binding.viewPager, false, true);
        } catch (Exception e) {
            Log.i("LT", "fixLayout Err");
        }

        // This saved tab index serves both as the first page shown and as the index handed to
        // every fragment through the adapter.
        int itemToDisplayAtFirst = calc.getSelectedTab();

        binding.tabLayout.setSelectedTabIndicatorColor(themeColor);
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.headerColorThree), themeColor);

        HadisPilihanPagerAdapter adapter = new HadisPilihanPagerAdapter(getSupportFragmentManager(),
                itemToDisplayAtFirst, calc.getTransliterationMode());

        binding.viewPager.setAdapter(adapter);
        // Called after setAdapter, so the tabs are built from the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // false jumps to the saved tab without a scroll animation.
        binding.viewPager.setCurrentItem(itemToDisplayAtFirst, false);
        binding.viewPager.setPageTransformer(true, (p, v) -> transformPage(p, v));

        binding.backButton.setOnClickListener(this::onBackClick);
        binding.appBar.setBackgroundColor(themeColor);

        styleToolbarViews(binding.titleText, binding.backButton);
    }
}
