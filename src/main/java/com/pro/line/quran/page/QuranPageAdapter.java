package com.pro.line.quran.page;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import bookmark.PageClickListener;
import bookmark.QuranPageFragment;

/**
 * Pager over all 604 mushaf pages. Every page fragment gets the same sura range, titles,
 * translation flag and listener.
 */
public class QuranPageAdapter extends FragmentStatePagerAdapter {
    private final PageClickListener listener;
    private final int firstSura;
    private final int lastSura;
    private final String title;
    private final String subtitle;
    private final boolean showTranslation;

    QuranPageAdapter(FragmentManager fm, int firstSura, int lastSura, String title,
                     String subtitle, boolean showTranslation, PageClickListener listener) {
        super(fm, 1);
        this.listener = listener;
        this.firstSura = firstSura;
        this.lastSura = lastSura;
        this.title = title;
        this.subtitle = subtitle;
        this.showTranslation = showTranslation;
    }

    @Override
    public int getCount() {
        return 604;
    }

    @Override
    public CharSequence getPageTitle(int page) {
        // Titles count down: position 0 is titled "Hal. 604" and position 603 is titled "Hal. 1".
        return "Hal. " + (604 - page);
    }

    @Override
    public Fragment getItem(int position) {
        // The raw position is passed through, not the reversed page number used in the title.
        QuranPageFragment fragment = QuranPageFragment.newInstance(
                position, firstSura, lastSura, title, subtitle, showTranslation);
        fragment.setListener(listener);
        return fragment;
    }
}
