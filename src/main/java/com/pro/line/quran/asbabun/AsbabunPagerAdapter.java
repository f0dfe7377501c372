package com.pro.line.quran.asbabun;

import app.jaltelor.JaltelorFragment;

import app.quran2.SurahNames;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import listeners.AyahSelectListener;

import bookmark.JaltelorEntry;

/**
 * One page per entry. The title is the surah number plus its name. For example, surah 2 gives "2.
 * " followed by names[1], so surah numbers must be 1-based.
 */
class AsbabunPagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<JaltelorEntry> items;
    private final AyahSelectListener listener;

    AsbabunPagerAdapter(FragmentManager fm, ArrayList<JaltelorEntry> sa, AyahSelectListener l) {
        // 1: only the current fragment is resumed
        super(fm, 1);
        items = sa;
        listener = l;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int surahNo = items.get(position).getSurah();

        return surahNo + ". " + SurahNames.names[surahNo - 1];
    }

    @Override
    public Fragment getItem(int position) {
        var fragment = JaltelorFragment.newInstance(position, items.get(position).getSurah(),
                items.get(position).getAyah());

        fragment.setListener(listener);

        return fragment;
    }
}
