/*
 * Feeds MukadimahActivity's pager with one Bookmark fragment per position, each given its
 * position, the count value and the activity's AyahSelectListener, and titles each page with a
 * number and a name from SurahNames.
 */
package com.pro.line.quran.mukadimah;

import app.quran2.SurahNames;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import listeners.AyahSelectListener;

import surah.Bookmark;

class SurahPagerAdapter extends FragmentStatePagerAdapter {

    private final int count;
    private final AyahSelectListener listener;

    SurahPagerAdapter(FragmentManager manager, int count, AyahSelectListener listener) {
        super(manager, 1);
        this.listener = listener;
        this.count = count;
    }

    @Override
    public int getCount() {
        // Fixed at 114, whatever count holds.
        return 114;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are one-based: position 0 gives "1. " followed by names[0].
        return (position + 1) + ". " + SurahNames.names[position];
    }

    @Override
    public Fragment getItem(int position) {
        Bookmark fragment = Bookmark.newInstance(position, count);
        // The listener is set on each fragment right after it is made, so page taps reach
        // MukadimahActivity.onAyahSelected.
        fragment.setListener(listener);
        return fragment;
    }
}
