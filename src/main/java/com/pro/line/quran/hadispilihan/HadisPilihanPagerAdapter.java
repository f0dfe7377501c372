/*
 * Provides exactly four pages titled from DataArrays.hadithBooks. Each page is built by
 * HadisPilihanFragmentFactory from its position plus the two values fixed at construction.
 */
package com.pro.line.quran.hadispilihan;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.quran2.DataArrays;

import pilihan.HadisPilihanFragmentFactory;

class HadisPilihanPagerAdapter
        extends FragmentPagerAdapter {

    /**
     * The tab the activity opened on. It is the same for every page, not a per-page value.
     */
    private final int index;
    /**
     * Passed through unchanged to every fragment as an int mode.
     */
    private final int isTransliterationVisible;

    HadisPilihanPagerAdapter(FragmentManager fm, int index, int isTransliterationVisible) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.index = index;
        this.isTransliterationVisible = isTransliterationVisible;
    }

    @Override
    public int getCount() {
        // Fixed at four pages, so DataArrays.hadithBooks must have at least four entries for
        // getPageTitle.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return DataArrays.hadithBooks[position];
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // Each fragment gets its own 0-based position along with the shared starting index and
        // mode.
        return HadisPilihanFragmentFactory.newInstance(position, index, isTransliterationVisible);
    }
}
