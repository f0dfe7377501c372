/*
 * Feeds a view pager with 604 page fragments, creating each one on demand from the display
 * settings fixed at construction and giving every fragment the same click listener.
 */
package com.pro.line.quran.page;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import bookmark.PageClickListener;
import bookmark.QuranPageFragment;

/**
 * Pager over all 604 mushaf pages. Every page fragment gets the same accent colour, Arabic text
 * size, font, script, Latin flag and listener.
 */
public class QuranPageAdapter extends FragmentStatePagerAdapter {
    private final PageClickListener listener;
    private final int accentColor;
    private final int arabicSize;
    private final String font;
    private final String script;
    private final boolean showLatin;

    QuranPageAdapter(FragmentManager fm, int accentColor, int arabicSize, String font,
                     String script, boolean showLatin, PageClickListener listener) {
        // Behavior flag 1 makes the state adapter resume only the fragment currently shown, while
        // the others stay merely started.
        super(fm, 1);
        this.listener = listener;
        this.accentColor = accentColor;
        this.arabicSize = arabicSize;
        this.font = font;
        this.script = script;
        this.showLatin = showLatin;
    }

    @Override
    public int getCount() {
        return 604;
    }

    @Override
    public CharSequence getPageTitle(int page) {
        // Titles count down from the end: position 0 reads "Hal. 604" and position 603 reads "Hal.
        // 1".
        return "Hal. " + (604 - page);
    }

    @Override
    public Fragment getItem(int position) {
        // The position is passed through unchanged, so the reversal applies only to the title.
        QuranPageFragment fragment = QuranPageFragment.newInstance(
                position, accentColor, arabicSize, font, script, showLatin);
        fragment.setListener(listener);
        return fragment;
    }
}
