/*
 * Supplies one page per ayat of a single surah to a ViewPager, each page a PageListFragment built
 * from the surah number, the zero-based page position and a text size fixed when the adapter is
 * built. Titles are 1-based, so position 0 reads "Ayat 1".
 */
package com.pro.line.quran.tafsir;

import app.quran.bookmarks.PageListFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

class AyatPagerAdapter extends FragmentStatePagerAdapter {
    private final int ayatCount;
    private final int surahNumber;
    private final float textSize;

    AyatPagerAdapter(FragmentManager fm, int s, int ayatCount, float textSize) {
        super(fm, 1);
        this.ayatCount = ayatCount;
        this.surahNumber = s;
        this.textSize = textSize;
    }

    @Override
    public int getCount() {
        return ayatCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Ayat " + (position + 1);
    }

    @Override
    public Fragment getItem(int position) {
        return PageListFragment.newInstance(surahNumber, position, textSize);
    }
}
